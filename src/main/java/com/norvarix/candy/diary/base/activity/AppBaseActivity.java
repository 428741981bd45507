package com.norvarix.candy.diary.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.ray.common.ui.activity.ActivityManager;
import com.norvarix.candy.diary.base.framework.BasicActivity;

public abstract class AppBaseActivity extends BasicActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered only after super.onCreate, so any failure there leaves this activity out of
        // ActivityManager.
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * With no focused view, showSoftInput has no target, so the keyboard is forced open by
     * toggling instead. Hiding needs a focused view's window token, so nothing is hidden when
     * focus is absent.
     */
    public void showKeyboard(boolean flag) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (flag) {
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void handleNetWorkError(View layout) {

    }
}
