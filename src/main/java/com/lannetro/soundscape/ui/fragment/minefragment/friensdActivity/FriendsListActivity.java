/*
 * Hosts four tabs (friends, following, fans, visitors) in a ViewPager driven by a sliding tab bar,
 * with a header text that follows the selected tab. The start tab comes from the SELECT_POSITION
 * intent extra. A page change hides the keyboard and updates the header, and selecting the
 * following tab also posts a refresh event.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;
import com.lannetro.soundscape.app.widget.CommonEventKey;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.app.util.KeyboardUtil;

import java.util.ArrayList;

public class FriendsListActivity extends AbsLifecycleActivity<MineViewModel> {
    /**
     * Tab titles, in the same order as the fragments added in initData; refreshHead repeats the
     * same texts by index.
     */
    private final String[] mTitles = {
            "好友", "关注", "粉丝", "访客"
    };
    /**
     * Intent extra key for the start tab index; when it is absent, the following tab (1) is shown.
     */
    public static final String SELECT_POSITION ="select_position";
    private ConstraintLayout constraintLayout;
    private ImageView iv_left_back;
    private SlidingScaleTabLayout slidingTabLayout;
    private ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initVIew();
        initData();

    }

    private void initVIew() {
        constraintLayout = findViewById(R.id.rl_title);
        slidingTabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);

        iv_left_back = findViewById(R.id.iv_left_btn);
        iv_left_back.setOnClickListener(view -> finish());
    }

    private void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FriendsFriendFragment());
        fragments.add(new FriendsFocusFragment());
        fragments.add(new FriendsFansFragment());
        fragments.add(new FriendsVisitFragment());
        // A limit equal to the page count (4) keeps every fragment from being destroyed while it
        // is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingTabLayout.setViewPager(viewPager, mTitles, getSupportFragmentManager(), fragments);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 1 posts true on REFRESH_FRIEND, which FriendsFriendFragment and
                // FriendsVisitFragment observe and answer with a reload.
                if (position == 1) {
                    LiveBus.getDefault().absPostEvent(CommonEventKey.REFRESH_FRIEND,true);
                }
                KeyboardUtil.hideKeyboard(viewPager);
                refreshHead(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The header is set directly because the pager fires no selection callback when the start
        // index is 0, which is already its current item.
        int selectPosition = getIntent().getIntExtra(SELECT_POSITION, 1);
        viewPager.setCurrentItem(selectPosition);
        refreshHead(selectPosition);
    }

    /**
     * 更新头部文本
     * @param position 选中的页面位置
     */
    private void refreshHead(int position) {
        TextView tv_head = findViewById(R.id.friends_head);
        // Indices outside 0 to 3 leave the header text unchanged.
        switch (position){
            case 1:
                tv_head.setText("关注");
                break;
            case 2:
                tv_head.setText("粉丝");
                break;
            case 0:
                tv_head.setText("好友");
                break;
            case 3:
                tv_head.setText("访客");
                break;
        }
    }

    @Override
    protected void initStatusBar() {
        // Dark status bar icons on a white bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init();
    }

}
