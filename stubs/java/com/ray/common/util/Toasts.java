/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * short toasts, in both argument orders the app uses.
 */
package com.ray.common.util;

import android.content.Context;
import android.widget.Toast;

public class Toasts {

    public static void show(String msg, Context context) {
        show(context, msg);
    }

    /** Does nothing without a context (e.g. no activity is in front). */
    public static void show(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
