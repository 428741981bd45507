/*
 * Shows the first screen of a real-person identity check. It fills two labels with the name passed
 * in the launching intent and loads the current user's head image. On confirm it starts
 * AuthenticateSrTipActivity2 with the same extras. It finishes when a FaceEvent reaches
 * onMainEvent on the main thread. AuthenticateSrTipActivity2 posts that event after a successful
 * face check, so this screen closes as well.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.event.FaceEvent;
import com.norvarix.candy.diary.utils.GlideUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenticateSrTipActivity1 extends BaseActivity {
    @BindView(R.id.iv_head_video)
    RoundedImageView ivHeadVideo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_sr_tip;
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        setTitle("实人认证");
        // Requires the launching intent to carry extras with a "name" entry. getExtras() returns
        // null for an intent without extras, and this line would then throw.
        tvName.setText(getString(R.string.formart_string, getIntent().getExtras().getString("name")));
        tvName1.setText(getString(R.string.formart_rz, getIntent().getExtras().getString("name")));
        // The image URL comes from the shared Server.I state, not from the intent.
        GlideUtils.loadImage(mContext, Server.I.getHeadimageUrl(), ivHeadVideo);
    }



    @OnClick(R.id.tv_confirm)
    public void onAgreeClick() {
        // Forwards the whole bundle so that the next screen can read both "name" and
        // "identityNumber" from it.
        readyGo(AuthenticateSrTipActivity2.class,getIntent().getExtras());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(FaceEvent event) {
        finish();
    }
}
