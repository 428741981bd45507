/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * a fragment with a paged list. initViewsAndEvents finds the list and its pull-to-refresh view
 * in the layout, shows getAdapter() there, and turns a pull into pullLoad() and scrolling to the
 * end into scrollLoadMore().
 */
package com.ray.common.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

public abstract class BaseLoadMoreFragment<T> extends BaseFragment implements BaseLoadMoreHelper.LoadMoreView<T> {

    protected RecyclerView listRV;
    protected SwipeRefreshLayout refreshLayout;
    protected BaseLoadMoreRecyclerAdapter<T> adapter;

    protected abstract BaseLoadMoreRecyclerAdapter<T> getAdapter();

    protected abstract void scrollLoadMore();

    protected abstract void pullLoad();

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        refreshLayout = BaseLoadMoreHelper.findRefreshLayout(view);
        listRV = BaseLoadMoreHelper.findList(view, refreshLayout);
        adapter = getAdapter();
        BaseLoadMoreHelper.wire(refreshLayout, listRV, adapter, this::pullLoad, this::scrollLoadMore);
    }

    @Override
    public BaseLoadMoreRecyclerAdapter<T> getLoadMoreAdapter() {
        return adapter;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
