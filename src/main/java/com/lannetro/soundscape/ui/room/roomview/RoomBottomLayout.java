/*
 * Renders the room screen's bottom bar and turns its taps into room actions. Construction inflates
 * the footer layout, subscribes to LiveBus events tied to the hosting context's lifecycle owner,
 * and wires click handlers. Taps either post LiveBus events or, when game host mode is on and a
 * callback is set, call GameDialogCallback. Results come back through those subscriptions and
 * redraw the mic-status button from the RoomViewModel user identity (0 none, 1 on mic, 2 queued).
 * setViewModel must be called before any event or tap arrives, because almost every handler
 * dereferences mViewModel and the constructor never sets it.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.Message2Dialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.LiveRoomMicListView;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.StatisticsUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 房间页底部布局
 */
public class RoomBottomLayout extends ConstraintLayout implements View.OnClickListener {

    // 麦克风权限的请求码
    private static final int MUST_PERMISSION_GRANTED = 10001;

    /**
     * Kept from the constructor so the anchor-muted Toast in onClick can use it.
     */
    private final Context mContext;
    private CustomPopWindow mPopWindow;
    private RoomViewModel mViewModel;
    /**
     * Set through setMicRecyclerView; updateVolumeState and the two seat-mute helpers read the
     * seat list from it.
     */
    public LiveRoomMicListView mMicListView;
    public LiveRoomMicListView mysteryListView;

    private ImageView ivMute;

    private ImageView ivWaitingMic;

    private View vInputLayout;
    private ImageView mGiftIv;
    private ImageView img_cli_gift;

    private ImageView mPrivateSpeakIv;
    private ImageView mIvUtil;
    /**
     * Gates the unread-message dot; while false, the dot stays hidden whatever count arrives.
     */
    private boolean chatEntryVisible = true;

    // 标签
    private View mTvPoint;
    public RoomBottomLayout(Context context) {
        this(context, null);
    }

    public RoomBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first, because initEvent and initListener use the views it looks up.
     */
    public RoomBottomLayout(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initView();
        initEvent();
        initListener();
    }
    /**
     * Required before any subscribed event or click fires, since those handlers call mViewModel
     * without a null check.
     */
    public void setViewModel(RoomViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    /**
     * For example, with the chat entry visible a count of 3 shows the dot and 0 hides it. With the
     * entry hidden, the dot stays GONE even for 3.
     */
    private void updateMessageStatus(int num) {
        // 由chatEntryVisible控制小红点显示，双重保险：既检查chatEntryVisible，也检查消息数量
        if (chatEntryVisible) {
            mTvPoint.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        } else {
            mTvPoint.setVisibility(View.GONE);
        }
    }

    private int mStatus;
    private int mGameId;

    public void setGameStatus(int status, int gameId) {
        this.mStatus = status;
        this.mGameId = gameId;
    }
    
    /**
     * Hides or shows the input area, the speak text and the gift hint together. Hiding also clears
     * the dot, but showing again does not restore it; the dot comes back only with the next
     * message-count event.
     */
    public void setChatEntryVisible(boolean visible) {
        this.chatEntryVisible = visible;
        int visibility = visible ? View.VISIBLE : View.GONE;
        vInputLayout.setVisibility(visibility);
        mSpeakTv.setVisibility(visibility);
        img_cli_gift.setVisibility(visibility);
        // 当隐藏输入区域时，同时隐藏消息小红点
        if (!visible) {
            mTvPoint.setVisibility(View.GONE);
        }
    }
    /**
     * Inflates into this view, so the findViewById calls below resolve within the footer. mSpeakTv
     * must be found here before setChatEntryVisible is used.
     */
    private void initView() {
        // 加载自己的布局
        LayoutInflater.from(getContext()).inflate(R.layout.room_footer_layout, this);

        mSpeakTv = findViewById(R.id.tv_speak);
        mIvGiftBoxFirstpay = findViewById(R.id.iv_gift_box_first_pay);
        vInputLayout = findViewById(R.id.v_room_footer_layout_input);

        img_cli_gift = findViewById(R.id.img_cli_gift);
        mPrivateSpeakIv = findViewById(R.id.iv_private_speak);
        mIvUtil = findViewById(R.id.iv_util);
        mIvGame = findViewById(R.id.iv_game);
        mGiftIv = findViewById(R.id.iv_gift);
        // The gift icon gets a 300 ms debounced listener here instead of in initListener. onClick
        // still applies its own AntiShakeUtils check on top.
        ClickUtils.applySingleDebouncing(mGiftIv, 300, this);
        mPrivateSpeakIv.setVisibility(VISIBLE);

        ivMute = findViewById(R.id.iv_mute);
        ivWaitingMic = findViewById(R.id.iv_waiting_mic);

        mTvPoint = findViewById(R.id.tv_point);
        CcProxy.onEnterMainTab();

        /**
         * 秀场UI初始化
         */
        ivMicStatus = findViewById(R.id.ivMicStatus);
        tvApplyAmount = findViewById(R.id.tvApplyAmount);
    }

    /**
     * Used only together with gameHostMode. When the mode is on but no callback is set, the click
     * handlers fall back to posting their LiveBus event.
     */
    private GameDialogCallback gameDialogCallback;
    private boolean gameHostMode;
    public void setGameHostMode(boolean gameHostMode) {
        this.gameHostMode = gameHostMode;
    }
    public void setGameDialogCallback(GameDialogCallback callback) {
        this.gameDialogCallback = callback;
    }

    /**
     * Lets a game-mode host take over the gift, private-chat and mic-management taps instead of
     * the default LiveBus events.
     */
    public interface GameDialogCallback {
        void onShowGiftDialog();
        void onShowPrivateChat();
        void onShowMicManageDialog();
    }

    /**
     * If the context yields no lifecycle owner, no subscription is made, and the bar never reacts
     * to apply, mute or message-count results.
     */
    private void initEvent() {
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(getContext());
        if (lifecycleOwner == null) {
            return;
        }


        /**
         * 取消排麦
         */
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_USER_CANCLE_APPLY_MIC, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse result) {
                if (result != null) {
                    // Cancelling the queue returns the user to identity 0. The icon is
                    // refreshed to match.
                    mViewModel.setUser_iden(0);
                    // With identity 0, _refreshUI redraws the mic button with the "apply" icon
                    // through the default branch of updateMicStatusByUserIdentity.
                    _refreshUI();
                    ToastUtil.showToast("已取消排麦");
                }
            }
        });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_UI_CLOSE_ACTIVITY, Boolean.class).observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ivWaitingMic.clearAnimation();
            }
        });
        // Result of a request to open the mic. RESP_OK_CODE and 400 each toast the server message,
        // or a built-in text when it is empty. Any other code shows nothing. The mute icon itself
        // is not changed here.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_MUTE_STATUS_OPEN, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                    if(!TextUtils.isEmpty(baseResponse.getMessage())){
                        ToastUtil.showToast(baseResponse.getMessage());
                    }else{
                        ToastUtil.showToast("开麦成功");
                    }
                    LogUtils.e("RoomMicLayout", "updateVolumeState2: 2021/4/22===接口开麦=000000====" + false);
                }
                if (baseResponse.getCode() == 400) {
                    if(!TextUtils.isEmpty(baseResponse.getMessage())){
                        ToastUtil.showToast(baseResponse.getMessage());
                    }else{
                        ToastUtil.showToast("您所在麦位被闭麦啦，先收听吧");
                    }
                    LogUtils.e("RoomMicLayout", "updateVolumeState2: 2021/4/22===接口开麦=000000====" + false);
                }
            }
        });
        // Mirror of the open handler for closing the mic, with the same split by response code.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_MUTE_STATUS_CLOSE, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                    if(!TextUtils.isEmpty(baseResponse.getMessage())){
                        ToastUtil.showToast(baseResponse.getMessage());
                    }else{
                        ToastUtil.showToast("闭麦成功");
                    }
                    LogUtils.e("RoomMicLayout", "updateVolumeState2: 2021/4/22===接口闭麦=000000====" + true);
                }

                if (baseResponse.getCode() == 400) {
                    if(!TextUtils.isEmpty(baseResponse.getMessage())){
                        ToastUtil.showToast(baseResponse.getMessage());
                    }else{
                        ToastUtil.showToast("您所在麦位被闭麦啦，先收听吧");
                    }
                    LogUtils.e("RoomMicLayout", "updateVolumeState2: 2021/4/22===接口开麦=000000====" + false);
                }
            }
        });
        // The count is unboxed when passed to updateMessageStatus, so the event is expected to
        // carry a non-null Integer.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_UI_SHOW_MESSAGE_NUM_ROOM, Integer.class).observe(lifecycleOwner, integer -> {
            updateMessageStatus(integer);
        });

        // Ignored while detached or when the response is null. When the view model allows the mic,
        // it calls upResponseMic(1) if the stored client-role flag is true, and otherwise asks
        // AgoraManager to set the client role. When the mic is not allowed, the user is marked as
        // queued (2) if room info exists. The button is redrawn in every case that gets this far.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_NORMAL_APPLY_MIC, BaseResponse.class).observe(lifecycleOwner, baseResponse -> {
            if (!isAttachedToWindow()) {
                return;
            }
            if (baseResponse == null) {
                return;
            }

            if (mViewModel.isAllowMic()) {
                if (AppCnfSpHelper.getInstance().getClientRole()) {
                    mViewModel.upResponseMic(1);
                } else {
                    AgoraManager.getInstance().setClientRole(true);
                }
            } else {
                RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                if (roomInfoEntity != null) {
                    // 设置麦上身份
                    mViewModel.setUser_iden(2);
                }
                ToastUtil.showToast("排麦中");
            }
            _refreshUI();
        });

        // 主播的麦位申请数量红点
        LiveBus.getDefault()
                .absSubscribe(RoomEventUtil.INFORM_SHOW_MIC_MANAGE_RED_POINT, Integer.class)
                .observe(lifecycleOwner, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // A positive count shows the badge only for the compere; for others it
                        // leaves the badge as it was. A count of 0 or less hides it for everyone.
                        if (integer > 0) {
                            if(mViewModel.isCompere()) {
                                tvApplyAmount.setVisibility(VISIBLE);
                                tvApplyAmount.setText(integer + "");
                            }
                        } else {
                            tvApplyAmount.setVisibility(GONE);
                        }
                    }
                });


    }

    /**
     * Routes every remaining footer button to onClick; the gift icon was already bound in
     * initView.
     */
    private void initListener() {

        //秀场麦位按钮
        ivMicStatus.setOnClickListener(this);
        ivMute.setOnClickListener(this);
        vInputLayout.setOnClickListener(this);
        img_cli_gift.setOnClickListener(this);
        mIvUtil.setOnClickListener(this);
        mPrivateSpeakIv.setOnClickListener(this);
        mIvGame.setOnClickListener(this);

    }

    /**
     * Mirrors the global first-pay flag, and does nothing if the layout has no such view.
     */
    public void updateFooterGiftBoxFirstPay() {
        if (mIvGiftBoxFirstpay != null) {
            if (AppMemContext.IS_SHOW_FIRST_PAY_VIEW) {
                mIvGiftBoxFirstpay.setVisibility(View.VISIBLE);
            } else {
                mIvGiftBoxFirstpay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws the mic button, then re-posts the host's apply count so the red-point observer above
     * shows or hides the badge; a count of 0 hides it.
     */
    public void updateRoomInfo(RoomInfoEntity roomInfoEntity, boolean changeFooter) {
        _refreshUI();
        // 刷新麦位管理员红点（大于0才展示）
        LiveBus.getDefault()
                .absPostEvent(RoomEventUtil.INFORM_SHOW_MIC_MANAGE_RED_POINT,
                        MicStatusManager.getInstance().getHostStatusEntity().getApplyNum());
    }

    /**
     * Same refresh as updateRoomInfo, used when re-entering a room.
     */
    public void reEnterRoomFooter(RoomInfoEntity _roomInfo) {
        _refreshUI();
        // 刷新麦位管理员红点（大于0才展示）
        LiveBus.getDefault()
                .absPostEvent(RoomEventUtil.INFORM_SHOW_MIC_MANAGE_RED_POINT,
                        MicStatusManager.getInstance().getHostStatusEntity().getApplyNum());
    }

    /**
     * Applies the local mute state to the audio engine and the mute icon. Muting always mutes the
     * stream, but switches to the closed icon only when first or anchor_mute is set. When not
     * muting, the compere is always unmuted with the open icon. For anyone else, the icon is open
     * only when neither flag is set, and the stream is unmuted only when the user is on mic
     * (identity 1) and RoomUtils reports their seat not muted. For example, identity 0 with both
     * flags false gets the open icon, but the stream is left untouched.
     */
    public void updateVolumeState(boolean muteLocal, boolean first, boolean anchor_mute) {

        LogUtils.e("RoomMicLayout", "updateVolumeState2: 2021/4/22===》" + muteLocal);
        if (AgoraManager.getInstance() == null) {
            return;
        }
        if (muteLocal) {
            AgoraManager.getInstance().setMuteLocalAudioStream(true);
            if (first || anchor_mute) {
                ivMute.setImageResource(R.mipmap.ic_live_room_mic_metu_close);
            }

        } else if (mViewModel.isCompere()) {//开麦
            ivMute.setImageResource(R.mipmap.ic_live_room_mic_metu_open);
            AgoraManager.getInstance().setMuteLocalAudioStream(false);
        } else {
            if (!first && !anchor_mute) {
                ivMute.setImageResource(R.mipmap.ic_live_room_mic_metu_open);
            } else {
                ivMute.setImageResource(R.mipmap.ic_live_room_mic_metu_close);
            }
            // Requires setMicRecyclerView to have been called; it reads the live seat list.
            if (mViewModel.getUser_iden() == 1 && !RoomUtils.isMicPositionMuteOpen(mMicListView.getmOnlineMicList())) {
                ivMute.setImageResource(R.mipmap.ic_live_room_mic_metu_open);
                AgoraManager.getInstance().setMuteLocalAudioStream(false);
            }
        }
    }

    /**
     * Shows the mute button only while the view model reports the user online, then redraws the
     * mic button.
     */
    public void showMuteIcon() {
        if (mViewModel.online()) {
            ivMute.setVisibility(VISIBLE);
        } else {
            ivMute.setVisibility(GONE);
        }

        _refreshUI();
    }

    /**
     * 房间页面的麦位布局
     *
     * @param micListView
     */
    public void setMicRecyclerView(LiveRoomMicListView micListView) {
        mMicListView = micListView;
    }


    /**
     * Reads the identity from the room entity, not from the view model that the rest of this class
     * uses.
     */
    private boolean isSelfOnLine(RoomInfoEntity roomInfo) {
        return roomInfo.getUser_iden() == 1;
    }

    /**
     * A click that AntiShakeUtils rejects is dropped before any branch runs.
     */
    @Override
    public void onClick(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.v_room_footer_layout_input) {//说话/打字
            StatisticsUtil.tomataEevent("D23");
            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_SOFT_KEYBOARD, true);
            LogUtils.e("speak -------------");
        } else if (id == R.id.img_cli_gift) {//打赏提示
            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_GIFDIA_KEYBOARD, true);
        } else if (id == R.id.iv_private_speak) {
            StatisticsUtil.tomataEevent("D24");
            // In game host mode with a callback, the callback replaces the private-chat event and
            // the method returns.
            if(gameHostMode) {
                if(gameDialogCallback != null) {
                    gameDialogCallback.onShowPrivateChat();
                    return;
                }
            }
            LiveBus.getDefault().postEvent(CommEventUtil.EVENT_UI_PRIVATE_CHAT, true);
        } else if (id == R.id.iv_util) {
            // The flag passed to showManagerDialog tells it whether the caller is the compere.
            if (mViewModel.isCompere()) {//麦位管理
                mViewModel.showManagerDialog(true);
            } else {
                mViewModel.showManagerDialog(false);
            }
        } else if (id == R.id.iv_game) { //游戏
            mViewModel.showGameDialog();
        } else if (id == R.id.iv_gift) {  //送礼
            StatisticsUtil.tomataEevent("D18");
            if(gameHostMode) {
                if(gameDialogCallback != null) {
                    gameDialogCallback.onShowGiftDialog();
                    return;
                }
            }
            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_GIFT_DIALOG, true);
        } else if (id == R.id.ll_up_mic) {
            RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();// 房间信息
            if (roomInfo == null) {
                return;
            }

            //如果是用户未加入到麦上
            if (mViewModel.getUser_iden() == 0) {
                if (EasyPermissions.hasPermissions(getContext(), getPerList())) {
                    mViewModel.userApplyMic(RoomEventUtil.EVENT_LIVE_NORMAL_APPLY_MIC,-1);
                } else {
                    showPermissionDialog();
                }
            } else if (mViewModel.getUser_iden() == 2) {
                LiveBus.getDefault().absPostEvent(RoomEventUtil.INFORM_SHOW_MANAGE_DIALOG, false);
            }
        } else if (id == R.id.iv_mute) {
            // 防止快速连续点击
            if(isHandlingMicClick) {
                LogUtils.d("RoomBottomLayout", "正在处理静音点击，跳过重复点击");
                ToastUtil.showToast("点击太快请重试");
                return;
            }
            
            try {
                isHandlingMicClick = true;
                // 1秒后重置标志
                postDelayed(() -> isHandlingMicClick = false, 1000);
                
                if(mViewModel.isCompere()){
                    /**主播控制麦位语音*/
                    int mute = mViewModel.isLocalMute() ? 0 : 1;
                    mViewModel.getChangeMicVoice(mute == 0 ? RoomEventUtil.EVENT_MUTE_STATUS_OPEN : RoomEventUtil.EVENT_MUTE_STATUS_CLOSE, mViewModel.mRid, mute);
                    return;
                }else{
                    //普通麦位用户能看到但控制不了
                    if(Boolean.TRUE.equals(mViewModel.isAnchorMute())){
                        //禁麦的麦位
                        Toast.makeText(mContext,"麦位声音已关闭，禁止开麦",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The same toggle as the compere branch, but for seated users, and recorded as a
                // user-initiated mute first.
                AppMemContext.isSelfMute=true;//用户主动闭麦
                if (mViewModel.isLocalMute()) {
                    mViewModel.getChangeMicVoice(RoomEventUtil.EVENT_MUTE_STATUS_OPEN, mViewModel.mRid, 0);
                } else {
                    mViewModel.getChangeMicVoice(RoomEventUtil.EVENT_MUTE_STATUS_CLOSE, mViewModel.mRid, 1);
                }
            } catch (Exception e) {
                LogUtils.e("RoomBottomLayout", "iv_mute click exception: " + e.getMessage());
                isHandlingMicClick = false;
            }
        } else if (id == R.id.ivMicStatus) {
            handleMicStatusClick();
        }
    }

    /** 防抖动 */
    private boolean isHandlingMicClick = false;

    /**
     * 处理麦位按钮点击
     */
    private void handleMicStatusClick() {
        // 防抖动：防止快速连续点击
        if (isHandlingMicClick) {
            LogUtils.d("RoomBottomLayout", "正在处理麦位点击，跳过重复点击");
            return;
        }

        try {
            isHandlingMicClick = true;
            // 500ms后重置标志
            postDelayed(() -> isHandlingMicClick = false, 500);

            RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
            if (roomInfoEntity == null) {
                return;
            }

            if (mViewModel.isCompere()) { // 是否是主播
                // 主播：如果在游戏模式下，使用回调显示麦位管理弹窗
                if (gameHostMode) {
                    if (gameDialogCallback != null) {
                        gameDialogCallback.onShowMicManageDialog();
                        return;
                    }
                }
                // 非游戏模式：使用事件显示麦位管理弹窗
                LiveBus.getDefault().absPostEvent(RoomEventUtil.INFORM_SHOW_MANAGE_DIALOG, true);
                return;
            }

            // 非主播用户：统一处理排麦和下麦逻辑
            if (mViewModel.getUser_iden() == 1) {
                // 已上麦，直接下麦（不经过排麦）
                cancelDownMicDialog();
                return;
            }

            if (mViewModel.getArtistUid() > 0) {
                handleUserMicStatus();
            } else {
                handleNoHostMicStatus(roomInfoEntity);
            }
        } catch (Exception e) {
            LogUtils.e("RoomBottomLayout", "handleMicStatusClick exception: " + e.getMessage());
            // 即使发生异常，也要重置标志
            isHandlingMicClick = false;
        }
    }

    /**
     * 处理用户麦位状态
     */
    private void handleUserMicStatus() {
        switch (mViewModel.getUser_iden()) {
            case 0: // 普通用户
                if (EasyPermissions.hasPermissions(getContext(), getPerList())) {
                    mViewModel.userApplyMic(RoomEventUtil.EVENT_LIVE_NORMAL_APPLY_MIC, -1);
                } else {
                    showPermissionDialog();
                }
                break;
            case 1: // 已上麦
                cancelDownMicDialog();
                break;
            case 2: // 正在排麦
                LiveBus.getDefault().absPostEvent(RoomEventUtil.INFORM_SHOW_MANAGE_DIALOG, false);
                break;
        }
    }

    /**
     * 处理没有主持人的麦位状态
     */
    private void handleNoHostMicStatus(RoomInfoEntity roomInfoEntity) {

        // 权限判断
        if (!EasyPermissions.hasPermissions(getContext(), getPerList())) {
            showPermissionDialog();
            return;
        }

        Integer roleIdentity = roomInfoEntity.getRoleIdentity();

        if (roomInfoEntity.getRoomType() == 1) {
            if (roleIdentity != 5000 &&
                    roleIdentity != 4000 &&
                    roleIdentity != 3000 &&
                    roleIdentity != 2500) {
                mViewModel.userApplyMic(RoomEventUtil.EVENT_LIVE_NORMAL_APPLY_MIC, -1);
            } else {
                mViewModel.userApplyMic(RoomEventUtil.applyUpMic, 0);
            }
        } else {
            if (roleIdentity == 5000) {
                mViewModel.userApplyMic(RoomEventUtil.applyUpMic, 0);
            } else {
                mViewModel.userApplyMic(RoomEventUtil.EVENT_LIVE_NORMAL_APPLY_MIC, -1);
            }
        }
    }


    /**
     * 显示权限申请对话框
     */
    private void showPermissionDialog() {
        new GeneralDialog((Activity) getContext())
                .setTitle("权限申请")
                .setContent("需要您同意麦克风权限，用于直播互动、上传、发布动态，修改语音视频签名！")
                .setBtnText("取消", "好的")
                .setOnClickListener(new GeneralDialog.OnClickListener() {
                    @Override
                    public void onCertification() {
                        EasyPermissions.requestPermissions((Activity) getContext(),
                                "申请麦克风权限", MUST_PERMISSION_GRANTED, getPerList());
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    /**
     * Builds a fresh one-element array on each call.
     */
    public String[] getPerList() {
        String[] perList = {Manifest.permission.RECORD_AUDIO};
        return perList;
    }


    /**
     * Casts the context to FragmentActivity. Confirming sends the pre-down-mic request for the
     * current room id; the icon changes only once a later refresh sees the new identity.
     */
    private void cancelDownMicDialog() {
        //弹窗提示是否下麦
        new Message2Dialog.Builder((FragmentActivity) getContext())
                // 标题可以不用填写
                .setTitle(null)
                // 内容必须要填写
                .setMessage("是否确定下麦？")
                // 取消按钮文本
                .setCancel("取消")
                .setConfirm("确定").setListener(new Message2Dialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                //调用下麦操作
                mViewModel.getPreDownMic(RoomEventUtil.EVENT_LIVE_NORMAL_PRE_DOWN_BAO_MIC, mViewModel.mRid);
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

        }).show();
    }


    // 麦位上 管理按钮
    private ImageView ivMicStatus;
    // 麦位申请数量
    private TextView tvApplyAmount;
    // 游戏按钮
    private ImageView mIvGame;

    private TextView mSpeakTv;
    // 首冲
    private ImageView mIvGiftBoxFirstpay;

    private boolean isOnAnchorMic = false;
    private boolean isGameDataNull = true;

    /**
     * Changes to other users' identities are ignored, so only this user's own change redraws the
     * bar.
     */
    public void refreshUI(String changeIdentityUid)
    {
        // 只有变更的用户是自己的时候，才需要刷新UI
        if(!mViewModel.isMe(changeIdentityUid))
        {
            return;
        }
        _refreshUI();
    }

    /**
     * Redraws the game icon and the mic button. It falls back to the default "apply" icon when
     * room info or the user entity is missing, or when anything throws.
     */
    private void _refreshUI() {
        try {
            RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
            if (null == roomInfoEntity) {
                LogUtils.e("RoomBottomLayout", "_refreshUI: mRoomInfo is null");
                setDefaultMicStatus();
                return;
            }

            if (null == AppMemContext.getUserEntiry()) {
                LogUtils.e("RoomBottomLayout", "_refreshUI: UserEntity is null");
                setDefaultMicStatus();
                return;
            }

            // 处理UI刷新
            updateGameIconVisibility();
            // Copies the current identity into the shared MicStatusManager host entity, the same
            // object whose apply count updateRoomInfo posts.
            MicStatusManager.getInstance().getHostStatusEntity().setUserType(mViewModel.getUser_iden());
            LogUtils.e("RRRRRR", "getUser_iden==" + roomInfoEntity.getUser_iden());

            // 更新麦位状态
            updateMicStatusUI(roomInfoEntity);
        } catch (Exception e) {
            LogUtils.e("RoomBottomLayout", "_refreshUI exception: " + e.getMessage());
            e.printStackTrace();
            setDefaultMicStatus();
        }
    }

    /**
     * 更新游戏图标显示状态
     */
    private void updateGameIconVisibility() {
        if (mViewModel.isShowGameIcon()) {
            mIvGame.setVisibility(View.VISIBLE);
        } else {
            mIvGame.setVisibility(View.GONE);
        }
    }


    /**
     * 更新麦位状态UI
     */
    private void updateMicStatusUI(RoomInfoEntity roomInfoEntity) {
        ivMicStatus.setVisibility(View.VISIBLE);

        // 安全地获取用户ID
        String uid = getSafeUserUid();

        if (roomInfoEntity.getArtist_uid() > 0) {
            if (TextUtils.equals(uid, String.valueOf(roomInfoEntity.getArtist_uid()))) {
                ivMicStatus.setImageResource(R.mipmap.icon_lianmai_mamanager); // 主持人管理按钮
            } else {
                updateMicStatusByUserIdentity();
            }
        } else {
            updateMicStatusByUserIdentity();
        }
    }

    /**
     * 安全地获取用户ID
     */
    private String getSafeUserUid() {
        try {
            if (AppMemContext.getUserEntiry() != null && AppMemContext.getUserEntiry().getUid() != null) {
                return AppMemContext.getUserEntiry().getUid();
            }
        } catch (Exception e) {
            LogUtils.e("RoomBottomLayout", "getSafeUserUid exception: " + e.getMessage());
        }
        return "";
    }

    /**
     * 根据用户身份更新麦位状态
     */
    private void updateMicStatusByUserIdentity() {

        // The default branch covers identity 0 and any value outside 1 and 2.
        switch (mViewModel.getUser_iden()) {
            default: // 普通用户
                ivMicStatus.setImageResource(R.mipmap.icon_up_mic_apply); // 我要连麦
                break;
            case 1: // 已上麦
                ivMicStatus.setImageResource(R.mipmap.icon_down_mic); // 下麦
                break;
            case 2: // 正在排麦
                ivMicStatus.setImageResource(R.mipmap.icon_up_mic_loading); // 排麦中
                break;
        }
    }

    /**
     * 设置默认麦位状态
     */
    private void setDefaultMicStatus() {
        // 确保至少显示默认麦位
        if (ivMicStatus != null) {
            ivMicStatus.setVisibility(View.VISIBLE);
            ivMicStatus.setImageResource(R.mipmap.icon_up_mic_apply); // 默认显示"我要连麦"
        }
    }

    /**
     * For the compere, a reset posts 0 to the red-point event, which hides the badge. For others,
     * a reset returns the identity to 0 when room info exists, but does not redraw; the icon
     * changes on the next _refreshUI. With reset false, nothing happens.
     */
    public void updateAutoUpMicStatus(boolean reset) {
        if (mViewModel.isCompere()) {
            if (reset) {
                LiveBus.getDefault()
                        .absPostEvent(RoomEventUtil.INFORM_SHOW_MIC_MANAGE_RED_POINT, 0);
            }
            return;
        }

        if (reset) {
            RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();// 房间信息
            if (roomInfo == null) {
                return;
            }
            // 设置麦上身份
            mViewModel.setUser_iden(0);
        }
    }

    /**
     * 手动刷新麦位本地静音状态到UI
     *
     * @param isLocalMute 是否本地静音
     */
    private void updateLocalMicMuteState(int isLocalMute) {
        if (mMicListView == null || mViewModel == null) {
            return;
        }

        try {
            // 获取当前用户ID
            String currentUserId = getSafeUserUid();
            if (android.text.TextUtils.isEmpty(currentUserId)) {
                return;
            }

            // 在麦位列表中查找当前用户的麦位
            int micPosition = mMicListView.getUidPosition(currentUserId);
            if (micPosition != -1) {
                // 找到麦位，更新本地静音状态
                mMicListView.getmOnlineMicList().get(micPosition).setIsMute(isLocalMute);
                LogUtils.d("RoomBottomLayout", "更新本地麦位静音状态: position=" + micPosition + ", mute=" + isLocalMute);
            }
        } catch (Exception e) {
            LogUtils.e("RoomBottomLayout", "updateLocalMicMuteState exception: " + e.getMessage());
        }
    }

    /**
     * 刷新麦位UI显示，让静音状态立即显示
     */
    private void refreshMicMuteUI() {
        if (mMicListView == null) {
            return;
        }

        try {
            // 获取当前用户ID
            String currentUserId = getSafeUserUid();
            if (android.text.TextUtils.isEmpty(currentUserId)) {
                return;
            }

            // 在麦位列表中查找当前用户的麦位
            int micPosition = mMicListView.getUidPosition(currentUserId);
            if (micPosition != -1) {
                // 找到麦位，触发UI更新
                List<OnlineMicEntity> micList = mMicListView.getmOnlineMicList();
                if (micList != null && micPosition < micList.size()) {
                    OnlineMicEntity micEntity = micList.get(micPosition);
                    micEntity.setIsMute(micEntity.getIsMute()); // 触发setter，可能触发UI更新
                    // 刷新整个列表
                    mMicListView.refreshList();
                    LogUtils.d("RoomBottomLayout", "刷新麦位静音UI: position=" + micPosition);
                }
            }
        } catch (Exception e) {
            LogUtils.e("RoomBottomLayout", "refreshMicMuteUI exception: " + e.getMessage());
        }
    }

    /**
     * Dismisses any open pop-up when the view leaves the window, and drops the reference.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPopWindow != null) {
            mPopWindow.dissmiss();
            mPopWindow = null;
        }
    }

    /**
     * Resets only the button image to "apply"; the view model's identity is left as it was.
     */
    public void closeRoom() {
        setDefaultMicStatus();
    }

    public void updateGameStatus(boolean isGameing) {

    }

    public void resetRoomType(int roomType) {
    }
}
