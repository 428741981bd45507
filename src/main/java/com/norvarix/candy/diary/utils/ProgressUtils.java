package com.norvarix.candy.diary.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressUtils {

    /** Shows a horizontal 0-100 progress dialog that cannot be cancelled; callers set the message and progress. */
    public static ProgressDialog openProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
