/*
 * Binds the head image, confirm button and name label of AuthenticateSrTipActivity2 to its fields,
 * and sends confirm taps to onAgreeClick. Every id must be present under the root view when the
 * constructor runs. unbind nulls the fields and removes the listener, and it throws if called a
 * second time.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class AuthenticateSrTipActivity2_ViewBinding implements Unbinder {
  private AuthenticateSrTipActivity2 target;

  /**
   * The confirm view is held separately so its listener can still be removed once the activity's
   * field is cleared.
   */
  private View tvConfirmView;

  @UiThread
  public AuthenticateSrTipActivity2_ViewBinding(AuthenticateSrTipActivity2 target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticateSrTipActivity2_ViewBinding(final AuthenticateSrTipActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.ivHeadVideo = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHeadVideo'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onAgreeClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debouncing keeps a quick double tap from starting the camera or permission flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick();
      }
    });
    // tvName is bound after the confirm button. The order of lookups does not matter, since each
    // id is looked up on its own.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticateSrTipActivity2 target = this.target;
    // Throws IllegalStateException on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadVideo = null;
    target.tvConfirm = null;
    target.tvName = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
