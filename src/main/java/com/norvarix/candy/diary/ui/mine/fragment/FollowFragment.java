/*
 * Shows the users that Server.I's user follows as a paged, pull-to-refresh list, and runs the flow
 * for viewing a followed user's WeChat account. Loading works through a load-more helper that asks
 * homeManager.followList for each page, and onResume() reloads the list. Tapping a row's WeChat
 * control goes through weChat(). It uses the row's status flags and the user's points to decide
 * whether to show the account, request access, or offer a purchase. A successful request in
 * customerApplyAccess() reloads the list and may then fetch the account through accessInfo().
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.HomeManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody;
import com.norvarix.candy.diary.model.domain.AccessInfoDto;
import com.norvarix.candy.diary.model.domain.HomeCandyDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.pop.home.PopCandyNotEnough;
import com.norvarix.candy.diary.pop.home.PopCopyWeChat;
import com.norvarix.candy.diary.pop.home.PopNotifacation;
import com.norvarix.candy.diary.pop.home.PopWeChat;
import com.norvarix.candy.diary.ui.home.ApplyAccessType;
import com.norvarix.candy.diary.ui.home.HomeAdapter;
import com.norvarix.candy.diary.ui.home.HomeAdapterType;
import com.norvarix.candy.diary.ui.mine.activity.BuyVipActivity;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;

import java.util.Collection;

import rx.Observable;
import rx.Subscription;

/**
 * 关注
 */
public class FollowFragment extends BaseLoadMoreFragment<HomeCandyDto> {

    /**
     * Set in initViewsAndEvents. Until then, the null checks in pullLoad() and scrollLoadMore()
     * turn those calls into no-ops.
     */
    private BaseLoadMoreHelper loadMoreHelper;
    private static String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private HomeManager homeManager;

    public static FollowFragment newInstance() {
        FollowFragment fragment = new FollowFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_simple_swipe_recycler_view;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);

        homeManager = new HomeManager();

        // load() only maps the page and pageSize supplied by the helper into a request for the
        // follow list.
        loadMoreHelper = new BaseLoadMoreHelper<HomeCandyDto>(this, this) {
            @Override
            protected Observable<? extends Collection<HomeCandyDto>> load(int page, int pageSize) {
                PageIndexBody body = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
                        .withPageSize(pageSize)
                        .withPage(page)
                        .withCustomerId(Server.I.getId())
                        .build();
                return homeManager.followList(body);
            }
        };

        loadMoreHelper.loadData();
    }

    private void goHomepage(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("currentId", id);
        readyGo(HomepageActivity.class, bundle);
    }

    /**
     * Follow rows have no report action, so onReportClick does nothing. Detail taps open the
     * followed user's homepage by follower id.
     */
    @Override
    protected BaseLoadMoreRecyclerAdapter<HomeCandyDto> getAdapter() {
        final HomeAdapter homeAdapter = new HomeAdapter(mActivity);
        homeAdapter.setType(HomeAdapterType.follow);
        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onWeChatClick(int position) {
                weChat(position, homeAdapter);
            }

            @Override
            public void onReportClick(int position) {

            }

            @Override
            public void onDetailsClick(int position) {
                HomeCandyDto item = homeAdapter.getItem(position);
                goHomepage(item.getFollowerId());
            }
        });
        return homeAdapter;
    }

    /**
     * Checks run in this order. A row with wxStatus 0 stops with a message. A row that already has
     * wxAccessStatus goes straight to accessInfo(). Otherwise the required points, read from
     * config entry 7, are compared with Server.I's points, and wxAccessRestriction decides whether
     * that check happens before or after the WeChat popup.
     */
    private void weChat(int position, HomeAdapter homeAdapter) {
        HomeCandyDto item = homeAdapter.getItem(position);
        int wxStatus = item.getWxStatus();
        Logger.e("---->>>" + wxStatus);
        if (wxStatus == 0) {
            showMsg("此状态未认证，暂时无法查看");
            return;
        }
        //是否可访问微信
        boolean wxAccessStatus = item.isWxAccessStatus();
        //微信访问限制，0不限制糖果，1限制糖果
        int wxAccessRestriction = item.getWxAccessRestriction();
        LoginRegisterManager loginRegisterManager = new LoginRegisterManager(mActivity);
        // Read once here for the popup text and for the unrestricted branch. The restricted branch
        // reads it again when the popup calls back.
        int number = loginRegisterManager.getConfigById(7L).getNumber();
        if (wxAccessStatus) {
            accessInfo(item.getFollowerId(), item.getFollowerHeadimageUrl());
            return;
        }
        //访问微信
        Logger.e("微信访问限制---->>>" + wxAccessRestriction);
        // In the restricted branch, the popup is shown whatever the points are, and the points
        // check runs in its callback. Enough points send an access request in mode 0, which ends
        // in PopNotifacation; too few points show PopCandyNotEnough.
        if (wxAccessRestriction == 1) {//访问糖果做限制
            new PopWeChat(getActivity(), refreshLayout, item.getFollowerNickName(), item.getFollowerHeadimageUrl(), number, true, "微信")
                    .setOnDataListener(new PopWeChat.OnDataListener() {
                        @Override
                        public void onDismiss() {
                            int number = loginRegisterManager.getConfigById(7L).getNumber();
                            // Both conditions matter. With number 10, 12 points pass and 9 points
                            // fail. With number 0, a user with 0 points still fails because of the
                            // > 0 test.
                            if (Server.I.getUserPoint() > 0 && Server.I.getUserPoint() >= number) {
                                customerApplyAccess("1", item.getFollowerId(), item.getFollowerHeadimageUrl(), 0, -1);
                            } else {
                                PopCandyNotEnough popCandyNotEnough = new PopCandyNotEnough(getActivity(), refreshLayout,false);
                                popCandyNotEnough.setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                                    @Override
                                    public void onBuyClick(View v) {
                                        // Buying leads to BuyVipActivity with no extras.
                                        readyGo(BuyVipActivity.class, null);
                                    }
                                });
                            }
                        }
                    });
        } else {//不做糖果限制
            // In the unrestricted branch, points are checked first, so the popup appears only for
            // users who have enough. Its callback then requests access in mode 1, which goes on to
            // fetch the account.
            if (Server.I.getUserPoint() > 0 && Server.I.getUserPoint() >= number) { //用户糖果足够
                new PopWeChat(getActivity(), refreshLayout, item.getFollowerNickName(), item.getFollowerHeadimageUrl(), number, false, "微信")
                        .setOnDataListener(new PopWeChat.OnDataListener() {
                            @Override
                            public void onDismiss() {
                                customerApplyAccess("1", item.getFollowerId(), item.getFollowerHeadimageUrl(), 1, -1);
                            }
                        });
            } else {
                PopCandyNotEnough popCandyNotEnough = new PopCandyNotEnough(getActivity(), refreshLayout,false);
                popCandyNotEnough.setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                    @Override
                    public void onBuyClick(View v) {
                        readyGo(BuyVipActivity.class, null);
                    }
                });
            }
        }
    }

    /**
     * type 申请类型，1微信
     */
    private void customerApplyAccess(@ApplyAccessType String type, String customerId, String headUrl, int notifacation, int extra) {
        // notifacation chooses what follows a successful request. 0 shows PopNotifacation with the
        // head image, 1 calls accessInfo() to show the account, and any other value only reloads.
        // The request sends Server.I's id as the access id and the followed user as customerId.
        DiaryManager diaryManager = new DiaryManager();
        Subscription subscription = diaryManager.customerApplyAccess(CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody()
                .withAccessId(Server.I.getId())
                .withType(type)
                .withCustomerId(customerId)
                .build())
                .subscribe(new BaseFragment.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (notifacation == 0) {
                            //申请成功，弹窗通知
                            new PopNotifacation(getActivity(),refreshLayout,headUrl);
                        } else if (notifacation == 1) {
                            accessInfo(customerId, headUrl);
                        }
                        // Reloaded after every successful request, so the row's access flags match
                        // the new state.
                        pullLoad();
                    }
                });
        // Kept in subs together with the fragment's other subscriptions.
        subs.add(subscription);
    }

    /**
     * Requests the access details of type "1" for customerId. When they arrive, it shows
     * PopCopyWeChat with the returned account and the head image passed in.
     */
    private void accessInfo(String customerId, String headImageUrl) {
        CustomerApplyAccessBody customerApplyAccessBody = CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody()
                .withAccessId(Server.I.getId())
                .withCustomerId(customerId)
                .withType("1")
                .build();
        DiaryManager diaryManager = new DiaryManager();
        Subscription subscription = diaryManager.accessInfo(customerApplyAccessBody).subscribe(new BaseFragment.BaseObserver<AccessInfoDto>() {
            @Override
            public void onNext(AccessInfoDto accessInfoDto) {
                super.onNext(accessInfoDto);
                new PopCopyWeChat(getActivity(), refreshLayout, accessInfoDto.getWxAccount(), headImageUrl);
            }
        });
        subs.add(subscription);
    }

    /**
     * Reloads on every resume, so a return from BuyVipActivity or HomepageActivity shows current
     * points and access flags.
     */
    @Override
    public void onResume() {
        super.onResume();
        pullLoad();
    }

    @Override
    protected void scrollLoadMore() {
        if (null != loadMoreHelper) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (null != loadMoreHelper) {
            loadMoreHelper.loadData();
        }
    }
}
