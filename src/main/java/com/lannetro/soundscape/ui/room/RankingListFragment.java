/*
 * Hosts one ranking board, wealth (type 1) or charm (type 2), as a pager of
 * ChildRankingListFragment tabs for periods 1 to 3, plus period 4 for charm only. The view model
 * is handed in through setViewModel, and every child receives the same model through init. Tabs
 * switch pages by their title. The view model's isGameHistory flag, observed only for charm, swaps
 * the tabs for the fourth page with a return button and a history label. Setting the flag to false
 * brings back the first page.
 */
package com.lannetro.soundscape.ui.room;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.databinding.ItemStarListRoomBinding;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.RoomVipAdapter;
import com.lannetro.soundscape.ui.room.roomdialog.RoomListInfoDialog;

import java.util.ArrayList;
import java.util.List;

public class RankingListFragment extends BaseLifecycleFragment<ItemStarListRoomBinding, RoomViewModel> {

    /**
     * The tab titles in page order. There are three, so the fourth page has no tab and is reached
     * only through isGameHistory.
     */
    private final String[] mTitles = {
            "当日", "当周", "当月"
    };
    private Context mContext;
    private int type = 1;//排行榜类型，1：财富，2：魅力

    /**
     * Call this before the base fragment asks createViewModel for a model: that method hands back
     * this model and returns null when none was set.
     */
    public void setViewModel(RoomViewModel mViewModel, int type) {
        this.mViewModel = mViewModel;
        this.type = type;
    }

    @Override
    protected RoomViewModel createViewModel() {
        if (mViewModel != null) {
            return mViewModel;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = requireContext();

        // Children are built here with init rather than restored, so each gets this fragment's
        // view model and its tagId: 1 day, 2 week, 3 month, and 4 on the charm board only.
        List<Fragment> list = new ArrayList<>();
        ChildRankingListFragment childRankingListFragment = new ChildRankingListFragment();
        childRankingListFragment.init(1, type, mViewModel);
        list.add(childRankingListFragment);
        ChildRankingListFragment childRankingListFragment2 = new ChildRankingListFragment();
        childRankingListFragment2.init(2, type, mViewModel);
        list.add(childRankingListFragment2);
        ChildRankingListFragment childRankingListFragment3 = new ChildRankingListFragment();
        childRankingListFragment3.init(3, type, mViewModel);
        list.add(childRankingListFragment3);
        if (type == 2) {
            ChildRankingListFragment childRankingListFragment4 = new ChildRankingListFragment();
            childRankingListFragment4.init(4, type, mViewModel);
            list.add(childRankingListFragment4);
        }
        RoomVipAdapter fragmentStateAdapter = new RoomVipAdapter(this, list);
        mBinding.vp2ItemStarListRoomItem.setAdapter(fragmentStateAdapter);
        // Swiping is off, so pages change only through tab selection or the isGameHistory
        // observer.
        mBinding.vp2ItemStarListRoomItem.setUserInputEnabled(false);
        // The pager keeps two pages on each side alive. From page 0 that covers pages 0 to 2, so a
        // fourth page is created only once the pager moves away from page 0.
        mBinding.vp2ItemStarListRoomItem.setOffscreenPageLimit(2);
        // The pager's saved state is not restored: its pages are always the ones built here
        // through init().
        mBinding.vp2ItemStarListRoomItem.setSaveEnabled(false);

        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = mBinding.tabItemStarListRoomItem.newTab();
            tab.setText(mTitles[i]);
            mBinding.tabItemStarListRoomItem.addTab(tab);
        }
        if (type == 1) {
            //财富榜不需要返回按钮
            mBinding.ibItemStarListRoomReturn.setVisibility(View.GONE);
            //不需要历史按钮
            mBinding.tvItemStarListRoomHistory.setVisibility(View.GONE);
        } else {
            // The charm board starts outside history mode. The posted value reaches the
            // isGameHistory observer once that observer is registered and active.
            mViewModel.isGameHistory.postValue(false);
        }
    }

    @Override
    protected void initListener() {
        mBinding.ibItemStarListRoomReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return button only matters for charm; on the wealth board it is hidden.
                if (type != 1)
                    mViewModel.isGameHistory.postValue(false);
            }
        });

        mBinding.tabItemStarListRoomItem.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < mTitles.length; i++) {
                    // Pages are matched by title text, so the tab whose text equals mTitles[i]
                    // opens page i. A tab with no text is ignored.
                    if (tab.getText() == null) return;
                    if (tab.getText().toString().equals(mTitles[i])) {
                        mBinding.vp2ItemStarListRoomItem.setCurrentItem(i);
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mBinding.ibItemStarListRoomRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RoomListInfoDialog(mContext).show();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initObserve() {
        if (type != 1) {
            mViewModel.isGameHistory.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isHistory) {
                    // History mode shows page 3, the fourth board, with the tabs hidden. Leaving
                    // it selects the first tab and page 0 again.
                    if (isHistory) {
                        mBinding.ibItemStarListRoomReturn.setVisibility(View.VISIBLE);
                        mBinding.vp2ItemStarListRoomItem.setCurrentItem(3);
                        mBinding.tabItemStarListRoomItem.setVisibility(View.GONE);
                        mBinding.tvItemStarListRoomHistory.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ibItemStarListRoomReturn.setVisibility(View.GONE);
                        TabLayout.Tab tab = mBinding.tabItemStarListRoomItem.getTabAt(0);
                        if (tab != null) {
                            // Selecting tab 0 fires onTabSelected, which moves to page 0. If tab 0
                            // was already selected, only onTabReselected fires, so the explicit
                            // setCurrentItem(0) below still moves the pager back.
                            tab.select();
                        }
                        mBinding.vp2ItemStarListRoomItem.setCurrentItem(0);
                        mBinding.tabItemStarListRoomItem.setVisibility(View.VISIBLE);
                        mBinding.tvItemStarListRoomHistory.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearEvent();
    }
}
