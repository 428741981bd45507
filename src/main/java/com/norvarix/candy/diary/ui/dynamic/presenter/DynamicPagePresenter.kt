/*
 * This presenter drives a paged feed of dynamic posts. It checks login and identity status before
 * opening the publish screen, and loads either the general list or, when position is 1, the
 * attention list. It also runs the like, visibility, delete and report actions picked from a
 * per-item popup. Every request is a retrofitApiServices call passed through
 * RxSchedulerUtils._io_main_o(), and results go back through the viewer or the DynamicListAdapter
 * the caller passes in. A response is treated as success only when its code is 0.
 */
package com.norvarix.candy.diary.ui.dynamic.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.norvarix.candy.diary.base.framework.BaseViewPresenter
import com.norvarix.candy.diary.http.subscriber.NoTipRequestSubscriber
import com.norvarix.candy.diary.http.subscriber.TipRequestSubscriber
import com.norvarix.candy.diary.http.utils.RxSchedulerUtils
import com.norvarix.candy.diary.model.Server
import com.norvarix.candy.diary.model.body.SubmitDynamicBody.SubmitDynamicBodyBuilder
import com.norvarix.candy.diary.model.domain.CustomerInfoDto
import com.norvarix.candy.diary.model.domain.DynamicListDto
import com.norvarix.candy.diary.model.domain.PageIndexBody.PageIndexBodyBuilder
import com.norvarix.candy.diary.pop.PopDynamic
import com.norvarix.candy.diary.ui.dynamic.activity.PublishActivity
import com.norvarix.candy.diary.ui.dynamic.adapter.DynamicListAdapter
import com.norvarix.candy.diary.ui.dynamic.bean.DynamicListInfo
import com.norvarix.candy.diary.ui.dynamic.dialog.AuthenticationDialog
import com.norvarix.candy.diary.ui.dynamic.viewer.DynamicPageViewer
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateActivity
import com.norvarix.candy.diary.ui.mine.activity.ToReportActivity
import com.norvarix.candy.diary.utils.isLogin
import com.norvarix.candy.diary.utils.refreshSmartType
import com.norvarix.candy.diary.utils.showToast
import com.xuexiang.xhttp2.exception.ApiException
import com.xuexiang.xhttp2.model.ApiResult

/**
 * The lint check for ignored results is suppressed because every subscribeWith result here is
 * dropped, not stored.
 */
@SuppressLint("CheckResult")
class DynamicPagePresenter(viewer: DynamicPageViewer) : BaseViewPresenter<DynamicPageViewer>(viewer) {

    /**
     * Stops at once when isLogin(true) fails. Otherwise it fetches the customer's info and
     * branches on identityStatus to open either the publish screen or the authentication prompt.
     */
    fun releaseDynamic() {

        if (!isLogin(true))
            return

        retrofitApiServices.customerInfo().compose(RxSchedulerUtils._io_main_o())
            .subscribeWith(object : NoTipRequestSubscriber<ApiResult<CustomerInfoDto>>() {

                override fun onSuccess(t: ApiResult<CustomerInfoDto>?) {
                    t?.let {
                        // The code check sits inside the data null check, so a response with no
                        // data does nothing, even when its code is non-zero.
                        it.data?.let { body ->
                            if (it.code == 0) {
                                // Only status 1 opens PublishActivity. Any other value, such as 0
                                // or 2, shows the dialog, and its action leads to
                                // AuthenticateActivity.
                                when (body.identityStatus) {
                                    1 -> launchHelper.startActivity(PublishActivity::class.java)
                                    else -> AuthenticationDialog(activity as Activity, object : AuthenticationDialog.AuthenticateListener {
                                        override fun doAuthenticate() {
                                            launchHelper.startActivity(AuthenticateActivity::class.java)
                                        }

                                    }).show()
                                }
                            } else {
                                showToast(it.msg.toString())
                            }
                        }
                    }
                }
            })
    }

    /**
     * Loads one page into the viewer and finishes the refresh layout. A null type is passed to the
     * viewer as 0.
     */
    fun getDynamicList(builder: PageIndexBodyBuilder? = PageIndexBodyBuilder.aPageIndexBody(),
                       refreshLayout: RefreshLayout? = null, type: Int? = 0, position: Int? = 0) {
        // A null builder is replaced by a fresh one. Page size 20 and the current customer id then
        // overwrite whatever the caller set on it.
        val build = (builder
                ?: PageIndexBodyBuilder.aPageIndexBody()).withPageSize(20).withCustomerId(Server.I.id).build()
        // Position 1 picks the attention list. Any other value, including null, uses the general
        // list.
        val observable = when (position) {
            1 -> {
                // A logged-out user gets no request for the attention list: the list is cleared
                // with null and the refresh is finished with null count and page.
                if (!isLogin()) {
                    viewer?.setDynamicListData(null, type ?: 0)
                    refreshLayout.refreshSmartType(null, null, type)
                    return
                }
                retrofitApiServices.dynamicAttentionList(build)
            }
            else -> retrofitApiServices.dynamicList(build)
        }
        observable.compose(RxSchedulerUtils._io_main_o())
                .subscribeWith(object : NoTipRequestSubscriber<ApiResult<DynamicListInfo>>() {
                    override fun onSuccess(t: ApiResult<DynamicListInfo>?) {
                        if (t != null && t.code == 0) {
                            viewer?.setDynamicListData(t.data?.list, type ?: 0)
                            // The returned count and the page that was asked for go to
                            // refreshSmartType along with type.
                            refreshLayout.refreshSmartType(t.data?.count, build.page, type)
                        } else {
                            // A null response or non-zero code clears the list and shows the
                            // message. When the response itself is null, the toast text is "null".
                            viewer?.setDynamicListData(null, type ?: 0)
                            showToast("${t?.msg}")
                        }
                    }

                    // After the base error handling, the list is cleared and the refresh is
                    // finished with null count and page, as in the logged-out case.
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        viewer?.setDynamicListData(null, type ?: 0)
                        refreshLayout.refreshSmartType(null, null, type)
                    }
                })
    }

    /**
     * Casts the adapter item at position to DynamicListDto, then sends its dynamic id with the
     * current customer id.
     */
    fun like(position: Int, adapter: DynamicListAdapter) {
        val dto: DynamicListDto = adapter.getItem(position) as DynamicListDto
        val build = PageIndexBodyBuilder.aPageIndexBody().withDynamicId(dto.dynamicId).withCustomerId(Server.I.id).build()
        retrofitApiServices.dynamicLikes(build).compose(RxSchedulerUtils._io_main_o())
                .subscribeWith(object : TipRequestSubscriber<ApiResult<Any>>() {
                    override fun onSuccess(t: ApiResult<Any>?) {
                        if (t != null && t.code == 0) {
                            // The count is raised only on the client, by one; 5 likes become 6.
                            // The row at the same position is then rewritten with the changed
                            // item.
                            dto.likes = dto.likes.plus(1)
                            adapter.setData(position, dto)
                            showToast("成功")
                        } else {
                            showToast("${t?.msg}")
                        }
                    }
                })
    }

    /**
     * The popup receives different integer arguments for the user's own posts than for other
     * users' posts. Both variants send the chosen option string to handle with this item's id and
     * position.
     */
    fun detailRightMenuAction(position: Int, adapter: DynamicListAdapter, view: View) {
        val dto: DynamicListDto = adapter.getItem(position) as DynamicListDto
        if (dto.customerId == Server.I.id) {
            PopDynamic(activity as Activity, view, 8, 8, 0, 0, 8).setOnDataListener(object : PopDynamic.OnDataListener {
                override fun onData(str: String) {
                    handle(str, dto.dynamicId, position, adapter)
                }
            })
        } else {
            PopDynamic(activity as Activity, view, 8, 8, 8, 0, 0).setOnDataListener(object : PopDynamic.OnDataListener {
                override fun onData(str: String) {
                    handle(str, dto.dynamicId, position, adapter)
                }
            })
        }
    }

    /**
     * Maps popup strings to actions: "0" and "1" set visibility, "2" deletes, and "4" opens the
     * report screen. Any other string is ignored.
     */
    private fun handle(str: String, dynamicId: String, position: Int, adapter: DynamicListAdapter) {
        when (str) {
            "0" -> {
                //公开
                Logger.e("公开dynamicId：$str")
                publicStatus(dynamicId, "0", position, adapter)
            }
            "1" -> {
                //私密
                publicStatus(dynamicId, "1", position, adapter)
            }
            "2" -> del(dynamicId, position, adapter)
            "4" -> {
                ToReportActivity.start(activity as Context, dynamicId)
            }
        }
    }

    /**
     * Sends the chosen visibility string as isPublic for the given post and shows a toast with the
     * outcome.
     */
    private fun publicStatus(dynamicId: String, type: String, position: Int, adapter: DynamicListAdapter) {
        val build = SubmitDynamicBodyBuilder.aSubmitDynamicBody()
                .withCustomerId(Server.I.id).withId(dynamicId).withIsPublic(type).build()
        retrofitApiServices.publicStatus(build).compose(RxSchedulerUtils._io_main_o())
                .subscribeWith(object : NoTipRequestSubscriber<ApiResult<Any>>() {
                    override fun onSuccess(t: ApiResult<Any>?) {
                        showToast(if (t != null && t.code == 0) {
                            "成功"
                        } else {
                            "${t?.msg}"
                        })
                        // Only a successful switch to "1" removes the row; a successful "0" leaves
                        // the list as it is.
                        if (t != null && t.code == 0 && type == "1") {
                            adapter.remove(position)
                        }
                    }
                })
    }

    /**
     * Deletes the post for the current customer and shows a toast with the outcome.
     */
    private fun del(dynamicId: String, position: Int, adapter: DynamicListAdapter) {
        val build = SubmitDynamicBodyBuilder.aSubmitDynamicBody().withCustomerId(Server.I.id).withId(dynamicId).build()
        retrofitApiServices.deleteDynamic(build).compose(RxSchedulerUtils._io_main_o())
                .subscribeWith(object : NoTipRequestSubscriber<ApiResult<Any>>() {
                    override fun onSuccess(t: ApiResult<Any>?) {
                        showToast(if (t != null && t.code == 0) {
                            "成功"
                        } else {
                            "${t?.msg}"
                        })
                        // The row at the position captured when the menu opened is removed only
                        // after the server reports code 0.
                        if (t != null && t.code == 0) {
                            adapter.remove(position)
                        }
                    }
                })
    }
}
