/*
 * Binds the head image, the two name labels and the confirm button of AuthenticateSrTipActivity1
 * to its fields, and routes confirm taps to onAgreeClick. All four ids must exist under the root
 * view when the constructor runs. unbind clears the fields and the listener, and it may be called
 * only once.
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

public class AuthenticateSrTipActivity1_ViewBinding implements Unbinder {
  private AuthenticateSrTipActivity1 target;

  /**
   * Keeps the confirm view itself so unbind can remove its listener after the activity's tvConfirm
   * field has been nulled.
   */
  private View tvConfirmView;

  @UiThread
  public AuthenticateSrTipActivity1_ViewBinding(AuthenticateSrTipActivity1 target) {
    // Looks up views from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticateSrTipActivity1_ViewBinding(final AuthenticateSrTipActivity1 target,
      View source) {
    this.target = target;

    View view;
    target.ivHeadVideo = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHeadVideo'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    // One lookup serves two purposes: it fills the field and it gives the view that gets the click
    // listener. That is why its description names both.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onAgreeClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Rapid double taps on confirm are debounced, so the next screen is opened once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticateSrTipActivity1 target = this.target;
    // A repeated unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadVideo = null;
    target.tvName = null;
    target.tvName1 = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
