/*
 * Runs the home recommendation screen: a paged room list inside a pull-to-refresh layout, a main
 * banner, an auto-scrolling rank ticker and a first-charge countdown button. Pull-to-refresh,
 * load-more and refreshData set page and then call getListData, which asks the view model for rank
 * data and one page of rooms. The answers arrive later through the LiveBus subscriptions made in
 * dataObserver, which fill the adapter, banners and ticker and end the refresh state. page is
 * shared by the request side and the response side, so the value at arrival time decides whether a
 * response replaces the list or is appended. Tapping a room, the random-room button or a valid
 * ticker item ends in EnterRoomHelper.enterRoom.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.view.AutoVerticalViewPager;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.cc.ActivityHelper;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.HomeRollRankEntity;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.LuckydrawBannerAdapter;
import com.lannetro.soundscape.ui.adpter.RoomListAllAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.entity.BaseBannerDTO;
import com.lannetro.soundscape.ui.fragment.recommend.entity.HomeRoomListEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RandomLiveRoomInfoDTO;
import com.lannetro.soundscape.ui.fragment.recommend.entity.UserFirstChargeDataEntity;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.CountDownHelper;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public class RoomRecommendFragment extends AbstractCommonViewFragment<RoomViewModel> {

    private static final String TAG = "RoomRecommendFragment";
    private static final String PASSWORD_NOT_REQUIRED = "0";
    private static final String LOCK_STATUS_UNLOCKED = "0";
    /**
     * Compared in onRefresh with the time since lastRefreshTime; a pull at 10,500 ms after one at
     * 10,000 ms is dropped because 500 < 1000.
     */
    private static final long MIN_REFRESH_INTERVAL = 1000; // 最小刷新间隔1秒

    /**
     * Zero-based page index sent as "page". refreshData and onRefresh reset it to 0 and load-more
     * increments it. The list observer reads it to choose between replace and append, so it must
     * not change between a request and its response.
     */
    private int page = 0;
    /**
     * Sent as "pagesize" with every room-list request.
     */
    private final int pageSize = 100;
    private long lastRefreshTime = 0; // 上次刷新时间
    /**
     * Last tab passed to getListData; refresh and load-more reuse it so they stay on the same tab.
     */
    private String roomTab = "0";
    /**
     * Last room entered from the list or the random button, written just before
     * EnterRoomHelper.enterRoom.
     */
    private String rid;
    private int roomType;
    private SmartRefreshLayout srlRecommended;
    private RoomListAllAdapter mAdapter;
    private TextView no_data;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private Banner mainBanner, smallBanner;
    private TextView tvTimer, ivGoRoom;
    private FrameLayout llfa;
    private AutoVerticalViewPager<String> autoVerticalViewPager;
    // 房间列表
    private RecyclerView recyRoomList;
    private UserFirstChargeDataEntity userFirstChargeData;
    private CountDownHelper countDownHelper;
    private LinearLayout btnCountdown;
    /**
     * The room-list observer drops any response while this is false; volatile so a write made on
     * another thread is seen.
     */
    private volatile boolean isLatestRequest = true;
    private boolean isViewInitialized = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_room_recommend;
    }

    /**
     * An empty Bundle is set so getArguments() is non-null for this fragment.
     */
    public static RoomRecommendFragment newInstance() {
        Bundle args = new Bundle();
        RoomRecommendFragment fragment = new RoomRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initUI();
        initRecyclerView();
        initData();
        initCountDownHelper();
        removeElevationShadow();
        isViewInitialized = true;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Goes back to the first page of the current tab. Unlike onRefresh it skips the one-second
        // throttle and does not clear the adapter, so the old rows stay visible until the
        // first-page response replaces them.
        if (isAdded() && mViewModel != null) {
            page = 0;
            getListData(roomTab);
        } else {
            Log.w(TAG, "refreshData: Fragment not attached or ViewModel is null");
        }
    }

    /**
     * 初始化倒计时助手
     */
    private void initCountDownHelper() {
        // The helper passes each formatted remaining time. The field is already assigned when
        // accept runs, so the helper can stop itself from inside its own callback.
        countDownHelper = new CountDownHelper(new Consumer<String>() {
            @Override
            public void accept(String time) {
                // A time of "00:00:00" stops the countdown and hides the timer. Any other value is
                // only shown.
                if ("00:00:00".equals(time)) {
                    countDownHelper.stop();
                    if (tvTimer != null) {
                        tvTimer.setVisibility(View.GONE);
                    }
                } else if (tvTimer != null) {
                    tvTimer.setText(time);
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        tvTimer = getViewById(R.id.tvTimer);
        btnCountdown = getViewById(R.id.btnCountdown);
        autoVerticalViewPager = getViewById(R.id.rvNotice);
        llfa = getViewById(R.id.llfa);
        mainBanner = getViewById(R.id.banner);
        // 空数据视图
        no_data = getViewById(R.id.no_data);
        ivGoRoom = getViewById(R.id.iv_go_room);
        if (ivGoRoom != null) {
            ivGoRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mViewModel != null && isAdded()) {
                        // The answer comes back on EVENT_HOME_RANDOM_LIVE_ROOM_INFO and is handled
                        // by handleRandomLiveRoomInfoDTO, which enters the room.
                        mViewModel.randomLiveRoomInfo(CommEventUtil.EVENT_HOME_RANDOM_LIVE_ROOM_INFO);
                    } else {
                        Log.w(TAG, "ivGoRoom onClick: ViewModel is null or Fragment not attached");
                    }
                }
            });
        }
        appBarLayout = getViewById(R.id.tabLay);
        collapsingToolbar = getViewById(R.id.collapsBar);
        recyRoomList = getViewById(R.id.recy_room_list);
        srlRecommended = getViewById(R.id.srl);
        
        if (mainBanner != null) {
            mainBanner.setIndicatorGravity(1);
        }
        
        if (srlRecommended != null) {
            srlRecommended.setRefreshHeader(new TomatoHeader(getActivity()));
            srlRecommended.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // page is advanced before the request, and nothing here moves it back if no
                    // list arrives.
                    page++;
                    getListData(roomTab); // 调用录音室列表
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // 防止频繁刷新
                    long currentTime = System.currentTimeMillis();
                    // Too soon after the last accepted refresh: the spinner is closed at once and
                    // no request is made.
                    if (currentTime - lastRefreshTime < MIN_REFRESH_INTERVAL) {
                        if (srlRecommended != null) {
                            srlRecommended.finishRefresh();
                        }
                        return;
                    }
                    lastRefreshTime = currentTime;
                    
                    page = 0;
                    if (srlRecommended != null) {
                        // Re-enabled because an empty response turns load-more off.
                        srlRecommended.setEnableLoadMore(true);
                    }
                    if (mAdapter != null) {
                        // Empties the list at once so stale rooms are not shown while the first
                        // page loads.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    getListData(roomTab); // 调用录音室列表
                }
            });
        }
        
        if (btnCountdown != null) {
            btnCountdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private void initRecyclerView() {
        // When not attached, mAdapter stays null; every later use of it checks for null.
        if (!isAdded()) return;
        
        mAdapter = new RoomListAllAdapter();
        recyRoomList.setAdapter(mAdapter);    // 列表
        // One span gives a single column. The item type set in handleFirstPageResponse (0 or 2)
        // picks each row's card layout.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyRoomList.setLayoutManager(layoutManager);
        
        // Lets RecyclerView skip re-measuring itself when only its items change.
        recyRoomList.setHasFixedSize(true);
        recyRoomList.setItemViewCacheSize(20);
        recyRoomList.setDrawingCacheEnabled(true);
        recyRoomList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    /**
     * 移除高度产生的阴影
     */
    private void removeElevationShadow() {
        // View outlines exist only from API 21. A null outline on the app bar removes its
        // elevation shadow, and the toolbar uses its plain bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (appBarLayout != null) {
                appBarLayout.setOutlineProvider(null);
            }
            if (collapsingToolbar != null) {
                collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            }
        }
    }

    private void initData() {
        if (!isAdded() || mViewModel == null) {
            Log.w(TAG, "initData: Fragment not attached or ViewModel is null");
            return;
        }
    }

    /**
     * 录音室列表和其他
     * @param roomTab 房间分类标识
     */
    public void getListData(String roomTab) {
        // Without a view model no request can be made, so page and roomTab are left as they are.
        if (!isAdded() || mViewModel == null) {
            Log.e(TAG, "getListData: Fragment not attached or ViewModel is null");
            return;
        }
        
        // Stored so later refresh and load-more calls ask for the same tab.
        this.roomTab = roomTab;
        isLatestRequest = false;
        isLatestRequest = true;
        
        // For example, the third load for tab "0" sends page=2, pagesize=100, room_tab=0.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        params.put("room_tab", roomTab);
        
        try {
            // 获取排名数据
            mViewModel.getHomeRollRankData(CommEventUtil.EVENT_ROOM_ROLL_RANK_HOME, 1);
            // 获取首页房间列表
            mViewModel.getHomeRoomList(CommEventUtil.EVENT_HOME_ROOM_LIST, params);
        } catch (Exception e) {
            Log.e(TAG, "getListData error", e);
        }
    }

    @Override
    protected void dataObserver() {
        // Each subscription below is observed with this fragment as lifecycle owner, so it is
        // removed when the fragment is destroyed.
        super.dataObserver();
        
        if (!isAdded()) return;
        
        // 监听首页推荐直播间信息 - 使用生命周期绑定
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_HOME_RANDOM_LIVE_ROOM_INFO, RandomLiveRoomInfoDTO.class)
                .observe(this, this::handleRandomLiveRoomInfoDTO);
        
        // 使用生命周期绑定替代手动管理
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_REFRESH_RECHARGE, Integer.class)
                .observe(this, event -> {
                    // event is an Integer compared with 1 after unboxing.
                    if (event == 1 && isAdded()) {
                        initData();
                    }
                });
        
        // 监听首充即将到期的
        LiveBus.getDefault().absSubscribe(RoomEventUtil.USER_FIRST_CHARGE_HOME, UserFirstChargeDataEntity.class)
                .observe(this, this::handleFirstChargeData);

        //首页刷新
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_INFORM_REFRESH_HOME, Boolean.class)
                .observe(this, notify -> {
                    // autoRefresh starts onRefresh, so the one-second throttle and the adapter
                    // reset apply here too.
                    if (notify && isAdded()) {
                        if (recyRoomList != null) {
                            recyRoomList.smoothScrollToPosition(0);
                        }
                        if (srlRecommended != null) {
                            srlRecommended.autoRefresh();
                        }
                    }
                });
        
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_ROOM_ROLL_RANK_HOME, HomeRollRankEntity.class)
                .observe(this, dataEntity -> {
                    // The rank area's click listener is set again on each rank response and opens
                    // GloryListActivity.
                    llfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GloryListActivity.open(getActivity());
                        }
                    });
                    
                    if (dataEntity != null) {
                        try {
                            if (isAdded() && autoVerticalViewPager != null) {
                                List<HomeRollRankEntity.MergeRankDTO> list = dataEntity.getMerge_rank();
                                if (list != null) {
                                    // The first lambda handles clicks on a ticker item. The second
                                    // is given an item and enters that room only when the check
                                    // below passes.
                                    autoVerticalViewPager.setData(list, (item, position) -> {
                                        GloryListActivity.open(getActivity());
                                    }, item -> {
                                        if (item != null) {
                                            // 显示哪个数据
                                            String itemRid = item.getRid();
                                            Integer itemRoomType = item.getRoom_type();
                                            Integer itemRoomStatus = item.getRoom_status();
                                            Integer itemOnline = item.getOnline();
                                            Integer itemAllowFollowed = item.getAllow_followed();
                                            Integer itemType = item.getType();

                                            // Type 1 needs a non-empty rid other than "0", a
                                            // non-zero room type, online 1, allow_followed 1 and
                                            // room_status 1. Type 2 needs only room_status 1. Any
                                            // other or null type fails. For example, a type 1 item
                                            // with online 0 is not entered.
                                            boolean isValidInfo = (itemType != null && itemType == 1) ? (
                                                    !TextUtils.isEmpty(itemRid) && !itemRid.equals("0") && itemRoomType != null && itemRoomType != 0 && 
                                                            itemOnline != null && itemOnline == 1 && itemAllowFollowed != null && itemAllowFollowed == 1 && 
                                                            itemRoomStatus != null && itemRoomStatus == 1
                                            ) : (itemType != null && itemType == 2) && itemRoomStatus != null && itemRoomStatus == 1;
                                            if (isValidInfo) {
                                                // 指定的房间
                                                EnterRoomHelper.enterRoom(requireActivity(), itemRid, itemRoomType);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "handle roll rank data error", e);
                        }
                    }
                });
        
        // 监听首页房间列表 - 使用生命周期绑定
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_HOME_ROOM_LIST, HomeRoomListEntity.class)
                .observe(this, dataList -> {
                    // Stale, null or detached responses are dropped before any view is touched.
                    if (!isLatestRequest || dataList == null || !isAdded()) return;
                    
                    // 处理数据绑定
                    if (page == 0) {
                        updateBannerUI(dataList.getBanner(), this.mainBanner);
                        updateSmallBannerUI(dataList.getSmall_banner(), this.smallBanner);
                    }
                    
                    List<HomeRoomListEntity.RoomListDTO> room_list = dataList.getRoom_list();
                    
                    if (room_list != null && !room_list.isEmpty()) {
                        if (no_data != null) {
                            no_data.setVisibility(View.GONE);
                        }
                        
                        if (mAdapter != null) {
                            // The page value at arrival time decides between replacing the list
                            // (page 0) and appending to it.
                            if (page == 0) {
                                handleFirstPageResponse(room_list, dataList.getBanner());
                            } else {
                                handleSubsequentPageResponse(room_list);
                            }
                            
                            // Always true here because room_list was checked to be non-empty.
                            finishRefreshLoadMore(!room_list.isEmpty());
                            
                            // 设置需要进行的房间点击
                            mAdapter.setCallback(dto -> {
                                rid = dto.getRid();                                   // 房间id
                                roomType = TextUtils.isEmpty(dto.getRoom_type()) ? 1 : Integer.parseInt(dto.getRoom_type());         // 房间类型 1-录播，2-直播 设置默认类型（录播）
                                EnterRoomHelper.enterRoom(requireActivity(), rid, roomType);
                            });
                        }
                        
                        // 设置加载更多状态
                        if (srlRecommended != null) {
                            srlRecommended.setEnableLoadMore(true);
                            srlRecommended.finishRefresh();
                            srlRecommended.finishLoadMore();
                        }
                    } else {
                        // 处理空数据情况
                        if (page == 0) {
                            if (mAdapter != null) {
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                setEmptyViewNew(mAdapter, recyRoomList, "抱歉，暂无列表数据~");
                            }
                            if (no_data != null) {
                                no_data.setVisibility(View.VISIBLE);
                            }
                        }
                        
                        // 结束刷新状态
                        if (srlRecommended != null) {
                            srlRecommended.finishRefresh();
                            srlRecommended.finishLoadMore();
                            // Load-more stays off until onRefresh turns it back on.
                            srlRecommended.setEnableLoadMore(false);
                        }
                    }
                });
        
        // A tapped room (list, random room) is entered by MainNavActivity's handler of the room's lock status, the one
        // that lives from the main screen's start: a second handler here started the room twice.
    }
    
    /**
     * 处理第一页数据
     */
    private void handleFirstPageResponse(List<HomeRoomListEntity.RoomListDTO> room_list, 
                                         List<HomeRoomListEntity.BannerDTO> banner) {
        // Rebuilds the list with rooms 0–3 as item type 0 and the rest as type 2. For example, 6
        // rooms give types 0,0,0,0,2,2.
        List<HomeRoomListEntity.RoomListDTO> datas = new ArrayList<>();

        if (room_list != null && room_list.size() > 0) {
            final int length = room_list.size();

            for (int i = 0; i < length; i++) {
                HomeRoomListEntity.RoomListDTO dto = room_list.get(i);
                // 前4个为大卡片，其余为小卡片
                dto.setItemTypeValue(i < 4 ? 0 : 2);
                datas.add(dto);
            }
        }

        mAdapter.setNewData(datas);
    }

    /**
     * 处理后续页数据
     */
    private void handleSubsequentPageResponse(List<HomeRoomListEntity.RoomListDTO> room_list) {
        // Every appended room becomes item type 2, so large cards appear only at the top of the
        // first page.
        if (mAdapter != null) {
            List<HomeRoomListEntity.RoomListDTO> moreData = new ArrayList<>();
            for (HomeRoomListEntity.RoomListDTO room : room_list) {
                room.setItemTypeValue(2);
                moreData.add(room);
            }
            mAdapter.addData(moreData);
        }
    }

    /**
     * 结束刷新和加载更多的通用方法
     */
    private void finishRefreshLoadMore(boolean enableLoadMore) {
        // Closes both spinners and sets load-more. An exception from the layout is logged, not
        // thrown.
        if (srlRecommended != null && isAdded()) {
            try {
                srlRecommended.finishRefresh();
                srlRecommended.finishLoadMore();
                srlRecommended.setEnableLoadMore(enableLoadMore);
            } catch (Exception e) {
                Log.e(TAG, "finishRefreshLoadMore error", e);
            }
        }
    }

    /**
     * 通用的Banner UI更新方法
     */
    private void updateBannerUI(List<HomeRoomListEntity.BannerDTO> bannerList, Banner banner) {
        updateGenericBannerUI(bannerList, banner);
    }

    /**
     * 通用的Small Banner UI更新方法
     */
    private void updateSmallBannerUI(List<HomeRoomListEntity.SmallBannerDTO> smallBannerList, Banner banner) {
        updateGenericBannerUI(smallBannerList, banner);
    }

    /**
     * 通用Banner UI更新逻辑
     */
    private <T extends BaseBannerDTO> void updateGenericBannerUI(List<T> bannerList, Banner banner) {
        // The banner is shown only for a non-empty list while attached; otherwise it is hidden.
        if (bannerList != null && !bannerList.isEmpty() && banner != null && isAdded()) {
            banner.setVisibility(View.VISIBLE);
            
            // 提取图片URL列表
            List<String> urlList = new ArrayList<>();
            // Entries with an empty image URL add no URL, but all entries stay in banners, so the
            // two lists can differ in size. For example, 3 entries with one empty URL give 2 URLs
            // and 3 banners.
            for (T lBanner : bannerList) {
                if (!TextUtils.isEmpty(lBanner.getImg_url())) {
                    urlList.add(lBanner.getImg_url());
                }
            }
            
            // 创建新的banner对象
            List<T> banners = new ArrayList<>(bannerList);
            LuckydrawBannerAdapter<T> bannerAdapter = new LuckydrawBannerAdapter<>(urlList, banners);
            // A click sends that entry's jump type and link to handleBannerClick.
            bannerAdapter.setCallback((position, data) -> {
                handleBannerClick(data.getJump_type(), data.getLink());
            });
            
            CircleIndicator circleIndicator = new CircleIndicator(getActivity());
            circleIndicator.getIndicatorConfig().setGravity(1);
            
            // The banner is set up again on each first-page response and tied to this fragment's
            // lifecycle before start().
            banner.addBannerLifecycleObserver(this)
                    .setAdapter(bannerAdapter)
                    .setBannerRound2(0)
                    .setIndicator(circleIndicator, true)
                    .setBannerGalleryEffect(0, 0)
                    .addPageTransformer(new AlphaPageTransformer())
                    .setIndicatorSelectedColorRes(R.color.white)
                    .start();
        } else {
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * 处理Banner点击事件
     */
    private void handleBannerClick(String jumpType, String link) {
        // Empty jump type or link does nothing. Jump type "1" opens the link as a web page, "2"
        // goes to handleJumpTypeTwo, and any other value is ignored.
        if (TextUtils.isEmpty(jumpType) || TextUtils.isEmpty(link) || !isAdded()) return;
        
        switch (jumpType) {
            case "1":
                startWebActivity(link);
                break;
            case "2":
                handleJumpTypeTwo(link);
                break;
            default:
                break;
        }
    }
    
    /**
     * 启动WebActivity
     */
    private void startWebActivity(String link) {
        if (!isAdded()) return;
        // The app version name is passed along with the link as "versions=...".
        ShowWebActivity.start(getActivity(), link,
                "versions=" + AppUtils.getAppVersionName(), false);
    }
    
    /**
     * 处理跳转类型2
     */
    private void handleJumpTypeTwo(String link) {
        if (!isAdded()) return;
        
        // Link "1" opens WebUrls.WEB_INVITE_FIREND. Link "2" picks the native recharge screen or
        // the H5 pay page. Any other link does nothing.
        if ("1".equals(link)) {
            ShowWebActivity.start(getActivity(), WebUrls.WEB_INVITE_FIREND, false);
        } else if ("2".equals(link)) {
            // With is_use_h5_recharge 0 the native recharge activity starts. Otherwise the H5 page
            // is started from AppMemContext.currentActivity, not from this fragment's activity.
            if (AppMemContext.is_use_h5_recharge == 0) {
                CcProxy.startUserRechargeActivity("", 0);
            } else {
                ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
            }
        }
    }
    
    /**
     * 处理首充数据
     */
    private void handleFirstChargeData(UserFirstChargeDataEntity data) {
        if (!isAdded()) return;
        
        // The data is stored even when it is null or empty.
        this.userFirstChargeData = data;
        if (data == null || data.getReward_config() == null || data.getReward_config().isEmpty()) {
            if (btnCountdown != null) {
                btnCountdown.setVisibility(View.GONE);
            }
            return;
        }
        
        // Sets a global flag that other screens can read; this happens only when reward_config has
        // at least one entry.
        AppMemContext.IS_SHOW_FIRST_PAY_VIEW = true;
        
        // reward_config is known to be non-empty here, so only activity_last_time decides whether
        // the countdown starts.
        if (!data.getReward_config().isEmpty() && data.getActivity_last_time() != null) {
            if (btnCountdown != null) {
                btnCountdown.setVisibility(View.VISIBLE);
            }
            if (countDownHelper != null) {
                countDownHelper.start(data.getActivity_last_time());
            }
        } else {
            if (btnCountdown != null) {
                btnCountdown.setVisibility(View.GONE);
            }
        }
    }

    private void handleRandomLiveRoomInfoDTO(RandomLiveRoomInfoDTO data) {
        // Same type rule as the list callback: an empty room_type becomes 1.
        if (data == null || !isAdded()) return;       
        rid = data.getRid();                                   // 房间id
        roomType = TextUtils.isEmpty(data.getRoom_type()) ? 1 : Integer.parseInt(data.getRoom_type());         // 房间类型 1-录播，2-直播 设置默认类型（录播）
        EnterRoomHelper.enterRoom(requireActivity(), rid, roomType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitialized = false;
        if (countDownHelper != null) {
            countDownHelper.stop();
        }
        RoomDialogManager.getInstance().setDestoryDialog();
        
        // 清理适配器数据
        if (mAdapter != null) {
            mAdapter.getData().clear();
            mAdapter = null;
        }
        
        // 清理刷新控件
        if (srlRecommended != null) {
            srlRecommended = null;
        }
        
        // 建议系统进行垃圾回收
        System.gc();

        // Also done in onDestroy, so the ticker can receive stopAutoScroll and destroy twice.
        if (autoVerticalViewPager != null) {
            autoVerticalViewPager.stopAutoScroll();
            autoVerticalViewPager.destroy();
        }
    }

    @Override
    public void onDestroy() {
        // Repeats the dialog and ticker cleanup for the case where onDestroyView was not run for
        // the current view.
        super.onDestroy();
        isViewInitialized = false;
        RoomDialogManager.getInstance().setDestoryDialog();
        if (autoVerticalViewPager != null) {
            autoVerticalViewPager.stopAutoScroll();
            autoVerticalViewPager.destroy();
        }
    }

    @Override
    public void onResume() {
        // Together with onPause, this makes the rank ticker scroll only while the fragment is
        // resumed.
        super.onResume();
        // 启动排名
        if (autoVerticalViewPager != null) {
            autoVerticalViewPager.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止排名
        if (autoVerticalViewPager != null) {
            autoVerticalViewPager.stopAutoScroll();
        }
    }

    @Override
    public void initImmersionBar() {
        // Runs only while attached: a transparent status bar with dark icons.
        super.initImmersionBar();
        if (isAdded()) {
            ImmersionBar
                    .with(this, true)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .init();
        }
    }
}
