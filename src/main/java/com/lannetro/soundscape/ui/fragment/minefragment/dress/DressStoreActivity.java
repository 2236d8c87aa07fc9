/*
 * Hosts a tabbed skin store in which five tabs pair titles with position-type codes. The first tab
 * shows DressStoreFragment and the rest show DressStoreChildFragment for their code.
 * ViewPagerAdapter creates and caches one fragment per position and drives loading: in
 * setPrimaryItem it stops the previous page and starts the newly primary one, while onPageSelected
 * and a delayed first-page call also ask it to start loading. Starting only acts on positions
 * already cached, and child pages reload only when data for their code is not loaded yet. On
 * destroy the adapter cleans up cached child fragments and is set to null, so pending posted load
 * calls do nothing.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 皮肤商店页面
 */
public class DressStoreActivity extends BaseActivity implements View.OnClickListener {

    private String[] mTitles = new String[]{"热门", "头像框", "气泡", "座驾", "勋章"};
    /**
     * Parallel to mTitles by index, e.g. tab 1 "头像框" uses code "2". Index 0 is shown by
     * DressStoreFragment, which never receives its code.
     */
    private String[] mPosTypes = new String[]{"0", "2", "4", "3", "1"};
    private ViewPager viewpager;
    private SlidingTabLayout tabLayout;
    private ArrayList<Fragment> fragmentList;
    private ViewPagerAdapter adapter;
    private ImageButton iv_fqbar_left_btn;
    private TextView tv_bag;

    // 当前选中的位置
    private int currentPosition = 0;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initView();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, DressStoreActivity.class);
    }

    private void initView() {
        viewpager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);
        tv_bag = findViewById(R.id.tv_bag);
        tv_bag.setOnClickListener(this);
        iv_fqbar_left_btn = findViewById(R.id.iv_fqbar_left_btn);
        iv_fqbar_left_btn.setOnClickListener(this);

        fragmentList = new ArrayList<>();

        initFragment();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // 清空列表，防止重复添加
        fragmentList.clear();

        // 热门Fragment
        fragmentList.add(DressStoreFragment.newInstance());

        // 其他Fragment
        for (int i = 1; i < mPosTypes.length; i++) {
            // Starts at 1 because index 0 was already filled with DressStoreFragment.
            fragmentList.add(DressStoreChildFragment.newInstance(mPosTypes[i]));
        }

        // 创建 ViewPager 适配器
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles, mPosTypes);
        // fragmentList supplies the adapter's page count and the tab layout's pages, but getItem
        // builds its own instances through createFragment.
        viewpager.setAdapter(adapter);

        // 设置预加载页面数量
        viewpager.setOffscreenPageLimit(1); // 预加载相邻页面

        // 设置页面切换监听器
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // The activity's record of the selected page, separate from the adapter's own
                // currentPosition.
                currentPosition = position;
                // 延迟处理页面切换逻辑
                new Handler().post(() -> {
                    // 确保当前页面仍然是选中的页面
                    if (adapter != null && viewpager.getCurrentItem() == position) {
                        adapter.startFragmentDataLoading(position);
                    }
                });
            }
        });

        // 设置Tab和ViewPager关联
        tabLayout.setViewPager(viewpager, mTitles, this, fragmentList);

        // 设置当前页面
        viewpager.setCurrentItem(0);

        // 延迟初始化第一页数据
        new Handler().postDelayed(() -> {
            if (adapter != null) {
                // Needed because the adapter's currentPosition starts at 0, so setPrimaryItem sees
                // no change for page 0 and does not start it. Loading skips uncached positions, so
                // this call acts only if getItem has already cached page 0 when it runs.
                adapter.startFragmentDataLoading(0);
            }
        }, 300);

        // 页面切换：添加透明度过渡效果
        viewpager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // 简单的透明度变换，添加淡入淡出效果
                if (position <= -1f || position >= 1f) {
                    page.setAlpha(0f);
                } else if (position == 0f) {
                    page.setAlpha(1f);
                } else {
                    // Alpha falls linearly with distance from the center, e.g. position 0.25 gives
                    // 0.75 and -0.5 gives 0.5; pages a full width or more away are fully
                    // transparent.
                    page.setAlpha(1f - Math.abs(position));
                }
            }
        });

        tabLayout.setViewPager(viewpager, mTitles, this, fragmentList);
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_fqbar_left_btn) {
            //返回
            finish();
        } else if (id == R.id.tv_bag) {
            //皮肤背包
           MyStoreActivity.Companion.open(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理资源
        if (adapter != null) {
            // Cleanup runs before nulling so that cached child fragments get their cleanup call.
            // The null then makes the posted runnables skip loading.
            adapter.cleanup();
            adapter = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_dress_store;
    }

    /**
     * ViewPager适配器，缓存已创建的Fragment
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragmentList;
        private final String[] titles;
        private final String[] posTypes;
        private int currentPosition = 0;
        /**
         * Keyed by position. Entries are added in getItem and cleared only in cleanup, so a page
         * destroyed by the state adapter keeps its cached instance, and getItem returns that
         * instance again.
         */
        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList,
                                String[] titles, String[] posTypes) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches RESUMED;
            // the other pages stop at STARTED.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
            this.titles = titles;
            this.posTypes = posTypes;
        }

        @Override
        public Fragment getItem(int position) {
            // Reusing the cached fragment makes start and stop calls act on the same instance the
            // pager was given.
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = createFragment(position);
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        /**
         * 创建Fragment
         */
        private Fragment createFragment(int position) {
            if (position == 0) {
                return DressStoreFragment.newInstance();
            } else {
                return DressStoreChildFragment.newInstance(posTypes[position]);
            }
        }

        @Override
        public int getCount() {
            // The count follows fragmentList, whose size must not exceed posTypes.length, or
            // createFragment's posTypes lookup goes out of range.
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Out-of-range positions get an empty title instead of throwing.
            if (titles != null && position >= 0 && position < titles.length) {
                return titles[position];
            }
            return "";
        }

        /**
         * 页面切换回调
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);

            // 检查是否真的需要切换
            if (position != currentPosition) {
                // 停止之前页面
                stopFragmentDataLoading(currentPosition);

                // 启动当前页面数据加载
                startFragmentDataLoading(position);

                currentPosition = position;
            }
        }

        /**
         * 停止Fragment数据加载
         */
        private void stopFragmentDataLoading(int position) {
            // A position is handled only while a fragment is cached for it.
            if (position >= 0 && fragmentCache.indexOfKey(position) >= 0) {
                Fragment fragment = fragmentCache.get(position);
                if (fragment instanceof DressStoreChildFragment) {
                    ((DressStoreChildFragment) fragment).stopLoading();
                }
            }
        }

        /**
         * 启动Fragment数据加载
         */
        private void startFragmentDataLoading(int position) {
            // Requires a cached fragment at the position and a valid posTypes index; otherwise the
            // call does nothing, so calls made before getItem has run for that position are
            // ignored.
            if (position >= 0 && fragmentCache.indexOfKey(position) >= 0 && position < posTypes.length) {
                Fragment fragment = fragmentCache.get(position);
                if (fragment instanceof DressStoreChildFragment) {
                    DressStoreChildFragment childFragment = (DressStoreChildFragment) fragment;
                    // 只有当数据尚未加载时才加载
                    if (!childFragment.isDataLoadedForCurrentPos(posTypes[position])) {
                        childFragment.refreshWithNewPos(posTypes[position]);
                    }
                } else if (fragment instanceof DressStoreFragment) {
                    ((DressStoreFragment) fragment).refreshData();
                }
            }
        }

        /**
         * 清理资源
         */
        public void cleanup() {
            // Iterates by index with valueAt because SparseArray keys need not be contiguous.
            for (int i = 0; i < fragmentCache.size(); i++) {
                Fragment fragment = fragmentCache.valueAt(i);
                if (fragment instanceof DressStoreChildFragment) {
                    ((DressStoreChildFragment) fragment).cleanup();
                }
            }
            fragmentCache.clear();
        }
    }
}
