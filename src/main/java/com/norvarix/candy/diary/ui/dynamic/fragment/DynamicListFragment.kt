/*
 * Shows a paged, pull-to-refresh list of DynamicListDto items and keeps its request parameters in
 * one shared page builder. A refresh sets the page back to 1 and asks the presenter with type 0. A
 * load-more moves to the next page and asks with type 1. The presenter answers through
 * setDynamicListData, which replaces the adapter data for type 0 and appends it otherwise. The
 * POSITION argument tells instances apart, so reloadParamsBuilder and the login event act only on
 * the matching instance.
 */
package com.norvarix.candy.diary.ui.dynamic.fragment

import android.os.Bundle

import com.norvarix.candy.diary.R
import com.norvarix.candy.diary.base.fragment.AppBaseFragment
import com.norvarix.candy.diary.base.mvp.PresenterLifeCycle
import com.norvarix.candy.diary.base.utils.launch.LauncherHelper
import com.norvarix.candy.diary.model.domain.DynamicListDto
import com.norvarix.candy.diary.model.domain.LoginDto
import com.norvarix.candy.diary.model.domain.PageIndexBody
import com.norvarix.candy.diary.model.domain.ShieldingBean
import com.norvarix.candy.diary.ui.dynamic.activity.DiaryDetailActivity
import com.norvarix.candy.diary.ui.dynamic.adapter.DynamicListAdapter
import com.norvarix.candy.diary.ui.dynamic.presenter.DynamicPagePresenter
import com.norvarix.candy.diary.ui.dynamic.viewer.DynamicPageViewer
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity
import com.norvarix.candy.diary.utils.CommonItemDecoration
import com.norvarix.candy.diary.utils.inflate
import com.norvarix.candy.diary.utils.isLogin
import com.norvarix.candy.diary.utils.setRecyclerViewLayoutManager

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_home_list_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicListFragment : AppBaseFragment(), DynamicPageViewer {


    @PresenterLifeCycle
    val mPresenter = DynamicPagePresenter(this)
    var mAdapter = DynamicListAdapter()
    private var page = 1
    /**
     * The listeners only overwrite the page before each request, so other values set on a builder
     * passed in through reloadParamsBuilder stay in place for later refreshes and load-mores.
     */
    private var paramsBuilder: PageIndexBody.PageIndexBodyBuilder = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()

    companion object{
        // Bundle.getInt returns 0 when this key is absent, so an instance without it counts as
        // position 0.
        const val POSITION = "position"
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_home_list_layout
    }

    override fun setView(savedInstanceState: Bundle?) {
    }

    override fun loadData() {
        // Registration here is undone in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        refresh.autoRefresh()
        initListener()

    }

    private fun initListener() {

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as DynamicListDto
            val bundle = Bundle()
            bundle.putParcelable("DynamicListDto",data)
            LauncherHelper.from(activity).startActivity(DiaryDetailActivity::class.java,bundle)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dto = adapter.getItem(position) as DynamicListDto
            // Liking and the top-right menu are gated by isLogin(true), while tapping the header
            // opens the author's homepage without that check.
            when (view.id) {
                R.id.iv_detail_image -> {
                    //详情右上角menu
                    if (isLogin(true)) {
                        mPresenter.detailRightMenuAction(position, mAdapter, list)
                    }
                }
                R.id.tv_like -> {
                    if (isLogin(true)) {
                        mPresenter.like(position, mAdapter)
                    }
                }
                R.id.top_view -> {
                    val bundle = Bundle()
                    bundle.putString("currentId", dto.customerId)
                    launchHelper.startActivity(HomepageActivity::class.java, bundle)
                }
            }
        }

        refresh.setOnRefreshListener {
            // For example, after two load-mores the page is 3; a pull sets it back to 1, and type
            // 0 makes the new data replace the old.
            page = 1
            paramsBuilder.withPage(page)
            mPresenter.getDynamicList(paramsBuilder, it, 0, arguments?.getInt(POSITION))
        }
        refresh.setOnLoadMoreListener {
            page++
            paramsBuilder.withPage(page)
            mPresenter.getDynamicList(paramsBuilder, it, 1, arguments?.getInt(POSITION))
        }

    }

    private fun initView() {
        val divider = CommonItemDecoration(activity, 1)
        divider.setDrawable(resources.getDrawable(R.drawable.divider_line_12dp))
        mAdapter.emptyView = activity!!.inflate(R.layout.empty_view)
        list.addItemDecoration(divider)
        list.setRecyclerViewLayoutManager(mAdapter)
    }

    fun reloadParamsBuilder(builder: PageIndexBody.PageIndexBodyBuilder,position:Int){
        // Only the instance whose POSITION matches takes the new builder and reloads, and missing
        // arguments give null here, so nothing changes.
        val p = arguments?.getInt(POSITION)
        if (p != null && position == p){
            paramsBuilder = builder
            refresh.autoRefresh()
        }
    }

    override fun setDynamicListData(list: ArrayList<DynamicListDto>?, type: Int) {
        when (type) {
            // A null list is skipped only on the append path.
            0 -> mAdapter.setNewData(list)
            else -> list?.let { mAdapter.addData(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventRefresh(shieldingBean: ShieldingBean?){
        // Every ShieldingBean post reloads this list from page 1 without reading the event's
        // content.
        refresh.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventLogin(loginDto :LoginDto?){
        // Only the instance at position 1 reloads after a login event.
        if (arguments?.getInt(POSITION) == 1){
            refresh.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
