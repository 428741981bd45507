/*
 * Top-level helpers shared across the app. They show toasts, inflate layouts without a parent,
 * read the user id and login state from Server.I, set up RecyclerViews and close SmartRefresh
 * refresh or load-more states from paging numbers. Extension forms of inflate and refreshSmartType
 * delegate to one implementation each, and @JvmName keeps their JVM names apart.
 */
package com.norvarix.candy.diary.utils

import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.norvarix.candy.diary.application.App
import com.norvarix.candy.diary.base.utils.FullyLinearLayoutManager
import com.norvarix.candy.diary.base.utils.launch.LauncherHelper
import com.norvarix.candy.diary.model.Server
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity

/**
 * ToastUtil
 */
fun showToast(text: String) {
    ToastUtil.toastLongMessage(text)
}

/**
 * 扩充 Context的方法
 */
fun Context.inflate(@LayoutRes layoutResID: Int): View {
    // A null root means the view gets no parent layout params until a caller adds it somewhere.
    return LayoutInflater.from(this).inflate(layoutResID, null)
}

// Same JVM signature as the extension above, hence another JVM name.
@JvmName("inflateLayout")
fun inflate(context: Context, @LayoutRes layoutResID: Int): View = context.inflate(layoutResID)

/**
 * 获取userId
 */
fun getUserId(): String {
    return Server.I.id
}

// 设置RecyclerView的layoutManager，adapter等
fun RecyclerView.setRecyclerViewLayoutManager(adapter: RecyclerView.Adapter<BaseViewHolder>? = null, noScroll: Boolean? = false) {
    this.layoutManager = LinearLayoutManager(context)
    // Dereferenced with !!, so callers must not pass null explicitly.
    if (noScroll!!) {
        this.isNestedScrollingEnabled = false
        this.setHasFixedSize(true)
        // Replaces the LinearLayoutManager set above, so noScroll lists end up with
        // FullyLinearLayoutManager.
        this.layoutManager = FullyLinearLayoutManager(context)
        this.isFocusable = false
    }
    if (adapter != null) {
        this.adapter = adapter
    }
}

/**
 * A type of 0 closes a refresh, and any other value, null included, closes a load-more. When
 * currentPage equals totalPageNum, for example 3 of 3, the footer shows no more data. With both
 * defaults left at 0, the two values match, so that state is always set.
 */
fun refreshSmartType(refreshLayout: RefreshLayout? = null, totalPageNum: Int? = 0, currentPage: Int? = 0, type: Int? = 0) {
    if (type == 0) {
        // Resetting first lets a refresh after the last page allow loading more again, unless the
        // page check below disables it once more.
        refreshLayout?.resetNoMoreData() //恢复上拉状态
        refreshLayout?.finishRefresh()
        if (totalPageNum == currentPage) {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    } else {
        refreshLayout?.finishLoadMore()
        if (totalPageNum == currentPage) {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }
}

/**
 * Delegates to the function above, and all three values must be given.
 */
@JvmName("refreshSmartTypeOf")
fun RefreshLayout?.refreshSmartType(totalPageNum: Int?, currentPage: Int?, type: Int?) =
    refreshSmartType(this, totalPageNum, currentPage, type)

/**
 * 登录 判断是否已经登录
 */
fun isLogin(toLogin: Boolean? = false): Boolean {
    if (!Server.I.isLogin()) {
        // toLogin must not be null; when true and logged out, the SMS login screen is opened from
        // the application context.
        if (toLogin!!) {
            LauncherHelper.from(App.getInstace()).startActivity(LoginWithSmsActivity::class.java)
        }
    }
    // Reads the state again, but the result reflects login at call time, not after the login
    // screen.
    return Server.I.isLogin()
}
