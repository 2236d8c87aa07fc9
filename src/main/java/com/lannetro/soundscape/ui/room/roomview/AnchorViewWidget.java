/*
 * Renders the host mic seat of a live room: avatar, avatar frame, nickname, heat value, mute icon,
 * gaming badge, speech ripple animation and emoji SVGA overlay. The constructor registers the
 * widget as the head-view listener of LiveRoomContentManager, inflates the layout and subscribes
 * to three LiveBus events scoped to the lifecycle owner found from the context. A RoomViewModel
 * must be supplied through setRoomViewModel before refreshUI, clicks or the bus callbacks can act.
 * Audio volume reports arrive through micSpeaker, update the host entity's speaking flag and the
 * music field, then hostRipple moves to the UI thread to start the ripple.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.roomentity.SpeakMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomview.svga.EmojSVGAView;
import com.lannetro.soundscape.ui.room.roomview.svga.SvgaPlayCallback;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.ChatClientActionUtils;
import com.lannetro.soundscape.utils.ResourceUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import pub.devrel.easypermissions.EasyPermissions;

public class AnchorViewWidget extends FrameLayout implements View.OnClickListener, ILiveRoomHeadViewListener {

    private static final String TAG = "AnchorViewWidget";

    /**
     * Request code passed to EasyPermissions.requestPermissions in both microphone dialogs; the
     * result is delivered to the hosting activity under this code.
     */
    private static final int MUST_PERMISSION_GRANTED = 10002;
    public CircleImageView civHead;

    public ImageView imageView_tip;

    private ImageView ivMute;

    private ImageView ivGameing;

    private EmojSVGAView mEjSvga;

    private RoomViewModel mViewModel;

    private SVGAImageView mIvFrame;

    private TextView tvName;

    private TextView tvMoney;

    /**
     * Set true only when the matched speaker's volume is above 30, false otherwise; hostRipple
     * uses it as the condition of its second start branch.
     */
    private boolean music = false;
    public ConstraintLayout clLayout;
    public com.opensource.svgaplayer.SVGAImageView mSpeechWaterRipple;
    private SVGAImageView mSvagMatch;

    /**
     * Latch read and written only inside hostRipple: true after a start branch runs, false after
     * any callback where neither start branch applies.
     */
    private boolean isStartAnim;
    /**
     * Toggled by setSimpleMicMode; it decides avatar sizes, whether frame and heat are shown, the
     * empty-seat label and whether the gaming badge can appear.
     */
    private boolean simpleMicMode;

    /**
     * Starts as an empty set so updateGameingBadge can call contains before any set has been
     * supplied.
     */
    private Set<String> gamePlayerUids = Collections.emptySet();

    public AnchorViewWidget(Context context)
    {
        this(context, null);
    }

    public AnchorViewWidget(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AnchorViewWidget(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // Registering here lets audio-volume callbacks reach micSpeaker on this instance.
        LiveRoomContentManager.getInstance().setLiveRoomHeadViewListener(this);

        initView();

        // Subscriptions happen only when the context resolves to a LifecycleOwner, so they end
        // with that owner's lifecycle.
        dataObsever();

    }

    private void initView() {

        // Inflating with this as root attaches the layout as a child of the FrameLayout, so the
        // findViewById calls below search that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_host_view_layout, this);
        
        civHead = (CircleImageView) findViewById(R.id.civ_head);

        ivMute = (ImageView) findViewById(R.id.iv_mute);

        mEjSvga = (EmojSVGAView) findViewById(R.id.svga);

        tvName = (TextView) findViewById(R.id.tv_anchor_name);

        tvMoney = (TextView) findViewById(R.id.tv_money_num);

        mIvFrame = (SVGAImageView) findViewById(R.id.iv_avatar_frame);

        mSvagMatch = (SVGAImageView) findViewById(R.id.svag_match);

        mSpeechWaterRipple = (com.opensource.svgaplayer.SVGAImageView) findViewById(R.id.speech_water_ripple);

        ivGameing = (ImageView) findViewById(R.id.iv_gameing);

        clLayout = (ConstraintLayout) findViewById(R.id.cl_live_room_host);

        imageView_tip = (ImageView) findViewById(R.id.imageView_tip);

        // The whole widget is the click target, so a tap anywhere on the seat reaches onClick.
        setOnClickListener(this);

    }

    /**
     * Hides heat and host label in simple mode; leaving simple mode only restores those two views
     * and does not undo the resizing below.
     */
    public void setSimpleMicMode(boolean simpleMicMode) {
        this.simpleMicMode = simpleMicMode;
        tvMoney.setVisibility(simpleMicMode ? GONE : VISIBLE);
        imageView_tip.setVisibility(simpleMicMode ? GONE : VISIBLE);

        if (!simpleMicMode) {
            return;
        }

        // Converts 32dp to pixels with rounding, e.g. density 3.0 gives 32*3+0.5 = 96.5, truncated
        // to 96 px; density 2.75 gives 88.5, truncated to 88 px.
        int outerSize = (int) (32 * getResources().getDisplayMetrics().density + 0.5f);
        // The avatar and the four views stacked on it get the same square so the ripple, match
        // animation and emoji overlay stay aligned with the avatar.
        setSquareSize(civHead, outerSize);
        setSquareSize(mSpeechWaterRipple, outerSize);
        setSquareSize(mIvFrame, outerSize);
        setSquareSize(mSvagMatch, outerSize);
        setSquareSize(mEjSvga, outerSize);
        mIvFrame.setVisibility(GONE);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
        // A 44dp top margin sits just below the 32dp avatar, leaving a 12dp gap for the name.
        lp.topMargin = (int) (44 * getResources().getDisplayMetrics().density + 0.5f);
        tvName.setLayoutParams(lp);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);

        // viewModel 为空或主持位无人时显示空主持位名称
        if (mViewModel == null || !hasHostMic(mViewModel.getHostMic())) {
            showEmptyHostName();
        }
        updateGameingBadge();
    }

    /**
     * The set is copied, so later changes to the caller's set do not affect the badge; null
     * becomes the empty set.
     */
    public void setGamePlayerUids(Set<String> gamePlayerUids) {
        this.gamePlayerUids = gamePlayerUids == null ? Collections.emptySet() : new HashSet<>(gamePlayerUids);
        updateGameingBadge();
    }

    /**
     * 简易麦位模式下，主持正在游戏中时显示游戏标识
     */
    private void updateGameingBadge() {
        OnlineMicEntity mic = mViewModel == null ? null : mViewModel.getHostMic();
        // All three must hold: e.g. simple mode on, host uid "1001" and the set containing "1001"
        // shows the badge; any other combination hides it.
        boolean gameing = simpleMicMode && hasHostMic(mic) && gamePlayerUids.contains(mic.getUid());
        ivGameing.setVisibility(gameing ? VISIBLE : GONE);
    }

    private static boolean hasHostMic(OnlineMicEntity onlineMicEntity) {
        // A seat counts as occupied only when its uid parses to a number above zero, so a uid of
        // "0" is treated as an empty seat.
        return onlineMicEntity != null && StringUtil.parseLong(onlineMicEntity.getUid()) > 0;
    }

    private void showEmptyHostName() {
        // Resets styling that setUserNameColor may have left from a previous occupant before the
        // placeholder label is shown.
        ResourceUtils.clearTextStyle(tvName);
        tvName.setTextColor(Color.WHITE);
        tvName.setText("主持麦");
        tvName.setVisibility(View.VISIBLE);
    }

    /**
     * Mutates the view's existing params, so the view must already have layout params, as inflated
     * views here do.
     */
    private static void setSquareSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }
    /**
     * 数据监听
     */
    private void dataObsever() {

        LifecycleOwner owner = AppUtils.getLifecycleOwner(getContext());

        if (owner != null) {

            // 主持重新上麦
            LiveBus.getDefault().<Boolean>absSubscribe(RoomEventUtil.EVENT_HOST_APPLY_UP_MIC, Boolean.class).observe(owner, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {

                    LogUtils.e("zhongp", "onChanged: ---------------44444----------------------");

                    if (aBoolean) {
                        if (!MicStatusManager.getInstance().getHostStatusEntity().isHostOnMic()) { // 没有主持上麦 通知接口上麦
                            mViewModel.userApplyMic(RoomEventUtil.applyUpMic, 0);
                        } else  { // 主播已经在麦上
                            mViewModel.userApplyMic(RoomEventUtil.EVENT_LIVE_NORMAL_APPLY_MIC, -1);
                        }
                    }
                }
            });

            // 响应上麦
            LiveBus.getDefault().<BaseResponse>absSubscribe(RoomEventUtil.applyUpMic, BaseResponse.class).observe(owner, baseResponse -> {
                if (baseResponse != null) {
                    LogUtils.d("SSSSSSSSSSSSSS","主播申请上麦成功");
                    LogUtils.e("申请上麦成功");
                    // If the stored client role flag is already set, success is reported with
                    // upResponseMic(1); otherwise only the Agora client role is switched by
                    // setClientRole(true).
                    if (AppCnfSpHelper.getInstance().getClientRole()) {
                        // 设置通知上麦事件发送成功
                        mViewModel.upResponseMic(1);

                    } else {
                        AgoraManager.getInstance().setClientRole(true);
                    }

                }
            });

            // On room enter, a room owner or host applies for seat 0 automatically when
            // RECORD_AUDIO is granted; otherwise a rationale dialog leads to the permission
            // request.
            LiveBus.getDefault().<Boolean>absSubscribe(CommEventUtil.EVENT_BUILD_ROOM_ENTER, Boolean.class).observe(owner, aBoolean -> {

                if (aBoolean) {
                    if (MicStatusManager.getInstance().getHostStatusEntity().getIsRoomOwnerOrHost()) {
                        if (EasyPermissions.hasPermissions(getContext(), getPerList())) {
                            mViewModel.userApplyMic(RoomEventUtil.applyUpMic, 0);  // 房主/主持自动上麦

                        } else {

                            LogUtils.e("zhongp", "onChanged: ---------------111----------------------");

                            // The cast requires the widget's context to be an Activity.
                            GeneralDialog dialog = new GeneralDialog((Activity) getContext());
                            dialog.setTitle("权限申请")
                                    .setContent("需要您同意麦克风权限，用于直播互动、上传、发布动态，修改语音视频签名！")
                                    .setBtnText("取消", "好的")
                                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                                        @Override
                                        public void onCertification() {
                                            EasyPermissions.requestPermissions((Activity) getContext(), "申请麦克风权限", MUST_PERMISSION_GRANTED, getPerList());
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                            dialog.show();
                        }
                        // Runs whether or not the permission was already granted, after either the
                        // apply call or the dialog.
                        AppCnfSpHelper.getInstance().setApplyMicRole(0);
                    }
                }

            });

        }

    }

    /**
     * Returns a new one-element array on each call, used both for the permission check and the
     * request.
     */
    public String[] getPerList() {

        return new String[]{Manifest.permission.RECORD_AUDIO };
    }

    public void setRoomViewModel(RoomViewModel viewModel)
    {
        mViewModel = viewModel;
    }

    @Override
    public void onClick(View v)
    {

        // Taps within 1000 ms of the previous valid one are dropped.
        if (AntiShakeUtils.isInvalidClick(v, 1000)) {
            return;
        }

        // Ordered checks: the chat connection must be up first, then a view model must be present,
        // before the seat logic runs.
        if (!ChatClientActionUtils.isFirstConnectSuccess) {
            ToastUtil.showToast("连接中，请稍后再试");
            return;
        }

        if (mViewModel == null) {
            ToastUtil.showToast("网络异常，请退出重试");
            return;
        }

        // 点击头像 展示头像对应用户的个人信息
        if (mViewModel.getArtistUid() > 0) {
            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, String.valueOf(mViewModel.getArtistUid()));
        } else {

            // Only users passing checkAuthority may apply; others get a toast and nothing else
            // changes.
            if (mViewModel.checkAuthority()) {

                if (EasyPermissions.hasPermissions(getContext(), getPerList())) {
                    LogUtils.d(TAG, "主播申请上麦");
                    mViewModel.userApplyMic(RoomEventUtil.applyUpMic, 0);
                } else {
                    GeneralDialog dialog = new GeneralDialog((Activity) getContext());
                    dialog.setTitle("权限申请")
                            .setContent("需要您同意麦克风权限，用于直播互动、上传、发布动态，修改语音视频签名！")
                            .setBtnText("取消", "好的")
                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                @Override
                                public void onCertification() {
                                    EasyPermissions.requestPermissions((Activity) getContext(), "申请麦克风权限", MUST_PERMISSION_GRANTED, getPerList());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                    dialog.show();
                }
                AppCnfSpHelper.getInstance().setApplyMicRole(0);

            } else {
                ToastUtil.showToast("您不是主持人无法上麦");
            }
        }

    }


    /**
     * A role of 1 selects the second host label image; any other value selects the default one.
     */
    public void refreshMicUI(int cliectRole) {

        if (cliectRole == 1) {
            imageView_tip.setImageResource(R.mipmap.ic_live_host_label_2);
        } else {
            imageView_tip.setImageResource(R.mipmap.ic_live_host_label);
        }
    }


    /**
     * 刷新UI
     */
    public void refreshUI() {

        // Requires setRoomViewModel to have been called, since the view model is used here without
        // a check.
        OnlineMicEntity mic = mViewModel.getHostMic();

        if (!hasHostMic(mic)) { // 空麦位

            ResourceUtils.clearTextStyle(tvName);

            Glide.with(getContext()).load(R.mipmap.ic_live_room_mic_normal).into(civHead);

            mIvFrame.setVisibility(View.GONE);

            if (simpleMicMode) {
                // Empty seats in simple mode use a 32dp avatar and occupied ones 30dp, e.g. at
                // density 2.0 that is 64 px versus 60 px.
                setSquareSize(civHead, (int) (32 * getResources().getDisplayMetrics().density + 0.5f));
                showEmptyHostName();
            } else {
                tvName.setText("");
                tvName.setVisibility(View.GONE);
            }

            tvMoney.setVisibility(View.GONE);

            ivMute.setVisibility(View.GONE);

            updateGameingBadge();

        } else {  // 非空麦位

            civHead.setVisibility(View.VISIBLE);

            if (simpleMicMode) {
                setSquareSize(civHead, (int) (30 * getResources().getDisplayMetrics().density + 0.5f));
                mIvFrame.setVisibility(View.GONE);
            }

            //头像
            Glide.with(getContext()).load(mic.getHeadimage()).into(civHead);

            //头像框
            if (!TextUtils.isEmpty(mic.getAvatarframe())) {
                if (simpleMicMode) {
                    mIvFrame.setVisibility(View.GONE);
                } else {
                    mIvFrame.setVisibility(View.VISIBLE);
                    // The frame is loaded sized to the frame view's layout height, using the
                    // occupant's frame ratio.
                    BitmapUtils.setHeaderFrame(getContext(), mic.getAvatarframe(), mIvFrame, mIvFrame.getLayoutParams().height, mic.getFrame_ratio());
                }
            } else {
                mIvFrame.setVisibility(View.GONE);
            }

            //昵称
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(mic.getNickname());
            // Only changes the color for visible nobles of rank 6 or more, so other occupants keep
            // whatever color the name view already has.
            setUserNameColor(tvName, mic.getNoble_id(), mic.getStealth());

            //麦位热度
            tvMoney.setVisibility(simpleMicMode ? GONE : VISIBLE);
            // When hotprice_new is empty the older getHotprice value is shown; otherwise the
            // parsed hotprice_new is passed to getHotConversion2.
            long hotprice_new = StringUtil.parseLong(mic.getHotprice_new());
            tvMoney.setText(RoomUtils.getHotConversion2(TextUtils.isEmpty(mic.getHotprice_new()) ? mic.getHotprice() : hotprice_new));

            //禁用麦克风
            updateHostMute(mic.getIsMute() == 1 ? true : false);

            updateGameingBadge();

        }

    }

    public void clearHotPrice(){
        tvMoney.setText("0");
    }


    /**
     * The mute icon is visible only when muted; the open image is set but its view is hidden.
     */
    public void updateHostMute(boolean isMute) {
        if (isMute) {
            ivMute.setImageResource(R.mipmap.ic_live_room_mic_mute);
            ivMute.setVisibility(View.VISIBLE);
        } else  {
            ivMute.setImageResource(R.mipmap.ic_live_room_mic_open);
            ivMute.setVisibility(View.GONE);
        }
    }

    /**
     * 麦位 音量大小  声波动画效果
     * @param speakers
     */
    @Override
    public void micSpeaker(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {

        // Each guard returns early, so no ripple update happens without a view model, a host
        // entity, or while the host mic is muted.
        if (mViewModel == null) {
            return;
        }

        OnlineMicEntity mic = mViewModel.getHostMic();

        if (mic == null) {
            return;
        }

        // 主持被禁麦时不处理
        if (mic.getIsMute() == 1) {
            return;
        }

        OnlineMicEntity onlineMic = mViewModel.getHostMic();

        if (onlineMic == null) {
            return;
        }


        // With no artist on the seat, the speaking flag is cleared and the ripple is re-evaluated.
        if (mViewModel.getArtistUid() > 0) {

            if (speakers.length > 0) {

                for (int i=0; i < speakers.length; i++) {

                    IRtcEngineEventHandler.AudioVolumeInfo speaker = speakers[i];

                    // In Agora volume reports uid 0 denotes the local user; other entries carry
                    // remote uids.
                    if(speaker.uid == 0){

                        // A positive vad marks the host as speaking only when the host seat is
                        // number "0" and the local user is that host; music is left unchanged in
                        // this branch.
                        if (speaker.vad > 0) {

                            if (TextUtils.equals(onlineMic.getMicNum(), "0")) {

                                if ((AppMemContext.getUserEntiry() != null) && !TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())) {
                                    if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), onlineMic.getUid())) {  // 判断是否是自己

                                        onlineMic.setSpeak(true);
                                    }
                                }
                            }

                        } else {

                            if ((AppMemContext.getUserEntiry() != null) && !TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())
                                    && TextUtils.equals(AppMemContext.getUserEntiry().getUid(), onlineMic.getUid())) {  // 判断是否是自己

                                // Volume threshold 30: e.g. 45 sets speaking and music true, 20
                                // sets both false.
                                onlineMic.setSpeak(speaker.volume > 30);

                                if (speaker.volume > 30) {
                                    music = true;
                                } else  {
                                    music = false;
                                }
                            } else {
                                // When the local user is not the host, a local report clears the
                                // host's speaking flag.
                                onlineMic.setSpeak(false);

                                music = false;
                            }
                        }
                        hostRipple(onlineMic);

                    } else {

                        // Remote entries match the host only when the host uid string equals the
                        // speaker's numeric uid converted to text.
                        if (TextUtils.equals(onlineMic.getUid(), "" + speaker.uid)) {

                            onlineMic.setSpeak(speaker.volume > 30);

                            if (speaker.volume > 30) {
                                music = true;
                            } else  {
                                music = false;
                            }

                            hostRipple(onlineMic);
                        }

                    }
                }

            } else {
                // An empty report means nobody spoke, so the flag and music are cleared.
                onlineMic.setSpeak(false);

                music = false;

                hostRipple(onlineMic);

            }
        } else {

            onlineMic.setSpeak(false);

            music = false;

            hostRipple(onlineMic);

        }
     }


    /**
     * 音量大小显示声波动画效果
     * @param onlineMicEntity 主持麦位数据
     */
    private void hostRipple(OnlineMicEntity onlineMicEntity) {
        ((Activity) getContext()).runOnUiThread(new Runnable()  // 显示动画效果 需在主线程运行
        {
            @Override
            public void run()
            {
                if (onlineMicEntity == null || TextUtils.isEmpty(onlineMicEntity.getUid())) {
                    return;
                }

                // First branch: speaking, latch clear and host not muted per the view model;
                // second: speaking, latch clear and music false. E.g. speak true, latch false, not
                // muted starts the ripple and sets the latch; the next speaking callback falls to
                // the else branch and clears it, and the one after reaches startAnim again, where
                // isAnimating stops a restart.
                if ((onlineMicEntity.isSpeak() && !isStartAnim) && !mViewModel.hostIsMute()) {
                    if (mSpeechWaterRipple.isAnimating()) {
                        //do nothing
                    } else {
                        startAnim(mSpeechWaterRipple, onlineMicEntity.getSex());
                    }
                    isStartAnim = true;
                } else if ((onlineMicEntity.isSpeak() && !isStartAnim) && !music) {
                    if (mSpeechWaterRipple.isAnimating()) {
                        //do nothing
                    } else {
                        startAnim(mSpeechWaterRipple, onlineMicEntity.getSex());
                    }
                    isStartAnim = true;
                } else {
                    {
                        isStartAnim = false;
                    }
                }
            }
        });
    }

    /**
     * Loads the ripple asset only when the given view is not animating; the load always targets
     * mSpeechWaterRipple, which is the view hostRipple passes.
     */
    public void startAnim(SVGAImageView rippleView, int sex) {
        if (!rippleView.isAnimating()) {
            BitmapUtils.loadSVGADecodeFromAssets("speech_water_ripple.svga", mSpeechWaterRipple, false);
        }
    }

    /**
     * svga动画解析回调并播放动画
     * @param  msgEntity                   消息实体类
     */
    public void showSvgaByType(SpeakMsgBodyEntity msgEntity) {
        // The callback is set before loadView so it is in place when playback finishes.
        mEjSvga.setSvgaPlayCallback(new SvgaPlayCallback() {
            @Override
            public void playFinish() {

                // Type 1 emojis carry a result: ids 12, 2 and 31 pick a result background from
                // getDiceResult, getCaiquanResult and getBallResult respectively.
                if (msgEntity.emoj.getType() == 1) {

                    if (msgEntity.emoj.getId() == 12) {

                        mEjSvga.setBackgroundResource(LiveRoomHelper.getDiceResult(getContext(), msgEntity.emoj.getResult()));
                    }

                    if (msgEntity.emoj.getId() == 2) {
                        mEjSvga.setBackgroundResource(LiveRoomHelper.getCaiquanResult(getContext(), msgEntity.emoj.getResult()));
                    }

                    if (msgEntity.emoj.getId() == 31) {

                        mEjSvga.setBackgroundResource(LiveRoomHelper.getBallResult(getContext(), msgEntity.emoj.getResult()));
                    }
                    // Builds a lightweight OnlineMicEntity with sender uid, result and type so
                    // local listeners of EVENT_LIVE_SEND_EMOJ_LIVE_LOCAL receive the outcome.
                    OnlineMicEntity onlineMicEntity = new OnlineMicEntity();

                    onlineMicEntity.setUid(msgEntity.sender.getUid());

                    onlineMicEntity.setResult(msgEntity.emoj.getResult());

                    onlineMicEntity.setType(msgEntity.emoj.getType());

                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LIVE_SEND_EMOJ_LIVE_LOCAL, onlineMicEntity);

                    // The result background stays for 1000 ms; new Handler() binds to the looper
                    // of the thread running playFinish.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEjSvga.setBackgroundResource(0);
                        }
                    }, 1000);

                } else {

                    // Other emoji types clear the background as soon as playback ends.
                    mEjSvga.setBackgroundResource(0);
                }

            }

            @Override
            public void playError() {

            }
        });

        mEjSvga.loadView(msgEntity.emoj.getSource_url());
    }

    public void setUserNameColor(TextView nickName, int rankcode, int stealth) {
        // Only visible nobles (stealth 0) of rank 6 or more are styled: 6 and 7 get a flat color
        // from getNobleNameColor, 8 and above get setTextViewStyles; e.g. rank 5 leaves the view
        // untouched.
        if (stealth == 0 && rankcode >= 6) {
            if (rankcode == 6 || rankcode == 7) {
                nickName.setTextColor(getContext().getResources().getColor(ResourceUtils.getNobleNameColor(rankcode)));
            } else {
                ResourceUtils.setTextViewStyles(nickName);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Clears the shared matchUid whenever this widget leaves the window.
        AppMemContext.matchUid = "";
    }
}
