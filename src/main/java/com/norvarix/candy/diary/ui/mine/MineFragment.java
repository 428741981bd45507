/*
 * Shows the signed-in user's profile summary on the "mine" tab and opens account screens from it.
 * After layout binding, initViewsAndEvents sizes the status-bar and toolbar strips and, if a user
 * is logged in, calls setUIData. setUIData fetches customer info, fills the avatar, name, candy
 * count, VIP time and homepage badge, and caches points and level time in Server.I; it runs again
 * each time the fragment is shown. Every tap first checks login, and publishing a diary first
 * checks identity status with the server.
 */
package com.norvarix.candy.diary.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.lang.Strings;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.utils.QMUIStatusBarHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.DiamondStatusBody;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.ui.dynamic.activity.PublishActivity;
import com.norvarix.candy.diary.ui.dynamic.dialog.AuthenticationDialog;
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateActivity;
import com.norvarix.candy.diary.ui.mine.activity.BuyCandyActivity;
import com.norvarix.candy.diary.ui.mine.activity.BuyVipActivity;
import com.norvarix.candy.diary.ui.mine.activity.ContactUsActivity;
import com.norvarix.candy.diary.ui.mine.activity.DreamActivity;
import com.norvarix.candy.diary.ui.mine.activity.FeedbackActivity;
import com.norvarix.candy.diary.ui.mine.activity.FollowPullBlackActivity;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.mine.activity.PersonalInfoActivity;
import com.norvarix.candy.diary.ui.mine.activity.SettingActivity;
import com.norvarix.candy.diary.ui.mine.activity.UploadPhotosActivity;
import com.norvarix.candy.diary.ui.mine.dream.DreamTogetherActivity;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsActivity;
import com.norvarix.candy.diary.utils.GlideUtils;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_head_video)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_candy_num)
    TextView tvCandyNum;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_rz)
    LinearLayout llRz;
    @BindView(R.id.ll_yjjy)
    LinearLayout llYjjy;
    @BindView(R.id.ll_zy)
    LinearLayout llZy;
    @BindView(R.id.ll_gz_lh)
    LinearLayout llGzLh;
    @BindView(R.id.ll_fbrz)
    LinearLayout llFbrz;
    @BindView(R.id.ll_sz)
    LinearLayout llSz;
    @BindView(R.id.ll_mx)
    LinearLayout llMx;
    @BindView(R.id.ll_lxgm)
    LinearLayout llLxgm;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_grxx)
    LinearLayout llGrxx;
    @BindView(R.id.tool_bar_layout)
    LinearLayout toolBarLayout;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        // The placeholder view takes the status bar's height and the toolbar background, so the
        // strip above the toolbar matches both.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.candy_comui_toolbar_background);

        ViewGroup.LayoutParams layoutParam = toolBarLayout.getLayoutParams();
        // The toolbar height is fixed at 50 dp, converted to pixels for the device's density.
        layoutParam.height = ScreenUtil.getPxByDp(50);
        toolBarLayout.setLayoutParams(layoutParam);

        setTitle("我的");
        // Opening this tab resets the Withdrawal_failed flag in the config preferences to false.
        SPrefsManager.getPreferences(mActivity, "config").putBoolean("Withdrawal_failed", false);
        // Without a login the views keep their layout defaults, because data is loaded only for a
        // logged-in user.
        if (Server.I.isLogin()) {
            setUIData();

        }
    }


    @OnClick({R.id.iv_head_video, R.id.ll_grxx, R.id.ll_gtmx, R.id.ll_rz, R.id.tv_homepage, R.id.ll_gz_lh, R.id.ll_dztk, R.id.ll_fbrz, R.id.ll_sz, R.id.ll_mx, R.id.ll_zy, R.id.tv_candy_num, R.id.ll_lxgm, R.id.tv_vip, R.id.ll_hhtk, R.id.ll_yjjy, R.id.tv_login})
    public void onViewClicked(View view) {
        // When nobody is logged in, every listed view, tv_login included, leads to the login
        // screen. Once a user is logged in, tv_login has no case below, so its tap does nothing.
        if (!Server.I.isLogin()) {
            readyGo(LoginWithSmsActivity.class);
            return;
        }
        Bundle extras;
        switch (view.getId()) {
            // The avatar and the personal info row fall through to the same screen.
            case R.id.iv_head_video:
            case R.id.ll_grxx://个人信息
                readyGo(PersonalInfoActivity.class, null);
                break;
            case R.id.ll_rz://认证
                readyGo(AuthenticateActivity.class, null);
                break;
            case R.id.ll_zy://个人主页
                extras = new Bundle();
                // HomepageActivity receives the user's own id under currentId, so it opens on this
                // user's page.
                extras.putString("currentId", Server.I.getId());
                readyGo(HomepageActivity.class, extras);
                break;
            case R.id.ll_lxgm://设置
                readyGo(SettingActivity.class, null);
                break;
            case R.id.ll_gz_lh://关注列表
                readyGo(FollowPullBlackActivity.class);

                break;
            case R.id.ll_dztk://联系我们
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                readyGo(ContactUsActivity.class, bundle);
                break;
            case R.id.ll_fbrz://发布日志
                releaseDiary();

                break;
            case R.id.ll_sz:
                readyGo(UploadPhotosActivity.class);
                break;
            case R.id.ll_mx:
                readyGo(DreamActivity.class, null);
                break;
            case R.id.ll_yjjy:
                readyGo(FeedbackActivity.class, null);
                break;
            case R.id.tv_candy_num:
                readyGo(BuyCandyActivity.class, null);
                break;
            case R.id.tv_vip:
                readyGo(BuyVipActivity.class, null);
                break;
            case R.id.ll_hhtk:
                readyGo(PartnershipTermsActivity.class);
                break;
            case R.id.ll_gtmx:
                readyGo(DreamTogetherActivity.class);
                break;
        }
    }


    private void releaseDiary() {
        // A new DiaryManager fetches the user's customer info. Only identityStatus 1 opens the
        // publish screen. Any other value shows a dialog whose confirm action opens the
        // authentication screen. This observer overrides only onNext, so a failed request opens
        // neither screen.
        subs.add(new DiaryManager().customerInfo(DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody().withCustomerId(Server.I.getId()).build()).subscribe(new BaseObserver<CustomerInfoDto>() {
            @Override
            public void onNext(CustomerInfoDto userAuthVO) {
                super.onNext(userAuthVO);
                if (userAuthVO.identityStatus == 1) {
                    //跳转到发布日志界面
                    readyGo(PublishActivity.class, null);
                } else {
                    //弹出认证对话框
                    AuthenticationDialog authenticationDialog = new AuthenticationDialog(getActivity(), new AuthenticationDialog.AuthenticateListener() {
                        @Override
                        public void doAuthenticate() {
                            //跳转到认证界面
                            readyGo(AuthenticateActivity.class, null);
                        }
                    });
                    authenticationDialog.show();
                }
            }
        }));
    }

    /**
     * This is also called from onHiddenChanged, so every reveal of the tab sends a new
     * customer-info request.
     */
    public void setUIData() {
        subs.add(new DiaryManager().customerInfo(DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody().withCustomerId(Server.I.getId()).build()).subscribe(new BaseObserver<CustomerInfoDto>() {
            @Override
            public void onNext(CustomerInfoDto dto) {
                super.onNext(dto);
                GlideUtils.loadImageHead(mActivity,dto.getHeadimageUrl(), ivHead);
                // A blank nickname is shown as "--" through the formart_string resource.
                tvName.setText(getString(R.string.formart_string, Strings.isBlank(dto.getNickName()) ? "--" : dto.getNickName()));
                CustomerInfoDto.CustomerInfoBean customerInfo = dto.getCustomerInfo();
                // The candy count comes from the nested customer info object, not from the
                // top-level dto.
                tvCandyNum.setText(getString(R.string.candy_num, customerInfo.getUserPoint()));
                int customerLevelTime = dto.getCustomerLevelTime();
                // A level time of -1 shows 永久 ("permanent"). Any other value, such as 30, is
                // passed to days_remaining as the number of days.
                if (customerLevelTime == -1) {
                    tvVip.setText(getString(R.string.formart_string, "永久"));
                } else {
                    tvVip.setText(getString(R.string.days_remaining, customerLevelTime));
                }
                // Level time and points are cached in Server.I so the error path below can show
                // the last known values.
                Server.I.setCustomerLevelTime(dto.getCustomerLevelTime());
                Server.I.setUserPoint(customerInfo.getUserPoint());

                boolean redDot = dto.isRedDot();
                // The badge flag is stored per account under the user id followed by redDot_mine;
                // user 1001, for example, uses the key 1001redDot_mine. Once the server reports a
                // red dot the flag becomes true, and this method never sets it back to false.
                boolean redDot_mine = SPrefsManager.getPreferences(mActivity, "config").getBoolean(Server.I.getId() + "redDot_mine", false);
                if (redDot) {
                    if (!redDot_mine) {
                        SPrefsManager.getPreferences(mActivity, "config").putBoolean(Server.I.getId() + "redDot_mine", true);
                    }
                }
                boolean redDot1 = SPrefsManager.getPreferences(mActivity, "config").getBoolean(Server.I.getId() + "redDot_mine", false);
                // The badge drawable goes at the end of the homepage label, or is removed when the
                // flag is false.
                tvHomepage.setCompoundDrawablesWithIntrinsicBounds(null, null, redDot1 ? getResources().getDrawable(R.mipmap.ic_mine_badge) : null, null);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // When the request fails, the values cached in Server.I by the last successful
                // load are shown instead of fresh data.
                GlideUtils.loadImageHead(mActivity,Server.I.getHeadimageUrl(), ivHead);
                tvName.setText(getString(R.string.formart_string, Strings.isBlank(Server.I.getNickName()) ? "--" : Server.I.getNickName()));
                tvCandyNum.setText(getString(R.string.candy_num, Server.I.getUserPoint()));
                tvVip.setText(getString(R.string.days_remaining, Server.I.getCustomerLevelTime()));

            }
        }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The data refreshes only when the tab becomes visible and a user is logged in; hiding the
        // tab does nothing.
        if (Server.I.isLogin()) {
            if (!hidden) {
                setUIData();
            }
        }
    }
}
