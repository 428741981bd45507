/*
 * Shows a paged, filterable list of diary posts in a RecyclerView, with paging driven by a
 * BaseLoadMoreHelper whose load override builds each request from the fragment's filter fields.
 * The filter popups, the label popup and the search input each write those fields and then call
 * loadData, which restarts paging from the first page. Because the request body is rebuilt on
 * every page, later pages always use the filters in force at that moment. Item actions from
 * DynamicAdapter go through onLikeClicked and handle to DiaryManager requests, and each
 * Subscription is added to subs. The fragment registers with EventBus in onCreate and unregisters
 * in onDestroy, and in between any ShieldingBean event reloads the list.
 */
package com.norvarix.candy.diary.ui.dynamic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.liji.imagezoom.util.ImageZoom;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.pop.PopWindows;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.ui.utils.QMUIStatusBarHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.DiamondStatusBody;
import com.norvarix.candy.diary.model.body.SubmitDynamicBody;
import com.norvarix.candy.diary.model.domain.ConfigDto;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.norvarix.candy.diary.model.domain.FilterAuthenticationDto;
import com.norvarix.candy.diary.model.domain.FilterCityDto;
import com.norvarix.candy.diary.model.domain.FilterSexDto;
import com.norvarix.candy.diary.model.domain.FilterSkillDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.model.domain.ShieldingBean;
import com.norvarix.candy.diary.pop.PopDynamic;
import com.norvarix.candy.diary.pop.PopLabel;
import com.norvarix.candy.diary.pop.authenticate.PopAuthenticate;
import com.norvarix.candy.diary.pop.city.PopProvince;
import com.norvarix.candy.diary.pop.sex.PopSexFilter;
import com.norvarix.candy.diary.pop.skill.PopSkill;
import com.norvarix.candy.diary.ui.dynamic.activity.DiaryDetailActivity;
import com.norvarix.candy.diary.ui.dynamic.activity.PublishActivity;
import com.norvarix.candy.diary.ui.dynamic.activity.VideoPlayerActivity;
import com.norvarix.candy.diary.ui.dynamic.adapter.DynamicAdapter;
import com.norvarix.candy.diary.ui.dynamic.dialog.AuthenticationDialog;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateActivity;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.mine.activity.ToReportActivity;
import com.norvarix.candy.diary.utils.CommonItemDecoration;
import com.norvarix.candy.diary.utils.KeyBordUtils;
import com.norvarix.candy.diary.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class DynamicFragment extends BaseLoadMoreFragment<DynamicListDto> {

    /**
     * The four tab views here each open one filter popup in onViewClicked; the tab whose filter
     * was opened last gets the bottom filter drawable and the other three have it removed.
     */
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_rz)
    TextView tvRz;
    @BindView(R.id.tv_jn)
    TextView tvJn;
    /**
     * Spacer whose height is set to the status bar height in initViewsAndEvents; that method's
     * parameter is also named view, so the field is reached there as this.view.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_left_tv)
    TextView titleLeftTv;
    @BindView(R.id.tool_bar_layout)
    LinearLayout toolBarLayout;
    @BindView(R.id.et_message)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.tv_candy_tip)
    TextView tvCandyTip;
    /**
     * First-run tip panel, visible while the "dynamic_first" preference is true and hidden for
     * good by onKnowViewClicked.
     */
    @BindView(R.id.ll_guide)
    LinearLayoutCompat llGuide;
    @BindView(R.id.ll_search_r)
    LinearLayout ll_search_r;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    /**
     * Besides closing the tip panel, this view is the anchor for every PopDynamic opened from a
     * list item.
     */
    @BindView(R.id.iv_known)
    ImageView ivKnown;
    /**
     * Shown in place of tvLabel while the label popup is open, and used as that popup's anchor.
     */
    @BindView(R.id.v_label)
    View v_label;


    /**
     * Created in initViewsAndEvents; it must exist before any request method below runs.
     */
    private DiaryManager diaryManager;
    private BaseLoadMoreHelper loadMoreHelper;
    /**
     * Filter kind sent with every page request; the tab popups set it to "1", "2", "3" or "4",
     * while label and search leave it unchanged. Choosing another tab does not null the earlier
     * tab's field, so all set filter fields are sent together.
     */
    private String type;
    private FilterSexDto customerInfo;
    private FilterCityDto cityRange;
    private FilterAuthenticationDto authentication;
    private FilterSkillDto skill;
    /**
     * Label code sent with requests; null means all labels, otherwise one of the codes "0" to "4"
     * from PopLabel.
     */
    private String label;
    /**
     * Search keyword, copied from etSearch when the IME search action fires or the search button
     * is pressed.
     */
    private String search;

    /**
     * 清空搜索条件
     */
    private void clearSearch() {
        // Sets every filter field to null, so the next load request carries only page, page size
        // and customer id among these values.
        this.type = null;
        this.customerInfo = null;
        this.cityRange = null;
        this.authentication = null;
        this.skill = null;
        this.label = null;
        this.search = null;
    }

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; use
     * newInstance to create it.
     */
    public DynamicFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy keeps onGetMessage receiving events for
        // the fragment's whole life, not only while its view exists.
        super.onCreate(savedInstanceState);
        //注册 EventBus
        EventBus.getDefault().register(this);
    }

    public static DynamicFragment newInstance() {
        DynamicFragment fragment = new DynamicFragment();
        // The arguments bundle stays empty; nothing reads it back in this class.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceSate) {
        super.initViewsAndEvents(view, savedInstanceSate);
        // Sizes the spacer to the status bar height so the toolbar below sits under the status bar
        // and not behind it.
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        this.view.setLayoutParams(layoutParams);
        this.view.setBackgroundResource(R.drawable.candy_comui_toolbar_background);

        ViewGroup.LayoutParams layoutParams1 = toolBarLayout.getLayoutParams();
        // Fixes the toolbar at 50dp, converted to pixels for the current screen density.
        layoutParams1.height = ScreenUtil.getPxByDp(50.0f);
        toolBarLayout.setLayoutParams(layoutParams1);

        // The default of true means a fresh install shows the tip panel; only onKnowViewClicked
        // writes false.
        boolean first = SPrefsManager.getPreferences(mActivity, "config").getBoolean("dynamic_first", true);
        llGuide.setVisibility(first ? View.VISIBLE : View.GONE);

        setTitle("日记广场");
        diaryManager = new DiaryManager();

        // Adds a divider drawable between list items.
        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(mActivity, 1);
        commonItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_line_12dp));
        listRV.addItemDecoration(commonItemDecoration);

        // load is called by the helper for each page; the body is built from the current field
        // values at call time, so a filter set just before loadData applies to the first page and
        // to every page after it. The current user's id is always included.
        loadMoreHelper = new BaseLoadMoreHelper<DynamicListDto>(this, this) {
            @Override
            protected Observable<? extends Collection<DynamicListDto>> load(int page, int pageSize) {
                PageIndexBody body = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
                        .withPage(page)
                        .withPageSize(pageSize)
                        .withType(type)
                        .withCustomerInfo(customerInfo)
                        .withCityRange(cityRange)
                        .withAuthentication(authentication)
                        .withSkill(skill)
                        .withLabel(label)
                        .withKeyword(search)
                        .withCustomerId(Server.I.getId())
                        .build();
                return diaryManager.diaryList(body);
            }
        };
        // Loads the first page as soon as the view is set up.
        loadMoreHelper.loadData();

        // Only the IME search action is consumed; every other action returns false so the EditText
        // keeps its default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                search = etSearch.getText().toString();
                loadData();
                KeyBordUtils.hideKeyboard(etSearch);
                return true;//消耗事件
            }
            return false;
        });

        // Reads the config entry with id 3 and formats its number into the candy tip text shown in
        // the guide panel.
        LoginRegisterManager loginRegisterManager = new LoginRegisterManager(mActivity);
        ConfigDto configDto = loginRegisterManager.getConfigById(3L);
        String string = getString(R.string.candy_tip, configDto.getNumber());
        tvCandyTip.setText(string);
    }

    @OnClick(R.id.iv_known)
    public void onKnowViewClicked() {
        // Hides the panel now and stores false, so later view creations start with it hidden.
        llGuide.setVisibility(View.GONE);
        SPrefsManager.getPreferences(mActivity, "config").putBoolean("dynamic_first", false);
    }

    private void guide() {
        // Builds a one-page overlay that highlights the search bar with the given layout; the
        // label names this guide inside the library's show-count record.
        NewbieGuide.with(this)
                .setLabel("guide1")
                .setShowCounts(1)//控制引导页的显示次数
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(llSearch)
                        .setLayoutRes(R.layout.view_guide_dynamic_list))
                .show();
    }

    @OnClick(R.id.iv_publish)
    public void onIvPublishClicked() {
        // Fetches the current user's info before publishing: an identityStatus of 1 opens
        // PublishActivity, and any other value shows AuthenticationDialog, whose callback opens
        // AuthenticateActivity. Errors are left to BaseObserver.
        subs.add(new DiaryManager().customerInfo(DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody()
                .withCustomerId(Server.I.getId())
                .build())
                .subscribe(new BaseFragment.BaseObserver<CustomerInfoDto>() {
                    @Override
                    public void onNext(CustomerInfoDto customerInfo) {
                        super.onNext(customerInfo);
                        if (customerInfo.identityStatus == 1) {//认证成功
                            readyGo(PublishActivity.class, null);
                        } else {
                            AuthenticationDialog dialog = new AuthenticationDialog(getActivity(), () -> readyGo(AuthenticateActivity.class, null));
                            dialog.show();
                        }
                    }
                }));
    }

    @OnClick(2131296882)
    public void onSearchClicked() {
        // Same steps as the IME search action: store the keyword, restart paging, then hide the
        // keyboard.
        search = etSearch.getText().toString();
        loadData();
        KeyBordUtils.hideKeyboard(etSearch);
    }

    public void onLikeClicked(String dynamicId, DynamicAdapter dynamicAdapter, DynamicListDto item) {
        // Sends a like for the post together with the current user's id. On success the count is
        // raised locally, not refetched: a post showing 4 likes shows 5 after
        // notifyDataSetChanged.
        PageIndexBody pageIndexBody = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody().withDynamicId(dynamicId)
                .withCustomerId(Server.I.getId()).build();
        Subscription subscription = diaryManager.submitDynamicLikes(pageIndexBody)
                .subscribe(new BaseFragment.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean bool) {
                        super.onNext(bool);
                        showMsg("点赞成功");
                        item.setLikes(item.getLikes() + 1);
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
        subs.add(subscription);
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<DynamicListDto> getAdapter() {
        // Stores the adapter in the dynamicAdapter field so the click callbacks below and
        // onLikeClicked work on the same instance the list displays.
        dynamicAdapter = new DynamicAdapter(mActivity);
        dynamicAdapter.setOnItemClickListener(new DynamicAdapter.OnItemClickListener() {
            @Override
            public void onDetailsClick(int position) {
                // Passes the whole item as a Parcelable under the key "DynamicListDto" for the
                // detail screen.
                DynamicListDto item = dynamicAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("DynamicListDto", item);
                readyGo(DiaryDetailActivity.class, bundle);
            }

            @Override
            public void onRightClick(int position) {
                DynamicListDto item = dynamicAdapter.getItem(position);
                // Posts by the current user and posts by others open PopDynamic with different
                // visibility flags for its options, so each sees a different set; both send the
                // chosen code with the post id to handle.
                if (item.getCustomerId().equals(Server.I.getId())) {
                    new PopDynamic(mActivity, ivKnown, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE).setOnDataListener(new PopDynamic.OnDataListener() {
                        @Override
                        public void onData(String type) {
                            handle(type, item.getDynamicId());
                        }
                    });
                } else {
                    new PopDynamic(mActivity, ivKnown, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE).setOnDataListener(new PopDynamic.OnDataListener() {
                        @Override
                        public void onData(String type) {
                            handle(type, item.getDynamicId());
                        }
                    });
                }
            }

            @Override
            public void onLikeClick(int position) {
                DynamicListDto item = dynamicAdapter.getItem(position);
                onLikeClicked(item.getDynamicId(), dynamicAdapter, dynamicAdapter.getItem(position));
            }

            @Override
            public void onHeadClick(int position) {
                // Opens the author's homepage through goHomepage.
                DynamicListDto item = dynamicAdapter.getItem(position);
                String customerId = item.getCustomerId();
                goHomepage(customerId);
            }

            @Override
            public void onVideoClick(int position, String url, String imageUrl) {
                // Only the video url is passed on, under the key "videoUrl".
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", url);
                readyGo(VideoPlayerActivity.class, bundle);
            }

            @Override
            public void onImageClick(int position, ArrayList<String> mediaUrl) {
                // Opens the zoom viewer on the tapped image within the post's media list.
                ImageZoom.show(mActivity, position, mediaUrl);
            }
        });

        return dynamicAdapter;
    }

    private void goHomepage(String customerId) {
        Bundle bundle = new Bundle();
        // The homepage screen receives the customer id under the key "currentId".
        bundle.putString("currentId", customerId);
        readyGo(HomepageActivity.class, bundle);
    }

    private void handle(String type, String dynamicId) {
        // Codes "0" and "1" are sent unchanged as the post's public status, "2" deletes the post,
        // "4" opens the report screen, and any other code does nothing.
        if (type.equals("0")) {
            Logger.e("公开dynamicId：" + dynamicId);
            publicStatus(dynamicId, "0");
        } else if (type.equals("1")) {
            publicStatus(dynamicId, "1");
        } else if (type.equals("2")) {
            del(dynamicId);
        } else if (type.equals("4")) {
            complaint(dynamicId);
        }
    }

    private void del(String Id) {
        // After a successful delete, pullLoad restarts paging from the first page, so the removed
        // post drops out of the list.
        SubmitDynamicBody body = SubmitDynamicBody.SubmitDynamicBodyBuilder.aSubmitDynamicBody().withCustomerId(Server.I.getId()).withId(Id).build();

        Subscription subscription = diaryManager.deleteDynamic(body)
                .subscribe(new BaseFragment.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean bool) {
                        super.onNext(bool);
                        showMsg("成功");
                        pullLoad();
                    }
                });
        subs.add(subscription);
    }

    private void publicStatus(String Id, String is) {
        // On success only a message is shown and the list is not reloaded, so the status shown
        // stays the same until the next load.
        SubmitDynamicBody body = SubmitDynamicBody.SubmitDynamicBodyBuilder.aSubmitDynamicBody().withCustomerId(Server.I.getId())
                .withId(Id).withIsPublic(is).build();

        Subscription subscription = diaryManager.publicStatus(body)
                .subscribe(new BaseFragment.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean bool) {
                        super.onNext(bool);
                        showMsg("成功");
                    }
                });
        subs.add(subscription);
    }

    private void complaint(String dynamicId) {
        // Opens the report screen for this post id.
        ToReportActivity.start(getActivity(), dynamicId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void scrollLoadMore() {
        // The null check skips calls made before initViewsAndEvents has created the helper.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    private DynamicAdapter dynamicAdapter;
    private int mScrollState;

    @Override
    protected void pullLoad() {
        // Restarts paging from the first page with the current filters; del also calls it after a
        // deletion.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    private void loadData() {
        // Same reload as pullLoad, used after a filter, label or search change.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @OnClick({R.id.tv_zh, R.id.tv_cs, R.id.tv_rz, R.id.tv_jn, R.id.tv_label})
    public void onViewClicked(View view) {

        // Each tab case creates its popup and registers a callback that stores the chosen filter
        // and type, then reloads. The first four popups are all anchored to tvZh.
        switch (view.getId()) {
            case R.id.tv_zh:
                PopSexFilter popSexFilter = new PopSexFilter(getActivity(), tvZh, 1);
                popSexFilter.setOnDataListener(new PopSexFilter.OnDataListener() {
                    @Override
                    public void onData(FilterSexDto dto) {
                        Logger.e("==========" + dto.toString());
                        DynamicFragment.this.type = "1";
                        // Each blank string becomes null, so the request gets null and not an
                        // empty string for unset values; age and height values also pass through
                        // getNum and removeAfterDecimalPoint before they are stored.
                        DynamicFragment.this.customerInfo = FilterSexDto.FilterSexDtoBuilder.aFilterSexDto().withGender(Strings.isBlank(dto.getGender()) ? null : dto.getGender())
                                .withFirstAge(Strings.isBlank(dto.getFirstAge()) ? null : StringUtils.removeAfterDecimalPoint(StringUtils.getNum(dto.getFirstAge())))
                                .withEndAge(Strings.isBlank(dto.getEndAge()) ? null : StringUtils.removeAfterDecimalPoint(StringUtils.getNum(dto.getEndAge())))
                                .withFirstHeight(Strings.isBlank(dto.getFirstHeight()) ? null : StringUtils.removeAfterDecimalPoint(StringUtils.getNum(dto.getFirstHeight())))
                                .withEndHeight(Strings.isBlank(dto.getEndHeight()) ? null : StringUtils.removeAfterDecimalPoint(StringUtils.getNum(dto.getEndHeight())))
                                .withConstellationId(Strings.isBlank(dto.getConstellationId()) ? null : dto.getConstellationId())
                                .withFeelStatus(Strings.isBlank(dto.getFeelStatus()) ? null : dto.getFeelStatus())
                                .build();
                        loadData();
                    }

                });
                tvCs.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvRz.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvJn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvZh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.bkg_bottom_filter));
                break;
            case R.id.tv_cs:
                PopProvince popProvince = new PopProvince(getActivity(), tvZh, 2);
                popProvince.setOnDataListener(new PopProvince.OnDataListener() {
                    @Override
                    public void onData(FilterCityDto dto) {
                        DynamicFragment.this.type = "2";
                        DynamicFragment.this.cityRange = dto;
                        loadData();
                    }
                });
                tvZh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCs.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.bkg_bottom_filter));
                tvRz.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvJn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case R.id.tv_rz:
                PopAuthenticate popAuthenticate = new PopAuthenticate(getActivity(), tvZh, 1);
                popAuthenticate.setOnDataListener(new PopAuthenticate.OnDataListener() {
                    @Override
                    public void onData(FilterAuthenticationDto dto) {
                        DynamicFragment.this.type = "3";
                        DynamicFragment.this.authentication = dto;
                        loadData();
                        Logger.e("==========" + dto.toString());
                    }
                });
                tvZh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCs.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvRz.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.bkg_bottom_filter));
                tvJn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case R.id.tv_jn:
                PopSkill popSkill = new PopSkill(getActivity(), tvZh, 1);
                popSkill.setOnDataListener(new PopSkill.OnDataListener() {
                    @Override
                    public void onData(FilterSkillDto dto) {
                        DynamicFragment.this.skill = dto;
                        DynamicFragment.this.type = "4";
                        loadData();
                        Logger.e("==========" + dto.toString());
                    }
                });
                tvZh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCs.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvRz.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvJn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.bkg_bottom_filter));
                break;
            case R.id.tv_label:
                // While the label popup is open, tvLabel is hidden and v_label is shown in its
                // place. The data callback and both side listeners restore tvLabel, so the popup
                // cannot close with the label hidden.
                tvLabel.setBackgroundResource(R.drawable.bkg_gradient_label_1);

                tvLabel.setVisibility(View.GONE);
                v_label.setVisibility(View.VISIBLE);
                PopLabel label = new PopLabel(getActivity(), v_label);
                label.setOnDataListener(new PopLabel.OnDataListener() {
                    @Override
                    public void onData(String value) {
                        tvLabel.setBackgroundResource(R.drawable.bkg_gradient_label_2);
                        // Maps the code to display text: "0" to "4" each get a category name, and
                        // "-1" keeps "所有" and is turned into null so no label filter is sent. Any
                        // other code also keeps "所有" but is sent unchanged.
                        String label = "所有";
                        if (value.equals("0")) {
                            label = "恋爱";
                        } else if (value.equals(("1"))) {
                            label = "创业";
                        } else if (value.equals("2")) {
                            label = "学业";
                        } else if (value.equals("3")) {
                            label = "技能";
                        } else if (value.equals("4")) {
                            label = "其他";
                        } else if (value.equals("-1")) {//选中“所有”
                            value = null;
                        }
                        tvLabel.setText(getString(R.string.formart_string, label));
                        DynamicFragment.this.label = value;
                        loadData();

                        tvLabel.setVisibility(View.VISIBLE);
                        v_label.setVisibility(View.GONE);
                    }
                });

                // Closing by a touch outside or inside the popup only restores tvLabel's look and
                // visibility; the label filter stays as it was.
                label.getPopWindows().setOnClickPopWindowSideListenerr(new PopWindows.OnClickPopWindowSideListener() {
                    @Override
                    public void onOutsideListener(View view) {
                        tvLabel.setBackgroundResource(R.drawable.bkg_gradient_label_2);

                        tvLabel.setVisibility(View.VISIBLE);
                        v_label.setVisibility(View.GONE);
                    }

                    @Override
                    public void onInsideListener(View view) {
                        tvLabel.setBackgroundResource(R.drawable.bkg_gradient_label_2);
                        tvLabel.setVisibility(View.VISIBLE);
                        v_label.setVisibility(View.GONE);
                    }
                });
                break;

        }


    }

    @Override
    public void onDestroy() {
        // Clears PopLabel's state for this activity, then unregisters from EventBus, the
        // counterpart of the registration in onCreate.
        super.onDestroy();
        PopLabel.clear(mActivity);

        //解注册 EventBus
        EventBus.getDefault().unregister(this);
    }

    //接收者 方法名随意
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ShieldingBean dto) {
        // Runs on the main thread for any ShieldingBean event, ignores its content, and reloads
        // from the first page with the current filters.
        loadMoreHelper.loadData();
    }
}
