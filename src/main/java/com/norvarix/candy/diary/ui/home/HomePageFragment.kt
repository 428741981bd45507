/*
 * Runs the home screen. loadData builds a two-page ViewPager with custom tab title views, a white
 * rounded indicator drawn behind the tab strip, and this fragment as the tab listener. Selecting a
 * tab bolds its title, un-bolds the previous title and stores the tab's position in
 * currentPageIndex. Tapping the selector opens a HomeSelectorPop with the shared paramsBuild. Its
 * callback sends the returned builder and currentPageIndex to every list page the adapter has
 * created.
 */
package com.norvarix.candy.diary.ui.home

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ray.common.ui.utils.DensityUtil
import com.norvarix.candy.diary.R
import com.norvarix.candy.diary.base.fragment.AppBaseFragment
import com.norvarix.candy.diary.base.utils.ProxyDrawable
import com.norvarix.candy.diary.model.domain.PageIndexBody
import com.norvarix.candy.diary.ui.home.adapter.HomePageListFragmentAdapter
import com.norvarix.candy.diary.ui.home.dialog.HomeSelectorPop

import kotlinx.android.synthetic.main.fragment_home_layout.*

class HomePageFragment : AppBaseFragment(), TabLayout.OnTabSelectedListener {
    // Set in initTabLayout. The selector callback reads it with !!, so initTabLayout must run
    // before any selector tap.
    private var mPageAdapter: HomePageListFragmentAdapter? = null
    // This same builder object is handed to every HomeSelectorPop the fragment opens.
    private val paramsBuild = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
    // Position of the last selected tab. It starts at 0, which matches the first tab being bold
    // after setup.
    private var currentPageIndex = 0
    companion object {
        @JvmStatic
        fun newInstance() = HomePageFragment()
    }
    private fun initTabLayout() {
        mPageAdapter = HomePageListFragmentAdapter(childFragmentManager)
        val title = arrayOf("时间", "距离")
        view_pager.adapter = mPageAdapter
        tab_layout.setupWithViewPager(view_pager)
        // setupWithViewPager has already created one tab per adapter page. If getTabAt returns
        // null, that tab keeps its default view.
        for (i in title.indices) {
            val tabMain = tab_layout.getTabAt(i)
            if (tabMain != null) {
                val main = View.inflate(activity, R.layout.item_homr_tab_index_layout, null)
                val titleTv = main.findViewById<TextView>(R.id.title)
                titleTv.text = title[i]
                // Only the first tab starts bold because it is selected after setup. Later changes
                // happen in onTabSelected and onTabUnselected.
                if (i == 0) {
                    titleTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    titleTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                tabMain.customView = main
            }

        }
        // A transparent ripple hides the default press feedback, so only the custom indicator
        // shows.
        tab_layout.setTabRippleColor(ColorStateList.valueOf(resources.getColor(R.color.transparent)))
        // The tab strip's first child is the LinearLayout that holds the tab views. The indicator
        // drawable becomes its background.
        val tabLayout = tab_layout.getChildAt(0) as LinearLayout
        tabLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val drawable = ProxyDrawable(tabLayout, 2)
        drawable.apply {
            radius = DensityUtil.dip2px(activity, 10f).toFloat()
            indicatorColor = resources.getColor(R.color.white)
            indicatorPaddingLeft = DensityUtil.dip2px(activity, 23f)
            indicatorPaddingRight = DensityUtil.dip2px(activity, 23f)
            indicatorPaddingTop = DensityUtil.dip2px(activity, -6f)
        }
        tabLayout.background = drawable
        // The listener is registered after the custom views are attached, so the selection
        // callbacks can restyle their title TextViews.
        tab_layout.addOnTabSelectedListener(this)
    }
    override fun setView(savedInstanceState: Bundle?) {}

    override fun loadData() {
        initTabLayout()
        initListener()
    }

    private fun initListener() {
        selector.setOnClickListener{
            // The callback forwards the builder to each page. Pages not yet instantiated are
            // missing from the adapter's map, and the safe call skips them.
            HomeSelectorPop(activity!!, action_bar as View, paramsBuild) { builder ->
                for (i in 0 until mPageAdapter!!.count) {
                    mPageAdapter?.getFragment(i)?.reloadParamsBuilder(builder, currentPageIndex)
                }
            }.showAsDropDown(action_bar,
                    DensityUtil.getScreenWidth() - DensityUtil.dip2px(activity, 75f),
                    DensityUtil.dip2px(activity, 2f), Gravity.BOTTOM)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_home_layout
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view =tab?.customView
        if (view != null) {
            (view.findViewById<View>(R.id.title) as TextView).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }



    override fun onTabSelected(tab: TabLayout.Tab?) {
        // tab is force-unwrapped. The stored position is what the selector callback passes to
        // every page.
        currentPageIndex = tab!!.position
        val view =tab.customView
        if (view != null) {
            (view.findViewById<View>(R.id.title) as TextView).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

}
