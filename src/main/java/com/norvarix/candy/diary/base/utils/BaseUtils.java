/*
 * Decides whether a touch should dismiss the soft keyboard. When the focused view is an EditText,
 * the touch counts as outside unless it lands inside some enabled EditText found by walking the
 * given view tree. Only the decision is returned; hiding the keyboard is left to the caller.
 */
package com.norvarix.candy.diary.base.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

@SuppressWarnings("unused")
public class BaseUtils {


    /**
     * 触摸其他地方隐藏键盘
     *
     * @param mCurrentFocus 当前获得焦点的控件
     * @param ev            屏幕触摸事件
     * @return 是否点击了其他地方，只有点击其他地方才隐藏输入法
     */
    public static boolean isShouldHideInput(View mCurrentFocus, MotionEvent ev, View parent) {
        // A non-EditText focus, or no focus at all, never asks for the keyboard to be hidden.
        if (mCurrentFocus != null && mCurrentFocus instanceof EditText) {
            return !isEditTextTouched(ev, parent);
        }
        return false;
    }

    private static boolean isEditTextTouched(MotionEvent ev, View parent) {
        // A disabled view excludes its whole subtree, so touches on it count as outside.
        if (parent == null || !parent.isEnabled()) {
            return false;
        }
        if (parent instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            parent.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + parent.getHeight();
            int right = left + parent.getWidth();

            // The bounds are window positions, so the event coordinates must also be in window
            // space. Edges are excluded, so a touch exactly on a border counts as outside.
            return ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom;
        }
        // Children are searched depth-first, and the first hit ends the search.
        if (parent instanceof ViewGroup) {
            final int length = ((ViewGroup) parent).getChildCount();
            for (int i = 0; i < length; i++) {
                if (isEditTextTouched(ev, ((ViewGroup) parent).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
