/*
 * Small replacement for FlycoTabLayout's SegmentTabLayout (not served for the support library): a row of
 * segments in a rounded outline, one selected; optionally shows one of a list of fragments in a container.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class SegmentTabLayout extends LinearLayout {
    private static final int COLOR = Color.parseColor("#FF697D");
    private int current;
    private OnTabSelectListener listener;
    private FragmentManager fm;
    private ArrayList<Fragment> fragments;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        // Only a rounded outline in one fixed colour and size is drawn here; the library reads its
        // tl_ layout attributes for colours, corners, indicator and text, and this stub ignores
        // them.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setStroke((int) dp(1), COLOR);
        setBackground(bg);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        // A null array fails here on the length read, and an empty one leaves no tabs; the library
        // throws IllegalStateException for both.
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) dp(8), (int) dp(6), (int) dp(8), (int) dp(6));
            tab.setOnClickListener(v -> {
                if (index == current) {
                    if (listener != null) listener.onTabReselect(index);
                } else {
                    setCurrentTab(index);
                    if (listener != null) listener.onTabSelect(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        current = Math.min(current, Math.max(titles.length - 1, 0));
        update();
    }

    /** Tabs switch the fragments in the container: every fragment is added once, the current one shown. */
    public void setTabData(String[] titles, FragmentActivity activity, int containerViewId, ArrayList<Fragment> fragments) {
        this.fm = activity.getSupportFragmentManager();
        this.fragments = fragments;
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fragments) {
            ft.add(containerViewId, f);
            ft.hide(f);
        }
        ft.commit();
        setTabData(titles);
    }

    public void setCurrentTab(int index) {
        current = index;
        update();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean sel = i == current;
            tab.setBackgroundColor(sel ? COLOR : Color.TRANSPARENT);
            tab.setTextColor(sel ? Color.WHITE : COLOR);
        }
        if (fragments != null && current < fragments.size()) {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == current) ft.show(fragments.get(i));
                else ft.hide(fragments.get(i));
            }
            ft.commitAllowingStateLoss();
        }
    }
}
