/*
 * Binds RetrievePasswordActivity's five views to its fields and sends taps on the code and reset
 * text views to onTvCodeClicked and onTvRegisteredClicked. A lookup fails for any missing id, and
 * clicks pass through a debouncing listener. unbind, which is allowed once, clears the fields and
 * detaches both listeners.
 */
package com.norvarix.candy.diary.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View _tvCode;

  private View _tvRegistered;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // The decor view is used as the root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // The description names both the field and the method, so an error for a missing tv_code view
    // says what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onTvCodeClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    _tvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCodeClicked();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'onTvRegisteredClicked'");
    target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
    _tvRegistered = view;
    // Taps here start the password reset request in onTvRegisteredClicked, and debouncing keeps a
    // quick double tap from firing it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRegisteredClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.tvRegistered = null;

    // The kept raw views are needed here because the activity's fields were just set to null.
    _tvCode.setOnClickListener(null);
    _tvCode = null;
    _tvRegistered.setOnClickListener(null);
    _tvRegistered = null;
  }
}
