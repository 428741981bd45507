/*
 * Binds RegisteredActivity's views from its layout into the activity's fields and routes taps on
 * the code and register text views to the activity's handlers. A constructor looks up each
 * required id under a root view and casts it to the field's type. For the two clickable views it
 * also installs a debouncing listener. unbind later reverses all of this, so construction must
 * come first and unbind may run only once.
 */
package com.norvarix.candy.diary.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  private View _tvCode;

  private View _tvRegistered;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // With no root given, lookup runs against the window's decor view, so the activity's content
    // must already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // The raw view is also kept in _tvCode because unbind needs it to detach the listener after
    // the activity's field has been nulled.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onTvCodeClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    _tvCode = view;
    // A debouncing listener drops taps that arrive in rapid succession, so one burst of taps
    // triggers onTvCodeClicked only once.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRegisteredClicked();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'mAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.tvRegistered = null;
    target.checkBox = null;
    target.mAgreement = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    _tvCode.setOnClickListener(null);
    _tvCode = null;
    _tvRegistered.setOnClickListener(null);
    _tvRegistered = null;
  }
}
