/*
 * Hosts two tabs in a ViewPager: the user's own rooms (MyRoomFragment) and collected rooms
 * (CollectRoomFragment), titled from strings in the same order. An income entry appears only for
 * users whose anchor revenue flag is set. The activity also asks its own RoomViewModel for the
 * room list. The back area closes the activity.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.databinding.ActivityMyRoomListBinding;
import com.lannetro.soundscape.sp.AppLocalContext;
import com.lannetro.soundscape.ui.adpter.MyRoomFragmentAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.dress.CollectRoomFragment;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyRoomListActivity extends AbsLifecycleActivity<RoomViewModel> {
    private ActivityMyRoomListBinding mBinding;
    private int page = 0;
    private String rid = "0";
    private int room_type;
    /**
     * Tab titles are matched to the fragments by position: index 0 is MyRoomFragment and index 1
     * is CollectRoomFragment.
     */
    private String[] strings = new String[]{"我的房间", "收藏房间"};


    @Override
    protected ViewGroup getContentView() {
        mBinding = ActivityMyRoomListBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Shown only when AppLocalContext reports the anchor revenue state as true.
        if (AppLocalContext.INSTANCE.getAnchorRevenueState()) mBinding.tvMyMoney.setVisibility(View.VISIBLE);

        // A limit of 2 covers both pages, so switching tabs keeps each fragment alive instead of
        // recreating it.
        mBinding.vpRoom.setOffscreenPageLimit(2);
        List<Fragment> list = new ArrayList<>();
        list.add(new MyRoomFragment());
        list.add(new CollectRoomFragment());

        MyRoomFragmentAdapter adapter = new MyRoomFragmentAdapter(getSupportFragmentManager());
        adapter.setList(list);
        mBinding.vpRoom.setAdapter(adapter);
        mBinding.tlMyColletion.setViewPager(mBinding.vpRoom, strings);

        initData();
    }

    private void initData() {
        // This is the activity's own RoomViewModel instance. MyRoomFragment gets a separate one,
        // because its provider is scoped to the fragment.
        mViewModel.getRoomList();
    }

    @Override
    protected void initListener() {
        mBinding.tvMyMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is started from AppMemContext.showAct rather than from this activity.
                ShowWebActivity.start(AppMemContext.showAct, WebUrls.WEBURL_ANCHOR_INCOME, false);
            }
        });
        mBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // A white status bar needs dark icons so they stay visible.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }
}
