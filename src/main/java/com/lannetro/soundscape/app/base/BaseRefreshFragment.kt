/*
 * Base fragment for a paged list inside a pull-to-refresh layout. A refresh fetches page 0, and a
 * load-more fetches the page after the last one that returned items. onFetchSuccess then uses the
 * result's size to decide whether to replace or append the adapter's data and how to close the
 * refresh layout. requestPage holds the page of the most recent fetchData call and currentPage the
 * last page accepted, so a result is always read against the latest request. Two helpers build an
 * empty-state view for the adapter.
 */
package com.lannetro.soundscape.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.bases.AbsViewModel
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment

abstract class BaseRefreshFragment<T : AbsViewModel<*>, E, A : BaseQuickAdapter<E, *>> :
    AbsLifecycleFragment<T>(), RefreshExtensions<E, A> {
    /**
     * The page passed to the latest fetchData call; onFetchSuccess reads it to tell a refresh (0)
     * from a load-more.
     */
    private var requestPage = 0

    /**
     * Page size: a page with fewer items than this is treated as the last one.
     */
    override var limit = 20

    override var currentPage = 0

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view is initialised before the refresh layout is given its listener.
        initRecyclerView()
        initRefreshLayout()
    }

    override fun initRefreshLayout() {
        // This fragment listens for both gestures, which lead to onRefresh and onLoadMore.
        getRefreshLayout()?.setOnRefreshLoadMoreListener(this)
    }

    abstract fun pageReload()

    override fun fetchData(page: Int) {
        // The page is recorded before handing off to onFetchData, because onFetchSuccess later
        // decides from requestPage how to apply the result.
        requestPage = page
        LogUtils.e("BaseRefreshLoadData", "pageIndex: $requestPage")
        onFetchData(page)
    }

    /**
     * Returns early when there is no adapter, and treats a null list as empty. Example with limit
     * 20: a refresh that returns 12 items replaces the data, and since 12 < 20 load-more is closed
     * with no more data. A load-more for page 3 that returns 20 items appends them, sets
     * currentPage to 3 and leaves load-more open.
     */
    override fun onFetchSuccess(list: List<E>?) {
        val adapter = getAdapter() ?: return
        val tempList = list?.toMutableList() ?: mutableListOf()
        when (requestPage) {
            0 -> {
                // On a refresh, currentPage resets to 0 and the adapter's data is replaced rather
                // than appended.
                currentPage = 0
                adapter.setNewData(tempList)
                // A short first page means there is nothing more to load, so the footer is set to
                // no-more-data as the refresh finishes.
                if (tempList.size < limit) {
                    getRefreshLayout()?.finishLoadMoreWithNoMoreData()
                    getRefreshLayout()?.finishRefresh()
                    if (getRefreshLayout()?.state == RefreshState.Refreshing) {
                        getRefreshLayout()?.finishLoadMoreWithNoMoreData()
                        getRefreshLayout()?.finishRefresh()
                    }
                } else {
                    if (getRefreshLayout()?.state == RefreshState.Refreshing) {
                        getRefreshLayout()?.finishRefresh()
                    }
                }
            }
            else -> {
                // currentPage is kept at the last page
                // that returned items.
                if (tempList.size == 0) {
                    // An empty page moves currentPage back; for example, an empty requestPage 4
                    // gives currentPage 3, so the next load-more asks for page 4 again.
                    currentPage = requestPage - 1
                    getRefreshLayout()?.finishLoadMoreWithNoMoreData()
                    if (getRefreshLayout()?.state == RefreshState.Loading) {
                        getRefreshLayout()?.finishLoadMoreWithNoMoreData()
                    }
                } else if (tempList.size < limit) {
                    // A partial page becomes the current page and marks the end of the data.
                    currentPage = requestPage
                    adapter.addData(tempList)
                    if (getRefreshLayout()?.state == RefreshState.Loading) {
                        getRefreshLayout()?.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    currentPage = requestPage
                    adapter.addData(tempList)
                    if (getRefreshLayout()?.state == RefreshState.Loading) {
                        getRefreshLayout()?.finishLoadMore()
                    }
                }
            }
        }
    }

    /**
     * Closes whichever animation is running with success set to false; currentPage is unchanged,
     * so the next load-more retries the same page.
     */
    override fun onFetchFailure() {
        if (getRefreshLayout()?.state == RefreshState.Refreshing) {
            getRefreshLayout()?.finishRefresh(false)
        }
        if (getRefreshLayout()?.state == RefreshState.Loading) {
            getRefreshLayout()?.finishLoadMore(false)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fetchData(0)
    }

    /**
     * The next page is requested without touching currentPage. onFetchSuccess then sets it from
     * requestPage.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fetchData(currentPage + 1)
    }

    /**
     * 空数据提示布局，点击可重新加载
     * @param adapter BaseQuickAdapter<*, *>
     * @param mRvList RecyclerView
     * @param res Int
     * @param title CharSequence
     * @param height Int
     * @param isNeedLoad Boolean
     */
    protected open fun setEmptyView(
        adapter: BaseQuickAdapter<*, *>,
        mRvList: RecyclerView,
        res: Int,
        title: CharSequence,
        height: Int,
        isNeedLoad: Boolean
    ) {
        // The view is inflated against the RecyclerView's parent, which must be a ViewGroup, for
        // its layout params without being attached. When isNeedLoad is true, clicking anywhere on
        // it calls pageReload.
        val inflater = LayoutInflater.from(mRvList.context)
        val parent = mRvList.parent as ViewGroup
        val emptyView = inflater.inflate(R.layout.general_prompt_layout, parent, false)
        if (isNeedLoad) {
            emptyView.setOnClickListener {
                pageReload()
            }
        }
        val ivImg = emptyView.findViewById<ImageView>(R.id.iv_empty_layout)
        val tvTitle = emptyView.findViewById<TextView>(R.id.tv_empty_layout)
        ivImg.setImageResource(res)
        tvTitle.text = title
        adapter.setEmptyView(emptyView)
    }

    /**
     * 公用提示布局，有回调时显示按钮
     * @param adapter BaseQuickAdapter<*, *>
     * @param mRvList RecyclerView
     * @param res Int
     * @param title CharSequence
     * @param height Int
     * @param mDelCallback Callback
     */
    protected open fun setEmptyView(
        adapter: BaseQuickAdapter<*, *>,
        mRvList: RecyclerView,
        res: Int,
        title: CharSequence,
        height: Int,
        mDelCallback: Callback?
    ) {
        val inflater = LayoutInflater.from(mRvList.context)
        val parent = mRvList.parent as ViewGroup
        val emptyView = inflater.inflate(R.layout.general_prompt_layout, parent, false)
        // Unlike the other overload, this one forces MATCH_PARENT on both axes and shows the
        // reload button only when a callback is given.
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        emptyView.layoutParams = lp
        val tvReload = emptyView.findViewById<TextView>(R.id.rtv_empty_layout)
        if (mDelCallback == null) {
            tvReload.visibility = View.GONE
        } else {
            tvReload.visibility = View.VISIBLE
            tvReload.setOnClickListener {
                mDelCallback?.onCallback()
            }
        }
        val ivImg = emptyView.findViewById<ImageView>(R.id.iv_empty_layout)
        val tvTitle = emptyView.findViewById<TextView>(R.id.tv_empty_layout)
        ivImg.setImageResource(res)
        tvTitle.text = title
        adapter.setEmptyView(emptyView)
    }

    /**
     * Click hook for the reload button in the second setEmptyView overload.
     */
    interface Callback {
        fun onCallback()
    }
}
