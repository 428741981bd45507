/*
 * Shows another customer's profile page, or the page for the id returned by Server.I.getId(), and
 * gates access to several certification and contact blocks. customerHomepage runs on setup, on
 * every resume and after accessInfo succeeds. It fills the text views, stores customerDto, then
 * chains into authenticationInfo, which stores authentication, sets the block icons and the
 * isExist flags, and shows or hides the lock images. Clicks go through onViewClicked into
 * giveDream, wx or applyFor, then into customerApplyAccess, whose follow-up code picks
 * PopNotifacation, accessInfo or goDetail. Until the homepage answer arrives, customerDto is null
 * and clicks do nothing; until the authentication answer arrives, the four certification clicks
 * for another id also do nothing.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.fragment.BaseFragment;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.http.api.AppApiServices;
import com.norvarix.candy.diary.http.subscriber.TipRequestSubscriber;
import com.norvarix.candy.diary.http.utils.RxSchedulerUtils;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody;
import com.norvarix.candy.diary.model.body.CustomerHomepageBody;
import com.norvarix.candy.diary.model.body.GivePointBody;
import com.norvarix.candy.diary.model.domain.AccessInfoDto;
import com.norvarix.candy.diary.model.domain.AuthenticationInfoDto;
import com.norvarix.candy.diary.model.domain.CustomerHomepageDto;
import com.norvarix.candy.diary.pop.PopDream;
import com.norvarix.candy.diary.pop.home.PopCandyNotEnough;
import com.norvarix.candy.diary.pop.home.PopCopyWeChat;
import com.norvarix.candy.diary.pop.home.PopNotifacation;
import com.norvarix.candy.diary.pop.home.PopWeChat;
import com.norvarix.candy.diary.ui.home.ApplyAccessType;
import com.norvarix.candy.diary.ui.home.CertificationDetailActivity;
import com.norvarix.candy.diary.ui.home.bean.AdapterNotifyBean;
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity;
import com.norvarix.candy.diary.ui.mine.activity.BuyCandyActivity;
import com.norvarix.candy.diary.ui.mine.activity.BuyVipActivity;
import com.norvarix.candy.diary.ui.mine.activity.DreamDepositActivity;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.model.ApiResult;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Build it through newInstance with a Bundle holding "currentId" and, optionally, "position".
 * Nearly every branch compares currentId with Server.I.getId() to choose between the own-id path
 * and the other-id path.
 */
public class PersonalFragment extends BaseFragment {
    @BindView(R.id.tv_leiji_touzi)
    TextView      tvLeijiTouzi;
    @BindView(R.id.tv_leiji_shoudao)
    TextView      tvLeijiShoudao;
    @BindView(R.id.tv_introduction)
    TextView      tvIntroduction;
    @BindView(R.id.tv_ds)
    TextView      tvDs;
    @BindView(R.id.tv_seek)
    TextView      tvSeek;
    @BindView(R.id.tv_cs)
    TextView      tvCs;
    @BindView(R.id.tv_nl)
    TextView      tvNl;
    @BindView(R.id.tv_xz)
    TextView      tvXz;
    @BindView(R.id.tv_sg)
    TextView      tvSg;
    @BindView(R.id.tv_tz)
    TextView      tvTz;
    @BindView(R.id.tv_ah)
    TextView      tvAh;
    @BindView(R.id.marry)
    TextView      marry;
    @BindView(R.id.tropism)
    TextView      tropism;
    @BindView(R.id.tv_gender)
    TextView      gender;
    @BindView(R.id.tv_jn)
    TextView      tvJn;
    /**
     * Each ImageView ending in Lock belongs to the TextView with the same prefix. Its visibility
     * is set first in customerHomepage and then refined in authenticationInfo, while the TextViews
     * get their top icon through setCompoundDrawablesWithIntrinsicBounds.
     */
    @BindView(R.id.tv_wx_lock)
    ImageView     tvWxLock;
    @BindView(R.id.tv_wx)
    TextView      tvWx;
    @BindView(R.id.tv_hy_lock)
    ImageView     tvHyLock;
    @BindView(R.id.tv_hy)
    TextView      tvHy;
    @BindView(R.id.tv_sr_lock)
    ImageView     tvSrLock;
    @BindView(R.id.tv_sr)
    TextView      tvSr;
    @BindView(R.id.tv_xl_lock)
    ImageView     tvXlLock;
    @BindView(R.id.tv_xl)
    TextView      tvXl;
    @BindView(R.id.tv_gz_lock)
    ImageView     tvGzLock;
    @BindView(R.id.tv_gz)
    TextView      tvGz;
    @BindView(R.id.tv_zc_lock)
    ImageView     tvZcLock;
    @BindView(R.id.tv_zc)
    TextView      tvZc;
    @BindView(R.id.ll_mx)
    LinearLayout  llMx;
    @BindView(R.id.iv_jzmx)
    ImageView     ivJzmx;
    /**
     * Read once in initBundle and never reassigned. It is sent as the customer id in the homepage,
     * authentication and giveDiamond requests.
     */
    private String        currentId;
    private DiaryManager  diaryManager;
    /**
     * Null until the first customerHomepage response. It is replaced on every reload, so the click
     * handlers always read the latest server copy.
     */
    private CustomerHomepageDto customerDto;
    /**
     * Stays -1 when the argument is absent. It is only used in accessInfo, to decide whether to
     * post an AdapterNotifyBean carrying this index.
     */
    private int           position;
    private LoginRegisterManager loginRegisterManager;
    /**
     * These four flags are written only in authenticationInfo and read only in goDetail. A false
     * flag stops goDetail from opening the detail screen even after the access request succeeded.
     */
    private boolean       isExistQualificationsStatus;
    private boolean       isExistJobStatus;
    private boolean       isExistAssetsStatus;
    private boolean       isExistIncomeStatus;
    /**
     * Null until authenticationInfo gets a response. The income, qualifications, job and assets
     * click branches for a different id return early while it is null.
     */
    private AuthenticationInfoDto authentication;
    /**
     * Shared between applyFor and the PopWeChat listeners it creates. A listener reads the value
     * present when the popup is dismissed, not when it was opened.
     */
    String applyAccessTyp = "1";//1微信 2学历 3工作 4资产 7收入

    /**
     * Only stores the bundle. initBundle later reads it, so any keys absent here fall back to null
     * and -1.
     */
    public static PersonalFragment newInstance(Bundle args) {
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle args) {
        super.initBundle(args);
        // The defaults mean a missing key gives a null currentId and a position of -1. accessInfo
        // treats -1 as "no list row to refresh".
        currentId = args.getString("currentId", null);
        position = args.getInt("position", -1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_persenal;
    }

    @Override
    protected void initViewsAndEvents(View mainView, @Nullable Bundle savedInstanceState) {
        // llMx is the ll_mx view that onViewClicked handles first: the gift flow for another id,
        // or the deposit screen for the own id.
        llMx.setVisibility(View.VISIBLE);
        // Both managers must exist before customerHomepage runs, because the response handlers and
        // later clicks use diaryManager and loginRegisterManager.
        diaryManager = new DiaryManager();
        loginRegisterManager = new LoginRegisterManager(mActivity);
        customerHomepage();
    }

    /**
     * Second request in the load chain, started only from customerHomepage's onNext. data is that
     * homepage response and supplies the wx and VIP icon states; the fetched result supplies the
     * four certification states.
     */
    private void authenticationInfo(CustomerHomepageDto data) {
        showLoading(true);
        Subscription subscription = diaryManager.authenticationInfo(currentId)
                .subscribe(new BaseObserver<AuthenticationInfoDto>() {
                    @Override
                    public void onNext(AuthenticationInfoDto result) {
                        super.onNext(result);
                        authentication = result;
                        // Only a wxStatus of exactly 1 gives the _y icon; 0 and every other value
                        // give the _n icon. The hy icon follows data.isIsVip() the same way.
                        int wxStatus = data.getWxStatus();
                        tvWx.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(wxStatus == 1 ? R.mipmap.ic_a_wx_y : R.mipmap.ic_a_wx_n), null, null);
                        tvHy.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(data.isIsVip() ? R.mipmap.ic_a_hy_y : R.mipmap.ic_a_hy_n), null, null);
                        //学历
                        boolean existQualificationsStatus = result.isExistQualificationsStatus();
                        // Decision order for each block: status 0 gives the _n icon and false,
                        // status 1 gives the _y icon and true, and any other status falls back to
                        // the server's exist flag. Example: status 2 with
                        // existQualificationsStatus true gives ic_a_xl_y_1 and true; status 2 with
                        // it false gives ic_a_xl_n and false.
                        if (result.getQualificationsStatus() == 0) {
                            isExistQualificationsStatus = false;
                            tvXl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_xl_n), null, null);
                        } else if (result.getQualificationsStatus() == 1) {
                            isExistQualificationsStatus = true;
                            tvXl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_xl_y_1), null, null);
                        } else if (existQualificationsStatus) {
                            isExistQualificationsStatus = true;
                            tvXl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_xl_y_1), null, null);
                        } else {
                            isExistQualificationsStatus = false;
                            tvXl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_xl_n), null, null);
                        }
                        //工作
                        boolean existJobStatus = result.isExistJobStatus();
                        // Same four-way rule as the qualifications block, applied to job and then
                        // to assets and income. Only the drawables and the flag written differ.
                        if (result.getJobStatus() == 0) {
                            isExistJobStatus = false;
                            tvGz.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_gz_n), null, null);
                        } else if (result.getJobStatus() == 1) {
                            isExistJobStatus = true;
                            tvGz.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_gz_y), null, null);
                        } else if (existJobStatus) {
                            isExistJobStatus = true;
                            tvGz.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_gz_y), null, null);
                        } else {
                            isExistJobStatus = false;
                            tvGz.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_gz_n), null, null);
                        }
                        //资产
                        boolean existAssetsStatus = result.isExistAssetsStatus();
                        if (result.getAssetsStatus() == 0) {
                            isExistAssetsStatus = false;
                            tvZc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_zc_n), null, null);
                        } else if (result.getAssetsStatus() == 1) {
                            isExistAssetsStatus = true;
                            tvZc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_zc_y), null, null);
                        } else if (existAssetsStatus) {
                            isExistAssetsStatus = true;
                            tvZc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_zc_y), null, null);
                        } else {
                            isExistAssetsStatus = false;
                            tvZc.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_zc_n), null, null);
                        }
                        //收入
                        boolean existIncomeStatus = result.isExistIncomeStatus();
                        if (result.getIncomeStatus() == 0) {
                            isExistIncomeStatus = false;
                            tvSr.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_sr_n), null, null);
                        } else if (result.getIncomeStatus() == 1) {
                            isExistIncomeStatus = true;
                            tvSr.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_sr_y), null, null);
                        } else if (existIncomeStatus) {
                            isExistIncomeStatus = true;
                            tvSr.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_sr_y), null, null);
                        } else {
                            isExistIncomeStatus = false;
                            tvSr.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_a_sr_n), null, null);
                        }
                        // Locks are only adjusted for a different id. For the own id,
                        // customerHomepage has already hidden all six lock images and nothing here
                        // changes that.
                        if (!currentId.equals(Server.I.getId())) {
                            int wxAccessRestriction = data.getWxAccessRestriction();//微信访问限制:1.支付糖果访问 2.直接访问
                            boolean wxAccessStatus = data.isWxAccessStatus();//微信访问状态,false:未征得同意 true:已征得同意
                            // A blank wx account never shows a lock. Otherwise the lock stays
                            // visible until data.isWxAccessStatus() turns true.
                            if (Strings.isBlank(data.getWxAccount())) {
                                tvWxLock.setVisibility(View.GONE);
                            } else {
                                tvWxLock.setVisibility(data.isWxAccessStatus() ? View.GONE : View.VISIBLE);
                            }
                            //学历锁
                            if (authentication.getQualificationsStatus() == 0) {
                                tvXlLock.setVisibility(View.GONE);
                            } else if (authentication.getQualificationsStatus() == 1) {
                                tvXlLock.setVisibility(data.isQualificationsAccessStatus() ? View.GONE : View.VISIBLE);
                            } else if (authentication.getQualificationsStatus() == 2) {
                                if (authentication.isExistQualificationsStatus()) {
                                    tvXlLock.setVisibility(data.isQualificationsAccessStatus() ? View.GONE : View.VISIBLE);
                                } else {
                                    tvXlLock.setVisibility(View.GONE);
                                }
                            }
                            //工作锁
                            if (authentication.getJobStatus() == 0) {
                                tvGzLock.setVisibility(View.GONE);
                            } else if (authentication.getJobStatus() == 1) {
                                tvGzLock.setVisibility(data.isJobAccessStatus() ? View.GONE : View.VISIBLE);
                            } else if (authentication.getJobStatus() == 2) {
                                if (authentication.isExistJobStatus()) {
                                    tvGzLock.setVisibility(data.isJobAccessStatus() ? View.GONE : View.VISIBLE);
                                } else {
                                    tvGzLock.setVisibility(View.GONE);
                                }
                            }
                            //资产锁
                            if (authentication.getAssetsStatus() == 0) {
                                tvZcLock.setVisibility(View.GONE);
                            } else if (authentication.getAssetsStatus() == 1) {
                                tvZcLock.setVisibility(data.isAssetsAccessStatus() ? View.GONE : View.VISIBLE);
                            } else if (authentication.getAssetsStatus() == 2) {
                                if (authentication.isExistAssetsStatus()) {
                                    tvZcLock.setVisibility(data.isAssetsAccessStatus() ? View.GONE : View.VISIBLE);
                                } else {
                                    tvZcLock.setVisibility(View.GONE);
                                }
                            }

                            //收入锁
                            if (authentication.getIncomeStatus() == 0) {
                                tvSrLock.setVisibility(View.GONE);
                            } else if (authentication.getIncomeStatus() == 1) {
                                tvSrLock.setVisibility(data.isIncomeAccessStatus() ? View.GONE : View.VISIBLE);
                            } else if (authentication.getIncomeStatus() == 2) {
                                if (authentication.isExistIncomeStatus()) {
                                    tvSrLock.setVisibility(data.isIncomeAccessStatus() ? View.GONE : View.VISIBLE);
                                } else {
                                    tvSrLock.setVisibility(View.GONE);
                                }
                            }


                        }
                    }
                });
        // The subscription is kept in subs, like every request started through diaryManager here.
        subs.add(subscription);
    }

    /**
     * Turns a comma-separated id list into labels joined by ";". Example: "2,4" builds "丁克;传统婚姻;",
     * and the trailing ";" is cut to give "丁克;传统婚姻". A single id such as "3" skips the split and
     * gives "协议婚姻".
     */
    private String getMarryDetails(String marryIds) {
        StringBuilder builder = new StringBuilder();
        if (!marryIds.contains(",")) {
            builder.append(getMarryStatus(marryIds));
        } else if (marryIds.contains(",")) {
            String[] split = marryIds.split(",");
            for (String marryStatus : split) {
                builder.append(getMarryStatus(marryStatus));
                builder.append(";");
            }
        }
        String s = builder.toString();
        // Only one trailing semicolon is removed; the loop always adds one after the last label.
        if (s.endsWith(";")) {
            s = s.substring(0, s.length() - 1);
        }
        // When every id is unknown, each label is empty and the trimmed text is blank, so the
        // result is "不婚", the same text id "1" produces.
        s = TextUtils.isEmpty(s.trim()) ? "不婚" : s.trim();
        return s;
    }

    /**
     * Maps ids "1" through "5" to fixed labels. Any other string, including one with spaces such
     * as " 2", returns an empty string.
     */
    private String getMarryStatus(String id) {
        String marryStatusNow = "";
        switch (id) {
            case "1":
                marryStatusNow = "不婚";
                break;
            case "2":
                marryStatusNow = "丁克";
                break;
            case "3":
                marryStatusNow = "协议婚姻";
                break;
            case "4":
                marryStatusNow = "传统婚姻";
                break;
            case "5":
                marryStatusNow = "随缘";
                break;
        }
        return marryStatusNow;
    }

    /**
     * First request of the load chain. It sends the Server.I.getId() value as the current id and
     * currentId as the customer. On success it replaces customerDto, fills every text view, sets
     * the base lock state and then calls authenticationInfo with the same data.
     */
    private void customerHomepage() {
        showLoading(true);
        CustomerHomepageBody build = CustomerHomepageBody.CustomerHomepageBodyBuilder
                .aCustomerHomepageBody()
                .withCurrentId(Server.I.getId())
                .withCustomerId(currentId)
                .build();
        Subscription subscription = diaryManager.customerHomepage(build)
                .subscribe(new BaseObserver<CustomerHomepageDto>() {
                    @Override
                    public void onNext(CustomerHomepageDto data) {
                        super.onNext(data);
                        customerDto = data;
                        // An empty or null marryIds never reaches getMarryDetails and shows "不婚"
                        // directly.
                        marry.setText(TextUtils.isEmpty(customerDto.getMarryIds()) ? "不婚" : getMarryDetails(customerDto.getMarryIds()));
                        // Every value passes through a format string resource, so the layout text
                        // depends on those resources' placeholders.
                        tvLeijiTouzi.setText(getString(R.string.cumulative_investment_dreamcoin, data.getDeclineDiamondNum()));
                        tvLeijiShoudao.setText(getString(R.string.received_dreamcoin, data.getRiseDiamondNum()));
                        tvIntroduction.setText(getString(R.string.formart_string, data.getProfile()));
                        tvDs.setText(getString(R.string.formart_string, data.getFeelStatusName()));
                        tvSeek.setText(getString(R.string.formart_string, data.getRequirement()));
                        tvCs.setText(getString(R.string.formart_string, data.getCityName()));
                        tvNl.setText(getString(R.string.integer, data.getAge()));
                        tvXz.setText(getString(R.string.formart_string, data.getConstellationName()));
                        tvSg.setText(getString(R.string.height, data.getHeight()));
                        tvTz.setText(getString(R.string.weight, data.getWeight()));
                        tvAh.setText(getString(R.string.formart_string, data.getHobby()));
                        // Only gender 1 shows "男"; 0 and every other value show "女".
                        gender.setText(customerDto.getGender() == 1 ? "男" : "女");
                        String oneSkillName = data.getOneSkillName();//一级技能名称
                        String twoSkillName = data.getTwoSkillName();//二级技能名称
                        String threeSkillName = data.getThreeSkillName();//三级技能名称
                        // Joins the non-blank skill levels with "-". Example: "A", "B", "C" gives
                        // "A-B-C"; "A", blank, "C" gives "A-C".
                        StringBuilder mBuilder = new StringBuilder();
                        if (!Strings.isBlank(oneSkillName)) {
                            mBuilder.append(oneSkillName);
                        }
                        if (!Strings.isBlank(twoSkillName)) {
                            mBuilder.append("-");
                            mBuilder.append(twoSkillName + "");
                        }
                        if (!Strings.isBlank(threeSkillName)) {
                            mBuilder.append("-");
                            mBuilder.append(threeSkillName + "");
                        }

                        tvJn.setText(getString(R.string.formart_string, mBuilder));
                        boolean vip = data.isIsVip();
                        int sexStatus = data.sexStatus;
                        // Values other than 0, 1 and 2 leave the text view with its earlier
                        // content.
                        switch (sexStatus) {
                            case 0:
                                tropism.setText("异性");
                                break;
                            case 1:
                                tropism.setText("同性");
                                break;
                            case 2:
                                tropism.setText("双性");
                                break;
                        }
                        // The own id hides all six locks. For another id only the hy lock is
                        // hidden here; the others keep their state until authenticationInfo sets
                        // them.
                        if (currentId.equals(Server.I.getId())) {
                            tvGzLock.setVisibility(View.GONE);
                            tvHyLock.setVisibility(View.GONE);
                            tvSrLock.setVisibility(View.GONE);
                            tvWxLock.setVisibility(View.GONE);
                            tvXlLock.setVisibility(View.GONE);
                            tvZcLock.setVisibility(View.GONE);
                        } else {
                            tvHyLock.setVisibility(View.GONE);
                        }
                        // Called last so that authenticationInfo receives the data just stored.
                        // Its lock rules then override the visibility set above.
                        authenticationInfo(data);
                    }
                });
        subs.add(subscription);
    }

    /**
     * The accessId parameter goes into withCustomerId, and the Server.I.getId() value goes into
     * withAccessId. On success, i picks the follow-up: 0 shows PopNotifacation with headUrl, 1
     * loads the account through accessInfo, and 3 calls goDetail(activity). Other values of i do
     * nothing, and activity is only used when i is 3.
     */
    private void customerApplyAccess(@ApplyAccessType String type, final String accessId, String headUrl,
                                     final int i, int activity) {
        CustomerApplyAccessBody body = CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder
                .aCustomerApplyAccessBody()
                .withAccessId(Server.I.getId())
                .withType(type)
                .withCustomerId(accessId).build();
        Subscription subscription = new DiaryManager()
                .customerApplyAccess(body)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        if (i == 0) {
                            new PopNotifacation(getActivity(), tvHy, headUrl);
                        } else if (i == 1) {
                            accessInfo(accessId);
                        } else if (i == 3) {
                            goDetail(activity);
                        }
                    }
                });
        subs.add(subscription);
    }

    /**
     * Always asks for type "1". On success it may notify a list row, shows PopCopyWeChat with the
     * returned wx account and the profile's head image, and reloads the homepage so the icons and
     * locks reflect the new access.
     */
    private void accessInfo(final String accessId) {
        CustomerApplyAccessBody body = CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder
                .aCustomerApplyAccessBody()
                .withAccessId(Server.I.getId())
                .withCustomerId(accessId)
                .withType("1").build();
        Subscription subscription = diaryManager.accessInfo(body)
                .subscribe(new BaseObserver<AccessInfoDto>() {
                    @Override
                    public void onNext(AccessInfoDto result) {
                        super.onNext(result);
                        // Subscribers of AdapterNotifyBean receive the row index given in the
                        // arguments; with the default -1 nothing is posted.
                        if (position != -1) {
                            AdapterNotifyBean b = new AdapterNotifyBean();
                            b.position = position;
                            EventBus.getDefault().post(b);
                        }
                        // customerDto is non-null here because every caller path starts in
                        // onViewClicked, after its null check.
                        new PopCopyWeChat(getActivity(), tvHy, result.getWxAccount(), customerDto.getHeadimageUrl());
                        customerHomepage();
                    }
                });
        subs.add(subscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        customerHomepage();
    }


    /**
     * The ids here are raw numeric values, while the switch matches R.id constants. A view reaches
     * a case only if its id appears in this list.
     */
    @OnClick({2131297595, 2131297501, 2131297597, 2131297494, 2131297601, 2131297571, 2131296962, 2131296850})
    public void onViewClicked(View view) {
        // The guards run before any per-view logic, so a blacklist in either direction blocks
        // every action, including the ll_mx gift and deposit path.
        if (customerDto == null) return;
        if (customerDto.isCurrentBlackStatus()) {
            showMsg("您已被对方拉黑");
            return;
        }
        if (customerDto.isBlackStatus()) {
            showMsg("对方已被您拉黑");
            return;
        }
        switch (view.getId()) {
            // Not logged in leads to the SMS login screen. When logged in, the own id opens
            // DreamDepositActivity and another id starts the giveDream flow.
            case R.id.ll_mx:
                if (Server.I.isLogin()) {
                    if (currentId.equals(Server.I.getId())) {
                        readyGo(DreamDepositActivity.class);
                    } else {
                        giveDream();

                    }
                } else {
                    readyGo(LoginWithSmsActivity.class);
                }
                break;
            case R.id.tv_wx:
                // For another id, wx() handles the access and payment rules. For the own id the
                // account is fetched only once authentication has loaded and its wxStatus is 1;
                // otherwise the click does nothing.
                if (!Server.I.getId().equals(currentId)) {
                    wx();
                } else {
                    if (authentication != null && authentication.getWxStatus() == 1) {
                        accessInfo(currentId);
                    }
                }

                break;
            case R.id.tv_hy:
                // Not gated by id or access status: the VIP purchase screen opens whenever the
                // guards above pass.
                readyGo(BuyVipActivity.class);
                break;
            case R.id.tv_sr:
                // Activity code 6 maps to config id 12 and access type "7" in applyFor. The own id
                // goes straight to applyFor.
                if (currentId.equals(Server.I.getId())) {
                    applyFor(customerDto.isIncomeAccessStatus(), customerDto.getIncomeAccessRestriction(), 6, "收入认证");
                } else {
                    if (authentication == null) return;
                    // For another id, status 0 shows the "not certified" message, and any status
                    // other than 1 or 2 returns silently.
                    if (authentication.getIncomeStatus() == 0) {
                        showMsg("此状态未认证,暂时无法查看");
                        return;
                    } else if (authentication.getIncomeStatus() != 2 && authentication.getIncomeStatus() != 1)
                        return;

                    if (Server.I.getId().equals(currentId)) {
                        customerApplyAccess("7", customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 3, 6);
                    } else {
                        applyFor(customerDto.isIncomeAccessStatus(), customerDto.getIncomeAccessRestriction(), 6, "收入认证");
                    }
                }
                break;
            case R.id.tv_xl:
                // Activity code 3 maps to config id 10 and access type "2". For another id, the
                // path goes through xl(), which also checks customerDto's own qualifications
                // status.
                if (currentId.equals(Server.I.getId())) {
                    applyFor(customerDto.isQualificationsAccessStatus(), customerDto.getQualificationsAccessRestriction(), 3, "学历认证");
                } else {
                    if (authentication == null) return;
                    if (authentication.getQualificationsStatus() == 0) {
                        showMsg("此状态未认证,暂时无法查看");
                        return;
                    } else if (authentication.getQualificationsStatus() != 2 && authentication.getQualificationsStatus() != 1
                            )
                        return;

                    if (Server.I.getId().equals(currentId)) {
                        customerApplyAccess("2", customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 3, 3);
                    } else {
                        xl();
                    }
                }

                break;
            case R.id.tv_gz:
                // Activity code 4 maps to config id 13 and access type "3". Apart from that code,
                // the gating is the same as the income branch.
                if (currentId.equals(Server.I.getId())) {
                    applyFor(customerDto.isJobAccessStatus(), customerDto.getJobAccessRestriction(), 4, "工作认证");
                } else {
                    if (authentication == null) return;
                    if (authentication.getJobStatus() == 0) {
                        showMsg("此状态未认证,暂时无法查看");
                        return;
                    } else if (authentication.getJobStatus() != 2 && authentication.getJobStatus() != 1)
                        return;

                    if (Server.I.getId().equals(currentId)) {
                        customerApplyAccess("3", customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 3, 6);
                    } else {
                        applyFor(customerDto.isJobAccessStatus(), customerDto.getJobAccessRestriction(), 4, "工作认证");
                    }
                }

                break;
            case R.id.tv_zc:
                // Activity code 5 maps to config id 11 and access type "4". Apart from that code,
                // the gating is the same as the income branch.
                if (currentId.equals(Server.I.getId())) {
                    applyFor(customerDto.isAssetsAccessStatus(), customerDto.getAssetsAccessRestriction(), 5, "资产认证");
                } else {
                    if (authentication == null) return;
                    if (authentication.getAssetsStatus() == 0) {
                        showMsg("此状态未认证,暂时无法查看");
                        return;
                    } else if (authentication.getAssetsStatus() != 2 && authentication.getAssetsStatus() != 1) return;

                    if (Server.I.getId().equals(currentId)) {
                        customerApplyAccess("4", customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 3, 5);
                    } else {
                        applyFor(customerDto.isAssetsAccessStatus(), customerDto.getAssetsAccessRestriction(), 5, "资产认证");
                    }
                }
                break;
        }
    }

    /**
     * A balance of zero or less opens the not-enough popup at once, and its buy button opens
     * DreamDepositActivity. Otherwise PopDream collects an amount and the balance is checked again
     * before sending giveDiamond.
     */
    private void giveDream() {
        if (customerDto == null) return;
        int remainder = Server.I.getUserPoint();
        if (remainder <= 0) {
            new PopCandyNotEnough   (getActivity(), tvAh, true)
                    .setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                        @Override
                        public void onBuyClick(View view) {
                            readyGo(DreamDepositActivity.class, null);
                        }
                    });
            return;
        }
        new PopDream(getActivity(), tvAh)
                .setOnDataListener(new PopDream.OnDataListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onData(String number) {
                        // The amount is parsed with Integer.parseInt, so PopDream must supply a
                        // decimal integer string. Example: with a balance of 50, "80" opens the
                        // not-enough popup and "30" sends the request.
                        if (Server.I.getUserPoint() < Integer.parseInt(number)) {
                            new PopCandyNotEnough(getActivity(), tvAh, true)
                                    .setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                                        @Override
                                        public void onBuyClick(View view) {
                                            readyGo(DreamDepositActivity.class, null);
                                        }
                                    });
                        } else {
                            GivePointBody build = GivePointBody.GivePointBodyBuilder
                                    .aGivePointBody()
                                    .withCurrentId(Server.I.getId())
                                    .withCustomerId(currentId)
                                    .withDiamond(number).build();

                            // This request runs on the io-to-main schedulers. Code 0 shows "成功",
                            // code 902871 opens the not-enough popup that leads to
                            // BuyCandyActivity, and any other code shows the server's message.
                            XHttp.custom(AppApiServices.class).giveDiamond(build)
                                    .compose(RxSchedulerUtils._io_main_o())
                                    .subscribeWith(new TipRequestSubscriber<ApiResult<Object>>() {
                                        @Override
                                        protected void onSuccess(ApiResult<Object> result) {
                                            if (result.getCode() == 0)
                                                showMsg("成功");
                                            else if (result.getCode() == 902871) {
                                                new PopCandyNotEnough(getActivity(), llMx, false)
                                                        .setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                                                            @Override
                                                            public void onBuyClick(View view) {
                                                                readyGo(BuyCandyActivity.class, null);
                                                            }
                                                        });
                                            } else showMsg(result.getMsg());
                                        }
                                    });
                        }

                    }
                });
    }

    /**
     * Second gate for the qualifications block. It checks customerDto's status rather than
     * authentication's, then applies activity code 3.
     */
    private void xl() {
        if (customerDto.getQualificationsStatus() == 0) {
            showMsg("此状态未认证,暂时无法查看");
            return;
        }
        applyFor(customerDto.isQualificationsAccessStatus(), customerDto.getQualificationsAccessRestriction(), 3, "学历认证");
    }

    /**
     * Decides how the wx account of another id is revealed. Status 0 is refused with a message.
     * Granted access calls accessInfo directly with no cost popup. Otherwise the price comes from
     * config id 7, and the restriction value decides whether the balance is checked after or
     * before the popup.
     */
    private void wx() {
        int number = 0;
        int wxStatus = customerDto.getWxStatus();
        Logger.e("---->>>" + wxStatus);

        if (wxStatus == 0) {
            showMsg("此状态未认证,暂时无法查看");
            return;
        }
        boolean wxAccessStatus = customerDto.isWxAccessStatus();//微信访问状态,false:未征得同意 true:已征得同意
        int wxAccessRestriction = customerDto.getWxAccessRestriction();//微信访问限制:1.支付糖果访问 2.直接访问
        number = loginRegisterManager.getConfigById(7L).getNumber();
        if (wxAccessStatus) {//已征求同意  直接获取微信号
            accessInfo(currentId);
        } else {
            Logger.e("微信访问限制---->>>" + wxAccessRestriction);
            // Restriction 1: the popup is shown first, and the balance is checked in onDismiss.
            // Example: with a price of 20, a balance of 20 passes and sends type "1" with
            // follow-up 0, while 19 opens the popup that leads to BuyVipActivity.
            if (wxAccessRestriction == 1) {//需要支付糖果
                final int finalNumber = number;
                new PopWeChat(getActivity(), tvHy, customerDto.getNickName(), customerDto.getHeadimageUrl(), number, true, "微信")
                        .setOnDataListener(new PopWeChat.OnDataListener() {
                            @Override
                            public void onDismiss() {

                                if (Server.I.getUserPoint() > 0
                                        && Server.I.getUserPoint() >= finalNumber) {//支付
                                    customerApplyAccess("1", customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 0, -1);
                                } else {//默认拦住不让跳转
                                    new PopCandyNotEnough(getActivity(), tvHy, false)
                                            .setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                                                @Override
                                                public void onBuyClick(View view) {
                                                    readyGo(BuyVipActivity.class, null);
                                                }
                                            });
                                }
                            }
                        });
            } else {//直接弹框
                // Any other restriction checks the balance before showing the popup; its dismissal
                // sends type "1" with follow-up 1, which loads the account through accessInfo. A
                // balance of 0 always fails because of the > 0 test, even when the price is 0.
                if (Server.I.getUserPoint() > 0
                        && Server.I.getUserPoint() >= number) {//支付
                    final int finalNumber = number;
                    new PopWeChat(getActivity(), tvHy, customerDto.getNickName(), customerDto.getHeadimageUrl(), number, false, "微信")
                            .setOnDataListener(new PopWeChat.OnDataListener() {
                                @Override
                                public void onDismiss() {
                                    customerApplyAccess("1", customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 1, -1);
                                }
                            });
                } else {
                    new PopCandyNotEnough(getActivity(), tvHy, false)
                            .setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                                @Override
                                public void onBuyClick(View view) {
                                    readyGo(BuyVipActivity.class, null);
                                }
                            });
                }
            }
        }
    }

    /**
     * Maps the activity code to a config id and an access type: 1→7/"1", 3→10/"2", 4→13/"3",
     * 5→11/"4", 6→12/"7". An unmatched code leaves accessId at 0 and keeps the previous
     * applyAccessTyp. The config's number is the price shown in the PopWeChat popup.
     */
    private void applyFor(boolean access, int restriction, final int activity, String ty) {
        int number;
        int accessId = 0;
        switch (activity) {
            case 1:
                accessId = 7;
                applyAccessTyp =
                        "1";
                break;
            case 3:
                accessId = 10;
                applyAccessTyp =
                        "2";
                break;
            case 4:
                accessId = 13;
                applyAccessTyp =
                        "3";
                break;
            case 5:
                accessId = 11;
                applyAccessTyp =
                        "4";
                break;
            case 6:
                applyAccessTyp =
                        "7";
                accessId = 12;
                break;
        }
        number = loginRegisterManager.getConfigById(accessId).getNumber();
        Logger.e("访问权限---->>>" + access);

        // Granted access sends the request with follow-up 3, so success moves on to goDetail with
        // no popup.
        if (access) {//已征求同意
            customerApplyAccess(applyAccessTyp, customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 3, activity);
        } else {
            // Restriction 1 checks the balance when the popup is dismissed; success uses follow-up
            // 0, which shows PopNotifacation. Any other restriction dismisses straight into
            // follow-up 3 with no balance check.
            if (restriction == 1) {//需要支付糖果
                final int finalNumber = number;
                new PopWeChat(getActivity(), tvHy, customerDto.getNickName(), customerDto.getHeadimageUrl(), number, true, ty)
                        .setOnDataListener(new PopWeChat.OnDataListener() {
                            @Override
                            public void onDismiss() {
                                if (Server.I.getUserPoint() > 0
                                        && Server.I.getUserPoint() >= finalNumber) {//支付
                                    customerApplyAccess(applyAccessTyp, customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 0, activity);
                                } else {//默认拦住不让跳转
                                    new PopCandyNotEnough(getActivity(), tvHy, false)
                                            .setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                                                @Override
                                                public void onBuyClick(View view) {
                                                    readyGo(BuyVipActivity.class, null);
                                                }
                                            });
                                }
                            }
                        });
            } else {//直接弹框
                new PopWeChat(getActivity(), tvHy, customerDto.getNickName(), customerDto.getHeadimageUrl(), number, false, ty)
                        .setOnDataListener(new PopWeChat.OnDataListener() {
                            @Override
                            public void onDismiss() {
                                customerApplyAccess(applyAccessTyp, customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 3, activity);
                            }
                        });
            }
        }
    }

    /**
     * Opens CertificationDetailActivity for codes 3 to 6 with access types "2", "3", "4" and "7",
     * but only when the matching isExist flag from authenticationInfo is true. Example: code 6
     * with isExistIncomeStatus false leaves the screen unchanged, although the access request has
     * already succeeded.
     */
    private void goDetail(int activity) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", currentId);
        bundle.putString("nickName", customerDto.getNickName());
        bundle.putString("headimageUrl", customerDto.getHeadimageUrl());
        switch (activity) {
            case 3:
                if (isExistQualificationsStatus) {
                    bundle.putString("applyAccessTyp", "2");
                    readyGo(CertificationDetailActivity.class, bundle);
                }
                break;
            case 4:
                if (isExistJobStatus) {
                    bundle.putString("applyAccessTyp", "3");
                    readyGo(CertificationDetailActivity.class, bundle);
                }
                break;
            case 5:
                if (isExistAssetsStatus) {
                    bundle.putString("applyAccessTyp", "4");
                    readyGo(CertificationDetailActivity.class, bundle);
                }
                break;
            case 6:
                if (isExistIncomeStatus) {
                    bundle.putString("applyAccessTyp", "7");
                    readyGo(CertificationDetailActivity.class, bundle);
                }
                break;
        }
    }
}
