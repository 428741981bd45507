/*
 * Runs the home feed: a paged list of other users, loaded through a load-more helper that builds
 * its request on every load from the current coordinates, the last filter type and the filter
 * objects picked in four popups. Location fixes fill latitude and longitude and reload the list
 * once a non-blank city arrives. Each resume schedules a one-second-delayed daily-login check,
 * which may show a reward popup and refresh the user's points. Tapping an item's contact action
 * runs a chain of checks that ends in an access request, a fetch of the contact account, or both.
 * EventBus events reload the list or mark one item as viewed.
 */
package com.norvarix.candy.diary.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.ui.utils.QMUIStatusBarHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.HomeManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody;
import com.norvarix.candy.diary.model.body.DiamondStatusBody;
import com.norvarix.candy.diary.model.domain.AccessInfoDto;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.model.domain.DailyLoginDto;
import com.norvarix.candy.diary.model.domain.FilterAuthenticationDto;
import com.norvarix.candy.diary.model.domain.FilterCityDto;
import com.norvarix.candy.diary.model.domain.FilterSexDto;
import com.norvarix.candy.diary.model.domain.FilterSkillDto;
import com.norvarix.candy.diary.model.domain.HomeCandyDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.model.domain.ShieldingBean;
import com.norvarix.candy.diary.pop.PopDailyCandy;
import com.norvarix.candy.diary.pop.authenticate.PopAuthenticate;
import com.norvarix.candy.diary.pop.city.PopProvince;
import com.norvarix.candy.diary.pop.home.PopCandyNotEnough;
import com.norvarix.candy.diary.pop.home.PopCopyWeChat;
import com.norvarix.candy.diary.pop.home.PopNotifacation;
import com.norvarix.candy.diary.pop.home.PopWeChat;
import com.norvarix.candy.diary.pop.sex.PopSexFilter;
import com.norvarix.candy.diary.pop.skill.PopSkill;
import com.norvarix.candy.diary.ui.home.bean.AdapterNotifyBean;
import com.norvarix.candy.diary.ui.mine.activity.BuyVipActivity;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.utils.GpsUtil;
import com.norvarix.candy.diary.utils.StringUtils;
import com.yanzhenjie.permission.AndPermission;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class HomeFragment extends BaseLoadMoreFragment<HomeCandyDto> {

    private static String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Created in initViewsAndEvents and null before that, which is why loadData, scrollLoadMore
     * and pullLoad check it first.
     */
    private BaseLoadMoreHelper loadMoreHelper;

    @BindView(R.id.actionbar_bottom_line)
    View line;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tool_bar_layout)
    LinearLayout toolBarLayout;
    @BindView(R.id.view)
    View view;

    /**
     * Assigned in getAdapter and read later by the item click handlers and by homeAdapterNotify.
     */
    private HomeAdapter homeAdapter;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Holds only the delayed daily-login check posted in onResume, so onPause can drop it with
     * removeCallbacksAndMessages(null).
     */
    private final Handler popDailyHandler = new Handler();

    /**
     * Both stay 0.0 until the first successful fix, so a page loaded before that sends "0.0" for
     * each coordinate through String.valueOf.
     */
    private double latitude;
    private double longitude;
    private DiaryManager diaryManager;
    private LoginRegisterManager loginRegisterManager;
    /**
     * Each filter object keeps the last result of its popup and is never reset by another popup,
     * so after picking a sex filter and then a city, type is "2" but customerInfo is still sent
     * too.
     */
    private FilterSexDto customerInfo;
    private FilterCityDto cityRange;
    private FilterAuthenticationDto authentication;
    private FilterSkillDto skill;
    /**
     * Set to "1", "2", "3" or "4" by the sex, city, authentication and skill popups, and null
     * until one of them returns.
     */
    private String type;

    private void clearSearch() {
        this.type = null;
        this.customerInfo = null;
        this.cityRange = null;
        this.authentication = null;
        this.skill = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the two @Subscribe methods receive events
        // from creation until destruction.
        EventBus.getDefault().register(this);
    }

    /**
     * Attaches an empty argument bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * 性别
     */
    @OnClick(R.id.tv_complex)
    public void onFilterClicked() {
        // Blank popup strings become null. Age and height bounds go through StringUtils.getNum and
        // then removeAfterDecimalPoint. sexStatus is copied without a blank check. The list then
        // reloads with the new criteria.
        new PopSexFilter(getActivity(), line, 0).setOnDataListener(new PopSexFilter.OnDataListener() {
            @Override
            public void onData(FilterSexDto mFilterSexDto) {
                Logger.e("==========" + mFilterSexDto.toString());
                // Marks the sex filter as the most recent choice for the next request.
                type = "1";
                customerInfo = FilterSexDto.FilterSexDtoBuilder.aFilterSexDto().withGender(Strings.isBlank(mFilterSexDto.getGender()) ? null : mFilterSexDto.getGender())
                        .withFirstAge(Strings.isBlank(mFilterSexDto.getFirstAge()) ? null : StringUtils.removeAfterDecimalPoint(StringUtils.getNum(mFilterSexDto.getFirstAge())))
                        .withEndAge(Strings.isBlank(mFilterSexDto.getEndAge()) ? null : StringUtils.removeAfterDecimalPoint(StringUtils.getNum(mFilterSexDto.getEndAge())))
                        .withFirstHeight(Strings.isBlank(mFilterSexDto.getFirstHeight()) ? null : StringUtils.removeAfterDecimalPoint(StringUtils.getNum(mFilterSexDto.getFirstHeight())))
                        .withEndHeight(Strings.isBlank(mFilterSexDto.getEndHeight()) ? null : StringUtils.removeAfterDecimalPoint(StringUtils.getNum(mFilterSexDto.getEndHeight())))
                        .withConstellationId(Strings.isBlank(mFilterSexDto.getConstellationId()) ? null : mFilterSexDto.getConstellationId())
                        .withSexStatus(mFilterSexDto.getSexStatus())
                        .withFeelStatus(Strings.isBlank(mFilterSexDto.getFeelStatus()) ? null : mFilterSexDto.getFeelStatus())
                        .build();
                loadData();
            }
        });
    }

    /**
     * 城市
     */
    @OnClick(R.id.tv_city)
    public void onCityClicked() {
        // The result replaces cityRange as a whole and reloads the list.
        new PopProvince(getActivity(), tvCity, 3).setOnDataListener(new PopProvince.OnDataListener() {
            @Override
            public void onData(FilterCityDto bean) {
                type = "2";
                cityRange = bean;
                loadData();
            }
        });
    }

    /**
     * 认证
     */
    @OnClick(R.id.tv_authenticate)
    public void onAuthenticateClicked() {
        // Anchored on tvCity like the city popup. The chosen authentication filter is stored and
        // the list reloads.
        new PopAuthenticate(getActivity(), tvCity, 0).setOnDataListener(new PopAuthenticate.OnDataListener() {
            @Override
            public void onData(FilterAuthenticationDto bean) {
                type = "3";
                authentication = bean;
                loadData();
                Logger.e("==========" + bean.toString());
            }
        });
    }

    /**
     * 技能
     */
    @OnClick(R.id.tv_skill)
    public void onSkillClicked() {
        // The chosen skill filter is stored with type "4" and the list reloads.
        new PopSkill(getActivity(), tvCity, 0).setOnDataListener(new PopSkill.OnDataListener() {
            @Override
            public void onData(FilterSkillDto bean) {
                skill = bean;
                type = "4";
                loadData();
            }
        });
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);
        // Sizes the spacer view to the status bar height so the toolbar below it is not covered,
        // and gives the spacer the toolbar background.
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        this.view.setLayoutParams(layoutParams);
        this.view.setBackgroundResource(R.drawable.candy_comui_toolbar_background);

        ViewGroup.LayoutParams toolBarLayoutParams = toolBarLayout.getLayoutParams();
        // Fixes the toolbar at 50dp, converted to pixels.
        toolBarLayoutParams.height = ScreenUtil.getPxByDp(50.0F);
        toolBarLayout.setLayoutParams(toolBarLayoutParams);

        setTitle("首页");

        loginRegisterManager = new LoginRegisterManager(mActivity);
        diaryManager = new DiaryManager();
        HomeManager homeManager = new HomeManager();
        // load reads the fields when each page is requested, not when the helper is created, so a
        // new filter or location fix takes effect on the next load or load-more call.
        loadMoreHelper = new BaseLoadMoreHelper<HomeCandyDto>(this, this) {
            @Override
            protected Observable<? extends Collection<HomeCandyDto>> load(int page, int pageSize) {
                PageIndexBody body = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody().withPageSize(pageSize).withPage(page)
                        .withCustomerId(Server.I.getId())
                        .withLatitude(String.valueOf(latitude))
                        .withLongitude(String.valueOf(longitude))
                        .withType(type)
                        .withCustomerInfo(customerInfo)
                        .withCityRange(cityRange)
                        .withAuthentication(authentication)
                        .withSkill(skill)
                        .build();
                return homeManager.customerList(body);
            }
        };
        // The first page is requested right away, before any location fix, so it carries
        // coordinates 0.0.
        loadMoreHelper.loadData();

        // The client is configured here but not started. setGps starts it only after the location
        // permission is granted. The listener stops it once a fix with a city arrives, and until
        // then it reports every 2000 ms.
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000L);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        setGps();
    }

    /**
     * 弹出每日糖果，并刷新用户信息
     */
    private void popDaily() {
        // A guest gets no daily-login request at all.
        if (!Server.I.isLogin()) {
            return;
        }
        Subscription subscription = diaryManager.dailyLogin().subscribe(new BaseFragment.BaseObserver<DailyLoginDto>() {
            @Override
            public void onNext(DailyLoginDto o) {
                super.onNext(o);
                // Only when the server asks for the dialog does the popup show, with the VIP flag
                // and candy count. Only then is the user's point balance refetched.
                if (o.isDialog()) {
                    new PopDailyCandy(mActivity, tvCity, o.isIsVip(), o.getCandyNum());
                    customerInfo();
                }
            }
        });
        subs.add(subscription);
    }

    /**
     * 获取用户糖果
     */
    private void customerInfo() {
        // Fetches the current user's record and stores its level time and userPoint in Server.I.
        // weChat compares that stored userPoint with the configured cost.
        diaryManager = new DiaryManager();
        DiamondStatusBody diamondStatusBody = DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody().withCustomerId(Server.I.getId()).build();
        Subscription customerInfo = diaryManager.customerInfo(diamondStatusBody).subscribe(new BaseFragment.BaseObserver<CustomerInfoDto>() {
            @Override
            public void onNext(CustomerInfoDto o) {
                super.onNext(o);
                CustomerInfoDto.CustomerInfoBean customerInfoBean = o.getCustomerInfo();
                Server.I.setCustomerLevelTime(o.getCustomerLevelTime());
                Server.I.setUserPoint(customerInfoBean.getUserPoint());
            }
        });
        subs.add(customerInfo);
    }

    /**
     * Requires the system location service to be on and the fine location permission to be granted
     * at runtime. If either is missing, it shows "未开启定位" and location is never started.
     */
    private void setGps() {//定位
        if (GpsUtil.isLocServiceEnable(mActivity)) {
            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .onGranted(list -> {
                        // Stopping before starting restarts the cycle whether or not the client is
                        // already running.
                        mLocationClient.stopLocation();
                        mLocationClient.startLocation();
                    })
                    .onDenied(list -> showMsg("未开启定位"))
                    .start();
        } else {
            showMsg("未开启定位");
        }
    }

    /**
     * Null results are ignored. Error codes other than 0 are only logged, and updates keep
     * arriving every 2 s. A successful fix updates the coordinates used by the next load.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();//获取当前定位结果来源
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    aMapLocation.getAddress();//地址
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    String city = aMapLocation.getCity();//城市信息
                    String district = aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息
                    aMapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    aMapLocation.getFloor();//获取当前室内定位的楼层
                    aMapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);

                    // Saves city and district under the "config" preferences on every successful
                    // fix, even when blank, so later fixes overwrite earlier ones.
                    SPrefsManager.getPreferences(mActivity, "config").putString("city", city);
                    SPrefsManager.getPreferences(mActivity, "config").putString("district", district);

                    Logger.e("city:" + city + ";district:" + district);
                    Logger.e("latitude:" + latitude + ";longitude:" + longitude);
                    // With a blank city, updates continue and no reload happens. The first fix
                    // with a city stops the client and reloads the list once, now with real
                    // coordinates.
                    if (!Strings.isBlank(city)) {
                        mLocationClient.stopLocation();
                        loadData();
                    }
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected BaseLoadMoreRecyclerAdapter<HomeCandyDto> getAdapter() {
        // The adapter is built here and kept in homeAdapter. A details tap opens HomepageActivity
        // with the item's customerId and its list position. A contact tap goes to weChat.
        homeAdapter = new HomeAdapter(mActivity);
        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onDetailsClick(int position) {
                HomeCandyDto homeData = homeAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("currentId", homeData.getCustomerId());
                bundle.putInt("position", position);
                readyGo(HomepageActivity.class, bundle);
            }

            @Override
            public void onWeChatClick(int position) {
                weChat(position, homeAdapter);
            }

            @Override
            public void onReportClick(int position) {

            }
        });
        return homeAdapter;
    }

    /**
     * 联系他，根据接口情况，满足不同条件，弹出不同的窗口
     */
    private void weChat(int position, HomeAdapter homeAdapter) {
        HomeCandyDto homeCandyDto = homeAdapter.getItem(position);
        int wxStatus = homeCandyDto.getWxStatus();
        Logger.e("---->>>" + wxStatus);
        // wxStatus 0 shows "此状态未认证，暂时无法查看" and ends without any request.
        if (wxStatus == 0) {
            showMsg("此状态未认证，暂时无法查看");
            return;
        }
        boolean status = homeCandyDto.isWxAccessStatus();//我是否已经看过你的微信
        int wxAccessRestriction = homeCandyDto.getWxAccessRestriction();//对方是否对微信访问进行限制
        int number = loginRegisterManager.getConfigById(7L).getNumber();
        // If the account was viewed before, it is fetched directly, with no cost check and no
        // access request.
        if (status) {
            accessInfo(homeCandyDto, homeAdapter);
        } else {
            Logger.e("微信访问限制---->>>" + wxAccessRestriction);
            // With restriction 1, the popup appears before any balance check. On dismiss, the cost
            // is read again and an access request in mode 0 shows the notification popup instead
            // of the account.
            if (wxAccessRestriction == 1) {
                new PopWeChat(getActivity(), tvCity, homeCandyDto.getNickName(), homeCandyDto.getHeadimageUrl(), number, true, "微信").setOnDataListener(new PopWeChat.OnDataListener() {
                    @Override
                    public void onDismiss() {
                        int number = loginRegisterManager.getConfigById(7L).getNumber();
                        // Points must be positive and at least the cost. With cost 10, points 10
                        // pass and points 9 fail. With cost 0, points 0 still fail because of the
                        // > 0 check.
                        if (Server.I.getUserPoint() > 0 && Server.I.getUserPoint() >= number) {
                            customerApplyAccess("1", homeCandyDto, 0, -1, homeAdapter);
                        } else {
                            new PopCandyNotEnough(getActivity(), tvCity, false).setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                                @Override
                                public void onBuyClick(View view) {
                                    readyGo(BuyVipActivity.class, null);
                                }
                            });
                        }
                    }
                });
            } else {
                // Without the restriction, the balance is checked before the popup. On dismiss,
                // the request uses mode 1, which goes on to fetch and show the account.
                if (Server.I.getUserPoint() > 0 && Server.I.getUserPoint() >= number) {
                    new PopWeChat(getActivity(), tvCity, homeCandyDto.getNickName(), homeCandyDto.getHeadimageUrl(), number, false, "微信").setOnDataListener(new PopWeChat.OnDataListener() {
                        @Override
                        public void onDismiss() {
                            customerApplyAccess("1", homeCandyDto, 1, -1, homeAdapter);
                        }
                    });
                } else {
                    // A short balance shows the not-enough popup, whose buy button opens
                    // BuyVipActivity.
                    new PopCandyNotEnough(getActivity(), tvCity, false).setOnClickListener(new PopCandyNotEnough.OnClickListener() {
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
     * 访问他人微信
     */
    private void accessInfo(HomeCandyDto homeCandyDto, HomeAdapter homeAdapter) {
        // Requests the contact account with type "1". On success it marks the item as viewed in
        // memory, so the next tap takes the already-viewed path. It then shows the account in the
        // copy popup and redraws the list.
        String customerId = homeCandyDto.getCustomerId();
        String headImageUrl = homeCandyDto.getHeadimageUrl();
        CustomerApplyAccessBody body = CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody()
                .withAccessId(Server.I.getId())
                .withCustomerId(customerId)
                .withType("1").build();
        DiaryManager manager = new DiaryManager();
        Subscription accessInfo = manager.accessInfo(body).subscribe(new BaseFragment.BaseObserver<AccessInfoDto>() {
            @Override
            public void onNext(AccessInfoDto o) {
                super.onNext(o);
                homeCandyDto.setWxAccessStatus(true);
                new PopCopyWeChat(getActivity(), tvCity, o.getWxAccount(), headImageUrl);
                homeAdapter.notifyDataSetChanged();
            }
        });
        subs.add(accessInfo);
    }

    /**
     * @param notifacation 0 弹出申请通知 1 直接查看微信
     */
    private void customerApplyAccess(@ApplyAccessType String type, HomeCandyDto
            homeCandyDto, int notifacation, int source, HomeAdapter homeAdapter) {
        // onNext chooses its follow-up from notifacation alone, not from the returned Boolean. A
        // value other than 0 or 1 leads to no follow-up.
        String customerId = homeCandyDto.getCustomerId();
        String headUrl = homeCandyDto.getHeadimageUrl();
        DiaryManager manager = new DiaryManager();
        CustomerApplyAccessBody body = CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody().withAccessId(Server.I.getId()).withType(type).withCustomerId(customerId).build();
        Subscription customerApplyAccess = manager.customerApplyAccess(body).subscribe(new BaseFragment.BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                super.onNext(o);
                if (notifacation == 0) {
                    new PopNotifacation(getActivity(), tvCity, headUrl);
                } else if (notifacation == 1) {
                    accessInfo(homeCandyDto, homeAdapter);
                }
            }
        });
        subs.add(customerApplyAccess);
    }

    /**
     * Does nothing until initViewsAndEvents has created the helper. Filter callbacks and the
     * location listener all reload through here.
     */
    private void loadData() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume schedules a new check one second later. Pausing within that second cancels
        // it, so quickly leaving the screen skips the daily-login request.
        popDailyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popDaily();
            }
        }, 1000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending callback on this handler, which holds only the
        // daily-login check.
        popDailyHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void scrollLoadMore() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Static clears on each filter popup class, keyed by the activity, run before the bus is
        // unregistered and the location client is destroyed.
        PopSexFilter.clear(mActivity);
        PopProvince.clear(mActivity);
        PopAuthenticate.clear(mActivity);
        PopSkill.clear(mActivity);
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ShieldingBean shieldingBean) {
        loadMoreHelper.loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeAdapterNotify(AdapterNotifyBean bean) {
        if (bean != null) {
            if (bean.position != null) {
                HomeCandyDto item = homeAdapter.getItem(bean.position);
                item.setWxAccessStatus(true);
                homeAdapter.notifyDataSetChanged();
            }
        }
    }

}
