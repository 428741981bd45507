/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * the status bar height.
 */
package com.ray.common.ui.utils;

import android.content.Context;
import android.content.res.Resources;

public class QMUIStatusBarHelper {

    /** The system's status bar height in pixels, 0 if the system defines none. */
    public static int getStatusbarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
