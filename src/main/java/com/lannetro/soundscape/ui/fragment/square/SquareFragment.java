/*
 * Hosts the square screen: a three-page ViewPager driven by a scaling tab strip, plus a top bar
 * with a notice badge, a filter button and a publish button. The current page decides which of the
 * two buttons is visible, and switchTab, the tab listener and the notice-count observer all apply
 * that rule. dataObserver drives most behaviour through LiveBus subscriptions for publishing, tab
 * switches, red dots, notice counts and server theme config. Theme config arrives as an untyped
 * object read by reflection, and each field is dropped unless the current user may see the theme.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment;
import com.lannetro.soundscape.app.view.SlidingScaleTabLayout;
import com.lannetro.soundscape.app.view.transformer.OnTabSelectListener;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.entity.UnreadLatestNoticeEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.adpter.OptionFriendsAdapter;
import com.lannetro.soundscape.ui.fragment.square.entity.OptionItem;
import com.lannetro.soundscape.ui.fragment.square.entity.PublishDraftEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.RoomInfo;
import com.lannetro.soundscape.ui.model.SquareViewModel;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.video.PublishDynamicActivity;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends AbsLifecycleFragment<SquareViewModel> implements View.OnClickListener {

    /**
     * Page titles in pager order. getPageTitle indexes this array directly, so it must stay as
     * long as the fragment list built in initFragment.
     */
    private static final String[] mTitles = {"交友", "动态", "关注"};
    private SlidingScaleTabLayout slidingScaleTabLayout;
    private ViewPager viewPager;
    private TextView tvUnReadMessageCount;
    /**
     * Last unread notice count received. updateNoticeView renders it, and tapping the message area
     * resets it to 0.
     */
    private int unReadNum = 0;
    private PopupWindow popupWindow;
    /**
     * Option id chosen in the filter popup, one of the ids 0, 1 or 2 built in showOptionPopup. It
     * is handed back to the adapter so the popup reopens showing the previous choice.
     */
    private int sex = 0; //筛选条件
    private ConstraintLayout rlTitle;
    private ImageView ivDeployNew;
    private View vv_bg;
    private ImageView img_sx;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        img_sx = (ImageView) getViewById(com.lannetro.soundscape.R.id.img_sx);
        viewPager = (ViewPager) getViewById(R.id.vp);
        rlTitle = (ConstraintLayout) getViewById(R.id.rl_title);
        ivDeployNew = (ImageView) getViewById(R.id.ivDeployNew);


        View lnyMsg = getViewById(R.id.lnyMsg);
        slidingScaleTabLayout = (SlidingScaleTabLayout) getViewById(R.id.tablayout2);
        tvUnReadMessageCount = (TextView) getViewById(R.id.tvUnReadMessageCount);

        vv_bg = (View) getViewById(R.id.vv_bg);


        img_sx.setOnClickListener(this);
        lnyMsg.setOnClickListener(this);
        ivDeployNew.setOnClickListener(this);

        // Both calls rely on the fields assigned above. initFragment needs viewPager and
        // slidingScaleTabLayout, and the tab switch in it also touches img_sx and ivDeployNew.
        initData();

        initFragment();

    }

    @Override
    protected void onReVisible() {
        // Refreshes the badge each time the fragment becomes visible again. The result comes back
        // through the getNewNoticeCountEK subscription in dataObserver, not as a return value.
        mViewModel.getNewNoticeCount();
    }

    /**
     * Read from SPUtils in initFragment and consulted only there.
     */
    private String identity;

    private void initFragment() {
        List<Fragment> list = new ArrayList<>();
        //交友
        list.add(FriendsListChildFragment.Companion.newInstance(1));
        //动态
        list.add(AllDynamicFragment.getInstance(0));
        //关注
        list.add(FollowDynamicFragment.getInstance(1));
        // With three pages, a limit of 2 keeps every page alive whichever one is current.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), list));
        slidingScaleTabLayout.setViewPager(viewPager, mTitles);

        // Only the exact value "2" counts here.
        identity = SPUtils.getInstance().getString("identity", "");
        // Both branches end on page 1. switchTab(1) then makes ivDeployNew visible and hides
        // img_sx, so in the else branch the GONE set just before is overridden.
        if (!TextUtils.isEmpty(identity) && identity.equals("2")) {
            img_sx.setVisibility(View.GONE);
            ivDeployNew.setVisibility(View.VISIBLE);
            switchTab(1);
        } else {
            img_sx.setVisibility(View.GONE);
            ivDeployNew.setVisibility(View.GONE);
            switchTab(1);
        }

        // Sent once per call to initFragment, that is, once each time the view is created.
        StatisticsUtil.tomataEevent("A8");

        // Mirrors switchTab's button rule for taps on the strip. Page 0 shows the filter button,
        // and pages 1 and 2 show the publish button. Each page also sends its own statistics
        // event, and page 1 additionally clears the red dot on tab 0.
        slidingScaleTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
                if (pos == 0) {

                    ivDeployNew.setVisibility(View.GONE);
                    img_sx.setVisibility(View.VISIBLE);

                    StatisticsUtil.tomataEevent("A9");
                }
                if (pos == 1) {
                    img_sx.setVisibility(View.GONE);
                    ivDeployNew.setVisibility(View.VISIBLE);

                    StatisticsUtil.tomataEevent("A9");

                    slidingScaleTabLayout.hideRedPoint(0);
                }
                if (pos == 2) {
                    img_sx.setVisibility(View.GONE);
                    ivDeployNew.setVisibility(View.VISIBLE);

                    StatisticsUtil.tomataEevent("G26");
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    private void initData() {
        //未读消息数量
        mViewModel.getNewNoticeCount();
    }

    /**
     * Pager adapter over a fixed fragment list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
     * the current page reaches resumed, while the others stop at started.
     */
    public static class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> list;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Requires position < mTitles.length. A longer fragment list would index past the
            // array here.
            return mTitles[position];
        }

        // 添加刷新fragment的方法
        public void updateFragments(List<Fragment> newFragments) {
            // Swaps the list reference. Because getItemPosition returns POSITION_UNCHANGED,
            // notifyDataSetChanged picks up a new count but keeps the existing page fragments
            // instead of recreating them.
            this.list = newFragments;
            notifyDataSetChanged();
        }

        // 重写getItemPosition，返回POSITION_UNCHANGED，页面位置保持不变
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_UNCHANGED;
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Any Integer on this key opens the publish flow, and the value itself is ignored.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_PUBLISH
                , Integer.class).observe(this, aBoolean -> goPublish());
        //接受关注消息，切换到交友
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_INFORM_CHANGE_TAB_FOLLOW
                , Boolean.class).observe(this, isfollow -> {
            // A true flag switches to page 0 and then posts EVENT_INFORM_FOLLOW_FRESH, which the
            // subscription below only logs in this class.
            if (isfollow) {
                switchTab(0);
                LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_FOLLOW_FRESH, true);
            }
        });
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_INFORM_FOLLOW_FRESH, Boolean.class).observe(this, isfresh -> {
            if (isfresh) {
                LogUtils.e("SquareFragment", "收到了通知");
            }
        });

        //通知红点消失
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_REFRESH_FOLLOWER_DYNAMIC, Boolean.class).observe(this, aBoolean -> {
            // Only true clears the dot. A false value leaves it as it is.
            if (aBoolean) {
                slidingScaleTabLayout.hideRedPoint(0);
            }
        });

        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_INFORM_SHOW_VIEW, Boolean.class)
                .observe(this, isShow -> {

                });

        //关注有新动态
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_GET_FOLLOWER_DYNAMIC_COUNT, Integer.class).observe(this, num -> {
            // Only a positive count shows the dot. Zero or less changes nothing, and clearing
            // happens through EVENT_REFRESH_FOLLOWER_DYNAMIC or by moving to page 1.
            if (num > 0) {
                slidingScaleTabLayout.showRedPoint(0);
            }
        });


        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_CHANGE, Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                switchTab(1);
            }
        });


        //系统通知数量变化通知
        LiveBus.getDefault().absSubscribe(mViewModel.getNewNoticeCountEK, UnreadLatestNoticeEntity.class)
                .observe(this, entity -> {
                    // Every notice-count result, including the one fired from onReVisible,
                    // re-applies the current tab's buttons and keeps the page the user is on.
                    if (entity != null) {
                        // Reached only for a non-null entity. A null result leaves the previous
                        // count and badge in place.
                        unReadNum = entity.num;
                        updateNoticeView();
                        switchTab(viewPager.getCurrentItem());
                    }
                });

        // 监听服务器主题配置更新
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_THEME_CONFIG_UPDATED, Object.class)
                .observe(this, (theme) -> {
                    if (theme != null) {
                        // Only a non-null payload is applied. Nothing here resets the theme when
                        // null arrives.
                        applyTheme(theme);
                    }
                });

    }

    /**
     * Sets the page and applies the button rule: page 0 shows img_sx and hides ivDeployNew, and
     * any other page does the reverse. For example, switchTab(1) also clears the red dot on tab 0,
     * while switchTab(2) leaves the dot as it is.
     */
    private void switchTab(int tab) {
        viewPager.setCurrentItem(tab);
        if (tab == 0) {
            ivDeployNew.setVisibility(View.GONE);
            img_sx.setVisibility(View.VISIBLE);
        } else {
            img_sx.setVisibility(View.GONE);
            ivDeployNew.setVisibility(View.VISIBLE);
            if (tab == 1) {
                slidingScaleTabLayout.hideRedPoint(0);
            }
        }

    }

    /**
     * Without album permission this only requests it, and nothing in this method retries after the
     * request. With permission, a stored draft JSON reopens the publish screen with that draft. An
     * empty value, a null parse result or a parse exception all fall back to the publish screen
     * with no draft.
     */
    private void goPublish() {
        if (PermissionUtil.checkAlbumPermission(requireContext())) {
            // 检查是否有草稿
            String draftJson = SPUtils.getInstance().getString("square_publish_draft");
            if (TextUtils.isEmpty(draftJson)) {
                showSelectPhotoDialog();
            } else {
                try {
                    PublishDraftEntity draft = new Gson().fromJson(draftJson, PublishDraftEntity.class);
                    if (draft != null) {
                        PublishDynamicActivity.start(getContext(), draft);
                    } else {
                        showSelectPhotoDialog();
                    }
                } catch (Exception e) {
                    LogUtils.e("SquareFragment", "解析草稿失败", e);
                    showSelectPhotoDialog();
                }
            }
        } else {
            PermissionUtil.requestAlbum(requireActivity());
        }
    }

    private void updateNoticeView() {
        // For example, 5 shows "5", 100 shows "99+", and 0 or a negative count hides the badge.
        if (unReadNum > 0) {
            tvUnReadMessageCount.setVisibility(View.VISIBLE);
            tvUnReadMessageCount.setText(unReadNum > 99 ? "99+" : String.valueOf(unReadNum));
        } else {
            tvUnReadMessageCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lnyMsg) {
            // Clears the count locally and reports 0 to the view model before opening the notice
            // list, so the badge is hidden straight away.
            unReadNum = 0;
            mViewModel.notifyMainTabCount(unReadNum);
            updateNoticeView();
            CcProxy.startNoticeListActivity();
        } else if (id == R.id.ivDeployNew) {
            goPublish();
        }
    }


    private void showSelectPhotoDialog() {
        // Starts the publish screen with a null draft. No dialog is involved despite the method's
        // name.
        PublishDynamicActivity.start(getContext(), null);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateStatusUi() {
        // Pushes the title bar down by notchScreenHeight, a value inherited from the base
        // fragment.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = notchScreenHeight;
        rlTitle.setLayoutParams(layoutParams);
    }

    /**
     * 当Fragment对用户可见时的回调
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visibility flag to child fragments of the three checked types. The isAdded
        // guard comes first because getChildFragmentManager throws when the fragment is not
        // attached.
        super.setUserVisibleHint(isVisibleToUser);

        // 确保Fragment已经创建并绑定到Activity
        if (!isAdded()) {
            return;
        }

        // 获取子Fragment管理器并遍历所有Fragment，转发可见状态
        for (Fragment fragment : this.getChildFragmentManager().getFragments()) {
            if (fragment instanceof FriendsListFragment) {
                ((FriendsListFragment) fragment).setUserVisibleHint(isVisibleToUser);
            }
            if (fragment instanceof FollowDynamicFragment) {
                ((FollowDynamicFragment) fragment).setUserVisibleHint(isVisibleToUser);
            }
            if (fragment instanceof AllDynamicFragment) {
                ((AllDynamicFragment) fragment).setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_square_fragment_new;
    }


    public void goRoom(RoomInfo data) {
        // The numeric room id is turned into a String by concatenation before being handed to
        // EnterRoomHelper.
        EnterRoomHelper.enterRoom(getActivity(), data.getRid() + "", data.getRoom_type());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For this request code the permission is only checked again. The boolean result is not
        // used and goPublish is not re-run.
        if (requestCode == 391) {
            PermissionUtil.checkAlbumPermission(requireContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 安全地清理子Fragment，防止内存泄漏
        try {
            // Removes every child fragment still held by the child manager once the view is gone.
            // commitAllowingStateLoss lets this run even after state has been saved, and any
            // exception is only logged so teardown continues.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.e("SquareFragment", "onDestroyView error", e);
        }
    }

    /**
     * 交友弹窗
     *
     * @param anchorView
     */
    public void showOptionPopup(View anchorView) {
        // 创建弹窗布局
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_option_menu__friends, null);
        RecyclerView rvOptions = popupView.findViewById(R.id.rv_options);
        rvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 选项数据
        List<OptionItem> options = new ArrayList<>();
        // These ids 0, 1 and 2 are what end up in sex and in the stored match-sex preference.
        options.add(new OptionItem("全部", 0));
        options.add(new OptionItem("男生", 1));
        options.add(new OptionItem("女生", 2));
        OptionFriendsAdapter adapter = new OptionFriendsAdapter();
        rvOptions.setAdapter(adapter);//恢复选项
        // Passes the previous choice so the matching row can be shown as selected.
        adapter.setOpId(sex);
        adapter.setNewData(options);

        // 创建PopupWindow
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true // 可获取焦点
        );

        // 设置背景以支持返回键关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Together with the non-null background set above, this lets a tap outside the popup
        // dismiss it.
        popupWindow.setOutsideTouchable(true);


        int location[] = new int[2];
        anchorView.getLocationOnScreen(location);
        // 计算目标x和y坐标
        int targetX = location[0] + anchorView.getWidth() - popupWindow.getWidth();
        int targetY = location[1] - popupWindow.getHeight();

        // 设置动画
        popupWindow.setAnimationStyle(com.lannetro.soundscape.R.style.PopupAnimation);
        //将PopupWindow显示在指定的位置
        popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.START);
        // 设置显示位置
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, targetX, targetY);

        // 设置选项点击事件
        adapter.setCallback(new OptionFriendsAdapter.SelectCallback() {
            @Override
            public void call(OptionItem item) {
                // sex is assigned here and again in handleOptionClick. The popup closes only after
                // the preference is stored and the event is posted.
                sex = item.getOpId();
                handleOptionClick(item);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 处理选项点击事件
     *
     */
    private void handleOptionClick(OptionItem item) {
        sex = item.getOpId();
        // The choice is stored through AppCnfSpHelper and then broadcast as an int on
        // EVENT_KEY_SCREEN_UI_SHOW.
        AppCnfSpHelper.getInstance().setMatchSex(sex);
        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_SCREEN_UI_SHOW, sex);
    }


    /**
     * 应用服务器返回的主题配置
     * 通过反射获取主题对象中的字段值
     *
     * @param theme 主题配置对象
     */
    private void applyTheme(Object theme) {
        // Each setting falls back to a bundled default when its field is missing, not a String, or
        // hidden from this user. Colour strings come without '#', which is prepended before
        // parsing, so "FF0000" becomes "#FF0000". An unparsable value uses the default, and any
        // other exception in the body is only logged.
        try {
            // 获取顶部标题栏文字颜色
            String topTextLightColor = getThemeField(theme, "top_navigation_text_light_color");
            String topTextDarkColor = getThemeField(theme, "top_navigation_text_dark_color");

            if (topTextLightColor != null && !topTextLightColor.isEmpty()) {
                try {
                    // 解析颜色并设置给 slidingScaleTabLayout
                    int colorValue = android.graphics.Color.parseColor("#" + topTextLightColor);
                    slidingScaleTabLayout.setTextSelectColor(colorValue);
                } catch (Exception e) {
                    // 如果颜色解析失败，使用默认颜色
                    slidingScaleTabLayout.setTextSelectColor(Color.parseColor("#111111"));
                }
            } else {
                // 使用默认颜色
                slidingScaleTabLayout.setTextSelectColor(Color.parseColor("#111111"));
            }

            if (topTextDarkColor != null && !topTextDarkColor.isEmpty()) {
                try {
                    // 解析颜色并设置给 slidingScaleTabLayout
                    int colorValue = android.graphics.Color.parseColor("#" + topTextDarkColor);
                    slidingScaleTabLayout.setTextUnselectColor(colorValue);
                } catch (Exception e) {
                    // 如果颜色解析失败，使用默认颜色
                    slidingScaleTabLayout.setTextUnselectColor(Color.parseColor("#72111111"));
                }
            } else {
                // 使用默认颜色
                slidingScaleTabLayout.setTextUnselectColor(Color.parseColor("#72111111"));
            }

            // 获取 slidingScaleTabLayout 下划线图片
            String indicatorImage = getThemeField(theme, "home_navigation_light");
            // Only null falls back to the bundled indicator. An empty string is passed to
            // setIndicatorImageUrl as it is.
            if (indicatorImage != null) {
                slidingScaleTabLayout.setIndicatorImageUrl(indicatorImage);
            }else {
                slidingScaleTabLayout.setIndicatorImage(R.mipmap.main_ind_white);
                slidingScaleTabLayout.setIndicatorImageUrl(null);
            }

            // 获取顶部固定的背景图
            if (vv_bg != null) {
                String bgImage = getThemeField(theme, "top_navigation_square_bg");
                if (bgImage != null) {
                    // 使用Glide加载背景图
                    Glide.with(getContext())
                            .load(bgImage)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                    vv_bg.setBackground(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                }else {
                    vv_bg.setBackgroundResource(R.mipmap.top_bg_w);
                }
            }

            // 替换交友页面顶栏筛选按钮
            String friendFilterIcon = getThemeField(theme, "top_part_firend_filter");
            // Unlike the publish icon below, a missing or empty filter icon leaves img_sx with
            // whatever image it already shows.
            if (!TextUtils.isEmpty(friendFilterIcon)) {
                Glide.with(getContext()).load(friendFilterIcon).into(img_sx);
            }

            // 替换动态页面顶栏发布按钮
            String dynamicReleaseIcon = getThemeField(theme, "top_part_dynamic_release");
            if (!TextUtils.isEmpty(dynamicReleaseIcon)) {
                Glide.with(getContext()).load(dynamicReleaseIcon).into(ivDeployNew);
            } else {
                ivDeployNew.setImageResource(R.mipmap.icon_deploy);
            }

        } catch (Exception e) {
            Log.e("SquareFragment", "应用主题异常", e);
        }
    }


    /**
     * 通过反射获取主题对象的字段值
     *
     * @param theme     主题对象
     * @param fieldName 字段名
     * @return 字段值，如果不存在返回 null
     */
    private String getThemeField(Object theme, String fieldName) {
        // Looks the field up only on the theme's own class, because getDeclaredField does not see
        // inherited fields. A missing field, a non-String value, a reflection error or a theme
        // hidden from this user all give null, so callers cannot tell "absent" from "not for this
        // user".
        if (theme == null) {
            return null;
        }
        try {
            // 使用反射获取字段值
            java.lang.reflect.Field field = theme.getClass().getDeclaredField(fieldName);

            // 设置字段可访问（即使是 private 字段也可以访问）
            field.setAccessible(true);

            // 获取字段值
            Object fieldValue = field.get(theme);

            // 只处理 String 类型
            if (fieldValue instanceof String) {

                // The visibility check runs on every field lookup, so each call repeats the
                // show_uids test.
                if (!shouldShowThemeToCurrentUser(theme)) {
                    return null;
                }

                return (String) fieldValue;
            }
        } catch (Exception e) {
            Log.e("SquareFragment", "获取主题字段异常: " + fieldName, e);
        }
        return null;
    }

    /**
     * 检查主题配置对象是否对当前用户可见
     *
     * @param themeObject 主题配置对象
     * @return 如果当前用户应该看到主题配置，返回true；否则返回false
     */
    private boolean shouldShowThemeToCurrentUser(Object themeObject) {
        // A missing show_uids field, a null value, an empty list or an unexpected exception all
        // mean visible. A non-empty list means visible only if it holds an entry equal to the
        // current uid String. A non-list value or an unknown uid means hidden. For example, ["42"]
        // with uid "42" is visible, but a list holding the number 42 is not, because contains
        // compares with equals.
        if (themeObject == null) {
            return false;
        }

        try {
            // 获取show_uids字段
            java.lang.reflect.Field field = themeObject.getClass().getDeclaredField("show_uids");
            field.setAccessible(true);

            Object fieldValue = field.get(themeObject);

            // 如果字段为null，表示对所有用户可见
            if (fieldValue == null) {
                return true;
            }

            // 如果是List类型，检查用户ID是否在列表中
            if (fieldValue instanceof java.util.List) {
                java.util.List<?> showUids = (java.util.List<?>) fieldValue;

                // 如果列表为空，表示对所有用户可见
                if (showUids.isEmpty()) {
                    return true;
                }

                // 获取当前用户ID
                String currentUserId = getCurrentUserId();
                if (currentUserId != null) {
                    return showUids.contains(currentUserId);
                }

                // 无法获取用户ID时不可见
                return false;
            }

            // 其他类型，不可见
            return false;

        } catch (NoSuchFieldException e) {
            // 如果没有show_uids字段，默认可见
            return true;
        } catch (Exception e) {
            Log.e("SquareFragment", "检查主题显示权限异常", e);
            // 发生异常时默认可见
            return true;
        }
    }

    /**
     * 获取当前用户的ID
     *
     * @return 当前用户ID，如果无法获取则返回null
     */
    private String getCurrentUserId() {
        // Returns null when no user entity is held, and shouldShowThemeToCurrentUser then treats a
        // non-empty show_uids list as hidden.
        if (AppMemContext.getUserEntiry() != null) {
            return AppMemContext.getUserEntiry().getUid();
        }

        // 如果无法获取用户ID，默认返回null
        return null;
    }

}
