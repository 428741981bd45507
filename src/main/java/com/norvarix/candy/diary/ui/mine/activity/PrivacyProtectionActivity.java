/*
 * Shows the privacy policy page from the app's bundled assets in a WebView, under a fixed title.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;

public class PrivacyProtectionActivity extends BaseActivity {

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("隐私政策");
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/html/privacy.html");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_privacy_protection;
    }
}
