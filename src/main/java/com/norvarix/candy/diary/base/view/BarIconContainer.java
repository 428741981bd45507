package com.norvarix.candy.diary.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The clickable holder of an icon in the action bar (the back button of action_bar_view).
 */
public class BarIconContainer extends FrameLayout {

    public BarIconContainer(Context context) {
        super(context);
    }

    public BarIconContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
