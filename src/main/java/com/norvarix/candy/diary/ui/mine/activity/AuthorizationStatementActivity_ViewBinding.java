/*
 * Connects the tv_agree view of the activity's layout to onAgreeClick through a debouncing click
 * listener and removes that listener in unbind. No view fields are assigned. agreeClickView is
 * kept only so unbind can detach the listener, and a second unbind throws because target is
 * already null.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class AuthorizationStatementActivity_ViewBinding implements Unbinder {

    private AuthorizationStatementActivity target;

    private View agreeClickView;

    @UiThread
    public AuthorizationStatementActivity_ViewBinding(AuthorizationStatementActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorizationStatementActivity_ViewBinding(final AuthorizationStatementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onAgreeClick'");
        agreeClickView = view;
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
        AuthorizationStatementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        agreeClickView.setOnClickListener(null);
        agreeClickView = null;
    }
}
