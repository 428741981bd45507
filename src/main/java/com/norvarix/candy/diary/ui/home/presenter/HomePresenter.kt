/*
 * Backs the home screen: it loads pages of the home list, shows a daily reward popup, and runs the
 * flow that unlocks another user's WeChat account. Each request is composed with
 * RxSchedulerUtils._io_main_o() and handled in an anonymous subscriber, which either pushes data
 * to the HomeViewer, opens a popup or shows the server message as a toast. Unlocking goes
 * showWeChat, then customerApplyAccess to spend points, then accessInfo to fetch the account and
 * mark the list item as unlocked. Server.I is shared state: its id goes into every request body,
 * and its point balance is refreshed by popDaily and checked by showWeChat.
 */
package com.norvarix.candy.diary.ui.home.presenter

import android.annotation.SuppressLint
import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.norvarix.candy.diary.base.framework.BaseViewPresenter
import com.norvarix.candy.diary.http.subscriber.NoTipRequestSubscriber
import com.norvarix.candy.diary.http.subscriber.TipRequestSubscriber
import com.norvarix.candy.diary.http.utils.RxSchedulerUtils
import com.norvarix.candy.diary.model.LoginRegisterManager
import com.norvarix.candy.diary.model.Server
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody
import com.norvarix.candy.diary.model.domain.AccessInfoDto
import com.norvarix.candy.diary.model.domain.CustomerInfoDto
import com.norvarix.candy.diary.model.domain.DailyLoginDto
import com.norvarix.candy.diary.model.domain.HomeCandyDto
import com.norvarix.candy.diary.model.domain.PageIndexBody
import com.norvarix.candy.diary.pop.PopDailyCandy
import com.norvarix.candy.diary.pop.home.PopCandyNotEnough
import com.norvarix.candy.diary.pop.home.PopCopyWeChat
import com.norvarix.candy.diary.pop.home.PopNotifacation
import com.norvarix.candy.diary.pop.home.PopWeChat
import com.norvarix.candy.diary.ui.home.ApplyAccessType
import com.norvarix.candy.diary.ui.home.adapter.AppHomeAdapter
import com.norvarix.candy.diary.ui.home.bean.HomeListData
import com.norvarix.candy.diary.ui.mine.activity.BuyVipActivity
import com.norvarix.candy.diary.utils.SPUtils
import com.norvarix.candy.diary.utils.isLogin
import com.norvarix.candy.diary.utils.refreshSmartType
import com.norvarix.candy.diary.utils.showToast
import com.xuexiang.xhttp2.exception.ApiException
import com.xuexiang.xhttp2.model.ApiResult

@SuppressLint("CheckResult")
class HomePresenter(viewer: HomeViewer) : BaseViewPresenter<HomeViewer?>(viewer) {
    /**
     * Used only to read config entry 7, whose number is the point cost that showWeChat shows and
     * checks.
     */
    private val loginRegisterManager: LoginRegisterManager = LoginRegisterManager(activity)

    fun loadHomeList(
        builder: PageIndexBody.PageIndexBodyBuilder? = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody(),
        refreshLayout: RefreshLayout? = null,
        type: Int? = 0,
        position: Int? = 0,
    ) {
        // An explicit null builder falls back to a fresh one, so passing null behaves like the
        // default argument.
        val params = builder
            ?: PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
        // Position 0 sorts by "modified_time". Any other value, including null, sorts by
        // "distance": for example, position = 1 gives "distance".
        params.withOrderBy(if (position == null || position != 0) "distance" else "modified_time")
        // Page size is fixed at 20, and the coordinates come from shared preferences as strings.
        // build.page is kept so the success path can pass it to refreshSmartType.
        val build: PageIndexBody = params.withPageSize(20).withCustomerId(Server.I.id)
            .withLongitude(SPUtils.getShareString("longitude"))
            .withLatitude(SPUtils.getShareString("latitude"))
            .build()
        retrofitApiServices.getHomeList(build)
            .compose(RxSchedulerUtils._io_main_o())
            .subscribeWith(object : NoTipRequestSubscriber<ApiResult<HomeListData>?>() {
                override fun onSuccess(data: ApiResult<HomeListData>?) {
                    if (data?.code == 0) {
                        // A null type is sent to the viewer as 0.
                        viewer?.setHomeListData(data.data?.list, type ?: 0)
                        // refreshSmartType is called on success, on a non-zero code and on error.
                        // The two failure paths pass null count and page, so the refresh layout
                        // gets a call on every outcome.
                        refreshSmartType(refreshLayout, data.data?.count, build.page, type)
                    } else {
                        showToast(data?.msg.toString())
                        refreshSmartType(refreshLayout, null, null, type)
                    }
                }

                override fun onError(e: ApiException?) {
                    // Keeps the base subscriber's error handling before resetting the refresh
                    // state.
                    super.onError(e)
                    refreshSmartType(refreshLayout, null, null, type)
                }
            })
    }

    fun popDaily() {
        // When not logged in, nothing is requested and no popup appears.
        if (isLogin()) {
            val retrofitApiServices = retrofitApiServices
            retrofitApiServices.dailyLogin()
                .compose(RxSchedulerUtils._io_main_o())
                .subscribeWith(object : NoTipRequestSubscriber<ApiResult<DailyLoginDto>?>() {
                    override fun onSuccess(data: ApiResult<DailyLoginDto>?) {
                        if (data?.code == 0) {
                            data.data?.let {
                                // The popup and the profile refetch happen only when the server
                                // asks for a dialog. The refetch updates Server.I's level time and
                                // point balance, which showWeChat later compares against the
                                // unlock cost.
                                if (it.isDialog) {
                                    PopDailyCandy(
                                        activity,
                                        activity.window.decorView,
                                        it.isIsVip,
                                        it.candyNum
                                    )

                                    // 获取customerInfo
                                    retrofitApiServices.customerInfo()
                                        .compose(RxSchedulerUtils._io_main_o())
                                        .subscribeWith(object :
                                            NoTipRequestSubscriber<ApiResult<CustomerInfoDto>?>() {
                                            override fun onSuccess(it: ApiResult<CustomerInfoDto>?) {
                                                if (it?.code == 0) {
                                                    it.data?.let {
                                                        // Writes into the shared Server.I singleton, so
                                                        // later point checks see the new balance.
                                                        Server.I.customerLevelTime =
                                                            it.customerLevelTime
                                                        Server.I.userPoint =
                                                            it.customerInfo.userPoint
                                                    }
                                                } else {
                                                    showToast(it?.msg.toString())
                                                }
                                            }
                                        })
                                }
                            }
                        } else {
                            showToast(data?.msg.toString())
                        }
                    }
                })
        }
    }

    fun showWeChat(
        position: Int,
        adapter: AppHomeAdapter,
        view: View
    ) {
        val item = adapter.getItem(position) as HomeCandyDto
        // Items with wxStatus 0 stop here with a toast, before any popup or request.
        if (item.wxStatus == 0) {
            showToast("此状态未认证，暂时无法查看")
            return
        }
        val isWxAccessStatus = item.isWxAccessStatus
        val wxAccessRestriction = item.wxAccessRestriction
        val config = loginRegisterManager.getConfigById(7L)
        val number = config.number
        // Access is already granted, so the account is fetched directly without spending points or
        // showing the price popup.
        if (isWxAccessStatus) {
            accessInfo(position, item, adapter, view)
        } else {
            PopWeChat(
                activity, view,
                item.nickName,
                item.headimageUrl,
                number,
                false,
                "微信"
            )
                .setOnDataListener(object : PopWeChat.OnDataListener {
                    override fun onDismiss() {
                        // The balance must be positive and at least the cost. For example, a cost
                        // of 10 with 12 points applies; 12 points against a cost of 15, or 0
                        // points against a cost of 0, opens the not-enough popup instead.
                        if (Server.I.userPoint > 0 && Server.I.userPoint >= number) {
                            customerApplyAccess(
                                "1",
                                item,
                                if (wxAccessRestriction == 1) 0 else 1,
                                position,
                                adapter,
                                view
                            )
                        } else {
                            PopCandyNotEnough(activity, view, false)
                                .setOnClickListener(object : PopCandyNotEnough.OnClickListener {
                                    override fun onBuyClick(view: View?) {
                                        // Opens the purchase screen from the not-enough popup.
                                        launchHelper.startActivity(BuyVipActivity::class.java)
                                    }
                                })
                        }
                    }
                })
        }
    }

    /**
     * Asks the server to grant the current user (Server.I.id) access of the given type to the
     * item's customer. On success, the notifacation flag chooses the next step.
     */
    internal fun customerApplyAccess(

        @ApplyAccessType applyAccessType: String,
        item: HomeCandyDto,
        notifacation: Int,
        position: Int,
        homeAdapter: AppHomeAdapter,
        view: View
    ) {
        val customerId = item.customerId
        val headUrl = item.headimageUrl
        val params: CustomerApplyAccessBody =
            CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody()
                .withAccessId(Server.I.id)
                .withType(applyAccessType)
                .withCustomerId(customerId)
                .build()
        retrofitApiServices.customerApplyAccess(params)
            .compose(RxSchedulerUtils._io_main_o())
            .subscribeWith(object : TipRequestSubscriber<ApiResult<Any>?>() {
                override fun onSuccess(t: ApiResult<Any>?) {
                    if (t?.code == 0) {
                        // On success, notifacation values other than 0 and 1 do nothing further.
                        if (notifacation == 0) {
                            PopNotifacation(activity, view, headUrl)
                        } else if (notifacation == 1) {
                            accessInfo(position, item, homeAdapter, view)
                        }
                    } else {
                        showToast(t?.msg.toString())
                    }
                }
            })
    }

    /**
     * 微信信息
     */
    private fun accessInfo(
        position: Int,
        item: HomeCandyDto,
        adapter: AppHomeAdapter,
        view: View,
    ) {
        val customerId = item.customerId
        val headImageUrl = item.headimageUrl
        // The type is fixed at "1", the same access type that showWeChat applies with.
        val params = CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody()
            .withAccessId(Server.I.id)
            .withCustomerId(customerId)
            .withType("1")
            .build()
        retrofitApiServices.accessInfo(params)
            .compose(RxSchedulerUtils._io_main_o())
            .subscribeWith(object : TipRequestSubscriber<ApiResult<AccessInfoDto>?>() {
                override fun onSuccess(data: ApiResult<AccessInfoDto>?) {
                    if (data?.code == 0) {
                        // Flags the item and writes it back into the adapter at the same position,
                        // so the next tap on it takes the already-granted path.
                        item.isWxAccessStatus = true
                        adapter.setData(position, item)
                        val accessInfoDto = data.data
                        PopCopyWeChat(
                            activity, view,
                            accessInfoDto?.wxAccount, headImageUrl
                        )
                    } else {
                        // On a non-zero code the item is left unflagged, so it still counts as
                        // locked.
                        showToast(data?.msg.toString())
                    }
                }
            })
    }
}
