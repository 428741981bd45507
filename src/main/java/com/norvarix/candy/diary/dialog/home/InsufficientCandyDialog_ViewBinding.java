/*
 * ButterKnife binding that fills the close icon and buy button fields of InsufficientCandyDialog
 * from a source view, and clears them on unbind.
 */
package com.norvarix.candy.diary.dialog.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class InsufficientCandyDialog_ViewBinding implements Unbinder {
  private InsufficientCandyDialog target;

  @UiThread
  public InsufficientCandyDialog_ViewBinding(InsufficientCandyDialog target) {
    // Looks the views up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsufficientCandyDialog_ViewBinding(InsufficientCandyDialog target, View source) {
    this.target = target;

    // Throws if either id is absent or the view has the wrong type.
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsufficientCandyDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.ivDismiss = null;
    target.tvBuy = null;
  }
}
