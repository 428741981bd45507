/*
 * Shows a status screen. Its title and message text come from intent extras under the TITLE and
 * CONTENT keys, and the confirm button behaves like the back button. Callers put the two strings
 * under these constants when starting the screen.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;

public class AuthenticateStatusActivity extends BaseActivity {
    public static final String TITLE = "title";
    public static final String CONTENT = "content";

    private String title;
    private String content;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_status;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key yields an empty string rather than null, so setTitle and the formatted
        // text always receive a value.
        title = extras.getString(TITLE, "");
        content = extras.getString(CONTENT, "");
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        setTitle(title);
        tvStatus.setText(getString(R.string.formart_string, content));
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Confirm simply closes the screen through the normal back handling, without returning a
        // result.
        onBackPressed();
    }
}
