/*
 * Builds a tabbed store screen. A ViewPager holds one page per title, and a SlidingTabLayout shows
 * those titles with icons found by resource name. When the page changes, onPageSelected swaps
 * every tab's icon between its selected and normal form, posts a data load for the new page, and
 * reports the position and title to an optional listener. The adapter caches its page fragments by
 * position so the load helpers can reach them. mTitles and mPosTypes are paired by index.
 * onDestroyView clears the cache and drops the adapter, so the posted callbacks check it for null.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.BaseFragment;
import com.lannetro.soundscape.app.view.transformer.OnTabSelectListener;
import com.lannetro.soundscape.ui.fragment.minefragment.tablayout.SlidingTabLayout;

public class DressUpFragment extends BaseFragment {

    private ViewPager viewpager;
    private SlidingTabLayout tabLayout;
    private ViewPagerAdapter adapter;

    // 标签标题
    private String[] mTitles = {"热门", "头像框", "气泡", "座驾", "勋章", "靓号", "资料卡"};
    // 对应标签类型
    private String[] mPosTypes = {"0", "2", "4", "3", "1", "5", "6"};

    // 当前选中的位置
    private int currentPosition = 0;

    // 回调接口，通知外部tab切换
    private OnChildTabSelectedListener mListener;

    /**
     * Implemented by the host to learn which child tab became current. It is called only from
     * onPageSelected, with the title taken from mTitles at the same index.
     */
    public interface OnChildTabSelectedListener {
        void onChildTabSelected(int position, String title);
    }

    // 预定义的图标资源名
    private static final String[] NORMAL_TAB_ICON_NAMES = {
            "icon_tab1", "icon_tab2", "icon_tab3", "icon_tab4",
            "icon_tab5", "icon_tab6", "icon_tabs6"
    };

    /**
     * Indexed like NORMAL_TAB_ICON_NAMES. updateTabIcon checks the position only against the
     * normal array, so this array must be at least as long.
     */
    private static final String[] SELECTED_TAB_ICON_NAMES = {
            "icon_tabs1", "icon_tabs2", "icon_tabs3", "icon_tabs4",
            "icon_tabs5", "icon_tab6", "icon_tabs6"
    };

    /**
     * Looks up the icon by name at run time, trying drawable first and then mipmap, and places it
     * above the tab text. The tab is left unchanged if its view is missing, the position is out of
     * range, or neither resource type has the name. Any exception is printed and swallowed.
     */
    private void updateTabIcon(int position, boolean isSelected) {
        try {
            // 获取tab视图
            TextView tabView = tabLayout.getTitleView(position);
            if (tabView == null) {
                return;
            }

            // Order matters here: the first type with a nonzero id wins, so a drawable hides a
            // mipmap of the same name.
            String[] iconSourceTypes = {"drawable", "mipmap"};

            // 根据position设置对应的图标
            int iconResId = 0;
            String resourceName = "";

            // 验证position范围，防止数组越界
            if (position < 0 || position >= NORMAL_TAB_ICON_NAMES.length) {
                return;
            }

            if (isSelected) {
                // 选中状态，加载选中图标
                resourceName = SELECTED_TAB_ICON_NAMES[position];
            } else {
                // 未选中状态，加载普通图标
                resourceName = NORMAL_TAB_ICON_NAMES[position];
            }

            for (String type : iconSourceTypes) {
                // getIdentifier returns 0 when nothing matches, which is why both the loop and the
                // check below test for a positive id. Example: position 2, selected, looks up
                // "icon_tabs3" as a drawable, then as a mipmap.
                iconResId = this.getResources().getIdentifier(resourceName, type, this.getActivity().getPackageName());
                if(iconResId > 0) {
                    break;
                }
            }

            // 设置图标
            if (iconResId > 0) {
                // Passing 0 for the left, right and bottom slots each time replaces whatever icon
                // the previous state set.
                tabView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0); // 0,图片id,0,0 图上,字下
                tabView.setCompoundDrawablePadding(4); // 设置图标和文字间距
                tabView.setGravity(Gravity.CENTER); // 设置文本居中
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.my_activity_dress_store;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 获取ViewPager和TabLayout
        viewpager = getView().findViewById(R.id.viewpager);
        // Looked up through getView(), so initView must run after the fragment's view exists.
        tabLayout = getView().findViewById(R.id.tabLayout);

        // 初始化fragment和tab
        initFragment();
    }

    private void initFragment() {
        // 创建适配器
        adapter = new ViewPagerAdapter(getChildFragmentManager(), mTitles, mPosTypes);

        // 设置适配器
        viewpager.setAdapter(adapter);
        // Keeps one page alive on each side of the current one. Pages further away may be
        // destroyed by the state adapter, but their instances stay in the adapter's cache.
        viewpager.setOffscreenPageLimit(1);

        // PageTransformer 初始状态设置
        viewpager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Fades each page by its distance from the centre. At offset 0.3 the alpha is 0.7;
                // at one page away or more it is 0.
                if (position <= -1.0f || position >= 1.0f) {
                    // 页面完全离开屏幕
                    page.setAlpha(0.0f);
                } else if (position == 0.0f) {
                    // 页面完全在屏幕中
                    page.setAlpha(1.0f);
                } else {
                    // 页面正在切换
                    page.setAlpha(1.0f - Math.abs(position));
                }
            }
        });

        // ViewPager页面变化监听
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;

                // 立即更新所有 tab 的图标状态
                for (int i = 0; i < mTitles.length; i++) {
                    // Redraws every tab, not just the old and new ones, so the previous position
                    // never needs to be remembered.
                    updateTabIcon(i, i == position);
                }

                // 使用 Handler 延迟加载数据，但要确保位置匹配
                new Handler().post(() -> {
                    // Posted to the next main-loop turn. The position check skips the load if the
                    // user has already moved to another page. The null check covers the adapter
                    // being dropped in onDestroyView.
                    if (adapter != null && viewpager.getCurrentItem() == position) {
                        adapter.startFragmentDataLoading(position);
                    }
                });

                if (mListener != null) {
                    mListener.onChildTabSelected(position, mTitles[position]);
                }
            }
        });


        // 安全地设置 viewpager 到 tabLayout
        if (tabLayout != null && viewpager != null && mTitles != null && mTitles.length > 0) {
            // 确保适配器已经创建
            if (adapter != null) {
                try {
                    // Must come after setAdapter, because the titles are matched to adapter pages
                    // by index.
                    tabLayout.setViewPager(viewpager, mTitles);

                    // 设置默认选中的标签为第一个
                    viewpager.setCurrentItem(0);

                    // 延迟设置tab图标，确保viewpager已正确初始化
                    new Handler().postDelayed(() -> {
                        // 初始化所有tab图标（第一个选中，其他未选中）
                        for (int i = 0; i < mTitles.length; i++) {
                            // Runs 300 ms after setup, once the tab views exist. The first tab
                            // gets its selected icon and the rest get normal ones. The tab-select
                            // listener is registered only from here.
                            updateTabIcon(i, i == 0);
                        }

                        // 设置tab点击监听，用于切换图标
                        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                            @Override
                            public void onTabSelect(int position) {
                                // 更新所有tab的图标
                                for (int i = 0; i < mTitles.length; i++) {
                                    // Same refresh as in onPageSelected, so a tab tap updates the
                                    // icons without waiting for the page-change callback.
                                    updateTabIcon(i, i == position);
                                }
                            }

                            @Override
                            public void onTabReselect(int position) {

                            }
                        });
                    }, 300);  // 延迟300ms，确保界面完全加载

                } catch (Exception e) {
                    // If this fails, tabs may lack icons and the tap listener, but the pager still
                    // shows the first page.
                    e.printStackTrace();
                    // 如果设置ViewPager失败，至少确保ViewPager正常工作
                    viewpager.setCurrentItem(0);
                }
            }
        }

        // 初始加载第一个 Fragment 的数据
        new Handler().postDelayed(() -> {
            if (adapter != null) {
                // The first page needs this explicit load, because selecting item 0 while it is
                // already current does not fire onPageSelected.
                adapter.startFragmentDataLoading(0);
            }
        }, 100);
    }

    /**
     * Keeps a cache of page fragments keyed by position. getItem returns the cached instance, so
     * the start, stop and cleanup helpers act on the same objects the pager shows.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final String[] titles;
        private final String[] posTypes;
        /**
         * Separate from the outer currentPosition. It tracks the last primary page seen by
         * setPrimaryItem, and starts at 0 so the first page does not trigger a stop/start pair.
         */
        private int currentPosition = 0;

        // 使用SparseArray缓存Fragment实例
        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public ViewPagerAdapter(FragmentManager fm, String[] titles, String[] posTypes) {
            // With this behavior only the current page is resumed; neighbouring pages stay started
            // but not resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
            this.posTypes = posTypes;
        }

        @Override
        public Fragment getItem(int position) {
            // 检查缓存中是否已有该位置的Fragment
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = createFragment(position);
                // Stored before returning, so a later getItem for this position reuses the
                // instance even after the state adapter has destroyed its view.
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        private Fragment createFragment(int position) {
            // Page 0 takes no type argument. Every other page gets the type string at its own
            // index; for example, position 1 is built with "2".
            if (position == 0) {
                // 热门标签，特殊处理
                return DressStoreFragment.newInstance();
            } else {
                // 其他标签，使用普通商店fragment
                return DressStoreChildFragment.newInstance(posTypes[position]);
            }
        }

        @Override
        public int getCount() {
            return titles != null ? titles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position returns an empty title instead of throwing.
            if (titles == null || position < 0 || position >= titles.length) {
                return "";
            }

            // 返回原始标题
            return titles[position];
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            // setPrimaryItem runs on every layout pass, so comparing with the stored position
            // limits stop/start to real page changes. A newly selected page can also get a start
            // call from onPageSelected's posted load.
            if (position != currentPosition) {
                // 停止之前Fragment的数据加载
                stopFragmentDataLoading(currentPosition);
                // 开始当前Fragment的数据加载
                startFragmentDataLoading(position);

                currentPosition = position;

            }
        }

        /**
         * 停止指定Fragment的数据加载
         */
        private void stopFragmentDataLoading(int position) {
            if (position < 0) return;

            Fragment fragment = fragmentCache.get(position);
            // Pages that were never created, are not attached, or are being removed are skipped.
            if (fragment == null || !fragment.isAdded() || fragment.isDetached() ||
                    fragment.isRemoving()) {
                return;
            }

            // 根据Fragment类型停止对应的数据加载
            if (fragment instanceof DressStoreChildFragment) {
                ((DressStoreChildFragment) fragment).stopLoading();
            }
        }

        /**
         * 开始指定Fragment的数据加载
         */
        private void startFragmentDataLoading(int position) {
            // Checked against posTypes, which has the same length as the titles.
            if (position < 0 || position >= posTypes.length) return;

            Fragment fragment = fragmentCache.get(position);
            if (fragment == null || !fragment.isAdded() || fragment.isDetached() ||
                    fragment.getActivity() == null) {
                return;
            }

            // 根据Fragment类型开始对应的数据加载
            if (fragment instanceof DressStoreChildFragment) {
                DressStoreChildFragment childFragment = (DressStoreChildFragment) fragment;

                // 检查数据是否需要刷新
                if (!childFragment.isDataLoadedForCurrentPos(posTypes[position])) {
                    // A child page reloads only when its loaded type differs, so repeated start
                    // calls cost little. The hot page refreshes on every call.
                    childFragment.refreshWithNewPos(posTypes[position]);
                }
            } else if (fragment instanceof DressStoreFragment) {
                // 刷新热门页数据
                DressStoreFragment storeFragment = (DressStoreFragment) fragment;
                storeFragment.refreshData();
            }
        }


        /**
         * 清理缓存的Fragment
         */
        public void cleanup() {
            for (int i = 0; i < fragmentCache.size(); i++) {
                Fragment fragment = fragmentCache.valueAt(i);
                // Only child pages get a cleanup call; the first page is simply removed from the
                // cache.
                if (fragment instanceof DressStoreChildFragment) {
                    ((DressStoreChildFragment) fragment).cleanup();
                }
            }
            fragmentCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Once this is null, the Handler callbacks posted in initFragment skip their loads.
            adapter.cleanup();
            adapter = null;
        }
    }

    public void setOnChildTabSelectedListener(OnChildTabSelectedListener listener) {
        // Holds a single listener; a later call replaces the earlier one.
        this.mListener = listener;
    }
}
