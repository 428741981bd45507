/*
 * Finds the login screen's views inside a root view, stores them in the activity's fields, and
 * routes clicks on four of them to the activity's handler methods. Each clicked view is also kept
 * in a field here so that unbind can detach its listener. Unbind clears everything and may run
 * only once.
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

public class LoginWithSmsActivity_ViewBinding implements Unbinder {
    private LoginWithSmsActivity target;

    private View view7f090243;
    private View view7f0904b5;
    private View view7f090503;
    private View view7f0904f1;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set.
     */
    @UiThread
    public LoginWithSmsActivity_ViewBinding(LoginWithSmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginWithSmsActivity_ViewBinding(final LoginWithSmsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout and the fields must stay in step.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onTvPasswordClicked'");
        target.tvPassword = Utils.castView(view, R.id.tv_password, "field 'tvPassword'", TextView.class);
        view7f090503 = view;
        // The debouncing listener drops rapid repeat taps, which keeps a double tap from starting
        // a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvPasswordClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onTvCodeClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        view7f0904b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvCodeClicked();
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.mAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'mAgreement'", TextView.class);
        // The close and login views bind only a click method, not a field.
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onIvDelClicked'");
        view7f090243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIvDelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onTvLoginClicked'");
        view7f0904f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvLoginClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginWithSmsActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's null check on the code view skip countdown ticks
        // that arrive after unbinding.
        target.etPhone = null;
        target.etCode = null;
        target.tvPassword = null;
        target.tvCode = null;
        target.checkBox = null;
        target.mAgreement = null;

        // Removing the listeners stops these views from referencing the activity.
        view7f090503.setOnClickListener(null);
        view7f090503 = null;
        view7f0904b5.setOnClickListener(null);
        view7f0904b5 = null;
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        view7f0904f1.setOnClickListener(null);
        view7f0904f1 = null;
    }
}
