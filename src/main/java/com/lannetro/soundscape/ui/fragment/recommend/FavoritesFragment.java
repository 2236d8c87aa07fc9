/*
 * Shows the signed-in user's collected rooms as a single-page, pull-to-refresh list. initView
 * finds the views, sets up refresh and the adapter, then asks the view model for page 1 under
 * HOME_COLLECTION_LIST. The answer comes back over the LiveBus subscription registered in
 * dataObserver, and handleRoomListResponse then shows either the list or the empty layout.
 * Refreshes come from a pull, from the home refresh broadcast and from a cancel-collection result;
 * each goes through a one-second throttle. A tapped room's rid and parsed type are handed to
 * EnterRoomHelper.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.RoomFavoritesListAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.entity.MyCollectionListEntity;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.util.List;

public class FavoritesFragment extends AbstractCommonViewFragment<RoomViewModel> {
    private static final String TAG = "FavoritesFragment";
    /**
     * Milliseconds that must pass since the last accepted refresh before refreshData fetches
     * again.
     */
    private static final long MIN_REFRESH_INTERVAL = 1000; // 最小刷新间隔

    // 视图组件
    private RecyclerView recyRoomList;
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout emptyLayout;
    private RoomFavoritesListAdapter roomListAdapter;

    // 状态管理
    private long lastRefreshTime = 0;
    /**
     * Rid and type of the last tapped room, kept after the tap has been handed to EnterRoomHelper.
     */
    private String currentRid;
    private int currentRoomType;
    /**
     * Set after each fetch and read by handleRoomListResponse; while it is false, any response is
     * shown as the empty layout.
     */
    private volatile boolean isLatestRequest = true;

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: views must be found before the setup methods use them, and the adapter
        // must exist before initData's response can be shown.
        super.initView(savedInstanceState);

        initViews();
        setupRefreshLayout();
        setupRecyclerView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        recyRoomList = (RecyclerView) getViewById(R.id.recy_room_list);
        refreshLayout = (SmartRefreshLayout) getViewById(R.id.srl);
        emptyLayout = (ConstraintLayout) getViewById(R.id.empty_layout);

        // 初始化空布局
        setupEmptyLayout();
    }

    /**
     * 设置空布局
     */
    private void setupEmptyLayout() {
        // These children are looked up inside the empty layout, not the fragment root, so the
        // layout's own id must resolve first.
        ImageView ivEmptyLayout = emptyLayout.findViewById(R.id.iv_empty_layout);
        TextView tvEmptyLayout = emptyLayout.findViewById(R.id.tv_empty_layout);
        ivEmptyLayout.setImageResource(R.mipmap.bg_no_data);
        tvEmptyLayout.setText("暂无收藏房间哦~");
    }

    /**
     * 设置刷新布局
     */
    private void setupRefreshLayout() {
        refreshLayout.setRefreshHeader(new TomatoHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new TomatoFooter(requireActivity()));
        // 禁用上拉加载，因为只有一页数据
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 不需要加载更多，因为只有一页数据
            }
        });
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        // 创建适配器
        roomListAdapter = new RoomFavoritesListAdapter();

        // 创建布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 1);

        // 配置RecyclerView
        recyRoomList.setLayoutManager(layoutManager);
        recyRoomList.setAdapter(roomListAdapter);

        // 设置点击回调
        roomListAdapter.setCallback(entity -> {
            // A null entity is ignored, so no room is entered.
            if (null != entity) {
                // The room is entered once its lock status comes back (MainNavActivity's handler).
                currentRid = String.valueOf(entity.getRid());
                currentRoomType = parseRoomType(entity.getRoom_type());

                EnterRoomHelper.enterRoom(requireActivity(), currentRid, currentRoomType);
            }
        });
    }

    /**
     * 安全解析房间类型
     */
    private int parseRoomType(Object roomTypeObj) {
        if (roomTypeObj == null) {
            return 1; // 默认值
        }

        try {
            String roomTypeStr = String.valueOf(roomTypeObj);
            if (roomTypeStr.isEmpty()) {
                return 1;
            }
            return Integer.parseInt(roomTypeStr);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * The first load calls fetchRoomListData directly, so it skips the throttle and leaves
     * lastRefreshTime unchanged; the isAdded check avoids fetching while the fragment is not
     * attached.
     */
    public void initData() {
        if (isAdded()) {
            fetchRoomListData();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // 快速刷新保护
        if (isFastRefresh()) {
            // A refresh that is throttled still has to stop the header animation, or the pull
            // spinner would keep running.
            refreshLayout.finishRefresh();
            return;
        }

        fetchRoomListData();
    }

    /**
     * 检查是否为快速刷新
     */
    private boolean isFastRefresh() {
        // lastRefreshTime moves only when a refresh is accepted. With an accepted refresh at 5000
        // ms, a call at 5600 is rejected (600 < 1000) and one at 6100 passes, becoming the new
        // reference.
        long currentTime = System.currentTimeMillis();
        boolean isFast = currentTime - lastRefreshTime < MIN_REFRESH_INTERVAL;
        if (!isFast) {
            lastRefreshTime = currentTime;
        }
        return isFast;
    }

    /**
     * 获取房间列表数据
     */
    private void fetchRoomListData() {
        // Without a user or a token no request is sent; the empty layout is shown and the refresh
        // ends at once.
        if (AppMemContext.getUserEntiry() == null || AppMemContext.getUserEntiry().getToken() == null) {
            handleEmptyResponse();
            refreshLayout.finishRefresh();
            return;
        }

        String token = AppMemContext.getUserEntiry().getToken();
        // 只获取第一页数据
        mViewModel.getCollectList(RoomEventUtil.HOME_COLLECTION_LIST, token, 1);
        isLatestRequest = true;
    }

    @Override
    protected void dataObserver() {
        // The superclass observers are registered first; the three subscriptions here are all
        // bound to this fragment's lifecycle.
        super.dataObserver();
        registerRefreshObserver();
        registerRoomListObserver();
        // A tapped room is entered by MainNavActivity, the one handler of EVENT_COMMON_ENTER_ROOM_IS_LOCK: a handler
        // here started this list's last-tapped room again on every tap in any list.
        // A cancelled favourite reloads the list, but only through the one-second check, so a
        // cancel right after another refresh does not reload.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_CANCEL_COLLECTION_RESULT, BaseResponse.class)
                .observe(this, baseResponse -> refreshData());
    }

    /**
     * 注册刷新观察者
     */
    private void registerRefreshObserver() {
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_INFORM_REFRESH_HOME, Boolean.class)
                .observe(this, isRefresh -> {
                    // Null-safe unboxing: only an explicit true triggers the scroll and refresh.
                    if (isRefresh != null && isRefresh) {
                        recyRoomList.smoothScrollToPosition(0);
                        // autoRefresh runs the header animation and reaches refreshData through
                        // the refresh listener, so the one-second throttle applies here too.
                        refreshLayout.autoRefresh();
                    }
                });
    }

    /**
     * 注册房间列表观察者
     */
    private void registerRoomListObserver() {
        LiveBus.getDefault().absSubscribe(RoomEventUtil.HOME_COLLECTION_LIST, MyCollectionListEntity.class)
                .observe(this, this::handleRoomListResponse);
    }

    /**
     * 处理房间列表响应
     */
    private void handleRoomListResponse(MyCollectionListEntity myCollectionListEntity) {
        // 防止过时的请求结果
        if (!isLatestRequest || myCollectionListEntity == null) {
            // A null response is treated the same as an empty list.
            handleEmptyResponse();
            return;
        }

        List<MyCollectionListEntity.CollectBean> collect = myCollectionListEntity.getCollect();

        if (collect == null || collect.isEmpty()) {
            handleEmptyResponse();
            return;
        }

        // 展示数据
        showDataView(collect);
    }

    /**
     * 显示数据列表
     */
    private void showDataView(List<MyCollectionListEntity.CollectBean> dataList) {
        emptyLayout.setVisibility(View.GONE);
        recyRoomList.setVisibility(View.VISIBLE);

        // 设置数据（直接替换，不需要处理加载更多）
        roomListAdapter.setNewData(dataList);

        finishRefreshLoadMore();
    }

    /**
     * 显示空数据
     */
    private void handleEmptyResponse() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyRoomList.setVisibility(View.GONE);
        finishRefreshLoadMore();
    }

    /**
     * 完成刷新和加载更多
     */
    private void finishRefreshLoadMore() {
        // The null check lets this run even when no refresh layout is present.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // 确保禁用加载更多
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The status bar is made transparent with dark icons, to suit a light background.
        ImmersionBar.with(this, true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RoomDialogManager.getInstance().setDestoryDialog();
        if (roomListAdapter != null) {
            // Clearing the callback stops the adapter from holding this fragment's lambda once the
            // view is gone.
            roomListAdapter.setCallback(null);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_favorites;
    }
}
