/*
 * Shows the activity_authenticate_face_status layout with no setup of its own, since
 * initViewsAndEvents is empty.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;

import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;

public class AuthenticateFaceStatusActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_face_status;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

    }
}
