/*
 * Shows a two-tab pager of dynamic lists, with a search box, a label filter popup and a selector
 * popup that all edit one shared PageIndexBody builder and push it to the page fragment now shown.
 * loadData shows or hides the guide banner from a "config" preference, then builds the tabs and
 * pager, then wires the listeners. Tab callbacks keep currentPageIndex, which picks the child
 * fragment that gets reloaded. Selecting the second tab while logged out opens SMS login, and any
 * activity result selects the first tab again.
 */
package com.norvarix.candy.diary.ui.dynamic.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ray.common.storage.SPrefsManager
import com.ray.common.ui.utils.DensityUtil
import com.norvarix.candy.diary.R
import com.norvarix.candy.diary.base.fragment.AppBaseFragment
import com.norvarix.candy.diary.base.mvp.PresenterLifeCycle
import com.norvarix.candy.diary.base.utils.ProxyDrawable
import com.norvarix.candy.diary.model.domain.DynamicListDto
import com.norvarix.candy.diary.model.domain.PageIndexBody
import com.norvarix.candy.diary.ui.dynamic.adapter.DynamicPageListFragmentAdapter
import com.norvarix.candy.diary.ui.dynamic.presenter.DynamicPagePresenter
import com.norvarix.candy.diary.ui.dynamic.viewer.DynamicPageViewer
import com.norvarix.candy.diary.ui.home.dialog.HomeSelectorPop
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity
import com.norvarix.candy.diary.pop.PopLabel
import com.norvarix.candy.diary.utils.KeyBordUtils
import com.norvarix.candy.diary.utils.isLogin
import kotlinx.android.synthetic.main.fragment_dynamic_page_layout.*

import java.util.ArrayList

class DynamicPageFragment : AppBaseFragment(), TabLayout.OnTabSelectedListener, DynamicPageViewer {
    companion object {
        @JvmStatic
        fun newInstance(): DynamicPageFragment {
            return DynamicPageFragment()
        }
    }

    //当前的页码
    private var currentPageIndex = 0

    private var mPageAdapter: DynamicPageListFragmentAdapter? = null

    /**
     * Kept so onActivityResult can select the first tab again.
     */
    var tab1: TabLayout.Tab? = null

    @PresenterLifeCycle
    private val mPresenter = DynamicPagePresenter(this)

    override fun getContentViewId(): Int {
        return R.layout.fragment_dynamic_page_layout
    }

    /**
     * One builder shared by search, label and selector, so a label chosen earlier stays in force
     * on later searches and the other way round.
     */
    private val paramsBuild: PageIndexBody.PageIndexBodyBuilder = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody();

    /**
     * initTabLayout creates mPageAdapter, which the listener callbacks read through safe calls.
     */
    override fun loadData() {
        initView()
        initTabLayout()
        initListener()
    }

    private fun initView() {
        // When the key is absent the default true shows the guide, so it appears until iv_known
        // stores false.
        var first = SPrefsManager.getPreferences(activity, "config")
                .getBoolean("dynamic_first", true)
        ll_guide.run {
            visibility = if (first) View.VISIBLE else View.GONE
        }
    }

    private fun initListener() {
        selector.setOnClickListener {

            // The popup's callback gets a builder, adds the current trimmed keyword and reloads
            // the current page. The x offset is screen width minus 75dp: on a 1080px screen at
            // density 3 that is 1080 - 225 = 855px, with a 2dp y offset.
            HomeSelectorPop(activity!!, action_bar,
                paramsBuild) {
                it.withKeyword(et_search.text.toString().trim())
                mPageAdapter?.getFragment(currentPageIndex)?.reloadParamsBuilder(
                    it, currentPageIndex
                )
            }.showAsDropDown(
                action_bar,
                DensityUtil.getScreenWidth() - DensityUtil.dip2px(activity, 75f), DensityUtil.dip2px(
                    activity, 2f),
                Gravity.BOTTOM)
        }

        iv_publish.setOnClickListener {
            mPresenter.releaseDynamic()
        }

        iv_known.setOnClickListener {
            ll_guide.run {
                visibility = View.GONE
            }
            // Storing false makes initView hide the guide on later loads.
            SPrefsManager.getPreferences(activity, "config")
                    .putBoolean(
                        "dynamic_first",
                        false)
        }

        iv_search.setOnClickListener {
            // The keyword is trimmed, the current page reloads, and then the keyboard is hidden.
            paramsBuild.withKeyword(et_search.text.toString().trim())
            mPageAdapter?.getFragment(currentPageIndex)?.reloadParamsBuilder(
                paramsBuild,
                currentPageIndex
            )
            KeyBordUtils.hideKeyboard(iv_search)
        }

        tv_label.setOnClickListener {
            // The popup gets the current label. Its listener maps codes "0" to "4" to label names
            // and any other value to "所有" (all).
            PopLabel(activity, tv_label, paramsBuild.label)
                .setOnDataListener { it ->
                    tv_label.text = when (it) {
                        "0" -> "恋爱"
                        "1" -> "创业"
                        "2" -> "学业"
                        "3" -> "技能"
                        "4" -> "其他"
                        else -> "所有"
                    }
                    // The raw code is stored even when it fell to the "所有" branch.
                    paramsBuild.withLabel(it)
                    paramsBuild.withKeyword(et_search.text.toString().trim())
                    mPageAdapter?.getFragment(currentPageIndex)?.reloadParamsBuilder(
                        paramsBuild,
                        currentPageIndex
                    )
                }
        }
    }

    override fun setView(savedInstanceState: Bundle?) {
    }

    override fun setDynamicListData(list: ArrayList<DynamicListDto>?, type: Int) {

    }

    private fun initTabLayout() {
        // A child fragment manager is used because the pages are nested inside this fragment.
        mPageAdapter = DynamicPageListFragmentAdapter(childFragmentManager)

        var tabs = arrayOf("全部", "关注")
        view_pager.let {
            it.adapter = mPageAdapter
        }

        // Tabs are created from the adapter, so getTabAt can give null if it has fewer pages than
        // titles; hence the safe call below.
        tab_layout.setupWithViewPager(view_pager)

        tab_layout.let {
            for (i in tabs.indices) {
                it.getTabAt(i)?.let { tab ->
                    val customView = View.inflate(activity, R.layout.item_homr_tab_index_layout, null)
                    val tvTab = customView.findViewById<TextView>(R.id.title)
                    tvTab.text = tabs[i]
                    // The first tab starts bold to match the initial selection. After that,
                    // onTabSelected and onTabUnselected switch the weight.
                    tvTab.typeface = Typeface.defaultFromStyle(if (i == 0) Typeface.BOLD else Typeface.NORMAL)
                    tab.customView = customView
                }
                if (i == 0) {
                    tab1 = it.getTabAt(i)
                }
            }
        }
        tab_layout.tabRippleColor = ColorStateList.valueOf(resources.getColor(R.color.transparent))
        // The TabLayout's first child is the strip holding the tab views. The proxy drawable is
        // set as its background, with 23dp side padding and a negative top padding.
        val linearLayout = tab_layout.getChildAt(0) as LinearLayout
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val background = ProxyDrawable(linearLayout, 2)
        background.setRadius(DensityUtil.dip2px(activity, 10f))
        background.setIndicatorColor(resources.getColor(R.color.white))
        background.setIndicatorPaddingLeft(DensityUtil.dip2px(activity, 23f))
        background.setIndicatorPaddingRight(DensityUtil.dip2px(activity, 23f))
        background.setIndicatorPaddingTop(DensityUtil.dip2px(activity, -6f))
        linearLayout.background = background
        tab_layout.addOnTabSelectedListener(this)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            (it.findViewById<View>(R.id.title) as TextView).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // With two tabs, leaving tab 0 hides the selector and leaving tab 1 shows it, so it is
        // visible only on the first tab.
        selector.visibility = if (tab?.position == 0) View.GONE else View.VISIBLE
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws here.
        currentPageIndex = tab?.position!!
        tab!!.customView?.let {
            (it.findViewById<View>(R.id.title) as TextView).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // The login result comes back through onActivityResult, which selects the first tab again.
        if (currentPageIndex == 1 && !isLogin()) {
            launchHelper.startActivityForResult(
                LoginWithSmsActivity::class.java,
                LoginWithSmsActivity.request_code)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isLogin(true) runs each time the fragment becomes visible while the second tab is
        // current.
        if (isVisibleToUser && currentPageIndex == 1) {
            isLogin(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Routing resume and pause through setUserVisibleHint makes the same visibility check run
        // on resume.
        setUserVisibleHint(true)
    }

    override fun onPause() {
        super.onPause()
        setUserVisibleHint(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs for every request code and result, so the first tab is selected even after a
        // successful login.
        tab1?.select()
    }
}
