/*
 * Shows a user's profile page, either the viewer's own or another user's, identified by the
 * currentId extra. customerHomepage fetches the profile from the server and fills the header views
 * and customerDto. Three fragments are hosted under a segment tab layout, and the header blocks
 * switch between them. Follow, block, point gifts and paid chat each send a DiaryManager request
 * whose success handler calls customerHomepage again, so the header reflects the server's new
 * state. getBundleExtras must run before initViewsAndEvents, because the latter needs currentId,
 * and click handling waits until the first response has set customerDto.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liji.imagezoom.util.ImageZoom;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.dialog.CommonButtonDialog;
import com.norvarix.candy.diary.dialog.adapter.DialogButtonInfo;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody;
import com.norvarix.candy.diary.model.body.CustomerHomepageBody;
import com.norvarix.candy.diary.model.body.FollowBody;
import com.norvarix.candy.diary.model.body.GivePointBody;
import com.norvarix.candy.diary.model.body.ReportCustomerBody;
import com.norvarix.candy.diary.model.domain.CustomerHomepageDto;
import com.norvarix.candy.diary.model.domain.ShieldingBean;
import com.norvarix.candy.diary.pop.PopHandsel;
import com.norvarix.candy.diary.pop.home.PopCandyNotEnough;
import com.norvarix.candy.diary.pop.home.PopNotifacation;
import com.norvarix.candy.diary.pop.home.PopWeChat;
import com.norvarix.candy.diary.pop.home.PopZmTip;
import com.norvarix.candy.diary.ui.home.ApplyAccessType;
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity;
import com.norvarix.candy.diary.ui.mine.fragment.PersonalAlbumFragment;
import com.norvarix.candy.diary.ui.mine.fragment.PersonalDynamicFragment;
import com.norvarix.candy.diary.ui.mine.fragment.PersonalFragment;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.norvarix.candy.diary.utils.chat.Chat;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class HomepageActivity extends BaseActivity {
    @BindView(R.id.ll_0)
    LinearLayout ll0;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_info_b)
    TextView tvInfoB;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_album_b)
    TextView tvAlbumB;
    @BindView(R.id.tv_dynamic_b)
    TextView tvDynamicB;
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.tl_4)
    SegmentTabLayout tl4;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat llBottom;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.imageView)
    RoundedImageView ivHead;
    @BindView(R.id.imageView3)
    ImageView ivTg;
    @BindView(R.id.textView)
    TextView tvName;
    @BindView(R.id.imageView4)
    TextView tvZm;
    @BindView(R.id.imageView5)
    ImageView ivTip;
    @BindView(R.id.tv_follow_status)
    TextView tvFollowStatus;
    @BindView(R.id.tv_black_status)
    TextView tvBlackStatus;
    @BindView(R.id.imageView2)
    ImageView ivHeadBottom;
    /**
     * Latest profile returned by customerHomepage. It stays null until the first response arrives,
     * and onViewClicked ignores every click while it is null.
     */
    CustomerHomepageDto customerDto;
    /**
     * Tab titles for setTabData, one per fragment in mFragments2 and in the same order, so
     * setCurrentTab indexes 0 to 2 map onto these entries.
     */
    private String[] mTitles_2 = {"首页", "消息", "联系人"};
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();
    @BindView(R.id.actionbar_bottom_line)
    View actionbar_bottom_line;
    private DiaryManager diaryManager;
    private LoginRegisterManager loginRegisterManager;
    /**
     * Id of the user whose page is shown. Comparing it with Server.I.getId() decides whether this
     * is the viewer's own page, which hides the bottom bar and the more menu and enables the
     * red-dot handling.
     */
    String currentId;
    /**
     * Passed through unchanged to the three fragments; it is -1 when the launching intent has no
     * "position" extra.
     */
    private int position = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_homepage;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Defaults to null when the extra is missing, but initViewsAndEvents calls
        // currentId.equals, so any caller must supply it.
        currentId = extras.getString("currentId", null);
        position = extras.getInt("position", -1);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        actionbar_bottom_line.setVisibility(View.GONE);
        // The more menu exists only on another user's page, where its one real action is reporting
        // that user.
        if (!currentId.equals(Server.I.getId())) {
            titleBarHelper.setTitleRightImg(R.drawable.ic_more_action);
            ((TextView) findViewById(R.id.title_right_tv)).setText("更多");
            final HomepageActivity activity = this;
            findViewById(R.id.title_right_layout).setOnClickListener((view) -> {
                // A guest tapping the menu is sent to SMS login and sees no dialog.
                if (!Server.I.isLogin()) {
                    readyGo(LoginWithSmsActivity.class);
                    return;
                }
                ArrayList<DialogButtonInfo> list = new ArrayList<>();
                list.add(new DialogButtonInfo("举报", "report"));
                list.add(new DialogButtonInfo("取消", "cancel"));
                CommonButtonDialog dialog = new CommonButtonDialog(activity, list);
                // Keys are the second DialogButtonInfo arguments: "report" opens the report screen
                // for currentId, and any other key, here only "cancel", just dismisses the dialog.
                dialog.setOnDialogItemSelectedListener((key) -> {
                    switch (key) {
                        case "report": {
                            reportDialog(currentId);
                            break;
                        }
                        default:
                            dialog.dismiss();
                    }
                });
                dialog.show();
            });
        }
        setTitle("");
        // The bottom action bar, holding chat and follow, is shown only on another user's page.
        llBottom.setVisibility(currentId.equals(Server.I.getId()) ? View.GONE : View.VISIBLE);
        diaryManager = new DiaryManager();
        loginRegisterManager = new LoginRegisterManager(mContext);
        customerHomepage();
        // One Bundle is shared by all three fragments, and both "currentId" and "customerId" carry
        // the profiled user's id.
        Bundle data = new Bundle();
        data.putString("currentId", currentId);
        data.putString("customerId", currentId);
        data.putInt("position", position);
        mFragments2.add(PersonalFragment.newInstance(data));
        mFragments2.add(PersonalDynamicFragment.newInstance(data));
        mFragments2.add(PersonalAlbumFragment.newInstance(data));
        // setTabData places the fragments in the fl_change container, and the tab layout swaps
        // them there as tabs change.
        tl4.setTabData(mTitles_2, this, R.id.fl_change, mFragments2);
        // Tab events are only logged; styling changes happen in onViewClicked, not here.
        tl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Logger.e("onTabSelect:" + position);
            }

            @Override
            public void onTabReselect(int position) {
                Logger.e("onTabReselect:" + position);
            }
        });
        tl4.setCurrentTab(0);
    }

    private void customerHomepage() {
        // currentId in the body is the viewer, customerId is the profiled user, the reverse of
        // this activity's own field name.
        CustomerHomepageBody body =
                CustomerHomepageBody.CustomerHomepageBodyBuilder.aCustomerHomepageBody()
                        .withCurrentId(Server.I.getId())
                        .withCustomerId(currentId)
                        .build();
        Subscription subscribe = diaryManager.customerHomepage(body)
                .subscribe(new BaseObserver<CustomerHomepageDto>() {
                    @Override
                    public void onNext(CustomerHomepageDto dto) {
                        super.onNext(dto);
                        customerDto = dto;
                        // A positive sesame point shows its number on a pink background; zero or
                        // less only switches to the grey background and leaves the text as it was.
                        if (dto.getSesamePoint() > 0) {
                            tvZm.setText(getString(R.string.integer, dto.getSesamePoint()));
                            tvZm.setBackgroundResource(R.drawable.bkg_button_rectangle_ff697d_r8);
                        } else {
                            tvZm.setBackgroundResource(R.drawable.bkg_button_rectangle_b9_r8);
                        }
                        GlideUtils.loadImage(mContext, dto.getHeadimageUrl(), ivHead);
                        // The header image opens a zoom view of the same URL that Glide loaded.
                        ivHead.setOnClickListener((view) -> ImageZoom.show(HomepageActivity.this, dto.getHeadimageUrl(), false));
                        // Gender 1 appends ♂; any other value, 0 included, appends ♀.
                        tvName.setText(getString(R.string.formart_string, dto.getNickName()) + (customerDto.getGender() == 1 ? "♂" : "♀"));
                        tvInfo.setText(getString(R.string.integer, dto.getMessageNum()));
                        tvAlbum.setText(getString(R.string.integer, dto.getPhotoNum()));
                        tvDynamic.setText(getString(R.string.integer, dto.getDynamicNum()));
                        tvFollowStatus.setText(getString(R.string.formart_string, dto.isFollowStatus() ? "已关注" : "未关注"));
                        tvBlackStatus.setText(getString(R.string.formart_string, dto.isBlackStatus() ? "已拉黑" : "未拉黑"));
                        // On the viewer's own page, the dynamic tab's badge reflects a boolean in
                        // the "config" preferences under the viewer id followed by "redDot_mine",
                        // for example "42redDot_mine" for id "42". The ll_1 click clears it.
                        if (Server.I.getId().equals(currentId)) {
                            boolean redDot_mine = SPrefsManager.getPreferences(HomepageActivity.this, "config")
                                    .getBoolean(Server.I.getId() + "redDot_mine", false);
                            tvDynamicB.setCompoundDrawablesWithIntrinsicBounds(null, null, redDot_mine ? getResources().getDrawable(R.mipmap.ic_mine_badge) : null, null);
                        }
                        // Spend status 0 shows the same icon for either gender; any other status
                        // picks a gender-specific icon.
                        if (dto.getGender() == 1) {
                            ivHeadBottom.setImageResource(dto.getSpendStatus() == 0 ? R.mipmap.ic_zhima_n : R.mipmap.ic_grzy_zzz_1);
                        } else {
                            ivHeadBottom.setImageResource(dto.getSpendStatus() == 0 ? R.mipmap.ic_zhima_n : R.mipmap.ic_grzy_zzz_2);
                        }
                    }
                });
        // Each request's subscription is added to the base activity's subs collection, as every
        // request in this class does.
        subs.add(subscribe);
    }

    /**
     * Tapping the block label toggles blocking, with the direction chosen from the label text in
     * black().
     */
    @OnClick(R.id.tv_black_status)
    public void onLaHeiClick() {
        black();
    }

    /**
     * The guards below apply to every listed id, so while either side has blocked the other, even
     * the three tab headers stop switching.
     */
    @OnClick({R.id.ll_send_msg, R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_like, R.id.imageView3, R.id.imageView5})
    public void onViewClicked(View view) {
        // homepage data not loaded yet
        if (customerDto == null) {
            return;
        }
        // Being blocked by the other user is checked before having blocked them, so that message
        // wins when both are true.
        if (customerDto.isCurrentBlackStatus()) {
            showMsg("您已被对方拉黑");
            return;
        }
        if (customerDto.isBlackStatus()) {
            showMsg("对方已被您拉黑");
            return;
        }
        switch (view.getId()) {
            // The gift icon sends a guest to login, sends the page owner to buy points, and opens
            // the gift flow on anyone else's page.
            case R.id.imageView3:
                if (Server.I.isLogin()) {
                    String id = Server.I.getId();
                    if (id.equals(currentId)) {
                        readyGo(BuyCandyActivity.class, null);
                        return;
                    }
                    givePoint();
                    return;
                } else {
                    readyGo(LoginWithSmsActivity.class);
                }
                break;
            case R.id.imageView5:
                // The popup anchored at ivTip is only constructed; nothing keeps the instance.
                PopZmTip popZmTip = new PopZmTip(this, ivTip);
                break;
            case R.id.ll_send_msg:
                if (!Server.I.isLogin()) {
                    readyGo(LoginWithSmsActivity.class);
                    return;
                }
                if (customerDto == null) {
                    return;
                }
                // An existing chat permission opens the chat at once, with no charge and no
                // balance check.
                if (customerDto.isChatStatus()) {
                    Chat.addFriend(currentId, customerDto.getNickName());
                    return;
                }
                // The chat price is the number of config entry 9. The balance must be positive and
                // at least the price; for example, price 20 with balance 15 shows the not-enough
                // popup, and balance 20 proceeds. A price of 0 still needs a balance above 0.
                final int price = new LoginRegisterManager(mContext).getConfigById(9L).getNumber();
                if (Server.I.getUserPoint() <= 0 || Server.I.getUserPoint() < price) {
                    PopCandyNotEnough enough = new PopCandyNotEnough(this, tvName, false);
                    enough.setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                        @Override
                        public void onBuyClick(View view) {
                            readyGo(BuyVipActivity.class, null);
                        }
                    });

                    return;
                }
                // Confirmation popup for a paid chat. When it is dismissed, an access request of
                // type "6" goes out with notifacation 0, so success adds the chat friend and
                // reloads the page.
                PopWeChat popWeChat = new PopWeChat(this, tvName, customerDto.getNickName(), customerDto.getHeadimageUrl(), price, false, "聊天");
                popWeChat.setOnDataListener(new PopWeChat.OnDataListener() {
                    @Override
                    public void onDismiss() {
                        customerApplyAccess("6", customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 0, -1);
                    }
                });
                break;
            // Info header: shows tab 0 and its background, colors the info pair pink and greys the
            // other two pairs.
            case R.id.ll_0:
                clTop.setBackgroundResource(R.mipmap.bkg_top_2);
                tl4.setCurrentTab(0);
                tvInfo.setTextColor(getResources().getColor(R.color.color_ff697d));
                tvInfoB.setTextColor(getResources().getColor(R.color.color_ff697d));
                tvAlbum.setTextColor(getResources().getColor(R.color.color_454F63));
                tvAlbumB.setTextColor(getResources().getColor(R.color.color_454F63));
                tvDynamic.setTextColor(getResources().getColor(R.color.color_454F63));
                tvDynamicB.setTextColor(getResources().getColor(R.color.color_454F63));

                break;
            // Dynamic header: shows tab 1, colors the dynamic pair orange and greys the others.
            case R.id.ll_1:
                clTop.setBackgroundResource(R.mipmap.bkg_top_3);
                tl4.setCurrentTab(1);
                tvInfo.setTextColor(getResources().getColor(R.color.color_454F63));
                tvInfoB.setTextColor(getResources().getColor(R.color.color_454F63));
                tvDynamic.setTextColor(getResources().getColor(R.color.color_ef641b));
                tvDynamicB.setTextColor(getResources().getColor(R.color.color_ef641b));
                tvAlbum.setTextColor(getResources().getColor(R.color.color_454F63));
                tvAlbumB.setTextColor(getResources().getColor(R.color.color_454F63));
                //清除动态红点
                if (currentId.equals(Server.I.getId())) {
                    SPrefsManager.getPreferences(this, "config").putBoolean(Server.I.getId() + "redDot_mine", false);
                }
                tvDynamicB.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                break;
            case R.id.ll_2:
                // Album header: shows tab 2 and colors the album pair orange; customerApplyAccess
                // case 2 repeats this styling.
                clTop.setBackgroundResource(R.mipmap.bkg_top_4);
                tl4.setCurrentTab(2);
                tvInfo.setTextColor(getResources().getColor(R.color.color_454F63));
                tvInfoB.setTextColor(getResources().getColor(R.color.color_454F63));
                tvDynamic.setTextColor(getResources().getColor(R.color.color_454F63));
                tvDynamicB.setTextColor(getResources().getColor(R.color.color_454F63));
                tvAlbum.setTextColor(getResources().getColor(R.color.color_ef641b));
                tvAlbumB.setTextColor(getResources().getColor(R.color.color_ef641b));
                break;
            case R.id.ll_like:
                like();
                break;
            default:
        }
    }


    /**
     * Gift flow with two balance checks: a zero or negative balance stops before the amount popup,
     * then the chosen amount is compared again. For example, balance 10 with amount "20" shows the
     * not-enough popup, while "5" sends the request.
     */
    private void givePoint() {
        if (customerDto == null) return;
        if (Server.I.getUserPoint() <= 0) {
            PopCandyNotEnough enough = new PopCandyNotEnough(this, tvName, false);
            enough.setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                @Override
                public void onBuyClick(View view) {
                    readyGo(BuyVipActivity.class, null);
                }
            });

            return;
        }
        new PopHandsel(this, ivTip, customerDto.getHeadimageUrl(), customerDto.getNickName())
                .setOnDataListener(new PopHandsel.OnDataListener() {
                    @Override
                    public void onData(String point) {
                        if (Server.I.getUserPoint() < Integer.valueOf(point)) {
                            PopCandyNotEnough enough = new PopCandyNotEnough(HomepageActivity.this, tvName, false);
                            enough.setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                                @Override
                                public void onBuyClick(View view) {
                                    readyGo(BuyVipActivity.class, null);
                                }
                            });


                        } else {
                            // The amount is sent as the same string the popup returned; only the
                            // balance comparison parses it.
                            GivePointBody body = GivePointBody.GivePointBodyBuilder.aGivePointBody()
                                    .withCurrentId(Server.I.getId())
                                    .withCustomerId(currentId)
                                    .withPoint(point)
                                    .build();
                            Subscription subscribe = diaryManager.givePoint(body)
                                    .subscribe(new BaseObserver<Boolean>() {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            super.onNext(aBoolean);
                                            // A successful gift only shows a message; the profile
                                            // is not reloaded here.
                                            showMsg("成功");
                                        }
                                    });
                            subs.add(subscribe);
                        }

                    }
                });

    }


    /**
     * Sends an access request from the viewer to customerId. On success, notifacation picks a
     * follow-up: 0 adds the chat friend, 1 shows a notification popup with headUrl, 2 switches to
     * the album tab, and anything else does nothing. The profile is then reloaded in every case.
     */
    private void customerApplyAccess(@ApplyAccessType String type, String customerId, String headUrl, int notifacation, int extra) {
        CustomerApplyAccessBody body =
                CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody()
                        .withAccessId(Server.I.getId())
                        .withType(type)
                        .withCustomerId(customerId)
                        .build();
        Subscription subs2 = new DiaryManager().customerApplyAccess(body)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        switch (notifacation) {
                            case 0:
                                // This uses currentId and customerDto rather than the customerId
                                // argument, so it assumes the request concerns the profiled user.
                                Chat.addFriend(currentId, customerDto.getNickName());
                                break;
                            case 1:
                                PopNotifacation popNotifacation = new PopNotifacation(HomepageActivity.this, tvName, headUrl);
                                break;
                            case 2:
                                clTop.setBackgroundResource(R.mipmap.bkg_top_4);
                                tl4.setCurrentTab(2);
                                tvInfo.setTextColor(getResources().getColor(R.color.color_454F63));
                                tvInfoB.setTextColor(getResources().getColor(R.color.color_454F63));
                                tvDynamic.setTextColor(getResources().getColor(R.color.color_454F63));
                                tvDynamicB.setTextColor(getResources().getColor(R.color.color_454F63));
                                tvAlbum.setTextColor(getResources().getColor(R.color.color_ef641b));
                                tvAlbumB.setTextColor(getResources().getColor(R.color.color_ef641b));
                                break;
                            default:
                                break;
                        }
                        customerHomepage();

                    }
                });
        subs.add(subs2);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides any soft keyboard via the bar line's window token, then reloads the profile so
        // counts and statuses are fresh on every return to this screen.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(actionbar_bottom_line.getWindowToken(), 0);
        customerHomepage();
    }

    private void like() {
        // The direction comes from the follow label that customerHomepage sets from
        // isFollowStatus. Only the exact not-followed text follows; any other text, including the
        // layout's text before the first load, unfollows.
        String trim = tvFollowStatus.getText().toString();
        // For follow and unfollow, customerId is the profiled user and fansId is the viewer.
        FollowBody body = FollowBody.FollowBodyBuilder.aFollowBody()
                .withCustomerId(currentId)
                .withFansId(Server.I.getId()).build();
        if (trim.equals("未关注")) {
            Subscription subscribe = diaryManager.follow(body).subscribe(new BaseObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    showMsg("关注成功");
                    customerHomepage();
                }
            });
            subs.add(subscribe);
        } else {
            Subscription subscribe = diaryManager.unfollow(body).subscribe(new BaseObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    showMsg("取消关注成功");
                    customerHomepage();
                }
            });
            subs.add(subscribe);
        }
    }

    /**
     * Toggles blocking from the block label in the same way: only the exact not-blocked text
     * blocks, and anything else unblocks.
     */
    private void black() {
        String trim = tvBlackStatus.getText().toString();
        // Roles are reversed from like(): customerId is the viewer and blackId is the profiled
        // user, and the same body serves both block and unblock.
        FollowBody body = FollowBody.FollowBodyBuilder.aFollowBody().withCustomerId(Server.I.getId()).withBlackId(currentId).build();
        if (trim.equals("未拉黑")) {
            Subscription subscribe = diaryManager.black(body).subscribe(new BaseObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    showMsg("拉黑成功");
                    // After the server accepts, the chat block list is updated to match. A
                    // ShieldingBean is then posted on the default EventBus so subscribers
                    // elsewhere can react to the changed block list.
                    Chat.addBlack(currentId);
                    customerHomepage();
                    EventBus.getDefault().post(new ShieldingBean());
                }
            });
            subs.add(subscribe);
        } else {
            Subscription subscribe = diaryManager.deleteBlack(body).subscribe(new BaseObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    showMsg("取消拉黑成功");
                    Chat.deleteBlack(currentId);
                    customerHomepage();
                    EventBus.getDefault().post(new ShieldingBean());
                }
            });
            subs.add(subscribe);
        }
    }

    /**
     * Reporting is handed to ToReportActivity with the profiled user's id.
     */
    private void reportDialog(String customerId) {
        ToReportActivity.start(this, customerId);
    }

    private void reportCustomer(String violationId) {
        // The body names the viewer as customerId and carries an empty content string plus the
        // given violation id.
        ReportCustomerBody body =
                ReportCustomerBody.ReportCustomerBodyBuilder.aReportCustomerBody()
                        .withCustomerId(Server.I.getId())
                        .withContent("")
                        .withViolationId(violationId)
                        .build();
        Subscription subscribe = diaryManager.reportCustomer(body).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                showMsg("成功");
            }
        });
        subs.add(subscribe);
    }
}
