package com.norvarix.candy.diary.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.annotation.IdRes;

/** A plain dialog without a title; subclasses set the content and look up its views with bindView. */
public class AppBaseDialog extends Dialog {

    public AppBaseDialog(Activity context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected View bindView(@IdRes int id) {
        return findViewById(id);
    }
}
