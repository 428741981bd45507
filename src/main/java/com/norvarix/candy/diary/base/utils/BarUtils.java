/*
 * Moves a bar or other view below the status bar. On KitKat and later, the status bar height is
 * added as top padding, and the action bar variant also adds it to the view's layout height.
 */
package com.norvarix.candy.diary.base.utils;

import android.os.Build;
import android.view.View;

import com.ray.common.ui.utils.DensityUtil;

public class BarUtils {

    /**
     * 通用的设置 ActionBar 的布局，默认高度 48dp,若需要自定义大小，请使用
     *
     * @see BarUtils#setActionBarLayout(View, int)
     */
    public static void setActionBarLayout(View view) {
        setActionBarLayout(view, 48);
    }

    /**
     * 通用的设置 ActionBar 的布局
     */
    public static void setActionBarLayout(View view, int heightDp) {
        if (view == null || view.getContext() == null) {
            return;
        }

        int statusBar = 0;

        // Before KitKat the offset stays 0, so the view keeps only its own height and gets no top
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBar = StatusBarUtils.getStatusBarHeight(view.getContext());
        }

        // If dip2px turns 48dp into 96px and the status bar is 50px, the height becomes 146px with
        // 50px of top padding. A view without layout params is left unchanged.
        if (view.getLayoutParams() != null) {
            // 设置ActionBar的view高度，增加状态栏高度
            view.getLayoutParams().height = DensityUtil.dip2px(view.getContext(), heightDp) + statusBar;
            // 设置padding，实现4.4以上下上移的效果
            view.setPadding(0, statusBar, 0, 0);
        }
    }

    /**
     * 设置 view 在状态栏之下，4.4 以上使用
     */
    public static void setStatusBarTopPadding(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        int statusBar = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBar = StatusBarUtils.getStatusBarHeight(view.getContext());
        }
        // The other three padding sides are set to 0, which replaces any padding the view had
        // before.
        view.setPadding(0, statusBar, 0, 0);
    }

}
