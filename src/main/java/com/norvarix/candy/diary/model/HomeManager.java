/*
 * Builds home-screen data from HomeSource. List and search replies are unwrapped from their page
 * or data envelopes with a network-failure message, and index reshapes the home response into a
 * flat list of HomeDto rows tagged with the VIEW_TYPE_ codes. customerList, followList and
 * blackList also compose RxSchedulers.applyObservableAsync(); the other methods return streams
 * without it, leaving scheduling to the caller. openId and order wrap a plain openId string in an
 * OpenIdBody before calling the source.
 */
package com.norvarix.candy.diary.model;

import com.ray.common.util.CollectionVerify;
import com.norvarix.candy.diary.model.body.IndexSearchBody;
import com.norvarix.candy.diary.model.body.OpenIdBody;
import com.norvarix.candy.diary.model.body.QltSearchBody;
import com.norvarix.candy.diary.model.body.WeatherBody;
import com.norvarix.candy.diary.model.domain.HomeCandyDto;
import com.norvarix.candy.diary.model.domain.HomeDto;
import com.norvarix.candy.diary.model.domain.HomeItemDto;
import com.norvarix.candy.diary.model.domain.HomeResultDto;
import com.norvarix.candy.diary.model.domain.HomeSearchDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.model.domain.WeatherDto;
import com.norvarix.candy.diary.model.domain.WorkDto;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class HomeManager {


    /**
     * View-type codes stored in HomeDto.itemViewType. index assigns BANNER, MY_SUBSCRIPTION and
     * SERVICE, and the distinct values let each row's kind be told apart.
     */
    public static final int VIEW_TYPE_BANNER = 0;
    public static final int VIEW_TYPE_COMMON_SERVICE = 1;
    public static final int VIEW_TYPE_MY_SUBSCRIPTION = 2;
    public static final int VIEW_TYPE_ELECTRONIC_ID_PHOTO = 3;
    public static final int VIEW_TYPE_SERVICE = 4;
    public static final int VIEW_TYPE_FOOT = 5;


    /**
     * Final and created in the constructor, so each call on this manager goes through the same
     * HomeSource instance.
     */
    private final HomeSource source;

    public HomeManager() {
        source = new HomeSource();
    }

    /**
     * ApiPageListErrorTrans turns the paged reply into a List<WorkDto> and reports failure as
     * 网络连接失败 ("network connection failed"). No scheduler transformer is applied here.
     */
    public Observable<List<WorkDto>> qltSearch(QltSearchBody body) {
        return source.qltSearch(body).compose(new ApiPageListErrorTrans<>("网络连接失败"));
    }

    /**
     * Uses the same page-to-list unwrapping as qltSearch, then composes
     * RxSchedulers.applyObservableAsync() after error mapping; followList and blackList follow the
     * same pattern.
     */
    public Observable<List<HomeCandyDto>> customerList(PageIndexBody pageIndexBody) {
        return source.customerList(pageIndexBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<List<HomeCandyDto>> followList(PageIndexBody pageIndexBody) {
        return source.followList(pageIndexBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    public Observable<List<HomeCandyDto>> blackList(PageIndexBody pageIndexBody) {
        return source.blackList(pageIndexBody).compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync());
    }

    /**
     * Unwraps the paged search reply into a List<HomeSearchDto> and, like qltSearch, applies no
     * scheduler transformer.
     */
    public Observable<List<HomeSearchDto>> indexSearch(IndexSearchBody indexSearchBody) {
        return source.indexSearch(indexSearchBody).compose(new ApiPageListErrorTrans<>("网络连接失败"));
    }

    /**
     * ApiDataErrorTrans yields the reply's single data object as a WeatherDto instead of a list.
     */
    public Observable<WeatherDto> weather(WeatherBody body) {
        return source.weather(body).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }

    /**
     * Returns a Boolean stream through ApiErrorTrans rather than the reply data, so callers learn
     * only whether the call succeeded or failed.
     */
    public Observable<Boolean> openId(String openId) {
        OpenIdBody body = new OpenIdBody();
        body.setOpenId(openId);
        return source.openId(body).compose(new ApiErrorTrans("网络连接失败"));
    }

    /**
     * Builds the same OpenIdBody as openId but keeps the reply data, typed as Object.
     */
    public Observable<Object> order(String openId) {
        OpenIdBody body = new OpenIdBody();
        body.setOpenId(openId);
        return source.order(body).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }

    /**
     * Passes the openId string straight to the source, then flatMap converts the single
     * HomeResultDto into one List<HomeDto> emitted with Observable.just. Rows come in a fixed
     * order: one banner row, one subscription row, then one row per layout entry. A section is
     * skipped when CollectionVerify.isEffective rejects its list. For example, 2 banners, an empty
     * subscription list and 3 layouts give 1 + 0 + 3 = 4 rows.
     */
    public Observable<List<HomeDto>> index(String openId) {
        return source.index(openId).compose(new ApiDataErrorTrans<>("网络连接失败"))
                .flatMap(new Func1<HomeResultDto, Observable<List<HomeDto>>>() {
                    @Override
                    public Observable<List<HomeDto>> call(HomeResultDto homeResultDto) {
                        List<HomeDto> data = new ArrayList<>();
                        List<HomeResultDto.BannerListBean> bannerList = homeResultDto.getBannerList();
                        if (CollectionVerify.isEffective(bannerList)) {
                            // All banners go into a single BANNER row, as HomeItemDto children
                            // carrying id, image URL and link URL.
                            HomeDto homeDto = new HomeDto();
                            homeDto.setItemViewType(VIEW_TYPE_BANNER);
                            List<HomeItemDto> itemDtos = new ArrayList<>();
                            for (int i = 0; i < bannerList.size(); i++) {
                                HomeResultDto.BannerListBean item = bannerList.get(i);
                                HomeItemDto homeItemDto = new HomeItemDto();
                                homeItemDto.setId(item.getId());
                                homeItemDto.setImageUrl(item.getImageUrl());
                                homeItemDto.setLinkUrl(item.getLinkUrl());
                                itemDtos.add(homeItemDto);
                            }
                            homeDto.setItemDtos(itemDtos);
                            data.add(homeDto);
                        }

                        //我的订阅
                        List<HomeResultDto.SubscribeListBean> subscribeList = homeResultDto.getSubscribeList();
                        if (CollectionVerify.isEffective(subscribeList)) {
                            // Subscriptions also collapse into one row, with the fixed title 我的订阅
                            // ("My subscriptions") and a fixed page URL.
                            HomeDto homeDto = new HomeDto();
                            homeDto.setItemViewType(VIEW_TYPE_MY_SUBSCRIPTION);
                            homeDto.setLifeName("我的订阅");
                            homeDto.setPageUrl("http://www.app-host.example/candy-servic/srywtb_h5/#/my/mySubscription/mySubscription");
                            List<HomeItemDto> itemDtos = new ArrayList<>();
                            for (int i = 0; i < subscribeList.size(); i++) {
                                HomeItemDto homeItemDto = new HomeItemDto();
                                HomeResultDto.SubscribeListBean item = subscribeList.get(i);
                                homeItemDto.setId(item.getId());
                                homeItemDto.setUrl(item.getUrl());
                                homeItemDto.setType(item.getType());
                                homeItemDto.setTitle(item.getTitle());
                                homeItemDto.setImage(item.getImage());
                                // Each item's url is copied into both url and pageUrl, and its
                                // image into both image and iconUrl, so views reading either field
                                // see the same value.
                                homeItemDto.setPageUrl(item.getUrl());
                                homeItemDto.setIconUrl(item.getImage());
                                itemDtos.add(homeItemDto);
                            }
                            homeDto.setItemDtos(itemDtos);
                            data.add(homeDto);
                        }

                        //列表项
                        List<HomeResultDto.LayoutListBean> layoutList = homeResultDto.getLayoutList();
                        if (CollectionVerify.isEffective(layoutList)) {
                            for (int i = 0; i < layoutList.size(); i++) {
                                HomeResultDto.LayoutListBean item = layoutList.get(i);
                                // Each layout entry becomes its own row, with its numeric id
                                // stored as a String.
                                HomeDto layoutDto = new HomeDto();
                                layoutDto.setId(String.valueOf(item.getId()));
                                layoutDto.setLifeName(item.getTitle());
                                layoutDto.setLifeIcon(item.getIconUrl());
                                layoutDto.setServerCount(item.getCountH5Resource());
                                layoutDto.setPageUrl(item.getPageUrl());
                                List<HomeResultDto.LayoutListBean.ChildBean> child = item.getChild();
                                List<HomeItemDto> itemDtos = new ArrayList<>();
                                // A layout whose child list is rejected is still added, with an
                                // empty item list and no view type set by this code.
                                if (CollectionVerify.isEffective(child)) {
                                    for (int j = 0; j < child.size(); j++) {
                                        HomeResultDto.LayoutListBean.ChildBean childItem = child.get(j);
                                        HomeItemDto itemDto = new HomeItemDto();
                                        int category = childItem.getCategory();
                                        String itemCode = childItem.getItemCode();
                                        itemDto.setCategory(category);
                                        itemDto.setItemCode(itemCode);
                                        itemDto.setId(childItem.getId());
                                        itemDto.setTitle(childItem.getTitle());
                                        itemDto.setSubTitle(childItem.getSubTitle());
                                        int type = childItem.getType();
                                        itemDto.setType(type);

                                        // The row's view type is overwritten for every child, so
                                        // the last child decides it. Children with types 1 then 2
                                        // leave the row as SERVICE; types 2 then 1 leave it as
                                        // MY_SUBSCRIPTION.
                                        if (type == 1) {
                                            layoutDto.setItemViewType(VIEW_TYPE_MY_SUBSCRIPTION);
                                        } else {
                                            layoutDto.setItemViewType(VIEW_TYPE_SERVICE);
                                        }
                                        itemDto.setIconUrl(childItem.getIconUrl());
                                        itemDto.setPageUrl(childItem.getPageUrl());
                                        itemDtos.add(itemDto);
                                    }
                                }
                                layoutDto.setItemDtos(itemDtos);
                                data.add(layoutDto);
                            }
                        }

                        return Observable.just(data);
                    }
                });
    }
}
