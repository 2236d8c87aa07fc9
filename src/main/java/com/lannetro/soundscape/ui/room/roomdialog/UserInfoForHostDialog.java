/*
 * Shows a bottom-anchored profile card for one room member and, when the viewer's room role
 * allows, mic, chat-mute, kick and score-clearing controls. setViewModel registers the LiveBus
 * observers once, setUid asks RoomViewModel for the profile, and the profile event stores
 * mUserInfo and then either redraws the open dialog or shows it, with onStart rendering through
 * setUserInfo and setAction. setAction hides every admin button, then isoOwner and getMicInfo
 * decide which ones to reveal. Clicks in onClick send RoomViewModel requests whose replies come
 * back on LiveBus and mostly close the dialog, while the guard popup runs its own
 * request-and-reply loop through SettingViewModel.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.Message2Dialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.fragment.square.entity.OptionItem;
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomGuredEntity;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.UiUtil;
import com.lannetro.soundscape.utils.VipUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import q.rorbin.badgeview.DisplayUtil;

/**
 * Acts as the click listener for the action buttons itself, so onClick tells the buttons apart by
 * view id; the handlers that open other screens are attached separately in initListener.
 */
public class UserInfoForHostDialog extends BaseCommonDialog implements View.OnClickListener {

    /**
     * Target user's id as given to setUid. It is compared with the logged-in user's id to detect
     * self-viewing, matched against mic slots in getMicInfo, and parsed with Integer.parseInt for
     * the kick-mic request, so it must be numeric there.
     */
    private String uid;
    private Activity mActivity;

    private RoomViewModel mViewModel;
    /**
     * Latest profile from the user-info events. setUserInfo, setAction and most click handlers
     * read it directly, so the dialog has to be started only after the first profile has arrived,
     * which the profile observer arranges by assigning it before calling safeShow.
     */
    private UserInfoBean mUserInfo;
    private ImageView img_fans;
    private CircleImageView rvHead;
    private SVGAImageView decorateImg;
    private ImageView iv_identity;
    private TextView tvName;
    private TextView tvId;
    private TextView tv_room_name;
    private TextView tv_age;
    private TextView tv_sign;
    private TextView tvCharm;
    private ImageView tvFancyNumber;
    private ImageView svg_frame_sh;
    private TextView tvWealth;
    private ImageView ic_bg_gq;
    private ImageView ivMedal;
    private ImageView ivUserInfoSide;
    private LinearLayout ll_list;
    private TextView tv_txt;
    private View rl_gift_wall;
    private GiftWallModel.MedalDTO medalDTO;
    private String money;

    private ImageView iv_right_arrow;
    private TextView tv_light_num;
    private TextView tv_fragment_mine_gift1;
    private TextView tv_fragment_mine_gift2;
    private TextView tv_fragment_mine_gift3;
    private ImageView cv_1;
    private ImageView cv_2;
    private ImageView cv_3;
    private ImageView ic_ligin_award;

    private TextView tv_follow;
    private TextView tv_private_chat;
    private TextView tv_at;
    private TextView tv_send_gift;

    private TextView tv_down_mac;
    private LinearLayout ll_two_action;

    private TextView tv_mac;
    private TextView tv_mute;
    private TextView tv_click_out;
    private TextView tvClear;
    private TextView tvBao;

    /**
     * Follow state that onClick uses to choose between follow and unfollow. It is seeded from the
     * profile in setUserInfo, then set to 1 or 0 by the follow and unfollow result observers.
     */
    private int isFollow;
    private List<OptionItem> options = new ArrayList<>();

    /**
     * Keeps dataObserver to one run per dialog instance, so repeated setViewModel calls do not add
     * a second set of LiveBus observers that would run every handler twice per event.
     */
    private boolean isDataObserverInitialized = false;

    /**
     * Set by dismiss and never reset. The LiveBus observers are bound to the activity's lifecycle
     * and outlive the dialog, so safeShow checks this flag to keep a late profile event from
     * reopening a closed instance.
     */
    private boolean isDismissed = false;

    /**
     * Mic-slot snapshot from setOnlineList; getMicInfo searches it by uid, and the hold-to-mic
     * action scans it for the first slot with an empty uid.
     */
    private List<OnlineMicEntity> onlineMicEntityList;
    private ConstraintLayout cc_cf;
    private ConstraintLayout cc_fs;
    /**
     * Created lazily by dataObserver or showGuardConfigPopup, whichever runs first, so the guard
     * requests and the guard subscriptions both go through the same instance.
     */
    private SettingViewModel mSettingViewModel;
    private TextView tv_cc;
    private ProgressBar progressBar;
    private TextView tv_vip_dj;
    private TextView tv_sh;
    private CircleImageView civ_user_details_head_sh;
    private ImageView civ_user_details_head_sh_ic;
    /**
     * Last guard configuration received on Guardkey; updateGuardPopupContent reads both tiers from
     * it.
     */
    private GuardEntity mGuardEntity;
    private RoomGuredEntity roomGuredEntity;
    /**
     * Content view of the guard popup inflated by showGuardConfigPopup. switchGuardPage and
     * updateGuardPopupContent find their views inside it, so both rely on the popup having been
     * created first.
     */
    private View mGuardPopupView;
    private PopupWindow mGuardPopupWindow;

    private TextView tvGuard;
    private LinearLayout llVipLevel;
    private TextView txtVipDec;
    private ImageView im_fs1;
    private ImageView im_fs2;
    private ImageView im_fs3;

    /**
     * checkContextNotNull runs inside the super call, so a null activity fails with
     * IllegalArgumentException before BaseCommonDialog receives it; the second check also rejects
     * an activity that is already finishing.
     */
    public UserInfoForHostDialog(Activity activity) {
        super(checkContextNotNull(activity));
        if (activity == null || activity.isFinishing()) {
            throw new IllegalArgumentException("Invalid context");
        }
        mActivity = activity;
    }

    /**
     * Returns the activity unchanged as a Context or throws for null; it is static because it has
     * to run in the super call, before the instance exists.
     */
    private static Context checkContextNotNull(Activity mActivity) {
        if (mActivity == null) {
            throw new IllegalArgumentException("FansPartInfoDialog context is null");
        }
        return mActivity;
    }

    @Override
    public void dismiss() {
        // Records the dismissal before closing so that safeShow refuses any later show request on
        // this instance.
        isDismissed = true;
        super.dismiss();
    }

    /**
     * Must be called before setUid, which reads mViewModel at once. The first call also registers
     * all LiveBus observers through dataObserver, using the activity passed to the constructor.
     */
    public void setViewModel(RoomViewModel viewModel) {
        this.mViewModel = viewModel;
        if (!isDataObserverInitialized) {
            dataObserver(mActivity);
            isDataObserverInitialized = true;
        }

    }

    /**
     * Stores the target id and sends the profile request tagged with
     * EVENT_UI_GET_USER_INFO_DIALOG, sending the room id mRid as a string. The reply reaches the
     * observer in dataObserver, and that observer is what shows the dialog.
     */
    public void setUid(String uid) {
        this.uid = uid;
        Log.e("TagA", "setUid: "+uid );
        mViewModel.getUserInfo2(RoomEventUtil.EVENT_UI_GET_USER_INFO_DIALOG, uid, mViewModel.mRid + "");


    }

    /**
     * Keeps the caller's list reference; it should be set before the profile arrives so that
     * setAction sees the current mic slots.
     */
    public void setOnlineList(List<OnlineMicEntity> onlineMicEntityList) {
        this.onlineMicEntityList = onlineMicEntityList;
    }

    @Override
    protected void initView() {
        // Binds every view from the layout and routes the action buttons to onClick. tv_id is
        // given this dialog as listener here, but initListener then gives the same view its own
        // listener, which replaces this one because a View holds a single OnClickListener.
        super.initView();
        ic_bg_gq = findViewById(R.id.im_user_data_card);
        v_user_info_host_bg = findViewById(R.id.v_user_info_host_bg);
        ll_two_action = findViewById(R.id.ll_two_action);
        ll_list = findViewById(R.id.ll_list);
        civ_user_details_head_sh_ic = findViewById(R.id.civ_user_details_head_sh_ic);
        llVipLevel=findViewById(R.id.vipLevel);
        progressBar = findViewById(R.id.progressBar);
       txtVipDec=findViewById(R.id.tv_vip_lv_dec);
        cc_cf = findViewById(R.id.cc_cf);
        cc_fs = findViewById(R.id.cc_fs);
        tv_vip_dj = findViewById(R.id.tv_vip_dj);
        im_fs1 = findViewById(R.id.im_fs1);
        im_fs2 = findViewById(R.id.im_fs2);
        im_fs3 = findViewById(R.id.im_fs3);
        tv_cc = findViewById(R.id.tv_cc);
        rvHead = findViewById(R.id.civ_head);
        img_fans = findViewById(R.id.img_fans);
        tv_sh = findViewById(R.id.tv_sh);
        civ_user_details_head_sh = findViewById(R.id.civ_user_details_head_sh);
        decorateImg = findViewById(R.id.decorateImg);

        iv_identity = findViewById(R.id.iv_identity);
        tvName = findViewById(R.id.tv_name);
        tvId = findViewById(R.id.tv_id);

        tv_room_name = findViewById(R.id.tv_room_name);
        tv_age = findViewById(R.id.tv_age);
        tv_sign = findViewById(R.id.tv_sign);
        tvCharm = findViewById(R.id.tv_charm);
        tvFancyNumber = findViewById(R.id.tv_fancy_number);
        svg_frame_sh = findViewById(R.id.svg_frame_sh);

        tvWealth = findViewById(R.id.tv_wealth);
        ivMedal = findViewById(R.id.iv_dialog_user_info_medal);
        tv_light_num = findViewById(R.id.tv_light_num);
        cv_1 = findViewById(R.id.cv_1);
        cv_2 = findViewById(R.id.cv_2);
        cv_3 = findViewById(R.id.cv_3);
        tv_fragment_mine_gift1 = findViewById(R.id.tv_fragment_mine_gift1);
        tv_fragment_mine_gift2 = findViewById(R.id.tv_fragment_mine_gift2);
        tv_fragment_mine_gift3 = findViewById(R.id.tv_fragment_mine_gift3);
        ic_ligin_award = findViewById(R.id.ic_ligin_award);

        iv_right_arrow = findViewById(R.id.iv_right_arrow);
        rl_gift_wall = findViewById(R.id.rl_gift_wall);

        tv_txt = findViewById(R.id.tv_txt);
        tv_follow = findViewById(R.id.tv_follow);
        tv_private_chat = findViewById(R.id.tv_private_chat);
        tv_at = findViewById(R.id.tv_at);
        tv_send_gift = findViewById(R.id.tv_send_gift);
        tv_down_mac = findViewById(R.id.tv_down_mac);
        tv_mac = findViewById(R.id.tv_mac);
        tv_mute = findViewById(R.id.tv_mute);
        tv_click_out = findViewById(R.id.tv_click_out);
        tvClear = findViewById(R.id.tv_click_clear);
        tvBao = findViewById(R.id.tv_bao_mai);
        tv_follow.setOnClickListener(this);
        tvId.setOnClickListener(this);
        tv_private_chat.setOnClickListener(this);
        tv_at.setOnClickListener(this);
        tv_send_gift.setOnClickListener(this);
        tv_down_mac.setOnClickListener(this);
        tv_mac.setOnClickListener(this);
        tv_mute.setOnClickListener(this);
        tv_click_out.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvBao.setOnClickListener(this);
        // tvGuard is looked up just before initListener runs, which is where it needs to be
        // non-null to receive its click handler.
        tvGuard = findViewById(R.id.tv_user_details_guard);
        initListener();
    }
    private View v_user_info_host_bg;

    private void initListener() {
        // Adds the handlers that lead elsewhere: the avatar opens the full profile page and closes
        // the dialog, the fans badge hands off to the fans dialog of RoomDialogManager, the gift
        // wall opens for uid, the id copies itself, and the guard text opens the guard popup.
        if (rvHead != null) {
            rvHead.setOnClickListener(view -> {
                CcProxy.startOtherUserInfo2(uid, mUserInfo.getDynamic_count(), 3);
                dismiss();
            });
        }
        img_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomDialogManager.getInstance().showFansDialog(uid, mViewModel.mRid + "", mViewModel);
                dismiss();
            }
        });
        View giftwall = findViewById(R.id.rl_gift_wall);
        if (giftwall != null) {
            giftwall.setOnClickListener(view -> {
                CcProxy.startGiftWall(uid);
            });
        }

        View idView = findViewById(R.id.tv_id);
        if (idView != null) {
            idView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the profile uid itself, not the displayed "ID：" label text, so the
                    // clipboard holds only the id.
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("simple text", mUserInfo.getUid()));
                    ToastUtil.showImgToast("已复制到系统剪贴板", 0);
                }
            });
        }
        
        // 恩客按钮点击事件
        if (tvGuard != null) {
            tvGuard.setOnClickListener(view -> {
                showGuardConfigPopup();
            });
        }
        
    }
    
    /**
     * 显示恩客配置弹窗
     */
    private void showGuardConfigPopup() {
        // Both guard requests are sent before the popup is built; their answers arrive
        // asynchronously on Guardkey and TwoUserGuardInfokey and fill the popup afterwards through
        // updateGuardPopupContent.
        if (mSettingViewModel == null) {
            mSettingViewModel = new SettingViewModel(mActivity.getApplication());
        }
        
        // 获取恩客配置信息
        mSettingViewModel.getGuardGonfig(uid);
        mSettingViewModel.getTwoUserGuardInfo(uid);
        
        // 创建恩客配置弹窗
        mGuardPopupView = getLayoutInflater().inflate(R.layout.popup_guard_config, null);
        
        // 测量弹窗高度
        mGuardPopupView.measure(0, 0);
        int popupHeight = mGuardPopupView.getMeasuredHeight();
        
        // The true argument makes the popup focusable, so it takes touches and the back key ahead
        // of the dialog underneath it.
        mGuardPopupWindow = new PopupWindow(mGuardPopupView, ViewGroup.LayoutParams.MATCH_PARENT, 
                popupHeight, true);
        // A transparent background keeps the layout's own artwork visible while still giving
        // PopupWindow a background, which it uses to close on touches outside the popup.
        mGuardPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        // 设置弹窗内容
        initGuardPopupListener();
        
        // 显示弹窗
        mGuardPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
    

    
    /**
     * 初始化恩客配置弹窗监听器
     */
    private void initGuardPopupListener() {
        // The two tab images switch pages, the info image opens the guard web page, and four
        // purchase buttons each post one getcertSuccessReport. As the view ids show, its second
        // argument is 1 for the guard buttons and 2 for the true-love buttons, and its third is 1
        // for the 30 buttons and 2 for the 90 buttons; mRid and 0 are passed unchanged.
        ImageView tvGuard = mGuardPopupView.findViewById(R.id.tv_guard);
        ImageView tvTrueLoveGuard = mGuardPopupView.findViewById(R.id.tv_true_love_guard);
        
        if (tvGuard != null) {
            tvGuard.setOnClickListener(v -> switchGuardPage(0));
        }
        
        if (tvTrueLoveGuard != null) {
            tvTrueLoveGuard.setOnClickListener(v -> switchGuardPage(1));
        }
        
        ImageView imGuardSm = mGuardPopupView.findViewById(R.id.im_guard_sm);
        imGuardSm.setOnClickListener(v -> {
            ShowWebActivity.start(mActivity, WebUrls.WEB_GUARD, false);
        });
        ConstraintLayout btnGuard30 = mGuardPopupView.findViewById(R.id.btn_guard_30);
        if (btnGuard30!= null) {
            btnGuard30.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A purchase needs a loaded profile uid, otherwise the tap sends nothing. The
                    // loading dialog stays up until the PostGuardkey observer closes it on either
                    // success or failure.
                    if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getUid())) {
                        LoadingDialog.showDialog(mActivity, "正在开通 ");
                        mSettingViewModel.getcertSuccessReport(mUserInfo.getUid(), "1", "1", mViewModel.mRid,0);
                    }
                }
            });
        }
        ConstraintLayout btnGuard90 = mGuardPopupView.findViewById(R.id.btn_guard_90);
        if (btnGuard90!= null) {
            btnGuard90.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getUid())) {
                        LoadingDialog.showDialog(mActivity, "正在开通 ");
                        mSettingViewModel.getcertSuccessReport(mUserInfo.getUid(), "1", "2", mViewModel.mRid,0);
                    }
                }
            });
        }
        ConstraintLayout btnTrueLove30 = mGuardPopupView.findViewById(R.id.btn_true_love_30);
        if (btnTrueLove30!= null) {
            btnTrueLove30.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialog.showDialog(mActivity, "正在开通 ");
                    if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getUid())) {
                        mSettingViewModel.getcertSuccessReport(mUserInfo.getUid(), "2", "1", mViewModel.mRid,0);
                    }
                }
            });
        }
        ConstraintLayout btnTrueLove90 = mGuardPopupView.findViewById(R.id.btn_true_love_90);
        if (btnTrueLove90!= null) {
            btnTrueLove90.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getUid())) {
                        LoadingDialog.showDialog(mActivity, "正在开通 ");
                        mSettingViewModel.getcertSuccessReport(mUserInfo.getUid(), "2", "2", mViewModel.mRid,0);
                    }
                }
            });
        }
    }
    
    /**
     * 切换恩客页面
     * @param page 0-恩客页面，1-真爱恩客页面
     */
    private void switchGuardPage(int page) {
        // Views are looked up again on every call rather than cached. Page 0 shows the guard tab
        // with its background, label colours and highlighted tab art, and any other value shows
        // the true-love tab; only the two labels of the page being shown are restyled, while the
        // two page layouts swap between VISIBLE and GONE.
        ImageView tvGuard = mGuardPopupView.findViewById(R.id.tv_guard);
        ImageView tvTrueLoveGuard = mGuardPopupView.findViewById(R.id.tv_true_love_guard);
        LinearLayout llGuardPage = mGuardPopupView.findViewById(R.id.ll_guard_page);
        LinearLayout llTrueLovePage = mGuardPopupView.findViewById(R.id.ll_true_love_page);
        LinearLayout llBg = mGuardPopupView.findViewById(R.id.ll_bg);
        TextView tvGuardLive2 = mGuardPopupView.findViewById(R.id.tv_guard_live2);
        TextView tvGuardLive = mGuardPopupView.findViewById(R.id.tv_guard_live);
        TextView tvGuard2 = mGuardPopupView.findViewById(R.id.tv_guard2);
        TextView tvGuard1 = mGuardPopupView.findViewById(R.id.tv_guard1);
        
        if (page == 0) {
            // 切换到恩客页面
            llBg.setBackgroundResource(R.mipmap.bg_guared);
            tvGuard2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life, 0, R.mipmap.ic_guared_right, 0);
            tvGuard2.setTextColor(getContext().getColor(R.color.duard_color));
            tvGuard1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life, 0, R.mipmap.ic_guared_right, 0);
            tvGuard1.setTextColor(getContext().getColor(R.color.duard_color));
            Glide.with(getContext()).load(R.mipmap.icon_guared).into(tvGuard);
            Glide.with(getContext()).load(R.mipmap.icon_guared_live).into(tvTrueLoveGuard);
            llGuardPage.setVisibility(View.VISIBLE);
            llTrueLovePage.setVisibility(View.GONE);
        } else {
            // 切换到真爱恩客页面
            tvGuardLive.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life1, 0, R.mipmap.ic_guared_righ2, 0);
            tvGuardLive.setTextColor(getContext().getColor(R.color.duard_color1));
            tvGuardLive2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life1, 0, R.mipmap.ic_guared_righ2, 0);
            tvGuardLive2.setTextColor(getContext().getColor(R.color.duard_color1));
            llBg.setBackgroundResource(R.mipmap.bg_guared_live);
            Glide.with(getContext()).load(R.mipmap.icon_guared_1).into(tvGuard);
            Glide.with(getContext()).load(R.mipmap.icon_guared_live_1).into(tvTrueLoveGuard);
            llGuardPage.setVisibility(View.GONE);
            llTrueLovePage.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 更新恩客弹窗内容
     */
    private void updateGuardPopupContent(GuardEntity entity) {
        // Fills the popup from the stored configuration; when called from the Guardkey observer,
        // entity and mGuardEntity are the same object. For each tier, the first-level reward car's
        // name and image are shown when present, then the buttons read "open" or "renew" and the
        // two level texts are copied into their labels.
        GuardEntity.DataX1.X1Level1 x1 = mGuardEntity.getX1().getX1();
        
        // 更新恩客礼物信息
        if (x1!= null && x1.getReward()!= null && x1.getReward().getCar()!= null) {
            ImageView ivGuardCar = mGuardPopupView.findViewById(R.id.iv_guard_car);
            TextView ivGuardCarTv = mGuardPopupView.findViewById(R.id.iv_guard_tv);
            if (ivGuardCar!= null && ivGuardCarTv!= null) {
                ivGuardCarTv.setText(x1.getReward().getCar().getName());
                Glide.with(getContext()).load(x1.getReward().getCar().getImage()).into(ivGuardCar);
            }
        }
        
        // 更新真爱恩客礼物信息
        GuardEntity.DataX2.X1Level2 x2= mGuardEntity.getX2().getX1();
        if (x2!= null && x2.getReward()!= null && x2.getReward().getCar()!= null) {
            ImageView ivTrueLoveCar = mGuardPopupView.findViewById(R.id.iv_true_love_car);
            TextView ivTrueLoveCarTv = mGuardPopupView.findViewById(R.id.iv_true_love_car_tv);
            if (ivTrueLoveCar!= null && ivTrueLoveCarTv!= null) {
                ivTrueLoveCarTv.setText(x2.getReward().getCar().getName());
                Glide.with(getContext()).load(x2.getReward().getCar().getImage()).into(ivTrueLoveCar);
            }
        }
        
        // 更新特权文字
        TextView tvKk = mGuardPopupView.findViewById(R.id.tv_kk);
        TextView tvKk1 = mGuardPopupView.findViewById(R.id.tv_kk1);
        TextView tvKz1 = mGuardPopupView.findViewById(R.id.tv_kz1);
        TextView tvKz = mGuardPopupView.findViewById(R.id.tv_kz);
        TextView tvKk11 = mGuardPopupView.findViewById(R.id.tv_kk11);
        TextView tvKz111 = mGuardPopupView.findViewById(R.id.tv_kz111);
        TextView tvKz11 = mGuardPopupView.findViewById(R.id.tv_kz11);
        TextView tvKk1111 = mGuardPopupView.findViewById(R.id.tv_kk111);
        // A null guard_info on the true-love tier means no current true-love guard, so both
        // buttons offer 开通 (open); otherwise they offer 续费 (renew). The level texts are copied the
        // same way in both branches.
        if (Objects.isNull(entity.getX2().getGuard_info())){
            tvKz111.setText("开通真爱守护");
            tvKk11.setText("开通真爱守护");
            if (mGuardEntity.getX2()!= null) {
                if (mGuardEntity.getX2().getX1()!= null) {
                    tvKz11.setText(mGuardEntity.getX2().getX1().getText());
                }
                if (mGuardEntity.getX2().getX2()!= null) {
                    tvKk1111.setText(mGuardEntity.getX2().getX2().getText());
                }
            }
        }else {
            tvKz111.setText("续费真爱守护");
            tvKk11.setText("续费真爱守护");
            if (mGuardEntity.getX2()!= null) {
                if (mGuardEntity.getX2().getX1()!= null) {
                    tvKz11.setText(mGuardEntity.getX2().getX1().getText());
                }
                if (mGuardEntity.getX2().getX2()!= null) {
                    tvKk1111.setText(mGuardEntity.getX2().getX2().getText());
                }
            }
        }
        // Same rule for the plain guard tier: null guard_info offers 开通守护, anything else 续费守护.
        if (Objects.isNull(entity.getX1().getGuard_info())){
            tvKz.setText("开通守护");
            tvKz1.setText("开通守护");
            if (mGuardEntity.getX1()!= null) {
                if (mGuardEntity.getX1().getX1()!= null) {
                    tvKk.setText(mGuardEntity.getX1().getX1().getText());
                }
                if (mGuardEntity.getX1().getX2()!= null) {
                    tvKk1.setText(mGuardEntity.getX1().getX2().getText());
                }
            }
        }else {
            tvKz.setText("续费守护");
            tvKz1.setText("续费守护");
            if (mGuardEntity.getX1()!= null) {
                if (mGuardEntity.getX1().getX1()!= null) {
                    tvKk.setText(mGuardEntity.getX1().getX1().getText());
                }
                if (mGuardEntity.getX1().getX2()!= null) {
                    tvKk1.setText(mGuardEntity.getX1().getX2().getText());
                }
            }
        }

        
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void onStart() {
        // Runs on every show and renders from mUserInfo. The profile observer assigns mUserInfo
        // before calling safeShow, so a dialog opened that way always has data for its first
        // render.
        super.onStart();
        setUserInfo();
        setAction();
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        // Pins the dialog window to the bottom of the screen.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.m_liveroom_dialog_userinfo_host;
    }



    protected void dataObserver(Activity activity) {
        //获取LifecycleOwner
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(activity);

        if (lifecycleOwner != null) {

            if (mSettingViewModel == null) {
                mSettingViewModel = new SettingViewModel(mActivity.getApplication());
            }

            // Each guard configuration reply is stored and pushed into the popup.
            LiveBus.getDefault().absSubscribe(mSettingViewModel.Guardkey, GuardEntity.class).observe(lifecycleOwner, mGuardEntity -> {
                if (mGuardEntity != null) {
                    this.mGuardEntity = mGuardEntity;
                    // 更新恩客弹窗内容
                    updateGuardPopupContent(mGuardEntity);
                }
            });

            // Purchase reply: a success code toasts, drops the loading dialog, asks for fresh
            // guard configuration and closes the popup; any other code toasts the server message
            // and drops the loading dialog only.
            LiveBus.getDefault().absSubscribe(mSettingViewModel.PostGuardkey, BaseResponse.class).observe(lifecycleOwner, response -> {
                if (response.getCode()==HttpConstants.RESP_OK_CODE) {
                    ToastUtil.showToast(response.getMessage());
                    LoadingDialog.dismissDialog();
                    // 更新恩客状态

                    if (mUserInfo!= null && !TextUtils.isEmpty(mUserInfo.getUid())) {
                        mSettingViewModel.getGuardGonfig(mUserInfo.getUid());
                    }
                    // 关闭弹窗
                    if (mGuardPopupWindow!= null && mGuardPopupWindow.isShowing()) {
                        mGuardPopupWindow.dismiss();
                    }
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtil.showToast(response.getMessage());
                }
            });

            // The pair's guard information is kept in roomGuredEntity.
            LiveBus.getDefault().absSubscribe(mSettingViewModel.TwoUserGuardInfokey, RoomGuredEntity.class).observe(lifecycleOwner, mRoomGuredEntity -> {
                if (mRoomGuredEntity != null) {
                    this.roomGuredEntity = mRoomGuredEntity;
                }
            });

            // A mute broadcast flips the mic button label: true shows 开麦 (open mic) and false
            // shows 闭麦 (close mic); onClick reads this label back to decide the next mute request.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_MUTE, Boolean.class).observe(lifecycleOwner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        tv_mac.setText("开麦");
                    } else {
                        tv_mac.setText("闭麦");
                    }
                }
            });
        }

        if (lifecycleOwner != null) {

            // 获取用户信息
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_GET_USER_INFO_DIALOG, UserInfoBean.class).observe(lifecycleOwner, new Observer<UserInfoBean>() {
                @Override
                public void onChanged(UserInfoBean userInfoBean) {
                    mUserInfo = userInfoBean;
                    //取出存在本地的用户个人信息
                    UserEntity userEntity = AppMemContext.getUserEntiry();
                    if (TextUtils.equals(mUserInfo.getUid(), userEntity.getUid())) {
                        userEntity.setWealth_level(mUserInfo.getWealth_level());
                        userEntity.setCredit_level(mUserInfo.getCredit_level());
                    }
                    if (isShowing()) {
                        setUserInfo();
                        setAction();
                    } else {
                        safeShow() ;
                    }

                }
            });

            //聊天里获取用户信息
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_CHAT_USER_INFO_DIALOG, UserInfoBean.class).observe(lifecycleOwner, new Observer<UserInfoBean>() {
                @Override
                public void onChanged(UserInfoBean userInfoBean) {
                    mUserInfo = userInfoBean;
                }
            });

            //踢下麦位
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_APPLY_KICK_MIC, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    // A null reply toasts a failure; otherwise any message is shown and only a
                    // success code closes the dialog. tv_follow is null until initView has run, so
                    // that check stops before dismissing a dialog that was never built.
                    if (baseResponse == null) {
                        ToastUtil.showToast("操作失败");
                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getMessage()))
                            ToastUtil.showToast(baseResponse.getMessage());
                        if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            if (tv_follow == null) {
                                return;
                            }
                            dismiss();
                        }
                    }

                }
            });

            //设置主持人麦位发言状态
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_HOST_SET_MIC_VOICE, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    // Any reply to a mic-voice change closes the dialog, after toasting its
                    // message when there is one.
                    if (!TextUtils.isEmpty(baseResponse.getMessage()))
                        ToastUtil.showToast(baseResponse.getMessage());
                    if (tv_follow == null) {
                        return;
                    }
                    dismiss();

                }
            });

            //设置独立禁言
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_BANSPEAK, String.class).observe(lifecycleOwner, new Observer<String>() {
                @Override
                public void onChanged(String baseResponse) {
                    // The reply is a plain message string. The exact text meaning "you cannot mute
                    // a user who is already muted" marks the user as banned (1), and any other
                    // reply sets 2; setAction offers 禁言 only for 0, so both values make the button
                    // read 解除禁言 on the next render.
                    if (Objects.equals(baseResponse, "您无法禁言已经被禁言的用户")) {
                        mUserInfo.setIs_banspeek(1);
                    } else {
                        mUserInfo.setIs_banspeek(2);
                    }

                    if (tv_follow == null) {
                        return;
                    }
                    dismiss();
                }
            });

            //踢人
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_KICKUSER, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    // Any kick reply closes the dialog, toasting its message first when there is
                    // one.
                    if (!TextUtils.isEmpty(baseResponse.getMessage()))
                        ToastUtil.showToast(baseResponse.getMessage());
                    if (tv_follow == null) {
                        return;
                    }
                    dismiss();
                }
            });



            //清理积分
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_CLEAR_MIC_MONEY, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    // A null reply shows a plain Toast through the activity; otherwise the message
                    // is toasted and the dialog closes.
                    if (baseResponse == null) {
                        Toast.makeText(activity, "清楚积分失败", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getMessage()))
                            ToastUtil.showToast(baseResponse.getMessage());
                        if (tv_follow == null) {
                            return;
                        }
                        dismiss();
                    }
                }
            });

            //加关注
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_ADD_FOLLOW_USER_DIALOG, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    // Any non-empty message counts as success: isFollow becomes 1,
                    // EVENT_LIVE_FOLLOW_UPDATE is posted with true, the profile is marked followed
                    // and the label changes unless the profile is the viewer's own.
                    if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                        //取出存在本地的用户个人信息
                        UserEntity userEntity = AppMemContext.getUserEntiry();
                        isFollow = 1;
                        ToastUtil.showToast(baseResponse.getMessage());
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LIVE_FOLLOW_UPDATE, true);
                        if (tv_follow == null) {
                            return;
                        }
                        mUserInfo.setIs_follow(1);
                        if (userEntity != null) {
                            if (!TextUtils.equals(mUserInfo.getUid(), userEntity.getUid())) {
                                tv_follow.setText("已关注");
                            }
                        }
                    }
                }
            });

            //取消关注
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_CANCEL_FOLLOW_USER, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    // Any non-empty message counts as success; the fixed toast, a false
                    // EVENT_LIVE_FOLLOW_UPDATE and the reset label follow.
                    if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                        isFollow = 0;
                        ToastUtil.showToast("取关成功");
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LIVE_FOLLOW_UPDATE, false);
                        if (tv_follow == null) {
                            return;
                        }
                        mUserInfo.setIs_follow(0);
                        tv_follow.setText("关注");
                    }
                }
            });


        }
    }

    private void setUserInfo() {
        // Renders the profile into the card. Identity "2" selects the charm (credit) panel with
        // the fan shortcut, and any other identity the wealth panel; later blocks fill the gift
        // medal row, the wealth icon, the guard button and the love-guard strip. The avatar frame,
        // badges, age and signature are each set on both outcomes, so a redraw for another user
        // keeps nothing stale there.
        isFollow = mUserInfo.getIs_follow();
        ImageLoader.getInstance().load1(mActivity, mUserInfo.getHeadimage(), rvHead, R.mipmap.find_friend_default_head_image);

        //头像框
        if (!TextUtils.isEmpty(mUserInfo.getAvatar_frame())) {
            decorateImg.setVisibility(View.VISIBLE);
            // The frame is drawn 140 dp wide using the profile's frame ratio.
            BitmapUtils.setHeaderFrame(getContext(),mUserInfo.getAvatar_frame(),decorateImg, DisplayUtil.dp2px(getContext(),140),mUserInfo.getFrame_ratio());
        } else {
            decorateImg.setVisibility(View.INVISIBLE);
        }
        // The fancy-number badge appears only when fancy_info exists with a source_type of 1 or
        // more.
        if (mUserInfo.getFancy_info() != null && mUserInfo.getFancy_info().getSource_type() >= 1) {
            tvFancyNumber.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(mUserInfo.getFancy_info().getImg_url()).into(tvFancyNumber);
        } else {
            tvFancyNumber.setVisibility(View.GONE);
        }
        //身份标识
        if (TextUtils.equals(mUserInfo.getIdentity(), "2")) {
            iv_identity.setVisibility(View.GONE);
            cc_fs.setVisibility(View.VISIBLE);
        } else {
            cc_fs.setVisibility(View.GONE);
            iv_identity.setVisibility(View.GONE);
        }
        //粉丝团
        int status = mUserInfo.getIs_fans_group_open();
        // Formatting the int and comparing it with "1" amounts to status == 1; for example 0 or 2
        // hides the fans badge.
        if(TextUtils.equals(String.format(String.valueOf(status)),"1")){
            img_fans.setVisibility(View.VISIBLE);
        }else {
            img_fans.setVisibility(View.GONE);

        }

        tvName.setText(mUserInfo.getNickname());
        tvId.setText("ID：" + mUserInfo.getUid());
        if (mUserInfo.getUser_border() != null) {
            ic_bg_gq.setVisibility(View.VISIBLE);
            String gq = mUserInfo.getUser_border().getImg_url();
            Glide.with(mActivity).load(gq).into(ic_bg_gq);
        } else {
            ic_bg_gq.setVisibility(View.GONE);
        }

        String sex = mUserInfo.getSex();
        String age =String.valueOf(mUserInfo.getAge());
        if (TextUtils.equals("1", sex)) {
            tv_age.setVisibility(View.VISIBLE);
            tv_age.setBackgroundResource(R.mipmap.icon_liveroom_man);
            tv_age.setText(age);
        } else if (TextUtils.equals("2", sex)) {
            tv_age.setVisibility(View.VISIBLE);
            tv_age.setBackgroundResource(R.mipmap.icon_dialog_woman);
            tv_age.setText(age);
        } else  {
            tv_age.setVisibility(View.GONE);
        }

        if (mUserInfo.getSignature() == null || mUserInfo.getSignature().isEmpty()) {
            tv_sign.setVisibility(View.GONE);
        } else {
            tv_sign.setVisibility(View.VISIBLE);
            tv_sign.setText(mUserInfo.getSignature());
        }

        // A credit_level of 0 hides the charm badge here, but the identity branch below sets the
        // visibility again (shown for identity "2", hidden otherwise), so only the background
        // chosen here lasts.
        if (mUserInfo.getCredit_level() == 0) {
            tvCharm.setVisibility(View.GONE);
        } else {
            tvCharm.setVisibility(View.VISIBLE);
            // Sex "1" picks the male charm icon set; any other value, including none, picks the
            // default set.
            if (TextUtils.equals("1", mUserInfo.getSex())) {
                tvCharm.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(mUserInfo.getCredit_level()));
            } else {
                tvCharm.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(mUserInfo.getCredit_level()));
            }
        }

        if (!TextUtils.isEmpty(mUserInfo.getIdentity()) && (mUserInfo.getIdentity().equals("2"))) {
            tvWealth.setVisibility(View.GONE);
            tvCharm.setVisibility(View.VISIBLE);
            cc_cf.setBackgroundResource(R.drawable.bg_add_gruared_red_13);
            tv_vip_dj.setText(String.format("魅力值:%s", mUserInfo.getCredit()));
            //计算两次的差值
            long creditNextMinExp = TextUtils.isEmpty(mUserInfo.getCredit_next_min_exp()) ? 0 : Long.parseLong(mUserInfo.getCredit_next_min_exp());
            long credit = TextUtils.isEmpty(mUserInfo.getCredit()) ? 0 : Long.parseLong(mUserInfo.getCredit());
            long creditToNextLevel = creditNextMinExp - credit;
            // Only the literal "0" is treated as the top level and shows the full-level text
            // instead of a gap.
            if (Objects.equals(mUserInfo.getCredit_next_min_exp(), "0")) {
                tv_cc.setText("当前魅力值已满级");
            } else {
                setColoredText(tv_cc, "差" + creditToNextLevel + "魅力值升", creditToNextLevel + "");
            }

            long creditNextMinExp1 = TextUtils.isEmpty(mUserInfo.getCredit_next_min_exp()) ? 0 : Long.parseLong(mUserInfo.getCredit_next_min_exp());
            long credit1 = TextUtils.isEmpty(mUserInfo.getCredit()) ? 0 : Long.parseLong(mUserInfo.getCredit());
            // The bar's maximum is at least 100 and its progress at least 0, each capped at
            // Integer.MAX_VALUE before the int cast. Next-min "2000" with credit "1500" gives 1500
            // of 2000; next-min "0" gives a maximum of 100, which credit "1500" then fills.
            progressBar.setMax((int) Math.min(Integer.MAX_VALUE, Math.max(100, creditNextMinExp1)));
            progressBar.setProgress((int) Math.min(Integer.MAX_VALUE, Math.max(0, credit1)));

            progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.custom_progress_horizontal_mei));
            if (cc_fs != null) {
                // Tapping the fan panel opens the fan club page for this uid in a 320 dp bottom
                // web sheet.
                cc_fs.setOnClickListener(view -> {
                    String webUrl = WebUrls.WEB_CLUB_LIST + mUserInfo.getUid();
                    ShowWebActivity.startBottomDialog(mActivity, webUrl,
                            DisplayUtil.dp2px(mActivity, 320));
                });
            }

            // Pending Glide loads are cleared and the placeholders restored first, so a user with
            // fewer than three fans does not keep images from the previous profile.
            Glide.with(mActivity).clear(im_fs1);
            Glide.with(mActivity).clear(im_fs2);
            Glide.with(mActivity).clear(im_fs3);
            //恢复初始值
            im_fs1.setImageResource(R.mipmap.ic_fs);
            im_fs2.setImageResource(R.mipmap.ic_fs);
            im_fs3.setImageResource(R.mipmap.ic_fs);

            //设置前三名粉丝
            if(mUserInfo.getTop_three_fans()!=null){

                // Fans are placed right to left: index 0 goes to im_fs3, 1 to im_fs2 and 2 to
                // im_fs1. Entries after the third match no case and are skipped, and a null head
                // image loads the placeholder.
                List<UserInfoBean.FansItem> fans = mUserInfo.getTop_three_fans();
                for (int i = 0; i < fans.size(); i++) {
                    UserInfoBean.FansItem fansItem = fans.get(i);
                    Object profileImage = fansItem.getHeadimage();
                    switch (i) {
                        case 0:
                            Glide.with(mActivity).load(profileImage!= null ? profileImage :R.mipmap.ic_fs).circleCrop().into(im_fs3);
                            break;
                        case 1:
                            Glide.with(mActivity).load(profileImage !=null ? profileImage: R.mipmap.ic_fs).circleCrop().into(im_fs2);
                            break;
                        case 2:
                            Glide.with(mActivity).load(profileImage !=null ? profileImage : R.mipmap.ic_fs).circleCrop().into(im_fs1);
                            break;
                    }
                }


            }
        } else {

            // The fan images are reset in this branch too before the wealth panel replaces the
            // charm panel.
            Glide.with(mActivity).clear(im_fs1);
            Glide.with(mActivity).clear(im_fs2);
            Glide.with(mActivity).clear(im_fs3);
            //恢复初始值
            im_fs1.setImageResource(R.mipmap.ic_fs);
            im_fs2.setImageResource(R.mipmap.ic_fs);
            im_fs3.setImageResource(R.mipmap.ic_fs);

            tvWealth.setVisibility(View.VISIBLE);
            tvCharm.setVisibility(View.GONE);
            tv_vip_dj.setText(String.format("财富值:%s", mUserInfo.getWealth()));
            //计算两次的差值
            long wealthNextMinExp = TextUtils.isEmpty(mUserInfo.getWealth_next_min_exp()) ? 0 : Long.parseLong(mUserInfo.getWealth_next_min_exp());
            long peopleWeath = TextUtils.isEmpty(mUserInfo.getWealth()) ? 0 : Long.parseLong(mUserInfo.getWealth());
            long wealthToNextLevel = wealthNextMinExp - peopleWeath;
            if (Objects.equals(mUserInfo.getWealth_next_min_exp(), "0")) {
                tv_cc.setText("当前财富值已满级");
            } else {
                setColoredTextnew(tv_cc, "差" + wealthToNextLevel + "财富值升", wealthToNextLevel + "");
            }
            cc_cf.setBackgroundResource(R.drawable.bg_add_gruared_yellow_13);
            long wealthNextMinExp1 = TextUtils.isEmpty(mUserInfo.getWealth_next_min_exp()) ? 0 : Long.parseLong(mUserInfo.getWealth_next_min_exp());
            long peopleWeath2 = TextUtils.isEmpty(mUserInfo.getWealth()) ? 0 : Long.parseLong(mUserInfo.getWealth());
            progressBar.setMax((int) Math.min(Integer.MAX_VALUE, Math.max(100, wealthNextMinExp1)));
            progressBar.setProgress((int) Math.min(Integer.MAX_VALUE, Math.max(0, peopleWeath2)));

            progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.custom_progress_horizontal_new));

        }

        // When gift_medal_info is null the whole medal row is skipped and its views stay as they
        // were last drawn.
        UserInfoBean.GiftMedalInfo giftInfo = mUserInfo.getGift_medal_info();
        if (giftInfo != null) {
            String level = giftInfo.getLevel();
            String title = giftInfo.getTitle();
            String light_num = giftInfo.getLight_num();
            Integer gift_total = giftInfo.getGift_total();

            // level must be a numeric string, since Integer.parseInt throws otherwise.
            Glide.with(getContext()).load(VipUtils.getCareMedalLevelIcon(Integer.parseInt(level))).into(ic_ligin_award);

            tv_light_num.setText(String.format("已点亮 %s/%s", light_num, gift_total));
            // A light count of "0" shows the default collector title instead of the server's
            // title.
            if (Objects.equals(light_num, "0")) {
                tv_room_name.setText("普通收藏家");
            } else {
                tv_room_name.setText(title);

            }
            List<UserInfoBean.GiftMedalInfo.GiftLists> items = giftInfo.getGift_lists();
            // All three slots are filled on every pass: a slot with a list item shows that item,
            // and a missing one shows ic_gift_null and "0". For an item, a null num shows "0" with
            // the placeholder, a negative num shows that number with the placeholder, and zero or
            // more shows the item image.
            for (int i = 0; i < 3; i++) {
                if (items != null && !items.isEmpty() && i < items.size()) {
                    UserInfoBean.GiftMedalInfo.GiftLists item = items.get(i);


                    Object img_url = item.getImg_url();
                    Integer num = item.getNum();
                    String display_num;
                    if (num != null) {
                        display_num = String.valueOf(num);
                    } else {
                        display_num = "0";
                    }
                    Integer state = item.getNum();


                    switch (i) {
                        case 0:
                            Glide.with(mActivity).load(state != null && state >= 0 ? img_url : R.mipmap.ic_gift_null).into(cv_1);
                            tv_fragment_mine_gift1.setText(display_num);
                            break;
                        case 1:
                            Glide.with(mActivity).load(state != null && state >= 0 ? img_url : R.mipmap.ic_gift_null).into(cv_2);
                            tv_fragment_mine_gift2.setText(display_num);
                            break;
                        case 2:
                            Glide.with(mActivity).load(state != null && state >= 0 ? img_url : R.mipmap.ic_gift_null).into(cv_3);
                            tv_fragment_mine_gift3.setText(display_num);
                            break;
                    }
                } else {

                    switch (i) {
                        case 0:
                            Glide.with(mActivity).load(R.mipmap.ic_gift_null).into(cv_1);
                            tv_fragment_mine_gift1.setText("0");
                            break;
                        case 1:
                            Glide.with(mActivity).load(R.mipmap.ic_gift_null).into(cv_2);
                            tv_fragment_mine_gift2.setText("0");
                            break;
                        case 2:
                            Glide.with(mActivity).load(R.mipmap.ic_gift_null).into(cv_3);
                            tv_fragment_mine_gift3.setText("0");
                            break;
                    }

                }


            }
        }
        //用户财富等级
        tvWealth.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(mUserInfo.getWealth_level()));

        // can_activate_guard 0 hides the guard button; any other value shows it.
        if (mUserInfo.getCan_activate_guard() == 0) {
            if (tvGuard != null) {
                tvGuard.setVisibility(View.GONE);
            }
        } else {
            if (tvGuard != null) {
                tvGuard.setVisibility(View.VISIBLE);
            }
        }

        //设置守护文字
        UserInfoBean.LoveGuard loveGuard = mUserInfo.getLoveGuard();

        // Without a love guard the strip is hidden and its pending avatar load cleared. With one,
        // the avatar group shows only for a non-empty head image and the nickname only when it is
        // non-empty.
        if (loveGuard == null) {
            v_user_info_host_bg.setVisibility(View.GONE);
            civ_user_details_head_sh.setVisibility(View.GONE);
            civ_user_details_head_sh_ic.setVisibility(View.GONE);
            svg_frame_sh.setVisibility(View.GONE);
            tv_sh.setVisibility(View.GONE);
            Glide.with(getContext()).clear(civ_user_details_head_sh);
        } else {
            v_user_info_host_bg.setVisibility(View.VISIBLE);
            String guardHeadimage = loveGuard.getGuardHeadimage();
            String guardNickname = loveGuard.getGuardNickname();
            if (TextUtils.isEmpty(guardHeadimage)) {
                civ_user_details_head_sh.setVisibility(View.GONE);
                civ_user_details_head_sh_ic.setVisibility(View.GONE);
                svg_frame_sh.setVisibility(View.GONE);
            } else {

            svg_frame_sh.setVisibility(View.VISIBLE);
            civ_user_details_head_sh_ic.setVisibility(View.VISIBLE);
            civ_user_details_head_sh.setVisibility(View.VISIBLE);


                Glide.with(getContext())
                        .load(guardHeadimage)
                        .placeholder(R.mipmap.default_user_icon)
                        .into(civ_user_details_head_sh);
            }
            if (TextUtils.isEmpty(guardNickname)) {
                tv_sh.setVisibility(View.GONE);
            } else {
                tv_sh.setVisibility(View.VISIBLE);
                tv_sh.setText(guardNickname);
            }
        }


    }
    /**
     * 安全显示对话框
     **/
    public void  safeShow() {
        // 检查对话框是否已被关闭
        if (isDismissed) {
            // A dismissed instance is never shown again through this method.
            return;
        }

        // 检查Activity有效性
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {

            // No show is attempted for a missing, finishing or destroyed activity, whose window
            // can no longer host the dialog.
            return;
        }

        // 安全显示对话框
        try {
            // BadTokenException can still occur if the activity's window goes away between the
            // checks and show; it is logged and the dialog stays hidden.
            show();


        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears pending Glide loads and images on the three gift slots, shows the gift wall, and
     * shows or hides the three counts and the arrow together according to show.
     */
    private void showGiftWall(boolean show) {

        // 清除之前可能存在的资源
        if (cv_1 != null) {
            Glide.with(getContext()).clear(cv_1);
            cv_1.setImageDrawable(null);
        }
        if (cv_2 != null) {
            Glide.with(getContext()).clear(cv_2);
            cv_2.setImageDrawable(null);
        }
        if (cv_3 != null) {
            Glide.with(getContext()).clear(cv_3);
            cv_3.setImageDrawable(null);
        }
        rl_gift_wall.setVisibility(View.VISIBLE);
        tv_fragment_mine_gift1.setVisibility(show ? View.VISIBLE : View.GONE);
        tv_fragment_mine_gift2.setVisibility(show ? View.VISIBLE : View.GONE);
        tv_fragment_mine_gift3.setVisibility(show ? View.VISIBLE : View.GONE);

        iv_right_arrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setAction() {
        // Sets the follow label from the profile and hides the social buttons when uid is the
        // logged-in user's own. Every admin button is then reset to GONE before hostAction or
        // visitorAction reveals the ones that apply, so a redraw never keeps buttons from a
        // previous role or mic state.
        UserEntity userEntiry = AppMemContext.getUserEntiry();
        tv_follow.setText(mUserInfo.getIs_follow() == 1 ? "已关注" : "关注");
        //判断是否是自己
        if (userEntiry != null && TextUtils.equals(userEntiry.getUid(), uid)) {
            tv_follow.setVisibility(View.GONE);
            tv_at.setVisibility(View.GONE);
            tv_private_chat.setVisibility(View.GONE);
            tv_send_gift.setVisibility(View.GONE);
            ll_list.setVisibility(View.GONE);
        } else {
            ll_list.setVisibility(View.VISIBLE);
            tv_send_gift.setVisibility(View.VISIBLE);
            tv_private_chat.setVisibility(View.VISIBLE);
            tv_at.setVisibility(View.VISIBLE);
            tv_follow.setVisibility(View.VISIBLE);
        }
        tv_down_mac.setVisibility(View.GONE);
        ll_two_action.setVisibility(View.GONE);
        tv_mute.setVisibility(View.GONE);
        tv_mac.setVisibility(View.GONE);
        tv_mute.setVisibility(View.GONE);
        tv_click_out.setVisibility(View.GONE);
        tvClear.setVisibility(View.GONE);
        tvBao.setVisibility(View.GONE);
        if (isoOwner()) {
            hostAction();
        } else {
            visitorAction();
        }
    }


    //判断是否是主持
    private boolean isoOwner() {
        // Reads role and room type from the repository's room info and returns false until it is
        // loaded. Room type 2 accepts only role 5000, and every other room type accepts 5000,
        // 4000, 3000 or 2500; for example, role 4000 qualifies in type 1 but not in type 2.
        RoomInfoEntity value = mViewModel.mRepository.roomInfo.getValue();
        if (value == null) {
            return false;
        }
        Integer roleIdentity = value.getRoleIdentity();
        if (value.getRoomType() == 2) {
            if (roleIdentity == 5000) {
                return true;
            }

        } else {
            if (roleIdentity == 5000 || roleIdentity == 4000 || roleIdentity == 3000 || roleIdentity == 2500) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first slot whose uid equals the target, skipping empty slots. If none matches,
     * the host seat from MicStatusManager is checked, so a target on the host seat also counts as
     * on mic; a null list returns null at once, without the host check.
     */
    private OnlineMicEntity getMicInfo(List<OnlineMicEntity> onlineMicEntityList) {
        if (onlineMicEntityList == null) {
            return null;
        }
        for (int i = 0; i < onlineMicEntityList.size(); i++) {
            OnlineMicEntity onlineMicEntity = onlineMicEntityList.get(i);
            if (!TextUtils.isEmpty(onlineMicEntity.getUid())) {
                if (TextUtils.equals(uid, onlineMicEntity.getUid())) {
                    return onlineMicEntity;
                }
            }
        }

        if (MicStatusManager.getInstance().getHostStatusEntity().getHostOnline() != null) {
            if (TextUtils.equals(MicStatusManager.getInstance().getHostStatusEntity().getHostOnline().getUid(), uid)) {
                return MicStatusManager.getInstance().getHostStatusEntity().getHostOnline();
            }
        }

        return null;
    }

    private void hostAction() {
        // 房主自己
        if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), uid)) {
            tv_mute.setVisibility(View.GONE);
            tv_click_out.setVisibility(View.GONE);
            // 自己在麦位上
            OnlineMicEntity onlineMicEntity = getMicInfo(onlineMicEntityList);
            if (onlineMicEntity != null) {
                tv_down_mac.setVisibility(View.VISIBLE);
                ll_two_action.setVisibility(View.VISIBLE);
                tv_down_mac.setText("下麦");
            }
        } else {
            // Managing someone else: the mic controls and score clearing appear only while the
            // target is seated, while chat-mute and kick are offered in every case.
            OnlineMicEntity onlineMicEntity = getMicInfo(onlineMicEntityList);
            // 不在麦上 不能进行禁麦、抱麦的操作
            if (onlineMicEntity == null) {
                tv_down_mac.setVisibility(View.GONE);
                tv_mac.setVisibility(View.GONE);
                tvClear.setVisibility(View.GONE);
            } else {
                tv_down_mac.setVisibility(View.VISIBLE);
                tv_down_mac.setText("下麦");


                ll_two_action.setVisibility(View.VISIBLE);
                tv_mac.setVisibility(View.VISIBLE);
                tvClear.setVisibility(View.VISIBLE);

                // The label follows getAnchorOtherMute; onClick maps 开麦 to an unmute request (0)
                // and 闭麦 to a mute request (1).
                if (mViewModel.getAnchorOtherMute()) {
                    tv_mac.setText("开麦");
                } else {
                    tv_mac.setText("闭麦");
                }
            }
            tv_mute.setVisibility(View.VISIBLE);

            // is_banspeek 0 offers 禁言 (mute chat); any other value offers 解除禁言 (lift the mute).
            if (mUserInfo.getIs_banspeek() == 0) {
                tv_mute.setText("禁言");
            } else {
                tv_mute.setText("解除禁言");
            }

            ll_two_action.setVisibility(View.VISIBLE);
            tv_click_out.setVisibility(View.VISIBLE);
        }
    }

    private void visitorAction() {
        // Viewers without a managing role get at most the down-mic button, and only on their own
        // profile while seated.
        OnlineMicEntity onlineMicEntity = getMicInfo(onlineMicEntityList);

        // 在麦上
        if (onlineMicEntity != null && TextUtils.equals(AppMemContext.getUserEntiry().getUid(), uid)) {
            tv_down_mac.setVisibility(View.VISIBLE);
            tv_down_mac.setText("下麦");
        }
    }

    @Override
    public void onClick(View view) {

        // When UiUtil.isNotClickable(1500) reports true the click is dropped with a toast; this
        // runs before any handling, so rapid taps send no duplicate requests.
        if (UiUtil.isNotClickable(1500)) {
            ToastUtil.showToast("操作频繁，请稍后再试");
            return;
        }

        // Clears the highlight on the action buttons, highlights the tapped one, and clears it
        // again 300 ms later.
        tv_follow.setSelected(false);
        tv_private_chat.setSelected(false);
        tv_at.setSelected(false);
        tv_send_gift.setSelected(false);
        tv_down_mac.setSelected(false);
        tv_mac.setSelected(false);
        tv_mute.setSelected(false);
        tv_click_out.setSelected(false);
        tvClear.setSelected(false);
        view.setSelected(true);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setSelected(false);
                }

            }
        }, 300);

        if (view.getId() == R.id.tv_follow) {
            // isFollow 0 sends the follow request and changes the label at once, which the result
            // observer later confirms. Otherwise a confirmation dialog naming the user comes
            // before the unfollow request; the cast requires mActivity to be a FragmentActivity.
            if (isFollow == 0) {
                mViewModel.getAddFollow(RoomEventUtil.EVENT_LIVE_ADD_FOLLOW_USER_DIALOG, mUserInfo.getUid());

                //取出存在本地的用户个人信息
                UserEntity userEntity = AppMemContext.getUserEntiry();
                if (userEntity != null) {
                    if (!TextUtils.equals(mUserInfo.getUid(), userEntity.getUid())) {
                        tv_follow.setText("已关注");
                    }
                }

            } else {
                new Message2Dialog.Builder((FragmentActivity) mActivity)
                        .setTitle(null)
                        .setHighlight(true)
                        .setHighlighText(mUserInfo.getNickname())
                        .setMessage(getContext().getString(R.string.room_live_user_info_dialog_message, mUserInfo.getNickname()))
                        .setCancel(getContext().getString(R.string.common_cancel))
                        .setAutoDismiss(true)
                        .setConfirm(getContext().getString(R.string.common_confirm))
                        .setListener(new Message2Dialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                mViewModel.getCancelFollow(RoomEventUtil.EVENT_LIVE_CANCEL_FOLLOW_USER, mUserInfo.getUid());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                        })
                        .show();
            }
        } else if (view.getId() ==R.id.tv_send_gift) {
            // Gifts go only to users that getMicInfo finds on a slot; the slot is posted on
            // EVENT_UI_SHOW_MIC_GIFT, and the dialog closes either way.
            OnlineMicEntity onlineMicEntity = getMicInfo(onlineMicEntityList);
            if (onlineMicEntity == null) {
                ToastUtil.showToast("用户不在本房间麦位上无法送礼");
            } else {
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_MIC_GIFT, onlineMicEntity);
            }
            dismiss();
        } else if (view.getId() ==R.id.tv_down_mac) {
            // Oneself leaves through the pre-down-mic request; anyone else is kicked off the mic,
            // which needs uid to be numeric.
            if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), uid)) {
                mViewModel.getPreDownMic(RoomEventUtil.EVENT_LIVE_HOST_PRE_DOWN_MIC_2, mViewModel.mRid);
            } else {
                mViewModel.getApplyKickMic(mViewModel.mRid, Integer.parseInt(uid));
            }
            dismiss();

        } else if (view.getId() == R.id.tv_bao_mai) {
            // 抱麦
            for (int i = 0; i < onlineMicEntityList.size(); i++) {
                OnlineMicEntity onlineMicEntity = onlineMicEntityList.get(i);
                if (TextUtils.isEmpty(onlineMicEntity.getUid())) {
                    // 邀请上麦
                    mViewModel.inviteUpMic(mViewModel.mRid, Integer.parseInt(mUserInfo.getUid()), onlineMicEntity.getMicNum());
                    break;
                }
            }
            dismiss();
        } else if (view.getId() == R.id.tv_mac) {

            boolean mute = TextUtils.equals(tv_mac.getText(), "开麦") ? false : true;
            OnlineMicEntity onlineMicEntity = getMicInfo(onlineMicEntityList);
            // If the target has left the mic the dialog closes; otherwise it stays open until the
            // EVENT_LIVE_HOST_SET_MIC_VOICE reply closes it.
            if (onlineMicEntity == null) {
                ToastUtil.showToast("用户已下麦");
                dismiss();
            } else {
                mViewModel.setMicMute(mViewModel.mRid, Integer.parseInt(onlineMicEntity.getMicNum()), mute ? 1 : 0);
            }
        } else if (view.getId() ==R.id.tv_mute) {
            // 设置独立禁言
            int banType = TextUtils.equals(tv_mute.getText(), "禁言") ? 1 : 2;
            mViewModel.getBanSpeak(banType, mViewModel.mRid, Integer.parseInt(mUserInfo.getUid()));
            dismiss();
        } else if (view.getId() == R.id.tv_click_out) {
            // The confirmation is built on AppMemContext.currentActivity. This dialog stays open
            // here and is closed by the kick reply observer.
            new GeneralDialog(AppMemContext.currentActivity).setTitle("确认踢出").setContent("确定要将该用户踢出房间吗？").setBtnText("取消", "确定").setOnClickListener(new GeneralDialog.OnClickListener() {
                @Override
                public void onCertification() {
                    // 踢人
                    mViewModel.getKickUser(mViewModel.mRid, Integer.parseInt(mUserInfo.getUid()));
                }

                @Override
                public void onCancel() {

                }
            }).show();


        } else if (view.getId() == R.id.tv_click_clear) {
            new GeneralDialog(AppMemContext.currentActivity).setTitle("确认清分").setContent("确定要将该用户积分清空吗？").setBtnText("取消", "确定").setOnClickListener(new GeneralDialog.OnClickListener() {
                @Override
                public void onCertification() {
                    // 清分
                    mViewModel.clearMicMoney(mViewModel.mRid, Integer.parseInt(mUserInfo.getUid()));
                }

                @Override
                public void onCancel() {

                }
            }).show();
            // Unlike kick, this dialog closes right after the confirmation opens, so the clear
            // request is sent from the GeneralDialog alone.
            dismiss();
        } else if (view.getId() == R.id.tv_private_chat) {
            // Messaging oneself is refused with a toast and leaves the dialog open; otherwise uid
            // and nickname are posted for the private chat screen.
            if (AppMemContext.getUserEntiry() != null)
                if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), uid)) {
                    ToastUtil.showToast("自己不能与自己私信");
                    return;
                }
            UserInfoEntity userInfoEntity = new UserInfoEntity();
            userInfoEntity.setUid(mUserInfo.getUid());
            userInfoEntity.setNickname(mUserInfo.getNickname());
            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_PRIVATE_CHAT1, userInfoEntity);
            dismiss();
        } else if (view.getId() ==R.id.tv_at) {
            // The mention closes the dialog first, then posts uid and nickname so the input opens
            // with the name filled in.
            dismiss();
            UserInfoEntity userInfoEntity = new UserInfoEntity();
            userInfoEntity.setUid(mUserInfo.getUid());
            userInfoEntity.setNickname(mUserInfo.getNickname());
            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_SOFT_KEYBOARD_WIHT_NAME, userInfoEntity);

        } else if (view.getId() == R.id.tv_id) {
            // Reached only if tv_id keeps this listener, which initListener replaces whenever it
            // finds the view; both paths copy the same uid.
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("simple text", mUserInfo.getUid()));
            ToastUtil.showImgToast("已复制到系统剪贴板", 0);

        }
    }
    
    /**
     * 根据传入的 TextView、原始字符串和需要变色的部分显示不同颜色
     *
     * @param textView     要显示文本的 TextView
     * @param fullText     完整的文本字符串
     * @param highlightText 需要高亮显示（变色）的部分
     */
    private void setColoredText(TextView textView, String fullText, String highlightText) {
        // 参数合法性检查
        if (textView == null || TextUtils.isEmpty(fullText) || TextUtils.isEmpty(highlightText)) {
            // An empty full or highlight text is shown as plain, uncoloured text.
            textView.setText(fullText);
            return;
        }

        // 创建 SpannableString 对象
        SpannableString spannableString = new SpannableString(fullText);
        // 查找需要变色部分的起始下标
        int startIndex = fullText.indexOf(highlightText);
        // indexOf finds the first match only; for 差500魅力值升 with 500 it colours indices 1 to 4
        // pink, and text without a match is shown uncoloured.
        if (startIndex != -1) {
            // 查找需要变色部分的结束下标
            int endIndex = startIndex + highlightText.length();
            // 创建前景色的 Span
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF6ED6"));
            // 将颜色应用到指定范围
            spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 将带有颜色的 SpannableString 设置到 TextView 上
        textView.setText(spannableString);
    }

    /**
     * 根据传入的 TextView、原始字符串和需要变色的部分显示不同颜色
     *
     * @param textView     要显示文本的 TextView
     * @param fullText     完整的文本字符串
     * @param highlightText 需要高亮显示（变色）的部分
     */
    private void setColoredTextnew(TextView textView, String fullText, String highlightText) {
        // 参数合法性检查
        if (textView == null || TextUtils.isEmpty(fullText) || TextUtils.isEmpty(highlightText)) {
            // Same rules as setColoredText, used for the wealth gap.
            textView.setText(fullText);
            return;
        }

        // 创建 SpannableString 对象
        SpannableString spannableString = new SpannableString(fullText);
        // 查找需要变色部分的起始下标
        int startIndex = fullText.indexOf(highlightText);
        // Colours the first match yellow instead of pink; for 差700财富值升 with 700 that covers
        // indices 1 to 4.
        if (startIndex != -1) {
            // 查找需要变色部分的结束下标
            int endIndex = startIndex + highlightText.length();
            // 创建前景色的 Span
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFEAA6"));
            // 将颜色应用到指定范围
            spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 将带有颜色的 SpannableString 设置到 TextView 上
        textView.setText(spannableString);
    }

}
