/*
 * Hosts two tabs in a ViewPager, a RecommendMusicFragment and a LocalMusicFragment, with a toolbar
 * back button and a reload button. The reload button shows only while the local tab is selected.
 * It calls loadLocalMusic(true) on the kept fragment reference. Every tab change also hides the
 * keyboard.
 */
package com.lannetro.soundscape.ui.room.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.ui.fragment.minefragment.tablayout.SlidingTabLayout;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.app.util.KeyboardUtil;

import java.util.ArrayList;

/**
 * Description  ：音乐列表
 */
public class MusicActivity extends AbsLifecycleActivity<RoomViewModel> implements View.OnClickListener {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Titles pair by position with mFragments, so index 1 is the local tab that onPageSelected
     * checks for.
     */
    private final String[] mTitles = {"热门歌单", "本地音乐"};
    private ImageView ivBack;
    private RoundTextView ivReloadLocalMusic;
    /**
     * Kept so the reload button reaches the same instance the pager shows.
     */
    private LocalMusicFragment localMusicFragment;


    public static Intent newInstance(Context cxt) {
        Intent intent = new Intent(cxt, MusicActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(cxt instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        viewPager = (ViewPager) findViewById(R.id.vp_music);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_music);
        ivBack = (ImageView) findViewById(R.id.iv_toolbar_back);
        ivReloadLocalMusic = (RoundTextView) findViewById(R.id.iv_reload_local_music);
        ivBack.setOnClickListener(this);
        ivReloadLocalMusic.setOnClickListener(this);
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new RecommendMusicFragment());
        mFragments.add(localMusicFragment = new LocalMusicFragment());
        // A limit of 2 keeps both pages alive, so the local fragment's list and its LiveBus
        // observer persist while the other tab is shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager, mTitles, this, mFragments);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                KeyboardUtil.hideKeyboard(viewPager);
                // Only a page change toggles the button, so before the first change its visibility
                // comes from the layout.
                if (position == 1) {
                    ivReloadLocalMusic.setVisibility(View.VISIBLE);
                } else {
                    ivReloadLocalMusic.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.iv_reload_local_music:
                // The field is set in initViews, so the check only matters if a click could arrive
                // before that.
                if (localMusicFragment != null) {
                    localMusicFragment.loadLocalMusic(true);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music;
    }

}
