/*
 * Shows three list fragments (friends, fans, follows) in a ViewPager driven by a sliding tab
 * strip, with a back icon that closes the screen. onCreate must find the views first, then build
 * the pager, then attach the tabs and listeners, because each step uses fields set by the step
 * before it. Selecting a page, or receiving a bus event with value 0, posts a refresh event for
 * the visible page rather than calling the fragment directly. onDestroy detaches the listeners and
 * adapter and empties the fragment list, so getCurrentFragment returns null afterwards.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.widget.CommonEventKey;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.CommonFragmentPagerAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.FriendsFansFragment;
import com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.FriendsFocusFragment;
import com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.FriendsFriendFragment;
import com.lannetro.soundscape.app.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表
 */
public class FriendsActivity extends AppCompatActivity {

    private static final String TAG = "FriendsActivity";

    // ViewPager中各标签页的位置
    private static final int PAGE_FRIENDS = 0;
    private static final int PAGE_FANS = 1;
    private static final int PAGE_FOLLOW = 2;

    // 标签页标题
    private static final String[] TAB_TITLES = {"好友", "粉丝", "关注"};

    // offscreenPageLimit设置为1，相邻页面预加载
    private static final int OFFSCREEN_PAGE_LIMIT = 1;

    // UI组件
    private SlidingScaleTabLayout mTabLayout;
    private ViewPager mViewPager;
    private ImageView ic_black;


    // Fragment列表
    private final List<Fragment> mFragments = new ArrayList<>(3);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_friends);

        // These calls must stay in this order, since setupTabLayout needs the adapter that
        // initViewPager sets.
        initViews();
        initViewPager();
        setupTabLayout();
        initDataObserver();
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.view_pager);
        ic_black = findViewById(R.id.ic_black);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // 清空并添加Fragment
        mFragments.clear();
        mFragments.add(new FriendsFriendFragment());
        mFragments.add(new FriendsFansFragment());
        mFragments.add(new FriendsFocusFragment());

        // 设置ViewPager
        mViewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        // The fragment order here must match TAB_TITLES and the PAGE_ constants, because
        // handlePageSelected maps each index to its refresh key.
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),  mFragments, TAB_TITLES);
        mViewPager.setAdapter(adapter);
    }

    /**
     * 设置TabLayout
     */
    private void setupTabLayout() {
        mTabLayout.setViewPager(mViewPager);

        // The listener is added after the adapter, so the first page shown at start posts no
        // refresh event; only later page changes do.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                handlePageSelected(position);
                // 切换页面时隐藏键盘
                KeyboardUtil.hideKeyboard(mViewPager);
            }
        });

        ic_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化数据观察器
     */
    private void initDataObserver() {
        // 监听主页片段显示事件，实现刷新功能
        LiveBus.getDefault()
                .absSubscribe(CommEventUtil.EVENT_KEY_MSG_SHOW_MESSAGE_HOME_FRAGMENT, Integer.class)
                .observe(this, isShow -> {
                    // Only the exact value 0 refreshes. The null check comes first because
                    // comparing a null Integer to 0 would throw on unboxing.
                    if (isShow != null && isShow == 0) {
                        refreshCurrentPage();
                    } else {
                        LogUtils.d(TAG, "重新可见事件数据为空");
                    }
                });
    }

    /**
     * 处理页面选择事件
     */
    private void handlePageSelected(int position) {
        // Each case posts a different key, so only the fragment listening for that key reloads.
        switch (position) {
            case PAGE_FRIENDS:
                // 好友页面
                postEvent(CommonEventKey.REFRESH_FRIEND);
                break;

            case PAGE_FANS:
                // 粉丝页面
                postEvent(CommonEventKey.REFRESH_FANS_RE);
                break;

            case PAGE_FOLLOW:
                // 关注页面
                postEvent(CommonEventKey.REFRESH_FOUSE_RE);
                break;

            default:
                LogUtils.d(TAG, "未知的页面位置: " + position);
                break;
        }
    }

    /**
     * 发送事件
     */
    private void postEvent(String eventKey) {
        // The payload is always true; receivers react to the key alone.
        LiveBus.getDefault().absPostEvent(eventKey, true);
    }

    /**
     * 刷新当前页面
     */
    private void refreshCurrentPage() {
        // For example, if the fans tab (index 1) is showing when a 0 event arrives, this posts
        // REFRESH_FANS_RE.
        handlePageSelected(mViewPager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 清理资源
        if (mViewPager != null) {
            // Removing the page listeners stops later page changes from posting refresh events
            // once the screen is gone.
            mViewPager.clearOnPageChangeListeners();
            mViewPager.setAdapter(null);
        }

        // 清空Fragment列表
        mFragments.clear();
    }

    /**
     * 获取当前显示的Fragment
     */
    public Fragment getCurrentFragment() {
        // The size check also covers the emptied list after onDestroy: size 0 is not greater than
        // any index, so this returns null.
        if (mViewPager != null && mFragments.size() > mViewPager.getCurrentItem()) {
            return mFragments.get(mViewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * 设置当前页面
     */
    public void setCurrentPage(int position) {
        if (mViewPager != null && position >= 0 && position < mFragments.size()) {
            // Positions outside 0 to 2 are ignored. A valid new position scrolls smoothly and
            // fires onPageSelected, which posts that page's refresh event.
            mViewPager.setCurrentItem(position, true);
        }
    }
}
