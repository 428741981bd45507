/*
 * Fills the single text field of a VipIntroAdapter.VipHolder from its item view and nulls it in
 * unbind. The constructor must run first, and a second unbind throws because the target is already
 * cleared.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class VipIntroAdapter$VipHolder_ViewBinding implements Unbinder {
  private VipIntroAdapter.VipHolder target;

  @UiThread
  public VipIntroAdapter$VipHolder_ViewBinding(VipIntroAdapter.VipHolder target, View source) {
    this.target = target;

    // This throws unless item_vip_intro has a TextView with id tv_vip.
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipIntroAdapter.VipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVip = null;
  }
}
