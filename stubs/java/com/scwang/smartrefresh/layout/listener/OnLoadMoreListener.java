/* Small replacement for SmartRefreshLayout 1.x (not served): called when the content reaches its end and more is wanted. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
