// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh): OnRefreshLoadMoreListener, adapted to the v2 kernel.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
