/*
 * Hosts the room list screen: a ViewPager of room pages under a scaling tab strip, with a search
 * entry and a themed header. initView first builds two fixed pages, favorites at index 0 and
 * recommend at index 1. It then requests the room config, and also the collection list when a user
 * with a token is stored. The first usable config reply delivered over LiveBus rebuilds the pages
 * with one ShowRoomListFragment per configured tab, keeping selection on a page of the same class.
 * Page and tab selection, theme replies and onResume each lead into updateUI, loadFragmentData or
 * both, which share mCurrentPosition and the parallel fragmentList and roomTabValues lists. Theme
 * values are read by reflection and filtered by a per-user show_uids list.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;
import com.lannetro.soundscape.app.view.transformer.OnTabSelectListener;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.AppConfigEntityRoom;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.entity.MyCollectionListEntity;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RoomListFragment extends AbsLifecycleFragment<RoomViewModel> {

    private SlidingScaleTabLayout tablayout2;
    private ViewPager viewpager;
    private ConstraintLayout cc_ll;
    /**
     * Parallel to roomTabValues: index i of both lists describes the same page, so the two are
     * filled and cleared together in initFragment and onDestroyView.
     */
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> roomTabValues; // 房间类型值列表
    /**
     * Placeholder titles; initFragment replaces this array before setupViewPagerAdapter, the only
     * place the adapter and tab strip receive it.
     */
    private String[] mTitles = {"推荐", "广场", "电台"};
    private RoomFragmentPagerAdapter mAdapter;
    private ImageView viewBg, iv_search;
    /**
     * Theme object from the theme-config event, kept untyped and read field by field through
     * getThemeField; while it is null every theme lookup falls back to local resources.
     */
    private Object mCurrentTheme;
    private AppConfigEntityRoom mCachedConfig;

    /**
     * True from the moment updateCurrentRoomTab schedules work until that work runs; while true,
     * further calls to it return early.
     */
    private boolean mIsSwitching = false;  // 防止重复切换
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; onDestroyView drops every pending callback.
     */
    private Handler mHandler = new Handler();  // 用于延迟处理
    private Runnable mTabSwitchRunnable;  // Tab切换延迟任务

    /**
     * Starts at 0, but the first initFragment moves selection to index 1 once its posted runnable
     * runs.
     */
    private int mCurrentPosition = 0;
    public static RoomListFragment newInstance() {
        return new RoomListFragment();
    }

    /**
     * Both branches request the room config; the first page of the collection list is requested
     * only when a stored user has a token.
     */
    private void initData() {
        if (AppMemContext.getUserEntiry() != null && AppMemContext.getUserEntiry().getToken() != null) {
            String token = AppMemContext.getUserEntiry().getToken();
            mViewModel.getCollectList(RoomEventUtil.HOME_COLLECTION_LIST_CHECK_EMPTY, token, 1);
            fetchAppConfig();
        } else {
            fetchAppConfig();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        iv_search = (ImageView) getViewById(R.id.imageView3);
        tablayout2 = (SlidingScaleTabLayout) getViewById(R.id.tablayout2);
        viewBg = (ImageView) getViewById(R.id.view_bg);
        viewpager = (ViewPager) getViewById(R.id.viewpager);
        cc_ll = (ConstraintLayout) getViewById(R.id.cc_ll);

        fragmentList = new ArrayList<>();
        roomTabValues = new ArrayList<>();

        cc_ll.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(getActivity(), RoomListSearchActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 设置ViewPager的缓存策略
        initViewPager();

        // 初始化Fragment
        initFragment(null);
        // Runs after initFragment(null), so the two fixed pages exist before either request is
        // sent.
        initData();
    }

    // 初始化ViewPager
    private void initViewPager() {
        // 设置预加载的页面数
        viewpager.setOffscreenPageLimit(3);

        // 切换时按偏移量渐隐页面
        viewpager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // 完全移出可视区域的页面透明
                if (position <= -1f || position >= 1f) {
                    // Pages a full width or more away are hidden; in between, alpha falls
                    // linearly, e.g. position 0.3 or -0.3 gives alpha 0.7.
                    page.setAlpha(0f);
                } else if (position == 0f) {
                    page.setAlpha(1f);
                } else {
                    page.setAlpha(1f - Math.abs(position));
                }
            }
        });
    }

    private boolean haveCollect = false;

    private void fetchAppConfig() {
        mViewModel.getAppConfig(CommEventUtil.EVENT_KEY_ROOM_CONFING);
    }

    private boolean isFragmentInitialized = false;

    /**
     * Rebuilds every page from scratch: two fixed pages, then one ShowRoomListFragment per config
     * tab in config order. For example, a config with two tabs yields 0 favorites, 1 recommend,
     * and 2 and 3 for the config tabs. Called with null from initView and again with the first
     * usable config reply.
     */
    private void initFragment(AppConfigEntityRoom response) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        Log.d("RoomListFragment", "初始化Fragment: haveCollect=" + haveCollect);

        // Captured before the lists are cleared, because the old page at this index is the only
        // way to find a matching page in the rebuilt list.
        int savedPosition = mCurrentPosition;

        // 保存当前 Fragment 实例，用于重建后匹配
        Fragment currentFragment = null;
        // On the first call the list is empty, so nothing is carried over and
        // calculateDefaultPosition falls back to index 1.
        if (!fragmentList.isEmpty() && savedPosition < fragmentList.size()) {
            currentFragment = fragmentList.get(savedPosition);
        }

        // The adapter holds this same list object, so clearing and refilling it here changes what
        // any adapter built on it pages through.
        fragmentList.clear();
        roomTabValues.clear();

        ArrayList<String> titles = new ArrayList<>();

        // 添加收藏Tab（第一个位置，position=0，索引0）
        titles.add("收藏");
        fragmentList.add(FavoritesFragment.newInstance());
        roomTabValues.add("favorites");
        Log.d("RoomListFragment", "添加收藏Fragment");

        // 添加推荐Tab（第二个位置，position=1，索引1）
        titles.add("推荐");
        fragmentList.add(RoomRecommendFragment.newInstance());
        roomTabValues.add("recommend");
        Log.d("RoomListFragment", "添加推荐Fragment");

        // 处理配置数据中的Tab
        if (response != null && response.getRoom_tab() != null) {
            List<AppConfigEntityRoom.RoomTabDTO> roomTabList = response.getRoom_tab();

            // Title and value are passed through even when null. The title becomes the tab label,
            // and the value is what the page is created with and later refreshed with.
            for (int i = 0; i < roomTabList.size(); i++) {
                AppConfigEntityRoom.RoomTabDTO roomTab = roomTabList.get(i);
                String roomTabTitle = roomTab.getRoom_tab_title();
                String roomTabValue = roomTab.getRoom_tab();
                titles.add(roomTabTitle);
                fragmentList.add(ShowRoomListFragment.newInstance(roomTabValue));
                roomTabValues.add(roomTabValue);
            }
        }

        mTitles = titles.toArray(new String[0]);
        // Must follow the mTitles assignment, because the adapter and tab strip take the array at
        // this point.
        setupViewPagerAdapter();

        // 计算恢复后的位置
        final int finalPosition = calculateDefaultPosition(savedPosition, currentFragment);

        // 恢复位置（不使用平滑滚动，避免状态丢失）
        mHandler.post(() -> {
            // Deferred through the handler so selection happens after the new adapter is attached;
            // smooth scroll is off, and the data load waits a further 100 ms.
            if (viewpager != null && fragmentList.size() > 0) {
                viewpager.setCurrentItem(finalPosition, false);
                mCurrentPosition = finalPosition;
                updateUI(finalPosition);
                // 稍微延迟后加载数据，让页面完全显示
                mHandler.postDelayed(() -> loadFragmentData(finalPosition), 100);
            }
        });

        // Set once the server's tabs are in, so the config reply rebuilds the pages once.
        isFragmentInitialized = response != null;

        Log.d("RoomListFragment", "Fragment初始化完成, 总数: " + fragmentList.size() +
                ", 默认位置: " + finalPosition);
    }

    /**
     * 计算默认位置（优先恢复到相同类型的 Fragment）
     */
    private int calculateDefaultPosition(int savedPosition, Fragment savedFragment) {
        if (fragmentList.isEmpty()) {
            return 0;
        }

        // 策略1: 如果有保存的 Fragment，尝试找到相同类型的新 Fragment
        if (savedFragment != null) {
            // Matching is by class only. If the saved page was the second config tab at index 3,
            // the loop returns 2, the first ShowRoomListFragment. With no saved page or no match,
            // recommend at index 1 is chosen.
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment newFrag = fragmentList.get(i);
                if (isSameFragmentType(savedFragment, newFrag)) {
                    // 直接使用它，不调整坐标
                    return i;
                }
            }
        }

        // 策略2: 默认选中推荐 position=1（收藏在索引0，推荐在索引1）
        return 1;
    }

    /**
     * 判断两个 Fragment 是否是相同类型（用于重建后匹配）
     */
    private boolean isSameFragmentType(Fragment f1, Fragment f2) {
        // Exact runtime class equality, so a subclass and its parent do not match.
        if (f1 == null || f2 == null) return false;
        return f1.getClass().equals(f2.getClass());
    }

    private void setupViewPagerAdapter() {
        // 检查 Activity 状态
        if (getActivity() == null) return;

        // 清除所有之前的监听器，避免重复添加导致的累积事件
        viewpager.clearOnPageChangeListeners();

        // A new adapter is built on each rebuild around the shared fragmentList, using the child
        // fragment manager.
        mAdapter = new RoomFragmentPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
        viewpager.setAdapter(mAdapter);
        if (tablayout2 != null) {
            tablayout2.setViewPager(viewpager, mTitles, getActivity().getSupportFragmentManager(), fragmentList);
        }


        // 合并所有 OnPageChangeListener 为一个，避免重复触发
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.d("RoomListFragment", "页面切换: " + position);

                // Stored first, because updateUI on idle, refreshCurrentFragment and onResume all
                // read this field rather than the argument.
                mCurrentPosition = position;

                // 更新 UI 和主题
                updateUI(position);

                // 延迟加载数据，让 UI 先更新完成
                mHandler.postDelayed(() -> {
                    // Delayed 50 ms, after updateUI has been queued; loadFragmentData still skips
                    // a page that is not yet added.
                    loadFragmentData(position);
                }, 50);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 只要页面静止，就强制刷新一次 UI，消除偶尔的尺寸错乱
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    updateUI(mCurrentPosition);
                }
            }
        });

        // Tab 切换监听
        if (tablayout2 != null) {
            tablayout2.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // 立即切换，不做任何延迟
                    if (position != mCurrentPosition) {
                        // Only a different tab scrolls the pager; the resulting onPageSelected
                        // stores the index and loads data, so this listener does not load data
                        // itself.
                        viewpager.setCurrentItem(position, true);
                    }

                    // 选中后，立即更新颜色状态
                    updateUI(position);

                    // The favorites red point is cleared only when the collection reply had items
                    // and the favorites tab at index 0 is the one picked.
                    if (haveCollect && position == 0) {
                        tablayout2.hideRedPoint(0);
                    }
                }

                @Override
                public void onTabReselect(int position) {
                    // 刷新当前 Fragment
                    refreshCurrentFragment();
                }
            });
        }
    }
    /**
     * 刷新当前 Fragment（点击已选中的 Tab 时调用）
     */
    private void refreshCurrentFragment() {
        // Dispatches by class to each page's own refreshData; other page types are ignored. The
        // bounds check also covers the lists emptied in onDestroyView.
        if (mCurrentPosition < 0 || mCurrentPosition >= fragmentList.size()) return;

        Fragment fragment = fragmentList.get(mCurrentPosition);
        if (fragment instanceof FavoritesFragment) {
            ((FavoritesFragment) fragment).refreshData();
        } else if (fragment instanceof RoomRecommendFragment) {
            ((RoomRecommendFragment) fragment).refreshData();
        } else if (fragment instanceof ShowRoomListFragment) {
            ((ShowRoomListFragment) fragment).refreshData();
        }
    }

    /**
     * 加载 Fragment 数据（根据 Fragment 类型）
     */
    private void loadFragmentData(int position) {
        // Only fragmentList is bounds-checked; roomTabValues has the same length because
        // initFragment fills both in step.
        if (position < 0 || position >= fragmentList.size()) {
            Log.e("RoomListFragment", "无效的位置: " + position);
            return;
        }

        Fragment fragment = fragmentList.get(position);
        // Read for every page but used only by ShowRoomListFragment, as its configured tab value.
        String roomTabValue = roomTabValues.get(position);

        Log.d("RoomListFragment", "加载数据 - 位置: " + position +
                ", 类型: " + fragment.getClass().getSimpleName());

        if (fragment instanceof FavoritesFragment) {
            // 收藏页面
            FavoritesFragment favFragment = (FavoritesFragment) fragment;
            // A page that is not added is skipped without a retry; it loads only when this method
            // runs again for that position.
            if (favFragment.isAdded() && !favFragment.isDetached()) {
                favFragment.initData();
            }
        } else if (fragment instanceof RoomRecommendFragment) {
            // 推荐页面
            RoomRecommendFragment recFragment = (RoomRecommendFragment) fragment;
            if (recFragment.isAdded() && !recFragment.isDetached()) {
                recFragment.getListData("0");
            }
        } else if (fragment instanceof ShowRoomListFragment) {
            // 广场/电台页面
            ShowRoomListFragment showFragment = (ShowRoomListFragment) fragment;
            if (showFragment.isAdded() && !showFragment.isDetached()) {
                showFragment.updateRoomTab(roomTabValues.get(position));
            }
        }
    }
    /**
     * 统一的 UI 更新方法（支持刷新Tab样式）
     */
    private void updateUI(final int position) {
        // The theme choice depends only on the index: 1 (recommend) gets applyWhiteTheme and every
        // other index gets applyBlackTheme. The work is passed to runOnUiThread, so it touches
        // views on the UI thread whichever thread calls it.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            final boolean isRecommend = (position == 1);

            try {
                Log.d("RoomListFragment", "更新UI - 位置: " + position + ", 是推荐Tab: " + isRecommend);

                if (isRecommend) {
                    applyWhiteTheme();
                } else {
                    applyBlackTheme();
                }

                // 刷新Tab的颜色样式和选中状态
                refreshCurrentTab(position);

            } catch (Exception e) {
                // Any exception from theming or tab refresh is logged and swallowed, so selection
                // handling continues.
                Log.e("RoomListFragment", "更新UI异常", e);
            }
        });
    }

    /**
     * 刷新当前Tab的样式（颜色、字体、大小等）
     */
    private void refreshCurrentTab(int position) {
        // Restyles every tab before selecting, then forces a redraw and relayout so new colors and
        // the indicator show at once.
        try {
            if (tablayout2 != null) {
                // 调用Tab控件的更新样式方法
                tablayout2.updateTabStyles();

                // 设置当前选中Tab
                tablayout2.setCurrentTab(position);

                // 强制重绘
                tablayout2.invalidate();
                tablayout2.requestLayout();
            }
        } catch (Exception e) {
            Log.e("RoomListFragment", "刷新Tab异常", e);
        }
    }

    /**
     * 应用白色主题
     */
    private void applyWhiteTheme() {
        try {
            // 1. 更新Tab颜色
            if (tablayout2 != null) {
                // Each lookup returns null when there is no theme, the field is absent or not a
                // String, or show_uids filters out the current user; null selects the fallback
                // below.
                String activeColor = getThemeField(mCurrentTheme, "top_navigation_text_light_color");
                String inactiveColor = getThemeField(mCurrentTheme, "top_navigation_text_dark_color");

                // 更新选中状态颜色
                if (activeColor != null && !activeColor.isEmpty()) {
                    try {
                        // The value is expected without a leading '#': "FF0000" parses, while
                        // "#FF0000" becomes "##FF0000", throws IllegalArgumentException and falls
                        // back to #111111.
                        int color = Color.parseColor("#" + activeColor);
                        tablayout2.setTextSelectColor(color);
                    } catch (Exception e) {
                        tablayout2.setTextSelectColor(Color.parseColor("#111111")); // 深灰色
                    }
                } else {
                    tablayout2.setTextSelectColor(Color.parseColor("#111111"));
                }

                // 更新未选中颜色
                if (inactiveColor != null && !inactiveColor.isEmpty()) {
                    try {
                        int color = Color.parseColor("#" + inactiveColor);
                        tablayout2.setTextUnselectColor(color);
                    } catch (Exception e) {
                        // The fallback unselected color is the same gray with an alpha byte, in
                        // #AARRGGBB form.
                        tablayout2.setTextUnselectColor(Color.parseColor("#72111111"));
                    }
                } else {
                    tablayout2.setTextUnselectColor(Color.parseColor("#72111111"));
                }

                // 更新指示器图片
                String indicatorUrl = getThemeField(mCurrentTheme, "home_navigation_light");
                // An empty string is not null, so it is handed to the tab strip as a URL instead
                // of selecting the local indicator.
                if (indicatorUrl != null) {
                    tablayout2.setIndicatorImageUrl(indicatorUrl);
                } else {
                    tablayout2.setIndicatorImage(R.mipmap.main_ind_white);
                    // Clears any URL left from an earlier theme after setting the local image.
                    tablayout2.setIndicatorImageUrl(null);
                }

                // 确保Tab可见
                tablayout2.setAlpha(1.0f);
            }

            // 2. 更新背景
            if (viewBg != null) {
                String bgImage = getThemeField(mCurrentTheme, "top_navigation_home_bg");
                if (bgImage != null) {
                    // Glide fills the view's image content, while the fallback sets its
                    // background, so an image loaded by an earlier theme stays in place under the
                    // fallback.
                    Glide.with(getContext()).load(bgImage).into(viewBg);
                } else {
                    viewBg.setBackgroundResource(R.mipmap.top_main);
                }
            }

            // 3. 更新搜索图标
            if (iv_search != null) {
                String bgImage = getThemeField(mCurrentTheme, "top_part_home_search");
                if (bgImage != null) {
                    Glide.with(getContext()).load(bgImage).into(iv_search);
                } else {
                    iv_search.setBackgroundResource(R.mipmap.main_search_white);
                }
            }
        } catch (Exception e) {
            Log.e("RoomListFragment", "应用白色主题异常", e);
        }
    }

    /**
     * 应用黑色主题
     */
    private void applyBlackTheme() {
        // Reads the same theme fields as applyWhiteTheme, including home_navigation_light, and
        // uses the same fallbacks: #111111, #72111111, main_ind_white, top_main and
        // main_search_white.
        try {
            // 1. 更新Tab颜色
            if (tablayout2 != null) {
                String activeColor = getThemeField(mCurrentTheme, "top_navigation_text_light_color");
                String inactiveColor = getThemeField(mCurrentTheme, "top_navigation_text_dark_color");

                // 更新选中状态颜色
                if (activeColor != null && !activeColor.isEmpty()) {
                    try {
                        int color = Color.parseColor("#" + activeColor);
                        tablayout2.setTextSelectColor(color);
                    } catch (Exception e) {
                        tablayout2.setTextSelectColor(Color.parseColor("#111111")); // 深灰色
                    }
                } else {
                    tablayout2.setTextSelectColor(Color.parseColor("#111111"));
                }

                // 更新未选中颜色
                if (inactiveColor != null && !inactiveColor.isEmpty()) {
                    try {
                        int color = Color.parseColor("#" + inactiveColor);
                        tablayout2.setTextUnselectColor(color);
                    } catch (Exception e) {
                        tablayout2.setTextUnselectColor(Color.parseColor("#72111111"));
                    }
                } else {
                    tablayout2.setTextUnselectColor(Color.parseColor("#72111111"));
                }

                // 更新指示器图片
                String indicatorUrl = getThemeField(mCurrentTheme, "home_navigation_light");
                if (indicatorUrl != null) {
                    tablayout2.setIndicatorImageUrl(indicatorUrl);
                } else {
                    tablayout2.setIndicatorImage(R.mipmap.main_ind_white);
                    tablayout2.setIndicatorImageUrl(null);
                }

                // 确保Tab可见
                tablayout2.setAlpha(1.0f);
            }

            // 2. 更新背景
            if (viewBg != null) {
                String bgImage = getThemeField(mCurrentTheme, "top_navigation_home_bg");
                if (bgImage != null) {
                    Glide.with(getContext()).load(bgImage).into(viewBg);
                } else {
                    viewBg.setBackgroundResource(R.mipmap.top_main);
                }
            }

            // 3. 更新搜索图标
            if (iv_search != null) {
                String bgImage = getThemeField(mCurrentTheme, "top_part_home_search");
                if (bgImage != null) {
                    Glide.with(getContext()).load(bgImage).into(iv_search);
                } else {
                    iv_search.setBackgroundResource(R.mipmap.main_search_white);
                }
            }
        } catch (Exception e) {
            Log.e("RoomListFragment", "应用黑色主题异常", e);
        }
    }

    /**
     * 反射获取 ThemeConfig 字段（统一方法，供所有用到字段的地方调用）
     * 包含权限校验：当前用户不应显示此主题时返回 null
     */
    private String getThemeField(Object themeObj, String fieldName) {
        if (themeObj == null) return null;
        try {
            // getDeclaredField sees only fields declared on the runtime class itself, not
            // inherited ones. For example, "top_navigation_home_bg" holding a URL returns that
            // URL, a missing field throws NoSuchFieldException and yields null, and an Integer
            // field yields null.
            Field field = themeObj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(themeObj);
            
            // 统一在这里做权限校验
            if (value instanceof String) {
                // 如果 show_uids 存在且非空，且不包含当前用户，则返回 null
                if (!shouldShowThemeToCurrentUser(themeObj)) {
                    // The show_uids check runs again for each String field read, so one theme pass
                    // repeats it once per field.
                    return null;
                }
                return (String) value;
            }
            return null;
        } catch (Exception e) {
            Log.e("RoomListFragment", "获取主题字段异常: " + fieldName, e);
            return null;
        }
    }
    /**
     * 判断当前用户是否应该显示此主题
     * @return true: 显示, false: 不显示
     */
    private boolean shouldShowThemeToCurrentUser(Object themeObj) {
        if (themeObj == null) return false;

        try {
            Field showUidsField;
            try {
                showUidsField = themeObj.getClass().getDeclaredField("show_uids");
                showUidsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // 如果字段不存在，默认显示
                return true;
            }

            Object showUidsObj = showUidsField.get(themeObj);

            // 如果 show_uids 为 null，则对所有用户显示
            if (showUidsObj == null) {
                return true;
            }

            // A non-empty list shows the theme only if contains finds the uid via equals. ["1001"]
            // matches uid "1001", but numeric entries never equal a String uid. A non-List value
            // or an unknown uid hides the theme.
            if (showUidsObj instanceof List) {
                List<?> uidList = (List<?>) showUidsObj;

                if (uidList.isEmpty()) {
                    return true;
                }

                String currentUserId = getCurrentUserId();
                if (currentUserId != null) {
                    // 检查当前用户ID是否在uid列表中
                    return uidList.contains(currentUserId);
                }
            }

            // 其他类型数据或无法获取用户ID，保守不显示
            return false;

        } catch (Exception e) {
            // Any exception while reading show_uids, such as IllegalAccessException, falls through
            // to showing the theme.
            Log.e("RoomListFragment", "检查主题显示权限异常", e);
        }

        // 异常情况默认显示
        return true;
    }

    /**
     * 获取当前用户ID
     */
    private String getCurrentUserId() {
        // Returns null when no user entity is stored or reading it throws; a null uid makes
        // shouldShowThemeToCurrentUser hide themes that have a non-empty show_uids list.
        try {
            // 从AppMemContext获取用户实体
            if (com.lannetro.soundscape.app.base.AppMemContext.getUserEntiry() != null) {
                return com.lannetro.soundscape.app.base.AppMemContext.getUserEntiry().getUid();
            }
        } catch (Exception e) {
            Log.e("RoomListFragment", "获取当前用户ID异常", e);
        }
        return null;
    }

    /**
     * 延迟更新指定位置的 Tab（防抖）
     */
    private void updateCurrentRoomTab(int position) {
        // Keeps the first call rather than the last. At t=0, position 2 schedules an update for
        // t=200 ms. A call at t=100 for position 3 returns here because mIsSwitching is still
        // true, so only position 2's page is updated.
        if (mIsSwitching) return;
        if (roomTabValues == null || fragmentList == null ||
                position < 0 || position >= roomTabValues.size() ||
                position >= fragmentList.size()) {
            return;
        }

        // Value and fragment are captured now, so the delayed run acts on these instances even if
        // initFragment rebuilds the lists in the meantime.
        final String roomTabValue = roomTabValues.get(position);
        final Fragment fragment = fragmentList.get(position);
        // Cancels a runnable that has already run or was left behind; while one is still pending,
        // mIsSwitching stops execution before this point.
        if (mTabSwitchRunnable != null) {
            mHandler.removeCallbacks(mTabSwitchRunnable);
        }

        mIsSwitching = true;
        mTabSwitchRunnable = new Runnable() {
            @Override
            public void run() {
                mIsSwitching = false;
                // Checks that this host fragment is still attached before touching a child page.
                if (isAdded() && !isDetached()) {
                    handleFragmentUpdate(fragment, roomTabValue);
                }
            }
        };
        mHandler.postDelayed(mTabSwitchRunnable, 200);
    }
    private static final long SWITCH_DEBOUNCE_DELAY = 200;

    /**
     * Same per-class dispatch as loadFragmentData, but on captured instances instead of an index
     * lookup, each guarded by the page being added and not detached.
     */
    private void handleFragmentUpdate(Fragment fragment, String roomTabValue) {
        if (fragment instanceof ShowRoomListFragment) {
            ShowRoomListFragment showFragment = (ShowRoomListFragment) fragment;
            if (showFragment.isAdded() && !showFragment.isDetached()) {
                showFragment.updateRoomTab(roomTabValue);
            }
        } else if (fragment instanceof FavoritesFragment) {
            FavoritesFragment favFragment = (FavoritesFragment) fragment;
            if (favFragment.isAdded() && !favFragment.isDetached()) {
                favFragment.initData();
            }
        } else if (fragment instanceof RoomRecommendFragment) {
            RoomRecommendFragment recFragment = (RoomRecommendFragment) fragment;
            if (recFragment.isAdded() && !recFragment.isDetached()) {
                recFragment.getListData("0");
            }
        }
    }

    /**
     * Stops at the first FavoritesFragment (index 0 after any initFragment) whether or not it is
     * attached, so an unattached page is simply not refreshed.
     */
    private void refreshFavoritesFragment() {
        if (fragmentList == null || fragmentList.isEmpty()) return;

        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragment instanceof FavoritesFragment) {
                FavoritesFragment favoritesFragment = (FavoritesFragment) fragment;
                if (favoritesFragment.isAdded() && !favoritesFragment.isDetached()) {
                    favoritesFragment.initData();
                }
                break;
            }
        }
    }

    /**
     * The config and collection keys match the ones used in fetchAppConfig and initData, which is
     * how those requests' replies reach this fragment.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();

        // 观察全局配置更新（用于 Fragment 初始化和 Tab 配置）
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_ROOM_CONFING, AppConfigEntityRoom.class)
                .observe(this, this::handleAppConfigResponse);

        // 收藏列表返回
        LiveBus.getDefault().absSubscribe(RoomEventUtil.HOME_COLLECTION_LIST_CHECK_EMPTY, MyCollectionListEntity.class)
                .observe(this, this::handleRoomListResponse);

        // 主题配置返回
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_THEME_CONFIG_UPDATED)
                .observe(this, this::handleThemeConfigResponse);
    }

    /**
     * A reply without room_tab is ignored and does not replace mCachedConfig. Only the first
     * usable reply rebuilds the pages, because initFragment then sets isFragmentInitialized; later
     * replies only update mCachedConfig.
     */
    private void handleAppConfigResponse(AppConfigEntityRoom response) {
        if (response == null || response.getRoom_tab() == null) {
            Log.e("RoomListFragment", "配置数据为空");
            return;
        }

        // 更新 mCachedConfig 供后续使用
        mCachedConfig = response;

        Log.d("RoomListFragment", "收到配置数据, tab数量: " + response.getRoom_tab().size());

        // 初始化 Fragment（只初始化一次）
        if (!isFragmentInitialized) {
            initFragment(response);
        }
    }

    private void handleRoomListResponse(MyCollectionListEntity entity) {
        // True only for a non-null reply with a non-empty collect list; a null entity or an empty
        // list resets it to false.
        haveCollect = (entity != null && entity.getCollect() != null && !entity.getCollect().isEmpty());

        // 刷新 FavoritesFragment
        refreshFavoritesFragment();
    }

    private void handleThemeConfigResponse(Object response) {
        // A null reply keeps the previous theme; otherwise the object is stored as is and the
        // current page is restyled right away.
        if (response == null) return;

        mCurrentTheme = response;
        Log.d("RoomListFragment", "收到主题配置数据");

        // 主题更新后，立即应用到 UI
        updateUI(mCurrentPosition);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 恢复时刷新当前 Tab 的数据
        if (isFragmentInitialized && mCurrentPosition >= 0 && mCurrentPosition < fragmentList.size()) {
            // Skipped until the config-built pages exist; before that, the fixed pages get their
            // first load from initFragment's posted runnable.
            Log.d("RoomListFragment", "onResume - 刷新当前位置: " + mCurrentPosition);
            loadFragmentData(mCurrentPosition);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Transparent status bar with dark status icons over the header.
        ImmersionBar.with(this, true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 清理回调和资源
        if (mHandler != null) {
            // Drops every posted runnable, including the delayed loads and the throttled tab
            // update, so none of them runs after the view is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }

        // 清理 Fragment 列表（可选，防止内存泄漏）
        if (fragmentList != null) {
            // Cleared rather than nulled, so later null checks pass and the size checks in
            // loadFragmentData and refreshCurrentFragment return early.
            fragmentList.clear();
        }

        if (roomTabValues != null) {
            roomTabValues.clear();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_room_list_new2;
    }

    // 自定义FragmentPagerAdapter类
    public class RoomFragmentPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the same list object as fragmentList, so changes made by initFragment show through
         * getItem and getCount.
         */
        private List<Fragment> fragments;
        private String[] titles;

        public RoomFragmentPagerAdapter(@NonNull FragmentManager fm,
                                        List<Fragment> fragments,
                                        String[] titles) {
            // Only the current page is moved to RESUMED; the other pages the pager keeps stay at
            // most STARTED.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position instead of creating one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the array passed at construction, which initFragment builds with one title
            // per page.
            return titles[position];
        }

        /**
         * On notifyDataSetChanged, every page is treated as removed and added again.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // 强制重新创建，避免数据陈旧
            return POSITION_NONE;
        }
    }
}
