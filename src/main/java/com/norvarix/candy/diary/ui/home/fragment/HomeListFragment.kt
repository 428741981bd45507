/*
 * Shows one tab of a paged, pull-to-refresh home list, picked by the "position" argument, and
 * sends row clicks either to a profile screen or, for logged-in users, to the presenter's WeChat
 * action. loadData starts an auto-refresh and installs the listeners. Refresh resets page to 1 and
 * load-more increments it; both hand the shared paramsBuilder to HomePresenter.loadHomeList.
 * setHomeListData then replaces the rows for type 0 and appends them for any other type. EventBus
 * events trigger a new refresh or mark one row's WeChat access as granted, so setView registers
 * the fragment and onDestroy unregisters it.
 */
package com.norvarix.candy.diary.ui.home.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norvarix.candy.diary.R
import com.norvarix.candy.diary.base.fragment.AppBaseFragment
import com.norvarix.candy.diary.base.mvp.PresenterLifeCycle
import com.norvarix.candy.diary.model.domain.HomeCandyDto
import com.norvarix.candy.diary.model.domain.PageIndexBody
import com.norvarix.candy.diary.model.domain.ShieldingBean
import com.norvarix.candy.diary.pop.authenticate.PopAuthenticate
import com.norvarix.candy.diary.pop.city.PopProvince
import com.norvarix.candy.diary.pop.sex.PopSexFilter
import com.norvarix.candy.diary.pop.skill.PopSkill
import com.norvarix.candy.diary.ui.home.adapter.AppHomeAdapter
import com.norvarix.candy.diary.ui.home.bean.AdapterNotifyBean
import com.norvarix.candy.diary.ui.home.presenter.HomePresenter
import com.norvarix.candy.diary.ui.home.presenter.HomeViewer
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity
import com.norvarix.candy.diary.utils.inflate
import com.norvarix.candy.diary.utils.isLogin
import com.norvarix.candy.diary.utils.setRecyclerViewLayoutManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeListFragment : AppBaseFragment(), HomeViewer {

    companion object {
        const val POSITION = "position"
    }

    @PresenterLifeCycle
    private val mPresenter = HomePresenter(this)
    private val mAdapter = AppHomeAdapter()
    /**
     * Page counter shared by both listeners; after a refresh, two load-more calls request pages 2
     * and then 3.
     */
    private var page = 1
    /**
     * Mutated in place with each page number; reloadParamsBuilder swaps in a new builder, which
     * later refreshes then use.
     */
    private var paramsBuilder = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()

    override fun getContentViewId() = R.layout.fragment_home_list_layout

    override fun setView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The fragment must already be attached to an activity here, or activity!! throws.
        mAdapter.emptyView = inflate(activity!!, R.layout.empty_view)
        val view = requireView().findViewById<RecyclerView>(R.id.list)
        view.setRecyclerViewLayoutManager(mAdapter)
    }

    override fun loadData() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
        // If the Bundle exists but lacks the key, getInt yields 0, so the fragment is treated as
        // the first tab.
        if (arguments?.getInt(POSITION) == 0) {
            mPresenter.popDaily()
        }
        initListener()
    }

    private fun initListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val dto = adapter.getItem(i) as HomeCandyDto
            when (view.id) {
                R.id.ll_left -> {
                    val bundle = Bundle()
                    bundle.putString("currentId", dto.customerId)
                    bundle.putInt("position", i)
                    launchHelper.startActivity(HomepageActivity::class.java, bundle)
                }
                R.id.tv_wechat -> {
                    if (!isLogin()) {
                        launchHelper.startActivity(LoginWithSmsActivity::class.java)
                    } else {
                        // Passes the row index so the presenter can act on that adapter entry.
                        mPresenter.showWeChat(i, mAdapter, requireView().findViewById(R.id.refresh));
                    }
                }
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            //刷新
            page = 1
            paramsBuilder.withPage(page)
            // Type 0 makes setHomeListData replace the list, and the "position" argument must
            // exist or !! throws.
            mPresenter.loadHomeList(paramsBuilder, it, 0, arguments?.getInt("position")!!)
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            //加载更多
            paramsBuilder.withPage(++page)
            // Type 1 makes setHomeListData append the next page.
            mPresenter.loadHomeList(paramsBuilder, it, 1, arguments?.getInt("position")!!)
        }
    }

    override fun setHomeListData(list: ArrayList<HomeCandyDto>?, type: Int) {
        // With type 0 a null list still reaches setNewData, while for appends a null list is
        // ignored.
        if (type == 0) {
            mAdapter.setNewData(list)
        } else {
            list?.let {
                mAdapter.addData(list)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(bean: ShieldingBean?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeAdapterNotify(data: AdapterNotifyBean?) {
        // The userVisibleHint check limits the change to the visible tab, so other registered tabs
        // leave their row at that index alone.
        if(data != null && data.position != null && userVisibleHint){
            // Rows that are not HomeCandyDto end the handler without any change.
            val dto = mAdapter.getItem(data.position!!) as? HomeCandyDto ?: return
            dto.isWxAccessStatus = true;
            mAdapter.setData(data.position!!, dto)
        }
    }

    fun reloadParamsBuilder(builder: PageIndexBody.PageIndexBodyBuilder, position: Int) {
        this.paramsBuilder = builder
        // Refreshing resets page to 1 and queries with the new builder.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
    }

    override fun getPosition(): Int {
        return arguments?.getInt(POSITION)!!
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Unlike loadData, this runs for every tab each time the fragment is shown again.
            mPresenter.popDaily()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in setView, so no events arrive after destruction.
        EventBus.getDefault().unregister(this)
        PopSexFilter.clear(activity)
        PopProvince.clear(activity)
        PopAuthenticate.clear(activity)
        PopSkill.clear(activity)
    }
}
