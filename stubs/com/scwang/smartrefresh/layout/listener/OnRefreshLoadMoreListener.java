// Stands in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener (SmartRefreshLayout
// 1.x, not served; shrunk name c.o.a.a.g.c_2). Both calls default to doing nothing.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshLoadMoreListener {

    default void onRefresh(SmartRefreshLayout refreshLayout) {
    }

    default void onLoadMore(SmartRefreshLayout refreshLayout) {
    }
}
