package com.lannetro.soundscape.app.base

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Paging contract of a refreshable list: E is the item type, A the adapter.
 */
interface RefreshExtensions<E, A> : OnRefreshLoadMoreListener {
    var limit: Int
    var currentPage: Int

    fun initRecyclerView()
    fun initRefreshLayout()
    fun getRefreshLayout(): RefreshLayout?
    fun getRecyclerView(): RecyclerView?
    fun getAdapter(): A?
    fun fetchData(page: Int)
    fun onFetchData(page: Int)
    fun onFetchSuccess(list: List<E>?)
    fun onFetchFailure()
}
