/*
 * Shows the blocked-user list with pull-to-refresh and load-more, paging through
 * SettingViewModel.getUserBlackList by page number starting at 0. Each page comes back through a
 * LiveBus subscription, which passes it to setBlacklist and then closes both the refresh and the
 * load-more indicators. setBlacklist uses isFirstTime, isRefresh, page and whether the adapter
 * already holds rows to choose between replacing the list, appending to it or showing an empty
 * view. Tapping an entry's block control sends getSetBlack with that user's uid and "2", and a
 * true reply triggers autoRefresh, which reloads from page 0.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbstractCommonViewActivity;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.BlackListAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BlackLisEntity;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BlacklistActivityNew extends AbstractCommonViewActivity<SettingViewModel> implements OnRefreshLoadMoreListener {

    /**
     * Zero-based page last requested: onLoadMore raises it, onRefresh resets it, and it is lowered
     * again when a later page comes back empty.
     */
    private int page = 0;
    /**
     * isRefresh tells whether the pending request came from a pull, which replaces rows, or from a
     * load-more, which appends them.
     */
    private boolean isRefresh = false;
    /**
     * Stays true only until either gesture runs, so the answer to the initial request always goes
     * through the first-time branch of setBlacklist.
     */
    public boolean isFirstTime = true;
    private SwipeMenuRecyclerView recycleViewNew;
    private BlackListAdapter blackListAdapter;
    private SmartRefreshLayout srlRecommended;
    FrameLayout mFlState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        isFirstTime=true;
        super.initViews(savedInstanceState);
        mViewModel.getUserBlackList(page);
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_fqbar_title)).setText("黑名单");
        recycleViewNew = findViewById(R.id.recycle_view_new);
        mFlState = findViewById(R.id.fl_state);
        srlRecommended = findViewById(R.id.srl);
        srlRecommended.setOnRefreshLoadMoreListener(this);
        srlRecommended.setRefreshHeader(new TomatoHeader(this));
        srlRecommended.setRefreshFooter(new TomatoFooter(this));
        blackListAdapter = new BlackListAdapter();
        initSlide();
    }

    private void initSlide() {

        recycleViewNew.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleViewNew.setAdapter(blackListAdapter);
        blackListAdapter.setCallback(new BlackListAdapter.BlockClickCallback() {
            @Override
            public void onBlockClick(BlackLisEntity item) {
                // The "2" is passed to the view model unchanged; the outcome comes back through
                // the getSetBlack subscription in dataObserver.
                mViewModel.getSetBlack(item.getUid(), "2");
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().absSubscribe(mViewModel.userBlackList, List.class).observe(this, msgs -> {
            setBlacklist(msgs);
            // Runs after setBlacklist has already used the raised page. Only an empty load-more
            // beyond page 0 is undone; for example, an empty page 3 drops page back to 2, while an
            // empty refresh leaves page at 0.
            if (!isRefresh && page > 0 && (msgs == null || msgs.size() == 0)) {
                page--;
            }
            srlRecommended.finishRefresh();
            srlRecommended.finishLoadMore();
        });

        LiveBus.getDefault().absSubscribe(mViewModel.getSetBlack, Boolean.class).observe(this, msgs -> {
            if (msgs) {
                // A true result reloads from the top so the unblocked user drops out of the list;
                // false only stops any running indicator.
                srlRecommended.autoRefresh();
            }else {
                srlRecommended.finishRefresh();
                srlRecommended.finishLoadMore();
            }
        });
    }

    private void setBlacklist(List msgs) {
        // The first answer replaces whatever the adapter holds; a null or empty list shows the
        // placeholder text instead.
        if (isFirstTime) {
            if (msgs == null || msgs.size() == 0) {
                blackListAdapter.setNewData(new ArrayList());
                setEmptyViewNew(blackListAdapter, recycleViewNew, "暂无拉黑的用户");
            } else {
                recycleViewNew.setVisibility(View.VISIBLE);
                blackListAdapter.setNewData(msgs);
            }
        } else {
            // The adapter already has rows here. An empty page 0 means the list is now empty, so
            // it is cleared; an empty later page only stops the indicator and keeps the existing
            // rows.
            if (blackListAdapter.getData().size() > 0) {
                if (page == 0) {
                    if (msgs == null || msgs.size() == 0) {
                        blackListAdapter.setNewData(new ArrayList());
                        setEmptyViewNew(blackListAdapter, recycleViewNew , "暂无拉黑的用户");
                        srlRecommended.finishLoadMore();
                        srlRecommended.finishRefresh();
                        return;
                    } else {
                        if (isRefresh) {
                            blackListAdapter.setNewData(msgs);
                            srlRecommended.finishRefresh();
                        } else {
                            blackListAdapter.addData(msgs);
                            srlRecommended.finishLoadMore();
                        }
                    }
                } else {
                    if (msgs == null || msgs.size() == 0) {
                        if (isRefresh) {
                            srlRecommended.finishRefresh();
                        } else {
                            srlRecommended.finishLoadMore();
                        }
                    } else {
                        if (isRefresh) {
                            blackListAdapter.setNewData(msgs);
                            srlRecommended.finishRefresh();
                        } else {
                            blackListAdapter.addData(msgs);
                            srlRecommended.finishLoadMore();
                        }
                    }

                }

            } else {
                // The adapter is empty here. An empty answer keeps the placeholder; otherwise the
                // rows are set on refresh or appended on load-more.
                if (msgs == null || msgs.size() == 0) {
                    if (isRefresh) {
                        srlRecommended.finishRefresh();
                    } else {
                        srlRecommended.finishLoadMore();
                    }
                    blackListAdapter.setNewData(new ArrayList());
                    setEmptyViewNew(blackListAdapter, recycleViewNew, "暂无拉黑的用户");
                } else {
                    if (isRefresh) {
                        blackListAdapter.setNewData(msgs);
                        srlRecommended.finishRefresh();
                    } else {
                        blackListAdapter.addData(msgs);
                        srlRecommended.finishLoadMore();
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is rolled back in dataObserver when the next page comes back empty, so the following
        // load-more asks for the same page again.
        page++;
        isRefresh = false;
        isFirstTime= false;
        mViewModel.getUserBlackList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        isRefresh = true;
        isFirstTime = false;
        mViewModel.getUserBlackList(page);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
}
