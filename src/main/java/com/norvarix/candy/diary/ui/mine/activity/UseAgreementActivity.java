/*
 * Shows the usage agreement screen, with an agree button that is shown or hidden by the caller's
 * "Agree" extra.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;

public class UseAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    private boolean agree;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no "Agree" extra the default is true, so the button shows unless the caller passes
        // false.
        agree = extras.getBoolean("Agree", true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_use_agreement;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("使用协议");

        if (agree) {
            tvAgree.setVisibility(View.VISIBLE);
        } else {
            tvAgree.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.tv_agree)
    public void onViewClicked() {
        // Tapping only shows a confirmation message; it records no agreement and does not close
        // the screen.
        showMsg("您已同意该协议！");
    }
}
