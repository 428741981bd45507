/*
 * onCreate calls super, applies the optional status-bar flag, then runs setView and loadData. A
 * layout id passed to setContentView is inflated by onReplaceRootView, and the result goes through
 * setContentView(View), which calls onViewCreated. Subclasses can wrap the layout by overriding
 * onReplaceRootView.
 */
package com.norvarix.candy.diary.base.framework;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.norvarix.candy.diary.base.mvp.Viewer;
import com.norvarix.candy.diary.base.utils.launch.LauncherHelper;

/**
 * Root of the app's own activities: setView builds the screen, loadData fills it. Every content
 * layout goes through onReplaceRootView, and onViewCreated runs once it is set.
 */
public abstract class BasicActivity extends AppCompatActivity implements Viewer {

    private LauncherHelper launchHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; OR-ing keeps the flags already set.
        if (darkMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setView(savedInstanceState);
        loadData();
    }

    protected void setView(@Nullable Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        setContentView(onReplaceRootView(layoutResID));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // setContentView(View, LayoutParams) is not overridden, so a view set through it skips
        // onViewCreated.
        onViewCreated(view);
    }

    protected View onReplaceRootView(@LayoutRes int layoutResID) {
        // The content frame is passed as parent only for layout params; attachToRoot is false
        // because setContentView attaches the view.
        return getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(android.R.id.content), false);
    }

    protected void onViewCreated(View rootView) {
    }

    /** Dark status-bar icons, for screens with a light bar. */
    protected boolean darkMode() {
        return false;
    }

    protected void handleNetWorkError(View layout) {
    }

    protected View bindView(@IdRes int id) {
        return findViewById(id);
    }

    protected View bindView(@IdRes int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            // Hidden views are GONE and take no space; a missing id returns null and changes
            // nothing.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    public LauncherHelper getLaunchHelper() {
        if (launchHelper == null) {
            launchHelper = LauncherHelper.from(this);
        }
        return launchHelper;
    }

    @Override
    public FragmentActivity getActivity() {
        // The Viewer contract: presenters reach the activity through this.
        return this;
    }
}
