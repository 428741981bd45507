package com.norvarix.candy.diary.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.base.utils.BarUtils;
import com.norvarix.candy.diary.base.view.BarIconContainer;

public abstract class AppBaseBarActivity extends AppBaseActivity {


    @Override
    protected boolean darkMode() {
        // Any subclass that returns a different bar layout from getActionBarLayoutId gets dark
        // mode automatically.
        return getActionBarLayoutId() != R.layout.action_bar_view;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        initBack();
        bindView(R.id.divider, true);
    }

    public void setBarBackGroundColor(@ColorRes int colorId) {
        RelativeLayout relativeLayout = (RelativeLayout) bindView(com.ms.banner.R.id.action_bar);
        relativeLayout.setBackgroundColor(getResources().getColor(colorId));

    }

    protected int getActionBarLayoutId() {
        return R.layout.action_bar_view;
    }

    @Override
    protected View onReplaceRootView(@LayoutRes int layoutResID) {
        // The root from the superclass must contain action_bar_container, or setVisibility below
        // throws NullPointerException.
        View root = super.onReplaceRootView(layoutResID);
        FrameLayout actionBarContainer = root.findViewById(R.id.action_bar_container);
        actionBarContainer.setVisibility(View.VISIBLE);
        // Passing the container with attachToRoot false applies its layout params. The bar is then
        // added explicitly.
        View actionBar = getLayoutInflater().inflate(getActionBarLayoutId(), actionBarContainer, false);
        actionBarContainer.addView(actionBar);
        BarUtils.setActionBarLayout(actionBar);
        return root;
    }

    public final void setContentView(@LayoutRes int layoutID, boolean darkMode) {
        setContentView(onReplaceRootView(layoutID, darkMode));
    }

    /**
     * This builds on the superclass root view, so only the container chosen by the dark-mode branch
     * receives a bar.
     */
    protected View onReplaceRootView(@LayoutRes int layoutID2, boolean darkMode) {
        View root = super.onReplaceRootView(layoutID2);
        FrameLayout actionBarContainer;
        if (darkMode) {
            actionBarContainer = root.findViewById(R.id.immersion_action_bar_container);
        } else {
            actionBarContainer = root.findViewById(R.id.action_bar_container);
        }
        actionBarContainer.setVisibility(View.VISIBLE);
        View actionBar = getLayoutInflater().inflate(getActionBarLayoutId(), actionBarContainer, false);
        actionBarContainer.addView(actionBar);
        BarUtils.setActionBarLayout(actionBar);
        return root;
    }


    /**
     * Called from onViewCreated, after the bar is inflated. Layouts without action_back get no
     * back handler.
     */
    private void initBack() {
        BarIconContainer barIconContainer = findViewById(R.id.action_back);
        if (null != barIconContainer) {
            barIconContainer.setOnClickListener(v -> finish());
        }
    }


    /**
     * Null or empty titles are ignored, so the current text stays. This overloads, rather than
     * overrides, Activity.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            TextView actionBar =  findViewById(R.id.action_title);
            if (actionBar != null) {
                actionBar.setText(title);
            }
        }
    }


    public void showBack(boolean isShow) {
    }


    public void setRightMenu(CharSequence menuStr, View.OnClickListener rightMenuClickListener) {
    }

}
