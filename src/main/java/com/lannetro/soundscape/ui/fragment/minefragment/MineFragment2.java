/*
 * Builds the personal-center screen. On each resume it asks MineViewModel for user info, extra
 * info, balance, wallet and banner data, and the observers registered in initObserve turn each
 * result published on LiveBus into the header, the medal progress block, the function grid, the
 * top banner and the floating banner. The function grid is rebuilt from every user-info result,
 * and its click callback routes by function id to activities, web pages or dialogs. A monthly-card
 * purchase runs as a chain: the floating banner opens an offer dialog, which opens a pay-way
 * sheet, which places an order whose pay callback dismisses the offer and refetches data. Theme
 * events are applied by reading named fields off the event object by reflection, gated by an
 * optional show_uids list.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.http.RequestUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.LiveRoomH5ContainerActivity;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.app.web.SubPageActivityNew;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.entity.BannerEntity;
import com.lannetro.soundscape.data.entity.MainPageEntity;
import com.lannetro.soundscape.data.entity.Monthlycardlnfo;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.databinding.VvUserFragmentMine2sBinding;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.LoadDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.adpter.FunctionListAdapter;
import com.lannetro.soundscape.ui.adpter.LuckydrawBannerAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.dress.DressStoreMainActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.dress.MyStoreActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BalanceData;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FunctionListEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.OrderData;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ShareInfoEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.FriendsListActivity;
import com.lannetro.soundscape.ui.fragment.square.userdatalis.UserDetailsActivity;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.BannerBean;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.GridItemDecoration;
import com.lannetro.soundscape.utils.ShareUtils;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.UiUtil;
import com.lannetro.soundscape.utils.VipUtils;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 个人中心
 */
public class MineFragment2 extends BaseLifecycleFragment<VvUserFragmentMine2sBinding, MineViewModel> {
    /**
     * Restored from the saved state in initView and written back in onSaveInstanceState only when
     * non-null, so it survives the fragment being recreated.
     */
    private Uri photoUri;
    /**
     * Captured once in initView with requireContext and later used for Glide loads and for
     * starting the live-room page, where it is cast to FragmentActivity to set the transition.
     */
    private Context mContext;
    /**
     * Latest user info from the user-info observer; grid clicks read identity, real-name flag and
     * uid from here, and it is assigned just before initFunction runs with the same bean.
     */
    private UserInfoBean mUserInfodata;
    /**
     * Set to true only when the view model's logoutEk event fires; onStop shows the success toast
     * only when this is true and no login account is left.
     */
    private boolean isLogout = false;
    private FunctionListAdapter adapter;
    /**
     * One list instance reused across refreshes: initFunction clears it, refills it and hands the
     * same instance to the adapter each time.
     */
    private List<FunctionListEntity> function = new ArrayList<>();
    /**
     * Written from each user-info result before initFunction runs, because initFunction reads it
     * to decide whether the guild-management entry (id 7) is added.
     */
    private boolean is_president;
    private GiftWallModel.LabelDTO gifLabelDTO;
    /**
     * Cached card data from the getMonthlyCardInfo event; every monthly-card dialog step returns
     * early or defers while this is null.
     */
    private Monthlycardlnfo mMonthlyCardInfo;
    /**
     * True while the card dialog has been requested but its data has not yet arrived; the
     * card-info observer opens the dialog once non-null data comes in, and showMonthlyCardDialog
     * clears it when it actually shows.
     */
    private boolean mPendingShowMonthlyCard = false;

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the view model and the LiveBus
     * keys subscribed in initObserve belong to this fragment instance.
     */
    @Override
    protected MineViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached, so this must run after
        // attachment, which initView's place in the lifecycle provides.
        mContext = requireContext();
        // The cast assumes vLayoutTop sits directly inside a ConstraintLayout; its top margin is
        // then set to the status bar height so the header starts below the immersive status bar.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.vLayoutTop.getLayoutParams();
        // 设置topMargin为状态栏高度
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        // Only a recreated fragment has saved state; on first creation photoUri stays null.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        adapter = new FunctionListAdapter();
        // Four columns; the item decoration below must use the same span count so spacing lines up
        // with the columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        mBinding.funcList.setLayoutManager(manager);
        // Converts 9dp to pixels for the grid spacing; on a screen with density 3.0 this gives
        // 27px, truncated by the int cast.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        mBinding.funcList.addItemDecoration(new GridItemDecoration(4, space, true));
        mBinding.funcList.setAdapter(adapter);
        // Attaches the adapter to the list through the adapter library's own binding call, in
        // addition to setAdapter above.
        adapter.bindToRecyclerView(mBinding.funcList);
    }

    /**
     * Acts only after the in-memory login account has been cleared, which is the state the logout
     * path leaves behind.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (AppMemContext.mLoginAccount == null) {
            //是否退出登录
            if (isLogout) {
                // Shown only when this fragment started the logout, so a session cleared elsewhere
                // stays silent.
                ToastUtil.showToast("退出成功");
            }
            // Removes the loading dialog shown when the user confirmed logout in
            // showExitLoginDialog.
            if (LoadDialog.isShow()) {
                LoadDialog.dismiss();
            }
        }
    }

    /**
     * Head image, head frame and the edit icon all open PersonalUserActivity; the four count rows
     * open FriendsListActivity on tabs 0 to 3, in the order friends, follows, fans, visitors.
     */
    @Override
    public void initListener() {
        //头像点击进入个人用户页
        mBinding.ivHead.setOnClickListener(view -> startActivity(new Intent(getActivity(), PersonalUserActivity.class)));
        //头饰点击进入个人用户页
        mBinding.decorateImg.setOnClickListener(view -> startActivity(new Intent(getActivity(), PersonalUserActivity.class)));
        //编辑资料点击进入个人用户页
        mBinding.imageEdit.setOnClickListener(view -> startActivity(new Intent(getActivity(), PersonalUserActivity.class)));
        //设置
        mBinding.imageSetting.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), UserSettingActivity.class);
            getContext().startActivity(intent);
            // Records the same statistics event as the settings entry (id 13) in the function
            // grid.
            StatisticsUtil.tomataEevent("H3");
        });
        //积分商城
        mBinding.imgUserWallet.setOnClickListener(view -> ShowWebActivity.start(getActivity(), WebUrls.WEB_INTEGRAL_MALL, false));
        //充值
        mBinding.imgUserRecharge.setOnClickListener(view -> {
            // A value of 0 picks the native recharge screen; any other value opens the H5 pay page
            // through AppMemContext.currentActivity rather than this fragment's activity.
            if (AppMemContext.is_use_h5_recharge == 0) {
                Intent intent = new Intent(getContext(), UserRechargeActivity.class);
                getContext().startActivity(intent);
            } else
                ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
        });
        //去朋友列表
        mBinding.llFriendNum.setOnClickListener(view -> {
            Intent intentFriendList = new Intent(getActivity(), FriendsListActivity.class);
            // select_position picks the tab FriendsListActivity opens on: 0 here, 1, 2 and 3 for
            // the next three rows.
            intentFriendList.putExtra("select_position", 0);
            startActivity(intentFriendList);
        });
        mBinding.llFollowNum.setOnClickListener(view -> {
            Intent intentfollowList = new Intent(getActivity(), FriendsListActivity.class);
            intentfollowList.putExtra("select_position", 1);
            startActivity(intentfollowList);
        });
        mBinding.llFensNum.setOnClickListener(view -> {
            Intent intentFensList = new Intent(getActivity(), FriendsListActivity.class);
            intentFensList.putExtra("select_position", 2);
            startActivity(intentFensList);
        });
        mBinding.llVisitorNum.setOnClickListener(view -> {
            Intent intentFensList = new Intent(getActivity(), FriendsListActivity.class);
            intentFensList.putExtra("select_position", 3);
            startActivity(intentFensList);
        });
    }

    /**
     * Chooses one of three logout dialogs. The local is_use_h5_recharge actually holds
     * getIs_mobile_auth(), and realphone holds the phone number. When no user entity exists both
     * stay null, so the first branch is taken and the later getUserEntiry() calls are only reached
     * with an entity present.
     */
    public void showExitLoginDialog() {
        //退出登录
        UserEntity userEntiry = AppMemContext.getUserEntiry();
        String realphone = null;
        String is_use_h5_recharge = null;
        if (userEntiry != null) {
            is_use_h5_recharge = AppMemContext.getUserEntiry().getIs_mobile_auth();
            realphone = AppMemContext.getUserEntiry().getRealphone();
        }
        // An empty value or the literal text "null" counts as "no mobile auth" and gets the plain
        // confirm dialog.
        if (TextUtils.isEmpty(is_use_h5_recharge) || TextUtils.equals("null", is_use_h5_recharge)) {
            new GeneralDialog(getActivity())
                    .setTitle("确定要退出登录?")
                    .setContent("退出登录不会删除历史数据，退出后将无法收到私信消息")
                    .setBtnText("取消", "退出")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            // Logout is asynchronous: the view model's logoutEk event later sets
                            // isLogout and calls CcProxy.loginOut, and onStop dismisses this
                            // loading dialog once the account is gone.
                            mViewModel.logout();
                            LoadDialog.show(getActivity(), "正在退出...");
                        }
                        @Override
                        public void onCancel() {
                        }
                    })
                    .show();
        } else if (AppMemContext.getUserEntiry().getIssetpass() != 1 && realphone != null) {
            // Reached when mobile auth is set, no password is set (issetpass other than 1) and a
            // phone number exists; it offers to set a password before leaving.
            new GeneralDialog(getActivity())
                    .setTitle("温馨提示")
                    .setContent("您尚未设置密码，建议设置密码以便下次登录")
                    .setBtnText("直接退出", "设置密码")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCancel() {
                            // In this dialog logout sits in onCancel and the password page in
                            // onCertification, the reverse of the other two dialogs.
                            mViewModel.logout();
                            LoadDialog.show(getActivity(), "正在退出...");
                        }

                        @Override
                        public void onCertification() {
                            Bundle bundle = new Bundle();
                            //设置手机号
                            bundle.putString("login_phone", AppMemContext.getUserEntiry().getRealphone());
                            //登录用户id
                            bundle.putString("call_id", "" + AppMemContext.getUserEntiry().getCar_id());
                            //SetPassowrdType
                            bundle.putInt("jump_from", SetLoginPasswordFragment.FROM_SET_PASSWORD);
                            // Opens SetLoginPasswordFragment inside SubPageActivity with the
                            // phone, id and FROM_SET_PASSWORD mode; the user stays logged in on
                            // this path.
                            SubPageActivity.startSubPageActivity(getActivity(), SetLoginPasswordFragment.class, bundle);
                        }

                    })
                    .show();
        } else {
            // Any other case, including mobile auth present with a password already set, gets the
            // same plain confirm dialog as the first branch.
            new GeneralDialog(getActivity())
                    .setTitle("确定要退出登录?")
                    .setContent("退出登录不会删除历史数据，退出后将无法收到私信消息")
                    .setBtnText("取消", "退出")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {

                        @Override
                        public void onCertification() {
                            mViewModel.logout();
                            LoadDialog.show(getActivity(), "正在退出...");
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onResume() {
        // Data is reloaded on every resume, so returning from any screen opened here refreshes the
        // counts, balance and banners.
        super.onResume();
        initData();
        // Runs after each resume; onPause calls clearEvent, so the two are called as a pair around
        // each visible period.
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
    }

    @Override
    public void initData() {
        // Fires five requests whose results arrive separately on the LiveBus keys observed in
        // initObserve; this code does not fix the order in which they land.
        mViewModel.getUserInfoData();
        mViewModel.getUserOtherInfo();
        mViewModel.getBalance();
        mViewModel.getUserWallet();
        mViewModel.getMineBanner();
    }

    @Override
    protected void initObserve() {
        // The payload of a user-info change event is ignored; the event only triggers a fresh
        // fetch, whose result goes through the observer below.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_USER_INFO_CHANGE, List.class).observe(this, list -> mViewModel.getUserInfoData());
        // 主题配置更新监听
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_THEME_CONFIG_UPDATED, Object.class).observe(this, theme -> {
            // A null theme payload is dropped, so the current background and settings icon are
            // kept.
            if (theme != null) {
                applyTheme(theme);
            }
        });
        //个人用户信息返回
        LiveBus.getDefault().
                absSubscribe(mViewModel.getUserInfoData, UserInfoBean.class).
                observe(this, new Observer<UserInfoBean>() {
                    @Override
                    public void onChanged(UserInfoBean userInfoBean) {
                        // Both fields are set before setUserInfoUI and initFunction run, since
                        // initFunction reads is_president and grid clicks read mUserInfodata.
                        mUserInfodata = userInfoBean;
                        is_president = userInfoBean.getisIs_president();
                        // 设置用户信息UI
                        setUserInfoUI(userInfoBean);
                        // 初始化功能列表
                        initFunction(userInfoBean);
                        // 礼物勋章处理
                        // 处理勋章等级信息
                        UserInfoBean.GiftMedalInfo giftMedalInfo = mUserInfodata.getGift_medal_info();
                        // The medal info must be non-null at this point; its title is shown as the
                        // medal name whichever branch runs.
                        if (TextUtils.isEmpty(mUserInfodata.getGift_medal_info().getTitle())) {
                            mBinding.tvFragmentMineNiceName.setText(giftMedalInfo.getTitle());
                        } else {
                            mBinding.tvFragmentMineNiceName.setText(giftMedalInfo.getTitle());
                        }
                        // 根据等级标题设置不同的UI样式
                        if ("普通收藏家(未点亮)".equals(giftMedalInfo.getTitle())) {
                            // 设置灰色样式
                            mBinding.icTxtLight.setTextColor(android.graphics.Color.parseColor("#331A2226"));
                            mBinding.tvFragmentMineLightenTips.setTextColor(android.graphics.Color.parseColor("#331A2226"));
                            mBinding.tvFragmentMineUpTips.setTextColor(android.graphics.Color.parseColor("#331A2226"));
                            mBinding.tvFragmentMineNiceName.setTextColor(android.graphics.Color.parseColor("#1A2226"));
                            // 设置灰色背景资源
                            mBinding.vGiftExhibitionGallery.setBackgroundResource(R.mipmap.icon_gift_bg);
                            // The progress drawable is swapped together with the text colors and
                            // background so the bar matches the chosen style.
                            mBinding.progressBar.setProgressDrawable(
                                    getResources().getDrawable(R.drawable.custom_progress_horizontal_light)
                            );
                        } else {
                            // 设置金色样式
                            mBinding.icTxtLight.setTextColor(android.graphics.Color.parseColor("#A6815407"));
                            mBinding.tvFragmentMineLightenTips.setTextColor(android.graphics.Color.parseColor("#A6815407"));
                            mBinding.tvFragmentMineUpTips.setTextColor(android.graphics.Color.parseColor("#A6815407"));
                            mBinding.tvFragmentMineNiceName.setTextColor(android.graphics.Color.parseColor("#815407"));
                            // 设置金色背景资源
                            mBinding.vGiftExhibitionGallery.setBackgroundResource(R.mipmap.bg_light_bg);
                            mBinding.progressBar.setProgressDrawable(
                                    getResources().getDrawable(R.drawable.custom_progress_horizontal)
                            );
                        }

                        // 处理经验值和进度条
                        long nextLevelText = TextUtils.isEmpty(giftMedalInfo.getNext_min_experience()) ? 0 :
                                Long.parseLong(giftMedalInfo.getNext_min_experience());
                        String nextLevelTitle = giftMedalInfo.getNext_level_title();

                        // Top level requires both a zero next threshold and a next title equal to
                        // the empty string; a null title goes to the else branch even with a zero
                        // threshold.
                        if (nextLevelText == 0 && Objects.equals(nextLevelTitle, "")) {
                            // 已达到最高等级
                            mBinding.icTxtLight.setTextColor(android.graphics.Color.parseColor("#A6815407"));
                            mBinding.tvFragmentMineLightenTips.setTextColor(android.graphics.Color.parseColor("#A6815407"));
                            mBinding.tvFragmentMineUpTips.setTextColor(android.graphics.Color.parseColor("#A6815407"));
                            mBinding.tvFragmentMineNiceName.setTextColor(android.graphics.Color.parseColor("#815407"));
                            mBinding.vGiftExhibitionGallery.setBackgroundResource(R.mipmap.bg_light_bg);
                            mBinding.progressBar.setProgressDrawable(
                                    getResources().getDrawable(R.drawable.custom_progress_horizontal)
                            );
                            // 设置升级提示
                            mBinding.tvFragmentMineUpTips.setText(String.format("当前已达到最高等级"));
                            // 进度条设为满格
                            mBinding.progressBar.setMax(Math.min(100, 100));
                            // The bar is filled completely, 100 out of 100.
                            mBinding.progressBar.setProgress(Math.max(0, 100));
                        } else {
                            // 计算升级所需经验值
                            int nextMinExperience = TextUtils.isEmpty(giftMedalInfo.getNext_min_experience()) ? 0 :
                                    Integer.parseInt(giftMedalInfo.getNext_min_experience());
                            String nextLevelTip;
                            int totalExperience = TextUtils.isEmpty(giftMedalInfo.getTotal_experience()) ? 0 :
                                    Integer.parseInt(giftMedalInfo.getTotal_experience());
                            int experienceNeeded = nextMinExperience - totalExperience;

                            if (experienceNeeded == 10) {
                                nextLevelTip = "接收一个礼物即可点亮标识";
                            } else {
                                nextLevelTip = String.format("升阶还需%s经验", experienceNeeded);
                            }
                            mBinding.tvFragmentMineUpTips.setText(nextLevelTip);
                            // The maximum is never below 100: a threshold of 60 gives max 100,
                            // while 500 gives max 500, so a total of 320 fills 64% of the bar.
                            mBinding.progressBar.setMax(Math.max(100, nextMinExperience));
                            // The current total is clamped at 0 so a negative total draws an empty
                            // bar.
                            mBinding.progressBar.setProgress(Math.max(0, TextUtils.isEmpty(giftMedalInfo.getTotal_experience()) ?
                                    0 : Integer.parseInt(giftMedalInfo.getTotal_experience())));
                        }
                        // 设置点亮标签数量
                        mBinding.tvFragmentMineLightenTips.setText(giftMedalInfo.getLight_num());
                        // 处理礼物列表
                        List<UserInfoBean.GiftMedalInfo.GiftLists> lights = mUserInfodata.getGift_medal_info().getGift_lists();
                        // 加载前三个礼物，数量为空或小于0时显示默认图
                        for (int i = 0; i < 3; i++) {
                            // A null or short list is checked on every pass, so fewer than three
                            // gifts never indexes past the end.
                            if(lights==null || lights.isEmpty() || i>= lights.size()){
                                continue;
                            }
                            UserInfoBean.GiftMedalInfo.GiftLists giftInfo = lights.get(i);
                            Object giftImageObj = giftInfo.getImg_url();
                            Integer receivedCount = giftInfo.getNum();
                            String receivedCountText = receivedCount != null ? String.valueOf(receivedCount) : "0";
                            Integer giftNum = giftInfo.getNum();
                            // The slot index picks which of the three image views receives the
                            // load.
                            switch (i) {
                                case 0:
                                    // 第一个礼物
                                    Glide.with(mContext).load(giftNum != null && giftNum >= 0 ? giftImageObj : R.mipmap.ic_gift_null).into(mBinding.ivFragmentMineGift1);
                                    break;
                                case 1:
                                    //第二个礼物
                                    Glide.with(mContext).load(giftNum != null && giftNum >= 0 ? giftImageObj : R.mipmap.ic_gift_null).into(mBinding.ivFragmentMineGift2);
                                    break;
                                case 2:
                                    //第三个礼物
                                    Glide.with(mContext).load(giftNum != null && giftNum >= 0 ? giftImageObj : R.mipmap.ic_gift_null).into(mBinding.ivFragmentMineGift3);
                                    break;
                            }
                        }
                    }
                });
        //获取余额
        LiveBus.getDefault().subscribe("ucenter/user/getBalance", BalanceData.class)
                .observe(this, data -> updateMoney(data));
        //钻石更新
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_USER_MONEY_CHANGE, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isUpadte) {
                        // Only a true payload triggers a balance refetch; false leaves the balance
                        // as it is.
                        if (isUpadte) {
                            mViewModel.getBalance();
                        }
                    }
                });
        //刷新头像框
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_USER_FRAME_CHANGE, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isUpadte) {
                        // Any frame-change event refetches user info, which reloads the avatar and
                        // frame through setUserInfoUI and loadAvatarBitmap.
                        mViewModel.getUserInfoData();
                    }
                });
        //审核状态变化后刷新数据
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_IM_MONEY_SHENHE, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isUpadte) {
                        // A review-state change reloads all five data sources, the same as a
                        // resume.
                        initData();
                    }
                });
        //退出im
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_IM_LOGIN_LOGOUT, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean unused) {
                        LogUtils.e("--------logout4TuiKit  ---- onSuccess-----" + unused);
                        // Clears the in-memory session and then relaunches the app, so the payload
                        // is only logged.
                        AppMemContext.logout();
                        AppUtils.relaunchApp();
                    }
                });

        LiveBus.getDefault()
                .subscribe(mViewModel.logoutEk, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean unused) {
                        // Set before CcProxy.loginOut so that onStop can tell this logout was
                        // started here and show the success toast.
                        isLogout = true;
                        CcProxy.loginOut();
                    }
                });

        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_SHARE_INFO, ShareInfoEntity.class)
                .observe(this, entity -> {
                    // A null share entity is ignored; otherwise the share uses the download url,
                    // invite code, nickname and head image from the entity, shown over
                    // AppMemContext.showAct.
                    if (entity == null) return;
                    ShareUtils.shareImageLink(AppMemContext.showAct, entity.getDownload_url(), entity.getInvite_code(), entity.getNickname(), entity.getHeadimage(),"");
                });

        // 个人中心banner
        LiveBus.getDefault().absSubscribe(mViewModel.getMineBannerKey, BannerEntity.class)
                .observe(this, this::updateBannerUI);
        // 监听悬浮banner数据
        LiveBus.getDefault().absSubscribe(mViewModel.getuserOtherInfo, MainPageEntity.class)
                .observe(this, this::updateFloatingBannerUI);
        LiveBus.getDefault().absSubscribe(mViewModel.getMonthlyCardInfo, Monthlycardlnfo.class)
                .observe(this, entity -> {
                    // The cache is overwritten even with null, so a null result clears previously
                    // loaded card data.
                    mMonthlyCardInfo = entity;
                    // Only a pending request opens the dialog; a refetch after a successful
                    // payment leaves the flag false and does not reopen it.
                    if (mPendingShowMonthlyCard && entity != null) {
                        showMonthlyCardDialog();
                    }
                });
    }

    /**
     * Works in two phases: without an attached fragment or card data it marks a pending request
     * and fetches, and the card-info observer calls back here once data arrives.
     */
    private void showMonthlyCardDialog() {
        if (!isAdded() || getActivity() == null || mMonthlyCardInfo == null) {
            mPendingShowMonthlyCard = true;
            mViewModel.getMonthlyCardInfo();
            return;
        }
        // Cleared before building the dialog so that a later card-info event does not open a
        // second copy.
        mPendingShowMonthlyCard = false;

        BaseDialog monthlyCardDialog = new BaseDialog(getActivity());
        monthlyCardDialog.setContentView(R.layout.dialog_monthly_cardlnfo);

        ((TextView) monthlyCardDialog.findViewById(R.id.tv_monthly_num))
                .setText("蓝钻*" + mMonthlyCardInfo.getFirst_grant_money());
        ((TextView) monthlyCardDialog.findViewById(R.id.tv_monthly_flower))
                .setText("小玫瑰*" + mMonthlyCardInfo.getFirst_grant_first_gift());
        ((TextView) monthlyCardDialog.findViewById(R.id.tv_monthly_loudspeaker))
                .setText("喇叭*" + mMonthlyCardInfo.getFirst_grant_trumpet());
        ((TextView) monthlyCardDialog.findViewById(R.id.tv_daily_num))
                .setText("蓝钻*" + mMonthlyCardInfo.getDay_receive_total_money());
        ((TextView) monthlyCardDialog.findViewById(R.id.tv_daily_flower))
                .setText("小玫瑰*" + mMonthlyCardInfo.getDay_receive_total_free_gift());
        ((TextView) monthlyCardDialog.findViewById(R.id.tv_daily_loudspeaker))
                .setText("喇叭*" + mMonthlyCardInfo.getDay_receive_total_trumpet());
        TextView button = monthlyCardDialog.findViewById(R.id.tv_monthly_but);
        // Worked example: a price of 30 gives "¥30/30天 立即开通"; "立即开通" starts at index 8 and the
        // text length is 12, so both spans cover 8 to 12.
        String buttonText = "¥" + mMonthlyCardInfo.getTotal_price() + "/30天 立即开通";
        SpannableString spannableString = new SpannableString(buttonText);
        int startIndex = buttonText.indexOf("立即开通");
        int length = buttonText.length();
        // The second argument true makes 14 a dip size; together with the bold span it enlarges
        // only the trailing action words.
        spannableString.setSpan(
                new AbsoluteSizeSpan(14, true),
                startIndex,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD),
                startIndex,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        button.setText(spannableString);
        // The offer dialog is passed along so it can be closed after a successful payment; the
        // pay-way sheet itself does not close it.
        button.setOnClickListener(view -> chooseMonthlyCardPayWay(monthlyCardDialog));
        monthlyCardDialog.show();
    }

    private void chooseMonthlyCardPayWay(BaseDialog monthlyCardDialog) {
        // Returns silently if the fragment left its activity or the card data was cleared in
        // between.
        if (!isAdded() || getActivity() == null || mMonthlyCardInfo == null) {
            return;
        }
        BaseDialog payWayDialog = new BaseDialog(getActivity());
        payWayDialog.setContentView(R.layout.aidlog_molthly_recharge);
        // Styles the sheet as a full-width, content-height panel pinned to the bottom, with a
        // transparent window background, 50% dim behind and the bottom slide animation.
        Window window = payWayDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        CheckBox cbAlipay = payWayDialog.findViewById(R.id.cb_agree_zfb);
        CheckBox cbWx = payWayDialog.findViewById(R.id.cb_agree_wx);
        // The checkboxes take no clicks of their own; only the row clicks below change them,
        // always through selectPayWay, so exactly one stays checked.
        cbAlipay.setClickable(false);
        cbWx.setClickable(false);
        // With false the sheet opens with cbWx checked and cbAlipay unchecked.
        selectPayWay(cbAlipay, cbWx, false);
        payWayDialog.findViewById(R.id.rl_alipay).setOnClickListener(view -> selectPayWay(cbAlipay, cbWx, true));
        payWayDialog.findViewById(R.id.rl_wx).setOnClickListener(view -> selectPayWay(cbAlipay, cbWx, false));
        payWayDialog.findViewById(R.id.tx_prepaid_pay).setOnClickListener(view -> {
            boolean isAliPay = cbAlipay.isChecked();
            // Guard for neither box being checked; with the rows wired as above one of them is
            // normally checked.
            if (!isAliPay && !cbWx.isChecked()) {
                ToastUtil.showToast("请选择支付方式");
                return;
            }
            // The sheet is dismissed before the order request starts, while the offer dialog stays
            // open until payment succeeds.
            payWayDialog.dismiss();
            // Passes channel 100 when cbAlipay is checked and 110 otherwise.
            startMonthlyCardPay(isAliPay ? 100 : 110, monthlyCardDialog);
        });
        payWayDialog.show();
    }

    /**
     * Sets the two boxes to opposite states: true checks cbAlipay only, false checks cbWx only.
     */
    private void selectPayWay(CheckBox cbAlipay, CheckBox cbWx, boolean isAliPay) {
        cbAlipay.setChecked(isAliPay);
        cbWx.setChecked(!isAliPay);
    }

    private void startMonthlyCardPay(int payChannel, BaseDialog monthlyCardDialog) {
        // Card data may have been cleared by a null card-info event while the sheet was open.
        if (getActivity() == null || mMonthlyCardInfo == null) {
            return;
        }
        Integer totalPrice = mMonthlyCardInfo.getTotal_price();
        // A null, zero or negative price stops here with a toast and no request; for example a
        // price of 0 shows "月卡价格获取失败".
        if (totalPrice == null || totalPrice <= 0) {
            ToastUtil.showToast("月卡价格获取失败");
            return;
        }
        // Places the order with the price, the channel chosen in the sheet and the "monthly_card"
        // tag; the result comes back through the lambda below.
        RequestUtils.getInstance().payFlowPack2(
                totalPrice,
                payChannel,
                "monthly_card",
                response -> {
                    // The response can arrive after the fragment has left its activity; it is then
                    // dropped without toasts or pay screens.
                    if (!isAdded() || getActivity() == null) {
                        return;
                    }
                    if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE && response.getData() != null) {
                        OrderData data = response.getData();
                        // Order types 100 and 221 go to startALiPaySDK with the signed string; 110
                        // and 220 go to startWxPay with the params object; any other type does
                        // nothing.
                        if (data.getType() == 100 || data.getType() == 221) {
                            ShowWebActivity.startALiPaySDK(getActivity(), data.getParams().getSign(), data.getThird_pay(), monthlyCardPayCallback(data, monthlyCardDialog));
                        } else if (data.getType() == 110 || data.getType() == 220) {
                            ShowWebActivity.startWxPay(getActivity(), data.getParams(), data.getThird_pay(), monthlyCardPayCallback(data, monthlyCardDialog));
                        }
                    } else {
                        // Prefers a non-empty server message and otherwise shows "开通失败"; a null
                        // response also gets the fallback text.
                        ToastUtil.showToast(response != null && !TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : "开通失败");
                    }
                }
        );
    }

    private ShowWebActivity.PayCallback monthlyCardPayCallback(OrderData data, BaseDialog monthlyCardDialog) {
        // Both pay SDK callbacks lead to the same success handling, so the result does not depend
        // on which channel was used.
        return new ShowWebActivity.PayCallback() {
            @Override
            public void onAlipayCallback() {
                onMonthlyCardPaySuccess(data, monthlyCardDialog);
            }

            @Override
            public void onWxPayCallback() {
                onMonthlyCardPaySuccess(data, monthlyCardDialog);
            }
        };
    }

    private void onMonthlyCardPaySuccess(OrderData data, BaseDialog monthlyCardDialog) {
        // The order-status check is fired with an empty handler; the code below runs at once
        // without waiting for its answer.
        RequestUtils.getInstance().checkOrderStatus(data.getOrderid(), checkStatusResponse -> {
        });
        // The offer dialog may already have been closed by the user, so it is dismissed only if
        // still showing.
        if (monthlyCardDialog != null && monthlyCardDialog.isShowing()) {
            monthlyCardDialog.dismiss();
        }
        ToastUtil.showToast("开通成功");
        // Refetches card data and user info so that both the cached card and the header reflect
        // the new purchase.
        mViewModel.getMonthlyCardInfo();
        mViewModel.getUserInfoData();
    }

    /**
     * Fills the floating banner from the extra-info result, hiding and stopping it whenever there
     * is nothing valid to show or the fragment is detached.
     */
    private void updateFloatingBannerUI(MainPageEntity userOtherInfo) {
        List<MainPageEntity.MainPageBottomRightFloatingItem> floatingList = null;
        if (userOtherInfo != null) {
            floatingList = userOtherInfo.getMain_page_bottom_right_floating();
        }
        // A null entity, a null or empty item list and a detached fragment all end the same way,
        // with the banner stopped and gone.
        if (floatingList == null || floatingList.isEmpty() || !isAdded()) {
            if (mBinding.bvBanner != null) {
                mBinding.bvBanner.stop();
                mBinding.bvBanner.setVisibility(View.GONE);
            }
            return;
        }
        List<BannerBean> bannerList = new ArrayList<>();
        for (MainPageEntity.MainPageBottomRightFloatingItem item : floatingList) {
            // Null items and items without an icon url are skipped, so the shown list can be
            // shorter than the server list.
            if (item != null && !TextUtils.isEmpty(item.getIcon_url())) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.icon = item.getIcon_url();
                bannerBean.url = item.getJump_url();
                bannerBean.activity_type = item.getJump_type();
                bannerBean.type = item.getType();
                bannerList.add(bannerBean);
            }
        }
        // If every item was skipped, the banner is hidden exactly as for an empty server list.
        if (bannerList.isEmpty()) {
            if (mBinding.bvBanner != null) {
                mBinding.bvBanner.stop();
                mBinding.bvBanner.setVisibility(View.GONE);
            }
            return;
        }
        mBinding.bvBanner.setVisibility(View.VISIBLE);
        mBinding.bvBanner.setData(bannerList);
        mBinding.bvBanner.setCircle(R.mipmap.select1, R.mipmap.default_select1);
        // Starts automatic paging with the value 4000 after the data and indicator icons are set.
        mBinding.bvBanner.start(4000);
        mBinding.bvBanner.setOnItemClickLinstener((position, bb) -> {
            // The modulo keeps the index inside the list if the reported position runs past it;
            // for example position 5 with 3 items selects index 2.
            BannerBean bannerBean = bannerList.get(position % bannerList.size());
            int activityType = bannerBean.activity_type;
            String type = bannerBean.type;
            String url = bannerBean.url;
            // Type 1 opens the monthly-card dialog when the item type is "monthly_card" and
            // otherwise the url as a web page; type 2 and any unknown type also open the url, and
            // type 3 opens the live-room page.
            if (activityType == 1) {
                if ("monthly_card".equals(type)) {
                    showMonthlyCardDialog();
                } else if (!TextUtils.isEmpty(url)) {
                    ShowWebActivity.start(requireContext(), url, false);
                }
                return;
            }
            if (activityType == 2) {
                if (!TextUtils.isEmpty(url)) {
                    ShowWebActivity.start(requireContext(), url, false);
                }
                return;
            }
            if (activityType == 3) {
                if (!TextUtils.isEmpty(url)) {
                    // The live-room page gets the banner title and url, isGame false, roomId -1
                    // and a fixed show_type of 1.
                    Intent intent = new Intent(requireContext(), LiveRoomH5ContainerActivity.class);
                    intent.putExtra("title", bannerBean.getTitle());
                    intent.putExtra("url", url);
                    intent.putExtra("isGame", false);
                    intent.putExtra("roomId", -1);
                    bannerBean.getShow_type();
                    intent.putExtra("show_type", 1);
                    // Starts through mContext and then casts it to FragmentActivity to apply the
                    // bottom-in and bottom-out animations.
                    mContext.startActivity(intent);
                    ((androidx.fragment.app.FragmentActivity) mContext).overridePendingTransition(
                            R.anim.activity_games_bottom_in,
                            R.anim.activity_games_bottom_out
                    );
                }
                return;
            }
            if (!TextUtils.isEmpty(url)) {
                ShowWebActivity.start(requireContext(), url, false);
            }
        });
    }

    /**
     * Rebuilds the top banner from the banner entity, hiding it when there is nothing to show or
     * the fragment is detached.
     */
    private void updateBannerUI(com.lannetro.soundscape.data.entity.BannerEntity data) {
        List<BannerEntity.BannerBean> bannerList = null;
        if (data != null) {
            bannerList = data.getBanner_list();
        }
        // A null entity, a null or empty list and a detached fragment all hide the banner and stop
        // here.
        if (bannerList == null || bannerList.isEmpty() || !isAdded()) {
            mBinding.banner.setVisibility(android.view.View.GONE);
            return;
        }
        mBinding.banner.setVisibility(android.view.View.VISIBLE);
        List<java.lang.Object> synData = new java.util.ArrayList<>();
        // Only non-empty image urls are collected for display, while the adapter also receives a
        // copy of the full banner list for click handling.
        for (BannerEntity.BannerBean banner : bannerList) {
            if (!TextUtils.isEmpty(banner.getImg_url())) {
                synData.add(banner.getImg_url());
            }
        }
        LuckydrawBannerAdapter adapter = new LuckydrawBannerAdapter(synData, new ArrayList<>(bannerList));
        adapter.setCallback((LuckydrawBannerAdapter.Callback<BannerEntity.BannerBean>) (position, banner) -> {
            // Each click hands the banner's jump type and link to handleBannerClick.
            handleBannerClick(banner.getJump_type(), banner.getLink());
        });
        CircleIndicator indicatorView = new CircleIndicator(getActivity());
        // 指示器居中
        indicatorView.getIndicatorConfig().setGravity(1);
        // Ties the banner's paging to this fragment's lifecycle; a new adapter and indicator are
        // built on every data update.
        mBinding.banner.addBannerLifecycleObserver(this)
                .setAdapter(adapter)
                .setIndicator(indicatorView, true)
                .setIndicatorSelectedColorRes(com.lannetro.soundscape.R.color.white)
                .start();
    }

    private void handleBannerClick(String jumpType, String link) {
        // An empty jump type, an empty link or a detached fragment ends the click without action.
        if (TextUtils.isEmpty(jumpType) || TextUtils.isEmpty(link) || !isAdded()) {
            return;
        }
        switch (jumpType) {
            case "1":// 内部跳转
                // Type "1" opens the link as a web page with "versions=" plus the app version name
                // passed as the extra argument.
                ShowWebActivity.start(getActivity(), link, "versions=" + AppUtils.getAppVersionName(), false);
                break;

            case "2": // 跳转至唤醒url page跳转
                // For type "2" the link is a code, not a url: "1" opens the invite page, "2" opens
                // recharge, and any other code does nothing.
                if ("1".equals(link)) { // 唤醒新人邀请有礼页面
                    ShowWebActivity.start(getActivity(), WebUrls.WEB_INVITE_FIREND, false);
                } else if ("2".equals(link)) { // 唤醒金币充值页面
                    // Recharge follows the same rule as the header button: 0 picks the native
                    // screen via CcProxy, any other value the H5 pay page.
                    if (AppMemContext.is_use_h5_recharge == 0) {
                        CcProxy.startUserRechargeActivity("", 0);
                    } else {
                        ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
                    }
                }
                break;
        }
    }

    private void updateMoney(BalanceData data) {
        // A null balance result is ignored and the cached user entity keeps its old values.
        if (data == null) return;
        // Both amounts are formatted with getHotConversion2 before being placed into the string
        // resources.
        String moneyStr = UiUtil.getHotConversion2(data.getMoney());
        String tokenStrFormat = UiUtil.getHotConversion2(data.getTokencoin());
        String diamonds = getResources().getString(R.string.user_diamonds_content, moneyStr);
        String beans = getResources().getString(R.string.user_yuan_bao_content, tokenStrFormat);
        SpannableString diamondsName = new SpannableString(diamonds);
        SpannableString beansName = new SpannableString(beans);
        AbsoluteSizeSpan amountSizeSpan = new AbsoluteSizeSpan(16, true);
        AbsoluteSizeSpan unitSizeSpan = new AbsoluteSizeSpan(12, true);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.fanqie_primary_color));
        // The amount spans cover the formatted number at the start of each text, from 0 to its
        // length; a three-character amount gives the range 0 to 3.
        diamondsName.setSpan(foregroundColorSpan, 0, moneyStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        diamondsName.setSpan(amountSizeSpan, 0, moneyStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The smaller 12dp span covers the last two characters of each text; a seven-character
        // text gets the range 5 to 7.
        diamondsName.setSpan(unitSizeSpan, diamonds.length() - 2, diamonds.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        beansName.setSpan(foregroundColorSpan, 0, tokenStrFormat.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        beansName.setSpan(amountSizeSpan, 0, tokenStrFormat.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        beansName.setSpan(unitSizeSpan, beans.length() - 2, beans.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Writes the raw money and token values back into the cached user entity as strings so
        // other screens reading AppMemContext see the new balance.
        if (AppMemContext.getUserEntiry() != null) {
            AppMemContext.getUserEntiry().setMoney(String.valueOf(data.getMoney()));
            AppMemContext.getUserEntiry().setTokencoin(String.valueOf(data.getTokencoin()));
        }
    }

    /**
     * 设置用户信息UI
     */
    private void setUserInfoUI(UserInfoBean userEntity) {
        //用户id
        mBinding.tvIdCard.setText("ID：" + userEntity.getUid());
        //复制用户id
        mBinding.tvIdCard.setOnClickListener(view -> {
            // Copies the uid shown in the ID label; the click listener is replaced on each
            // user-info update.
            copyValue(userEntity.getUid());
        });
        //设置年龄部分
        if (TextUtils.equals("1", userEntity.getSex())) {
            // Sex "1" shows the male badge and "2" the female badge, both with the age; any other
            // value leaves the badge as it was.
            mBinding.tvMineFragmentSex.setBackgroundResource(R.mipmap.ic_mine_sex_man);
            mBinding.tvMineFragmentSex.setText(userEntity.getAge());
        } else if (TextUtils.equals("2", userEntity.getSex())) {
            mBinding.tvMineFragmentSex.setBackgroundResource(R.mipmap.ic_mine_sex_girl);
            mBinding.tvMineFragmentSex.setText(userEntity.getAge());
        }
        //设置头像等
        loadAvatarBitmap(userEntity);
        //关注数
        mBinding.tvFollowNum.setText(userEntity.getFollow_num() + "");
        //粉丝数
        mBinding.tvFensNum.setText(userEntity.getFanscount() + "");
        //朋友数
        mBinding.tvFriendNum.setText(userEntity.getFriend_count() + "");
        //金币余额
        mBinding.tvCoin.setText(userEntity.getIntegral());
        //昵称
        mBinding.tvNickName.setText(userEntity.getNickname() + "");
        //蓝钻
        mBinding.tvDiamond.setText(userEntity.getMoney());
        //总访客
        mBinding.tvVisitorNum.setText(userEntity.getTotal_check_visit_num() + "");
        //添加访客未读数显示
        int unreadVisitCount = userEntity.getNo_check_visit_num();
        // The unread count is always written but shown only when above 0, so 0 or a negative count
        // hides the badge.
        mBinding.tvMessageXmsUnread.setText(unreadVisitCount + "");
        mBinding.tvMessageXmsUnread.setVisibility(unreadVisitCount > 0 ? View.VISIBLE : View.GONE);
        //是否总裁
        is_president = userEntity.getisIs_president();
        //点击进入个人主页
        mBinding.tvUserHome1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile page opens only while a cached account entity exists, using the uid
                // and dynamic count from the bean this listener captured.
                if (AppMemContext.getUserEntiry() != null) {
                    startActivity(UserDetailsActivity.getStartIntent(requireContext(),
                            userEntity.getUid(), userEntity.getDynamic_count()));
                }
            }
        });
        //设置魅力等级和财富等级
        if (TextUtils.equals("1", userEntity.getSex())) {
            // Sex "1" uses the male charm icon set; every other value, including "2" and a missing
            // sex, uses the other set.
            mBinding.tvMei.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(userEntity.getCredit_level()));
        } else {
            mBinding.tvMei.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(userEntity.getCredit_level()));
        }
        if (userEntity.getWealth_level() == 0) {
            mBinding.tvCai.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(0));
        } else {
            mBinding.tvCai.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(userEntity.getWealth_level()));
        }

        //点击礼物进去礼物墙
        mBinding.vGiftExhibitionGallery.setOnClickListener(view -> {
            // Opens the gift wall for this user's uid.
            Intent intent = new Intent(getActivity(), GiftWallActivity.class);
            intent.putExtra("uid", userEntity.getUid());
            startActivity(intent);
        });
        // 处理光的逻辑
        boolean isChanged = false;
        // The light image is shown only when fancy info exists with a source type of 1 or more;
        // for example 0 or missing fancy info hides it.
        if (userEntity.getFancy_info() != null) {
            int sourceType = userEntity.getFancy_info().getSource_type();
            if (sourceType >= 1) {
                isChanged = true;
            }
        }
        if (isChanged) {
            mBinding.tvLight.setVisibility(View.VISIBLE);
            // 加载光的图片
            Glide.with(getActivity())
                    .load(userEntity.getFancy_info().getImg_url())
                    .into(mBinding.tvLight);
        } else {
            mBinding.tvLight.setVisibility(View.GONE);
        }
        //点击礼物进去礼物墙
        mBinding.vGiftExhibitionGallery.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), GiftWallActivity.class);
            intent.putExtra("uid", userEntity.getUid());
            startActivity(intent);
        });
    }
    /**
     * 复制至剪贴板
     *
     * @param data 内容
     */
    private void copyValue(String data) {
        //获取系统的剪贴板
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集（ClipData）对象
        ClipData clipData = ClipData.newPlainText("Label", data);
        // 把剪贴数据集设置（复制）到剪贴板对象中
        if (cm != null) {
            // Copies under the fixed label "Label" and shows the toast only when the clipboard
            // service is available.
            cm.setPrimaryClip(clipData);
            ToastUtil.showToast("复制成功");
        }
    }

    /**
     * 圆形快设置头像
     *
     * @param userEntity
     */
    private void loadAvatarBitmap(UserInfoBean userEntity) {
        // Circle-crops the avatar; the whole load is skipped when the fragment has no context,
        // leaving the previous avatar.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        if (getContext() != null){
            Glide.with(getContext())
                    .asBitmap()
                    .load(userEntity.getHeadimage())
                    .placeholder(R.mipmap.default_user_icon)
                    .apply(requestOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Head and frame are updated only when the bitmap is ready, so the
                            // frame never appears before the avatar it surrounds.
                            mBinding.ivHead.setVisibility(View.VISIBLE);
                            mBinding.ivHead.setImageBitmap(resource);
                            // A non-empty frame is drawn at decorateImg's layout height; otherwise
                            // the frame view becomes INVISIBLE, keeping its space in the layout.
                            if(!TextUtils.isEmpty(userEntity.getAvatar_frame())){
                                mBinding.decorateImg.setVisibility(View.VISIBLE);
                                BitmapUtils.setHeaderFrame(getContext(), userEntity.getAvatar_frame(), mBinding.decorateImg,mBinding.decorateImg.getLayoutParams().height);
                            }else mBinding.decorateImg.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On failure the head view shows the drawable Glide passes in, and the
                            // frame view is left unchanged.
                            mBinding.ivHead.setVisibility(View.VISIBLE);
                            mBinding.ivHead.setImageDrawable(errorDrawable);
                        }
                    });
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar text and icons to suit this screen's light header.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * 功能列表初始化
     *
     * @param userEntity
     */
    private void initFunction(UserInfoBean userEntity) {
        // Rebuilds the grid on every user-info update in a fixed order: room (id 1 for identity
        // "2", else id 4), then ids 10, 11, 5, 14, 15 and 12, anchor entry 3, real-name entry 2,
        // optional ids 7 and 8, and settings 13, giving 10 to 12 entries.
        String identity = userEntity.getIdentity();
        function.clear();
        // Identity "2" gets "我的房间" (id 1); every other identity gets the room collection entry (id
        // 4) with the same icon.
        if ("2".equals(userEntity.getIdentity())) {
            function.add(new FunctionListEntity(1, R.mipmap.ic_my_room, "我的房间", userEntity.getIs_realname_auth()));
        } else {
            function.add(new FunctionListEntity(4, R.mipmap.ic_my_room, "收藏房间", userEntity.getIs_realname_auth()));
        }
        function.add(new FunctionListEntity(10, R.mipmap.ic_level, "我的等级", userEntity.getIs_realname_auth()));
        function.add(new FunctionListEntity(11, R.mipmap.ic_dress_center, "装扮中心", userEntity.getIs_realname_auth()));
        function.add(new FunctionListEntity(5, R.mipmap.ic_feedback, "投诉与建议", userEntity.getIs_realname_auth()));
        function.add(new FunctionListEntity(14, R.mipmap.ic_gurad, "守护", userEntity.getIs_realname_auth()));
        function.add(new FunctionListEntity(15, R.mipmap.ic_fs_addd, "粉丝团", userEntity.getIs_realname_auth()));
        function.add(new FunctionListEntity(12, R.mipmap.ic_bag, "个人背包", userEntity.getIs_realname_auth()));
        // Entry 3 is always added; only identity "2" with guild anchor "1" gets the anchor-center
        // icon and label, everyone else the certification one.
        if ("2".equals(userEntity.getIdentity()) && "1".equals(userEntity.getIs_guild_anchor())) {
            function.add(new FunctionListEntity(3, R.mipmap.ic_anther_centre, "主播中心", userEntity.getIs_realname_auth()));
        } else {
            function.add(new FunctionListEntity(3, R.mipmap.ic_anchor_attestation, "主播认证", userEntity.getIs_realname_auth()));
        }
        // Entry 2 is always added; the label and icon switch on whether the real-name flag is
        // exactly "1".
        if ("1".equals(userEntity.getIs_realname_auth())) {
            function.add(new FunctionListEntity(2, R.mipmap.ic_real_name, "认证完成", userEntity.getIs_realname_auth()));
        } else {
            function.add(new FunctionListEntity(2, R.mipmap.ic_real_name1, "实名认证", userEntity.getIs_realname_auth()));
        }
        // Uses the is_president value set by the observer just before this call.
        if (is_president) {
            function.add(new FunctionListEntity(7, R.mipmap.ic_association_mang, "公会管理", userEntity.getIs_realname_auth()));
        }
        // The share entry uses the same condition as the anchor-center entry above.
        if ("2".equals(userEntity.getIdentity()) && "1".equals(userEntity.getIs_guild_anchor())) {
            function.add(new FunctionListEntity(8, R.mipmap.icon_me_share, "分享邀请", userEntity.getIs_realname_auth()));
        }
        function.add(new FunctionListEntity(13, R.mipmap.icon_settings, "设置", userEntity.getIs_realname_auth()));
        // The same list instance is handed over each time and a full refresh is requested.
        adapter.setNewData(function);
        adapter.notifyDataSetChanged();
        // The callback is replaced on every rebuild; cases 14 and 15 use the captured userEntity,
        // while the other cases read mUserInfodata.
        adapter.setCallback(new FunctionListAdapter.SelectCallback() {
            @Override
            public void call(FunctionListEntity data, int position) {
                switch (data.getFunId()) {
                    case 1://我的房间
                        // Identity null or "0" does nothing, "2" opens the room list, "1" asks the
                        // user to apply as anchor, and any other identity asks for real-name
                        // verification first.
                        if (mUserInfodata == null || TextUtils.equals(mUserInfodata.getIdentity(), "0")) {
                        } else if (TextUtils.equals(mUserInfodata.getIdentity(), "2")) {
                            Intent intent = new Intent(getActivity(), MyRoomListActivity.class);
                            startActivity(intent);
                        } else if (TextUtils.equals(mUserInfodata.getIdentity(), "1")) {
                            ToastUtil.showCenterToast("您需通过申请主播才能开播～");
                        } else {
                            ToastUtil.showCenterToast("您需通过实名认证后才能申请主播哦~");
                        }
                        break;
                    case 2:
                        //实名认证  ，判断是否已认证
                        if (TextUtils.isEmpty(data.getIs_realname_auth()) || !data.getIs_realname_auth().equals("1")) {
                            Intent intent = new Intent(getActivity(), VerifiedActivity.class);
                            startActivity(intent);
                        }else {
                            ToastUtil.showCenterToast("您已实名认证,无需重复认证~");
                        }
                        break;
                    case 6:
                        ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_SCAN_CONTACT, false);
                        break;
                    case 5://投诉与建议
                        ShowWebActivity.start(getContext(), WebUrls.WEB_HELP, false);
                        break;
                    case 7:
                        ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_ASSOCIATION_MANGER, false);
                        break;
                    case 9:
                        showExitLoginDialog();
                        break;
                    case 3:
                        //主播认证
                        if (mUserInfodata == null || TextUtils.equals(mUserInfodata.getIdentity(), "0")) {
                        } else if (TextUtils.equals(mUserInfodata.getIdentity(), "2")) {
                            ShowWebActivity.start(getActivity(), WebUrls.WEBURL_ANCHOR_CENTER, false);
                        } else if (TextUtils.equals(mUserInfodata.getIdentity(), "1")) {
                            //是否已实名认证：1是，0否
                            if (TextUtils.equals(mUserInfodata.getIs_realname_auth(), "1")) {
                                // The agreement page is the H5 base address with a fixed route
                                // appended.
                                ShowWebActivity.start(getActivity(), HttpConstants.BASE_H5_API +"#/zbApply/agreement", false);
                            } else {
                                new GeneralDialog(getActivity())
                                        .setTitle("温馨提示")
                                        .setContent("通过实名认证后才能申请主播哦~")
                                        .setBtnText("稍后再说", "立即认证")
                                        .setOnClickListener(new GeneralDialog.OnClickListener() {

                                            @Override
                                            public void onCertification() {
                                                Intent intent = new Intent(getActivity(), VerifiedActivity.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        })
                                        .show();
                            }
                        }
                        break;
                    case 8:
                        //邀请有礼
                        mViewModel.getShareInfo(mUserInfodata.getUid());
                        break;
                    case 4:
                        CcProxy.startMyCollectionListActivity();
                        break;
                    case 10:
                        // The account token is appended as a query parameter to the wealth-system
                        // page.
                        ShowWebActivity.start(getContext(), WebUrls.WEB_WEALTH_SYSTEM + "?token=" + AppMemContext.getAccountToken(), false);
                        break;
                    case 11:
                        Intent intentCenter = new Intent(getActivity(), DressStoreMainActivity.class);
                        startActivity(intentCenter);
                        break;
                    case 12:
                        Intent storeIntent = new Intent(getActivity(), MyStoreActivity.class);
                        // Opens MyStoreActivity on its first page, position 0.
                        storeIntent.putExtra("jump_fragment_pos",0);
                        startActivity(storeIntent);
                        break;
                    case 13:
                        Intent intent = new Intent(getContext(), UserSettingActivity.class);
                        getContext().startActivity(intent);
                        StatisticsUtil.tomataEevent("H3");
                        break;
                    case 14:
                        // Identity "2" opens the guard list screen; every other identity opens
                        // GuardedByMeFragment in a sub page.
                        if ("2".equals(userEntity.getIdentity())) {
                            // 主播
                            Intent guardIntent = new Intent(getContext(), GuardListActivity.class);
                            getContext().startActivity(guardIntent);
                        } else {
                            // 用户
                            SubPageActivityNew.startSubPageActivity(getContext(), GuardedByMeFragment.class, null, true);
                        }
                        break;
                    case 15:

                        // Identity "2" opens the own fan-club page; other users open the list of
                        // fan clubs they belong to.
                        if ("2".equals(userEntity.getIdentity())) {  // 主播身份
                            // 跳转我的粉丝团
                            ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_MY_FANS, false);
                        } else { // 非主播
                            // 跳转我的粉丝团列表
                            ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_FAN_CLUB_LIST, false);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when set, which matches the null check on restore in initView.
        if (photoUri != null) {
            outState.putParcelable("photoUri", photoUri);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause; onResume reloads data and re-initialises the other event bus, so
        // the two run as a pair.
        clearEvent();
    }
    
    /**
     * 应用主题配置
     */
    private void applyTheme(Object theme) {
        // Any exception while applying the theme is logged and leaves the views as they were.
        try {
            // 应用背景样式
            if (mBinding.vvVw != null) {
                // A null result, from a missing field, a non-String value or a user not allowed by
                // show_uids, restores the default background.
                String backgroundImage = getThemeField(theme, "top_navigation_my_bg");
                if (backgroundImage != null) {
                    Glide.with(mContext)
                        .load(backgroundImage)
                        .into(new SimpleTarget<Drawable>() {
                            // The loaded drawable becomes the background, and the empty
                            // onLoadCleared keeps it in place when Glide clears the request.
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mBinding.vvVw.setBackground(resource);
                            }
                            
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                } else {
                    // 恢复默认背景
                    mBinding.vvVw.setBackgroundResource(R.mipmap.ic_mine_top_bg);
                }
            }
            
            // 应用icon样式
            if (mBinding.imageSetting != null) {
                String iconImage = getThemeField(theme, "top_part_my_settings");
                // A null or empty icon value restores the default black settings icon.
                if (!TextUtils.isEmpty(iconImage)) {
                    Glide.with(mContext)
                        .load(iconImage)
                        .into(mBinding.imageSetting);
                } else {
                    // 恢复默认图标
                    mBinding.imageSetting.setImageResource(R.mipmap.icon_setting_black);
                }
            }
            
        } catch (Exception e) {
            Log.e("MineFragment2", "应用主题异常", e);
        }
    }
    
    /**
     * 通过反射获取主题字段值
     */
    private String getThemeField(Object themeConfig, String fieldName) {
        // A null theme yields null, which callers treat as "use the default resource".
        if (themeConfig == null) return null;
        
        try {
            Class<?> clazz = themeConfig.getClass();
            // getDeclaredField only sees fields declared on the concrete class, not inherited
            // ones; a missing field throws and is turned into null below.
            java.lang.reflect.Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            // String values are returned only when the current user may see the theme; values of
            // any other type give null.
            Object value = field.get(themeConfig);
            
            // 如果值为String类型，需要检查用户权限
            if (value instanceof String) {
                // 检查当前用户是否有权限查看此主题字段
                if (shouldShowThemeToCurrentUser(themeConfig)) {
                    return (String) value;
                } else {
                    // 用户无权限，返回null使用默认资源
                    return null;
                }
            }
            
            // 非String类型返回null
            return value instanceof String ? (String) value : null;
        } catch (Exception e) {
            Log.e("MineFragment2", "获取主题字段异常: " + fieldName, e);
            return null;
        }
    }
    
    /**
     * 检查当前用户是否有权限查看主题
     * 如果主题没有show_uids字段，默认对所有用户展示
     * 如果有show_uids字段，只对指定用户展示
     */
    private boolean shouldShowThemeToCurrentUser(Object themeConfig) {
        // Visibility rules: no show_uids field, a null value or an empty list shows the theme to
        // everyone; a non-empty list shows it only if it contains the current uid; a missing uid
        // or a non-list value hides it, and any other exception shows it.
        if (themeConfig == null) return false;

        try {
            // 首先检查主题对象是否有show_uids字段
            Class<?> themeClass = themeConfig.getClass();
            java.lang.reflect.Field showUidsField = null;

            try {
                // NoSuchFieldException is handled on its own so that a theme without the field
                // counts as visible to all.
                showUidsField = themeClass.getDeclaredField("show_uids");
                showUidsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // 如果没有show_uids字段，默认对所有用户展示
                return true;
            }

            // 获取show_uids数组
            Object showUidsValue = showUidsField.get(themeConfig);

            // 如果show_uids为null，默认对所有用户展示
            if (showUidsValue == null) {
                // A declared but null show_uids also means visible to everyone.
                return true;
            }

            if (showUidsValue instanceof List) {
                List<?> showUidsList = (List<?>) showUidsValue;

                // 空数组表示对所有用户可见
                if (showUidsList.isEmpty()) {
                    return true;
                }

                // 获取当前用户UID
                String currentUid = getCurrentUserId();
                // contains compares with equals against the uid String, so list elements must be
                // Strings with the same text; for example Integer 1001 does not match "1001".
                if (currentUid != null) {
                    // 检查当前用户是否在指定列表中
                    return showUidsList.contains(currentUid);
                }
            }

            // 其他情况拒绝展示
            return false;

        } catch (Exception e) {
            Log.e("MineFragment2", "检查主题显示权限异常", e);
            // 异常情况下默认允许展示
            return true;
        }
    }

    /**
     * 获取当前用户ID
     */
    private String getCurrentUserId() {
        // Reads the uid from the cached user entity and returns null when no entity is cached,
        // which makes a non-empty show_uids list hide the theme.
        if (AppMemContext.getUserEntiry() != null) {
            return AppMemContext.getUserEntiry().getUid();
        }
        return null;
    }
}
