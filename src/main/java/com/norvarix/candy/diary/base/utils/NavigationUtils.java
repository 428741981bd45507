/*
 * Sets the navigation bar color on Android 6.0 and later. A null window, or an older version,
 * leaves the window unchanged.
 */
package com.norvarix.candy.diary.base.utils;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 导航栏工具类
 *
 */
@SuppressWarnings("unused")
public class NavigationUtils {

    /**
     * Android 6.0 及以上修改导航栏的颜色
     */
    public static void setNavigationBaColor(Window window, int color) {
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Layout-fullscreen lets content draw under the status bar, which is made transparent
            // below. This side effect comes with every navigation color change.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            // This flag must be set for the window to paint the bar colors set below. It is OR-ed
            // in so the existing flags are kept.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | localLayoutParams.flags);
            window.setAttributes(localLayoutParams);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(color);
        }
    }

}
