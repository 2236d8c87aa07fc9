/*
 * Shows the paged list of users who visited, grouped under one header row per visit date, with
 * pull-to-refresh and load-more of 20 items per page. Every request goes through getVisitListData
 * with the page and size as strings. Each reply on getVisitListDataKey is appended to
 * mAccumulatedList, which loadData regroups by date and hands to the adapter in full. mCurrentPage
 * and mAccumulatedList are shared by the listeners, initData and the observer, and together they
 * decide whether a reply starts over or extends the list. Each non-null reply also resets the
 * unchecked visit count and posts a user info change.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.widget.CommonEventKey;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserVisitEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.adapter.FriendsVisitAdapter;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;

import java.util.ArrayList;
import java.util.List;

public class FriendsVisitFragment extends AbstractCommonViewFragment<FollowViewModel> {
    private RecyclerView recy;
    private ImageView img_nodata;
    private TextView tv_nodata;
    private List<UserVisitEntity.Item0> starList;
    private FriendsVisitAdapter friendsVisitAdapter;
    private SmartRefreshLayout srl;
    /**
     * Zero-based page of the last request. It is raised before a load-more and stepped back when
     * that page comes back null or empty.
     */
    private int mCurrentPage = 0;
    /**
     * Rows asked for per page; a shorter page is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;
    private UserVisitEntity mUserVisitEntity;
    
    // 用于累积所有已加载的数据
    private List<UserVisitEntity.Item0> mAccumulatedList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_friends_friend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        initData();
    }

    private void initViews() {
        recy = getViewById(R.id.recy);
        img_nodata = getViewById(R.id.img_nodata);
        tv_nodata = getViewById(R.id.tv_nodata);
        srl = getViewById(R.id.srl);

        srl.setRefreshHeader(new TomatoHeader(getActivity()));
        srl.setRefreshFooter(new TomatoFooter(getActivity()));
        
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 重置页码和累积列表
                mCurrentPage = 0;
                mAccumulatedList.clear(); // 清空累积列表
                mViewModel.getVisitListData(
                        String.valueOf(mCurrentPage),
                        String.valueOf(PAGE_SIZE)
                );
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCurrentPage++;
                mViewModel.getVisitListData(
                        String.valueOf(mCurrentPage),
                        String.valueOf(PAGE_SIZE)
                );
            }
        });

        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendsVisitAdapter = new FriendsVisitAdapter(new ArrayList<>());
        // Attached with an empty list straight away, so later replies only replace its data.
        recy.setAdapter(friendsVisitAdapter);
    }

    private void initData() {
        starList = new ArrayList<>();
        // Starts over from page 0; this runs on creation, on becoming visible again and on a
        // REFRESH_FRIEND event.
        mCurrentPage = 0;
        mAccumulatedList.clear(); // 清空累积列表
        mViewModel.getVisitListData(
                String.valueOf(mCurrentPage),
                String.valueOf(PAGE_SIZE)
        );
    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
        initData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().absSubscribe(mViewModel.getVisitListDataKey, UserVisitEntity.class).observe(this, userVisitEntity -> {
            // Both the header and the footer are stopped on every reply, whichever one started the
            // request.
            if (srl != null) {
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            if (userVisitEntity == null) {
                // A null reply keeps the shown rows. On a later page the counter is stepped back
                // and load-more is turned back on, so the same page can be asked for again.
                if (mCurrentPage > 0) {
                    mCurrentPage--;
                    if (srl != null) srl.setEnableLoadMore(true);
                }
                return;
            }

            List<UserVisitEntity.Item0> currentPageList = userVisitEntity.getList();

            if (currentPageList != null && !currentPageList.isEmpty()) {
                // UI状态更新
                tv_nodata.setVisibility(View.GONE);
                img_nodata.setVisibility(View.GONE);
                recy.setVisibility(View.VISIBLE);

                // 核心逻辑：累积数据
                this.mUserVisitEntity = userVisitEntity;

                // 如果是第一页，清空累积列表
                if (mCurrentPage == 0) {
                    mAccumulatedList.clear();
                }

                // 将当前页数据添加到累积列表
                mAccumulatedList.addAll(currentPageList);

                // 加载更多控制
                if (currentPageList.size() < PAGE_SIZE) {
                    if (srl != null) srl.setEnableLoadMore(false);
                } else {
                    if (srl != null) srl.setEnableLoadMore(true);
                }

                loadData();
            } else {
                // An empty first page shows the no-data view. An empty later page keeps the rows,
                // steps the counter back and switches load-more off.
                if (mCurrentPage == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    img_nodata.setVisibility(View.VISIBLE);
                    recy.setVisibility(View.GONE);
                    mAccumulatedList.clear(); // 清空累积列表
                } else {
                    mCurrentPage--;
                    if (srl != null) srl.setEnableLoadMore(false);
                }
            }

            // Runs after every non-null reply, empty or not. It sets the user's unchecked visit
            // count to 0 and posts EVENT_USER_INFO_CHANGE with no payload.
            AppMemContext.getUserEntiry().setnocheckvisitnum(0);
            LiveBus.getDefault().postEvent(CommEventUtil.EVENT_USER_INFO_CHANGE, null);
        });

        LiveBus.getDefault().absSubscribe(CommonEventKey.REFRESH_FRIEND, boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                initData();
            }
        });
    }

    private void loadData() {
        List<UserVisitEntity.Item0> allData = new ArrayList<>();
        
        // 使用累积列表而不是单页数据
        if (mAccumulatedList != null) {
            allData.addAll(mAccumulatedList);
        }
        if (starList != null && !starList.isEmpty()) {
            // Rows in starList go before the accumulated rows; initData resets starList to empty.
            allData.addAll(0, starList);
        }
        
        setNewData(groupByDate(allData));
    }
    
    /**
     * Adds a header row whenever an item's visit date differs from the one before it, so only
     * neighbouring equal dates share a header. For example, dates A, A, B, A give header A with
     * two items, header B with one item, then header A with one item.
     */
    private List<FriendsVisitAdapter.VisitSectionEntity> groupByDate(List<UserVisitEntity.Item0> originalData) {
        List<FriendsVisitAdapter.VisitSectionEntity> sectionList = new ArrayList<>();
        if (originalData == null || originalData.isEmpty()) {
            return sectionList;
        }
    
        String lastDate = null;
        for (UserVisitEntity.Item0 item : originalData) {
            String currentDate = item.getVisit_date(); // 直接使用API返回的日期字符串

            // lastDate starts as null, so the first item always opens a header.
            if (!currentDate.equals(lastDate)) {
                lastDate = currentDate;
                sectionList.add(new FriendsVisitAdapter.VisitSectionEntity(true, lastDate));
            }
            sectionList.add(new FriendsVisitAdapter.VisitSectionEntity(item));
        }
        return sectionList;
    }

    private void setNewData(List<FriendsVisitAdapter.VisitSectionEntity> sectionList) {
        // The grouped list is set on the UI thread.
        CommUtils.runOnUiThread(() -> friendsVisitAdapter.setNewData(sectionList));
    }
}
