/*
 * Binds the two input fields of AuthenticateFaceSfActivity and routes clicks on tv_submit, which
 * has no field of its own, to onSubmitClick through a debouncing listener. unbind may run only
 * once; it nulls the fields and detaches that listener.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class AuthenticateFaceSfActivity_ViewBinding implements Unbinder {
  private AuthenticateFaceSfActivity target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View submitView;

  @UiThread
  public AuthenticateFaceSfActivity_ViewBinding(AuthenticateFaceSfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticateFaceSfActivity_ViewBinding(final AuthenticateFaceSfActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view found there is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentityNumber = Utils.findRequiredViewAsType(source, R.id.et_identity_number, "field 'etIdentityNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, since onSubmitClick takes no arguments.
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticateFaceSfActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdentityNumber = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
