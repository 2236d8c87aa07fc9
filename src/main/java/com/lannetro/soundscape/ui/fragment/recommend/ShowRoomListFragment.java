/*
 * Shows one tab's rooms as a paged two-column grid, plus a horizontal strip of room tabs. onCreate
 * reads the tab argument, initView finds the views, wires them and requests page 0, and
 * dataObserver subscribes to the event-bus answers. Pull-to-refresh resets currentPage to 0 and
 * load-more increments it, and both go through fetchRoomListData. Each answer is read against
 * currentPage at the time it arrives: page 0 replaces the grid and later pages are appended.
 * Tapping a room records its rid and type, and a later lock-status answer for that room can open
 * it.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.AppConfigEntityRoom;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.RoomLabelListAdapter;
import com.lannetro.soundscape.ui.adpter.RoomListAllAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.entity.HomeRoomListEntity;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.GsonHelper;
import com.lannetro.soundscape.app.util.TomatoHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房间列表Fragment - 独立处理单个标签的房间数据
 */
public class ShowRoomListFragment extends AbstractCommonViewFragment<RoomViewModel> {
    private static final String TAG = "ShowRoomListFragment";

    /**
     * Sent as "pagesize" with every request.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * A pull within this many ms of the last accepted one is dropped. For example, last accepted
     * at 5000 and pulled at 5600 gives 600 < 1000, so the header is closed and no request is sent.
     */
    private static final long MIN_REFRESH_INTERVAL = 1000; // 最小刷新间隔(ms)

    // UI组件
    private ConstraintLayout constraintLayout;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private RecyclerView recyRoomList;
    private RecyclerView recyLabelList;
    private SmartRefreshLayout refreshLayout;

    // 适配器
    private RoomListAllAdapter roomListAdapter;
    private RoomLabelListAdapter labelListAdapter;

    // 数据
    private int currentPage = 0;
    /**
     * onCreate overwrites this with the argument, which becomes "" when the bundle lacks the key.
     * The app-config answer may also replace it.
     */
    private String currentRoomTab = "1";
    /**
     * Set by the room tap callback and read when a lock status arrives. While it is null, lock
     * answers are ignored.
     */
    private String currentRid;
    /**
     * Parsed from room_type, with 1 used when room_type is empty.
     */
    private int currentRoomType;
    /**
     * Only isFastRefresh writes this, so tab switches and load-more do not count as refreshes.
     */
    private long lastRefreshTime = 0;

    /**
     * fetchRoomListData sets this to true before each request, and handleRoomListResponse checks
     * it first.
     */
    private volatile boolean isLatestRequest = true;
    /**
     * Each tab page has its own key, so one page's answer never fills another page's list.
     */
    private final String roomListEk = EventKeyUtil.getEventKey();
    /**
     * Gates updateRoomTab. It becomes true after initView completes and false again in
     * onDestroyView.
     */
    private boolean isViewInitialized = false;

    /**
     * The tab is stored under "currentRoomTab" and read back in onCreate.
     */
    public static ShowRoomListFragment newInstance(String currentRoomTab) {
        ShowRoomListFragment fragment = new ShowRoomListFragment();
        Bundle args = new Bundle();
        args.putString("currentRoomTab", currentRoomTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initViews();
        setupRefreshLayout();
        setupRecyclerViews();
        setupAppBar();
        initData();

        isViewInitialized = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            currentRoomTab = args.getString("currentRoomTab", "");
        }
    }

    /**
     * When the view is not ready only a log is written, but the tab is still stored, so the first
     * fetch in initData uses it.
     */
    public void updateRoomTab(String roomTab) {
        this.currentRoomTab = roomTab;

        if (isViewInitialized && isAdded() && refreshLayout != null) {
            refreshDataDelayed();
        } else {
            Log.d(TAG, "updateRoomTab called but view not ready, currentRoomTab: " + roomTab);
        }
    }

    /**
     * Restarts from page 0 and turns load-more back on before fetching. Errors are logged, not
     * rethrown.
     */
    private void refreshDataDelayed() {
        // 确保Fragment仍然有效
        if (!isAdded() || refreshLayout == null) {
            Log.e(TAG, "refreshDataDelayed: Fragment not attached or refreshLayout is null");
            return;
        }

        try {
            currentPage = 0;
            refreshLayout.setEnableLoadMore(true);
            fetchRoomListData();
        } catch (Exception e) {
            Log.e(TAG, "refreshDataDelayed error", e);
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        constraintLayout = (ConstraintLayout) getViewById(R.id.container_empty);
        appBarLayout = (AppBarLayout) getViewById(R.id.tabLay);
        collapsingToolbar = (CollapsingToolbarLayout) getViewById(R.id.collapsBar);
        recyRoomList = (RecyclerView) getViewById(R.id.recy_room_list);
        recyLabelList = (RecyclerView) getViewById(R.id.recy_label_list);
        refreshLayout = (SmartRefreshLayout) getViewById(R.id.srl);
    }

    /**
     * 设置刷新布局
     */
    private void setupRefreshLayout() {
        if (refreshLayout == null || !isAdded()) return;

        try {
            refreshLayout.setRefreshHeader(new TomatoHeader(requireActivity()));
            // Both gestures end in fetchRoomListData. The spinner keeps running until
            // finishRefreshLoadMore runs on the answer.
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshData();
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadMoreData();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setupRefreshLayout error", e);
        }
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerViews() {
        if (!isAdded()) return;

        // 标签列表
        labelListAdapter = new RoomLabelListAdapter();
        // A horizontal strip with nested scrolling disabled, so its scrolls are not dispatched to
        // the collapsing app bar.
        recyLabelList.setLayoutManager(new LinearLayoutManager(requireActivity(),
                RecyclerView.HORIZONTAL, false));
        recyLabelList.setNestedScrollingEnabled(false);
        recyLabelList.setAdapter(labelListAdapter);

        // 房间列表
        roomListAdapter = new RoomListAllAdapter();
        recyRoomList.setAdapter(roomListAdapter);
        // Two columns, so rooms fill in pairs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyRoomList.setLayoutManager(gridLayoutManager);

        // 设置点击事件
        roomListAdapter.setCallback(dto -> {
            currentRid = dto.getRid();
            currentRoomType = TextUtils.isEmpty(dto.getRoom_type()) ? 1 :
                    Integer.parseInt(dto.getRoom_type());
            EnterRoomHelper.enterRoom(requireActivity(), currentRid, currentRoomType);
        });
    }

    /**
     * 设置AppBar
     */
    private void setupAppBar() {
        // With a null provider the app bar gets no outline and so casts no elevation shadow, while
        // the toolbar gets a rectangular outline from its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }

    /**
     * Same reset as refreshDataDelayed, but guarded by getActivity() instead of isAdded().
     */
    private void initData() {
        if (getActivity() != null && refreshLayout != null) {
            currentPage = 0;
            refreshLayout.setEnableLoadMore(true);
            fetchRoomListData();
        }
    }

    /**
     * Load-more is not re-enabled here. finishRefreshLoadMore sets it when the answer arrives.
     */
    public void refreshData() {
        if (!isAdded() || refreshLayout == null) return;

        // The header still has to be finished, or its spinner would keep running.
        if (isFastRefresh()) {
            refreshLayout.finishRefresh();
            return;
        }
        currentPage = 0;
        fetchRoomListData();
    }

    /**
     * The page is advanced before the request. If that page comes back empty, handleEmptyResponse
     * switches load-more off and the counter stays advanced.
     */
    private void loadMoreData() {
        if (!isAdded()) return;

        currentPage++;
        fetchRoomListData();
    }

    /**
     * lastRefreshTime moves only when a refresh is accepted, so a burst of pulls is measured from
     * the last accepted one.
     */
    private boolean isFastRefresh() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime < MIN_REFRESH_INTERVAL) {
            return true;
        }
        lastRefreshTime = currentTime;
        return false;
    }

    // 请求房间列表数据，并标记为最新的请求
    private void fetchRoomListData() {
        if (!isAdded()) return;

        // All values are sent as strings. For example, the third page gives page "2", pagesize
        // "10" and room_tab set to the current tab.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("pagesize", String.valueOf(DEFAULT_PAGE_SIZE));
        params.put("room_tab", currentRoomTab);

        isLatestRequest = true; // 标记为最新请求

        // The answer is posted under roomListEk and reaches handleRoomListResponse.
        mViewModel.getHomeRoomList(roomListEk, params);
    }

    /**
     * Its answer arrives under the mViewModel.getAppConfig key, which registerAppConfigObserver
     * listens to.
     */
    private void fetchAppConfig() {
        if (!isAdded()) return;

        mViewModel.getAppConfig(mViewModel.getAppConfig);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // If the fragment is not attached, none of the four subscriptions is made.
        if (!isAdded()) return;

        registerRefreshObserver();

        registerRoomListObserver();
        registerAppConfigObserver();

        registerRoomLockObserver();
    }

    private void registerRefreshObserver() {
        // Only a true value acts: it expands the app bar, scrolls to the top, then autoRefresh
        // fires onRefresh, which is still subject to isFastRefresh.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_INFORM_REFRESH_HOME, Boolean.class)
                .observe(this, tag -> {
                    if (tag && isAdded()) {
                        if (appBarLayout != null) {
                            appBarLayout.setExpanded(true, true);
                        }
                        if (recyRoomList != null) {
                            recyRoomList.smoothScrollToPosition(0);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    private void registerRoomListObserver() {
        // Observed with the fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle.
        LiveBus.getDefault().absSubscribe(roomListEk, HomeRoomListEntity.class)
                .observe(this, this::handleRoomListResponse);
    }

    private void handleRoomListResponse(HomeRoomListEntity result) {
        // A null answer leaves the refresh and load-more indicators running.
        if (!isLatestRequest || result == null || !isAdded()) return;

        List<HomeRoomListEntity.RoomListDTO> roomList = result.getRoom_list();
        // Both null and empty lists go to handleEmptyResponse. Past this check the list is
        // non-empty, so the call below always turns load-more on.
        if (roomList == null || roomList.isEmpty()) {
            handleEmptyResponse();
            return;
        }

        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.GONE);
        }
        if (recyRoomList != null) {
            recyRoomList.setVisibility(View.VISIBLE);
        }

        if (currentPage == 0) {
            handleFirstPageResponse(roomList, result.getBanner());
        } else {
            handleSubsequentPageResponse(roomList);
        }

        finishRefreshLoadMore(!roomList.isEmpty());
    }

    /**
     * On page 0 the empty container replaces the grid. On later pages the grid keeps its rows. In
     * both cases load-more is switched off.
     */
    private void handleEmptyResponse() {
        if (currentPage == 0) {
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.VISIBLE);
            }
            if (recyRoomList != null) {
                recyRoomList.setVisibility(View.GONE);
            }
        }
        finishRefreshLoadMore(false);
    }

    private void handleFirstPageResponse(List<HomeRoomListEntity.RoomListDTO> roomList,
                                         List<HomeRoomListEntity.BannerDTO> banners) {
        if (roomListAdapter != null) {
            // Replaces the whole list, so rows from an earlier tab or page disappear.
            roomListAdapter.setNewData(roomList);
        }
    }

    /**
     * Items are modified in place: each appended row gets item type 2 while page-0 rows keep their
     * own. For example, a page-1 answer of 10 rooms marks all 10 and appends them after the
     * existing rows.
     */
    private void handleSubsequentPageResponse(List<HomeRoomListEntity.RoomListDTO> roomList) {
        if (roomListAdapter != null) {
            List<HomeRoomListEntity.RoomListDTO> markedList = new ArrayList<>();
            for (HomeRoomListEntity.RoomListDTO item : roomList) {
                item.setItemTypeValue(2);
                markedList.add(item);
            }
            roomListAdapter.addData(markedList);
        }
    }

    private void registerAppConfigObserver() {
        LiveBus.getDefault().absSubscribe(mViewModel.getAppConfig, AppConfigEntityRoom.class)
                .observe(this, this::handleAppConfigResponse);
    }

    /**
     * Indicators are finished with load-more on before the tab list is checked. A null config or
     * one with at most one tab then turns load-more off and leaves the strip unchanged.
     */
    private void handleAppConfigResponse(AppConfigEntityRoom result) {
        if (!isAdded()) return;

        finishRefreshLoadMore(true);

        if (result == null || result.getRoom_tab() == null || result.getRoom_tab().size() <= 1) {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
            return;
        }

        if (labelListAdapter != null) {
            // The copy keeps remove(0) from changing the config's own list. For tabs [A,B,C], the
            // strip shows [B,C], B becomes the current tab and page 0 of B is fetched.
            List<AppConfigEntityRoom.RoomTabDTO> roomTabs = new ArrayList<>(result.getRoom_tab());
            roomTabs.remove(0); // 移除第一个标签
            labelListAdapter.setNewData(roomTabs);

            if (!roomTabs.isEmpty()) {
                currentRoomTab = roomTabs.get(0).getRoom_tab();
                labelListAdapter.setRoomId(currentRoomTab);

                // A tab tap restarts that tab from page 0.
                labelListAdapter.setCallback(dto -> {
                    currentRoomTab = dto.getRoom_tab();
                    currentPage = 0;
                    fetchRoomListData();
                });
                currentPage = 0;
                fetchRoomListData();
            }
        }
    }

    private void registerRoomLockObserver() {
        // Any lock answer on this shared key acts on the last tapped room, if there is one.
        LiveBus.getDefault().absSubscribe(RoomUrl.getIsLock, LockStatusEntity.class)
                .observe(this, this::handleRoomLockResponse);
    }

    private void handleRoomLockResponse(LockStatusEntity result) {
        if (result == null || currentRid == null || !isAdded()) return;

        // Either flag being "0" opens the room. For example, is_lock "1" with is_pwd "0" opens it,
        // while both "1" goes to showLockRoomDialog.
        if ("0".equals(result.getIs_lock()) || "0".equals(result.getIs_pwd())) {
            startRoomActivity();
        } else {
            showLockRoomDialog();
        }
    }

    private void startRoomActivity() {
        RoomInfoEntity info = new RoomInfoEntity();
        // The rid must be numeric, or parseInt throws. The info is sent as JSON.
        info.setRid(Integer.parseInt(currentRid));
        info.setRoomType(currentRoomType);
        CcProxy.startRoomActivity(GsonHelper.bean2Json(info));
    }

    private void showLockRoomDialog() {
        if (!isAdded()) return;
    }

    /**
     * Both indicators are stopped before the flag is set, so whichever gesture started the request
     * is closed.
     */
    private void finishRefreshLoadMore(boolean enableLoadMore) {
        if (refreshLayout != null && isAdded()) {
            try {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(enableLoadMore);
            } catch (Exception e) {
                Log.e(TAG, "finishRefreshLoadMore error", e);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_room_list_show_new;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        if (isAdded()) {
            ImmersionBar.with(this, true)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitialized = false;
        RoomDialogManager.getInstance().setDestoryDialog();

        if (roomListAdapter != null) {
            roomListAdapter.getData().clear();
        }
        System.gc();
    }
}
