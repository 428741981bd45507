package com.norvarix.candy.diary.ui.mine.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.norvarix.candy.diary.R;
import com.ray.common.ui.activity.BaseActivity;

/**
 * About: the app's name and installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("关于我们");
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, version));
    }
}
