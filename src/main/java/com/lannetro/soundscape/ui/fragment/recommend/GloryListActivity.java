/*
 * Shows a honor ranking and a lucky ranking in one RecyclerView, switched by tabs. initViews
 * requests the rank data under EVENT_ROOM_ROLL_RANK, and dataObserver subscribes to the answer.
 * onRankDataReceived replaces both lists, builds one tab per non-empty list, rebuilds the tabs and
 * calls switchAdapter, which also installs the tap callbacks. A tap reaches EnterRoomHelper only
 * after checkAndEnterRoom accepts the room's status fields.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.HomeRollRankEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.HonorAdapter;
import com.lannetro.soundscape.ui.adpter.LuckyAdapter;
import com.lannetro.soundscape.utils.EnterRoomHelper;

import java.util.ArrayList;
import java.util.List;

public class GloryListActivity extends AbsLifecycleActivity<RoomViewModel> {
    private TabLayout tabLayout;
    private RecyclerView recycler;
    /**
     * Rebuilt on each response; the order of titles is the order of tab positions.
     */
    private final List<String> mTitles = new ArrayList<>();
    private LuckyAdapter luckyAdapter;
    private HonorAdapter honorAdapter;
    private ImageView ibReturn;
    private View view;
    /**
     * Both lists start empty and are replaced per response; switchAdapter reads their emptiness to
     * decide what a tab position shows.
     */
    private List<HomeRollRankEntity.HonorRankDTO> honorRankDTOS = new ArrayList<>();
    private List<HomeRollRankEntity.LuckyRankDTO> luckyRankDTOS = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        view = findViewById(R.id.view);
        tabLayout = findViewById(R.id.tabLayout);
        recycler = findViewById(R.id.recycler);
        ibReturn = findViewById(R.id.image_back);
        ibReturn.setOnClickListener(view1 -> finish());
        luckyAdapter = new LuckyAdapter();
        honorAdapter = new HonorAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The answer arrives through the LiveBus subscription made in dataObserver under the same
        // key.
        mViewModel.getHomeRollRankData(CommEventUtil.EVENT_ROOM_ROLL_RANK, 2);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_ROOM_ROLL_RANK, HomeRollRankEntity.class)
                .observe(this, this::onRankDataReceived);
    }

    private void onRankDataReceived(HomeRollRankEntity rankEntity) {
        // A null response leaves the previous lists, tabs and adapter untouched.
        if (rankEntity == null) return;

        // 初始化数据（防止 null）
        honorRankDTOS = safeList(rankEntity.getHonor_rank());
        luckyRankDTOS = safeList(rankEntity.getLucky_rank());

        // Titles are cleared so a repeated response does not add the same tabs twice.
        mTitles.clear();

        if (!honorRankDTOS.isEmpty()) {
            mTitles.add("荣耀榜");
            view.setBackgroundResource(R.mipmap.bg_honor_rank);
            recycler.setAdapter(honorAdapter);
            honorAdapter.setNewData(honorRankDTOS);
        }

        // When both lists are non-empty this block runs last, so the lucky adapter and background
        // stay in place until switchAdapter(0) restores honor.
        if (!luckyRankDTOS.isEmpty()) {
            mTitles.add("幸运榜");
            view.setBackgroundResource(R.mipmap.bg_honor_luck);
            recycler.setAdapter(luckyAdapter);
            luckyAdapter.setNewData(luckyRankDTOS);
        }

        setupTabs();
        // Besides choosing the adapter, this call installs the tap callbacks. When the honor list
        // is empty, position 0 changes nothing and the lucky adapter set above stays.
        switchAdapter(0);
    }

    private void setupTabs() {
        // Old tabs are removed before the current titles are added again.
        tabLayout.removeAllTabs();

        for (String title : mTitles) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(createTabView(title));
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view's selected state is set so the tab layout can style the chosen
                // tab differently.
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(true);
                }
                switchAdapter(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        if (!mTitles.isEmpty()) {
            TabLayout.Tab firstTab = tabLayout.getTabAt(0);
            if (firstTab != null) firstTab.select();
        }
    }

    private void switchAdapter(int position) {
        // 设置显示 Adapter
        if (position == 0 && !honorRankDTOS.isEmpty()) {
            recycler.setAdapter(honorAdapter);
            view.setBackgroundResource(R.mipmap.bg_honor_rank);
        } else if (position == 1 && !luckyRankDTOS.isEmpty()) {
            recycler.setAdapter(luckyAdapter);
            view.setBackgroundResource(R.mipmap.bg_honor_luck);
        }

        // 设置 callback
        if (honorAdapter.getCallback() == null) {
            honorAdapter.setCallback(item -> checkAndEnterRoom(
                    item.getRid(),
                    item.getRoom_type(),
                    item.getRoom_status(),
                    item.getOnline(),
                    item.getAllow_followed(),
                    item.getType() // 传 type
            ));
        }

        if (luckyAdapter.getCallback() == null) {
            luckyAdapter.setCallback(item -> checkAndEnterRoom(
                    item.getRid(),
                    item.getRoom_type(),
                    item.getRoom_status(),
                    item.getOnline(),
                    item.getAllow_followed(),
                    item.getType() // 传 type
            ));
        }
    }

    /**
     * Enters only when the fields fit the row's type. Type 1 needs a non-zero room type and
     * online, allow_followed and room_status all equal to 1. Type 2 needs only room_status 1, and
     * any other type never enters. For example, type 1 with room type 2, online 1 and
     * allow_followed 0 does not enter.
     */
    private void checkAndEnterRoom(String rid, Integer roomType,
                                   Integer roomStatus,
                                   Integer onlineStatus,
                                   Integer allowFollowed,
                                   Integer type) {

        // An empty rid or "0" means there is no room to open.
        if (TextUtils.isEmpty(rid) || "0".equals(rid)) return;
        if (roomType == null) return;
        // These null checks come before the unboxing comparisons below, which would otherwise
        // throw.
        if (type == null) return; // 防空

        boolean canEnter = false;

        if (type == 1) {
            canEnter = roomType != 0
                    && onlineStatus != null
                    && onlineStatus == 1
                    && allowFollowed != null
                    && allowFollowed == 1
                    && roomStatus != null
                    && roomStatus == 1;
        } else if (type == 2) {
            canEnter = roomStatus != null
                    && roomStatus == 1;
        }

        if (canEnter) {
            EnterRoomHelper.enterRoom(this, rid, roomType);
        }
    }

    private View createTabView(String title) {
        // The tab view is inflated with no parent, so it is attached later by the tab.
        View customTab = LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
        TextView tvTab = customTab.findViewById(R.id.tv_tab);
        tvTab.setText(title);
        return customTab;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_glory_list;
    }

    public static void open(Context context) {
        // Starts the screen with no extras; it loads its own data in initViews.
        Intent intent = new Intent(context, GloryListActivity.class);
        context.startActivity(intent);
    }

    // 安全空集合
    private <T> List<T> safeList(List<T> list) {
        // Returns the given list itself or, for null, a new empty list, so callers can use isEmpty
        // without a null check.
        return list == null ? new ArrayList<>() : list;
    }
}
