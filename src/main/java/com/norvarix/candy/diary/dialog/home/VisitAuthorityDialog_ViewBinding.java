/*
 * ButterKnife binding for VisitAuthorityDialog: finds its two image views in a source view and
 * sets them to null on unbind.
 */
package com.norvarix.candy.diary.dialog.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class VisitAuthorityDialog_ViewBinding implements Unbinder {
  private VisitAuthorityDialog target;

  @UiThread
  public VisitAuthorityDialog_ViewBinding(VisitAuthorityDialog target) {
    // Uses the dialog window's decor view as the default source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitAuthorityDialog_ViewBinding(VisitAuthorityDialog target, View source) {
    this.target = target;

    // A missing id or a view that is not an ImageView throws, with the field name in the message.
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitAuthorityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any repeat call hits the exception above.
    this.target = null;

    target.ivDismiss = null;
    target.ivHead = null;
  }
}
