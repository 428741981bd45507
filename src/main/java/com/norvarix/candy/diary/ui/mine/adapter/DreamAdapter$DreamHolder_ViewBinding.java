/*
 * Fills the three text fields of a DreamAdapter.DreamHolder from its inflated item view, and nulls
 * them again in unbind so the holder stops holding the views. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class DreamAdapter$DreamHolder_ViewBinding implements Unbinder {
  private DreamAdapter.DreamHolder target;

  @UiThread
  public DreamAdapter$DreamHolder_ViewBinding(DreamAdapter.DreamHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw, so item_dream must keep
    // tv_type, tv_content and tv_time.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamAdapter.DreamHolder target = this.target;
    // The target is nulled first, so a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
