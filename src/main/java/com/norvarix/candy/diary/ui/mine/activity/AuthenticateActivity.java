/*
 * Shows the user's verification status as a row of icon badges and routes taps on each badge to
 * the matching form, status page or purchase screen. authenticationInfo requests the status for
 * the id from Server.I and, on reply, both repaints every badge and caches the payload in
 * authentication. onViewClicked reads only that cached payload. The request is repeated on init,
 * on every resume and whenever a FaceEvent arrives, and each reply overwrites the last.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.domain.AuthenticationInfoDto;
import com.norvarix.candy.diary.model.event.FaceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class AuthenticateActivity extends BaseActivity {
    /**
     * The eight item views below are filled in by AuthenticateActivity_ViewBinding, which also
     * routes their clicks to onViewClicked; hint is bound but gets no click handler.
     */
    @BindView(R.id.tv_rlsb)
    TextView tvRlsb;
    @BindView(R.id.tv_zmxy)
    TextView tvZmxy;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_hy)
    TextView tvHy;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_sr)
    TextView tvSr;
    @BindView(R.id.hint)
    TextView hint;

    private DiaryManager diaryManager;
    /**
     * Stays null until the first reply arrives; every click branch that reads it returns early
     * while it is null.
     */
    private AuthenticationInfoDto authentication;//认证详情

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("认证");
        LoginRegisterManager loginRegisterManager = new LoginRegisterManager(this);
        // The bonus count comes from the config entry looked up with id 15, and it is read once
        // here rather than on each refresh.
        hint.setText("每完成一项认证，赠送20个糖果，完成实名认证额外赠送" + loginRegisterManager.getConfigById(15L).getNumber() + "个梦想果");
        // Must be assigned before authenticationInfo runs, since that method calls straight into
        // it.
        diaryManager = new DiaryManager();
        authenticationInfo();
    }

    /**
     * Each call starts a new request, so overlapping calls are possible; whichever reply arrives
     * last decides the badges and the cached status.
     */
    private void authenticationInfo() {
        Subscription s = diaryManager.authenticationInfo(Server.I.getId()).subscribe(new BaseObserver<AuthenticationInfoDto>() {
            @Override
            public void onNext(AuthenticationInfoDto authenticationInfoDtoResponse) {
                super.onNext(authenticationInfoDtoResponse);
                authentication = authenticationInfoDtoResponse;
                // The identity, sesame and wx badges count only status 1 as done; for example,
                // status 2 still shows the _n icon.
                int status = authenticationInfoDtoResponse.getIdentityStatus();
                tvRlsb.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(status == 1 ? R.mipmap.ic_a_rlsb_y : R.mipmap.ic_a_rlsb_n), null, null);
                tvZmxy.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(authenticationInfoDtoResponse.getSesameStatus() == 1 ? R.mipmap.ic_a_zmxy_y : R.mipmap.ic_a_zmxy_n), null, null);
                status = authenticationInfoDtoResponse.getWxStatus();
                tvWx.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(status == 1 ? R.mipmap.ic_a_wx_y : R.mipmap.ic_a_wx_n), null, null);
                // This badge is driven by a boolean flag rather than an int status.
                tvHy.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(authenticationInfoDtoResponse.isCustomerLevelStatus() ? R.mipmap.ic_a_hy_y : R.mipmap.ic_a_hy_n), null, null);
                // The four remaining badges treat both 1 and 2 as done, so an item under review
                // (2) already shows the _y icon, unlike the three above.
                if (authenticationInfoDtoResponse.getQualificationsStatus() == 1 || authenticationInfoDtoResponse.getQualificationsStatus() == 2) {
                    tvXl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_xl_y), null, null);
                } else {
                    tvXl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_xl_n), null, null);
                }
                if (authenticationInfoDtoResponse.getJobStatus() == 1 || authenticationInfoDtoResponse.getJobStatus() == 2) {
                    tvGz.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_gz_y), null, null);
                } else {
                    tvGz.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_gz_n), null, null);
                }
                if (authenticationInfoDtoResponse.getAssetsStatus() == 1 || authenticationInfoDtoResponse.getAssetsStatus() == 2) {
                    tvZc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_zc_y), null, null);
                } else {
                    tvZc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_zc_n), null, null);
                }
                if (authenticationInfoDtoResponse.getIncomeStatus() == 1 || authenticationInfoDtoResponse.getIncomeStatus() == 2) {
                    tvSr.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_sr_y), null, null);
                } else {
                    tvSr.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_sr_n), null, null);
                }
            }
        });
        // The subscription is handed to subs, a collection provided by the base class.
        subs.add(s);
    }

    /**
     * Runs on the main thread when a FaceEvent is posted to a bus this instance is registered
     * with, and re-queries so the badges reflect the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(FaceEvent event) {
        authenticationInfo();
    }

    @Override
    protected void onResume() {
        // Re-fetching on every resume picks up changes made in the screens this one opens.
        super.onResume();
        authenticationInfo();
    }

    /**
     * Dispatches by view id. Status 2 opens AuthenticateStatusActivity with a "title" and an
     * in-progress "content"; any other status opens the item's own form.
     */
    @OnClick({R.id.tv_gz, R.id.tv_hy, R.id.tv_rlsb, R.id.tv_sr, R.id.tv_wx, R.id.tv_xl, R.id.tv_zc, R.id.tv_zmxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gz://工作认证
                if (authentication == null) {
                    return;
                }
                if (authentication.getJobStatus() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "工作");
                    bundle.putString("content", "您提交的信息正在认证中…");
                    readyGo(AuthenticateStatusActivity.class, bundle);
                } else {
                    readyGo(AuthenticateGZActivity.class);
                }
                break;
            // This is the only branch with no status check, so tv_hy opens BuyVipActivity even
            // before the first reply.
            case R.id.tv_hy://会员
                readyGo(BuyVipActivity.class);
                break;
            case R.id.tv_rlsb://人脸识别
                if (authentication == null) {
                    return;
                }
                // tv_rlsb is split three ways: 1 only shows a message and stays here, 2 opens the
                // status page with an empty title, and anything else opens
                // AuthorizationStatementActivity with no extras.
                int identityStatus = authentication.getIdentityStatus();
                if (identityStatus == 1) {
                    showMsg("已经认证过了");
                } else if (identityStatus == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putString("content", "您提交的信息正在认证中…");
                    readyGo(AuthenticateStatusActivity.class, bundle);
                } else {
                    readyGo(AuthorizationStatementActivity.class);
                }
                break;
            case R.id.tv_sr://收入
                if (authentication == null) {
                    return;
                }
                if (authentication.getIncomeStatus() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "收入");
                    bundle.putString("content", "您提交的信息正在认证中…");
                    readyGo(AuthenticateStatusActivity.class, bundle);
                } else {
                    readyGo(AuthenticateSRActivity.class);
                }
                break;
            case R.id.tv_wx://微信
                if (authentication == null) {
                    return;
                }
                // Status 2 leads to the status page here, although the wx badge above shows the _n
                // icon for 2.
                if (authentication.getWxStatus() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "微信");
                    bundle.putString("content", "您提交的信息正在认证中…");
                    readyGo(AuthenticateStatusActivity.class, bundle);
                } else {
                    readyGo(AuthenticateWXActivity.class);
                }
                break;
            case R.id.tv_xl://学历
                if (authentication == null) {
                    return;
                }

                if (authentication.getQualificationsStatus() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "学历");
                    bundle.putString("content", "您提交的信息正在认证中…");
                    readyGo(AuthenticateStatusActivity.class, bundle);
                } else {
                    readyGo(AuthenticateXLActivity.class);
                }
                break;
            case R.id.tv_zc://资产
                if (authentication == null) {
                    return;
                }
                if (authentication.getAssetsStatus() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "资产");
                    bundle.putString("content", "您提交的信息正在认证中…");
                    readyGo(AuthenticateStatusActivity.class, bundle);
                } else {
                    readyGo(AuthenticateZCActivity.class);
                }
                break;
            case R.id.tv_zmxy://芝麻信用
                if (authentication == null) {
                    return;
                }
                if (authentication.getSesameStatus() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "芝麻信用");
                    bundle.putString("content", "您提交的信息正在认证中…");
                    readyGo(AuthenticateStatusActivity.class, bundle);
                } else {
                    readyGo(AuthenticateZMActivity.class);
                }
                break;
        }
    }
}
