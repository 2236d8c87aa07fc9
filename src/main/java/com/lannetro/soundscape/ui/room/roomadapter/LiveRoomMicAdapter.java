/*
 * Binds a list of OnlineMicEntity seats to the room_live_meny_mic_position item layout: avatars,
 * names, hot-price counters, mute and lock icons. On top of that it layers state for the heartbeat
 * pairing game, team PK hats, punishment images and a compact game-host cell. Callers push state
 * through setters such as setGrabHatInfo, setHeartResult, selectLoveNum, setTeamPk and
 * setGamePlayerUids; these store fields that convert and beckoningUI read on the next bind, and
 * many of them rebind at once. onBindViewHolder handles partial refreshes by integer payload and
 * falls back to the full convert. SVGA overlays are created lazily on the parent ConstraintLayout
 * of the view given to setRootView, and a status-3 Handler countdown ends in getSvagResult playing
 * a success or failure effect.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.HeartResultEntity;
import com.lannetro.soundscape.data.entity.MicEntity;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.room.roomentity.HeartResultSvgaEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicLockStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.TeamPkHelper;
import com.lannetro.soundscape.ui.room.roomutil.LiveRoomGrabHatHelper;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomutil.SpeechInputWaveView;
import com.lannetro.soundscape.ui.room.roomutil.SvgaHeartUtil;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.svga.EmojSVGAView;
import com.lannetro.soundscape.ui.room.roomview.svga.SvgaPlayCallback;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.ResourceUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.SvgaFileUtils;
import com.lannetro.soundscape.utils.UtilsArith;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * 直播间麦位适配器
 *
 */
public class LiveRoomMicAdapter extends BaseQuickAdapter<OnlineMicEntity, BaseViewHolder> {
    /**
     * Context used for Glide and ImageLoader calls, drawable and colour lookups, screen size
     * queries and building the SVGA overlay views.
     */
    private final Context mContext;

    /**
     * Heartbeat hat leaders merged from full and socket updates. The Up fields describe the leader
     * on left-side seats 1, 2, 5 and 6, and the Down fields the leader on right-side seats 3, 4, 7
     * and 8. Created lazily by the setters, reset to null by clearData, and read by beckoningUI
     * and changeMic.
     */
    private GrabHatInfoBodyEntity mGrapHatInfo;
    /**
     * Pairing result from setHeartResult. beckoningUI looks up each seat's entry in it, and
     * getSvagResult reads it when the countdown ends. Null means no result yet, which hides the
     * result badge.
     */
    private HeartResultEntity mHeartResult;

    /**
     * Turns on heartbeat styling for every seat: numbered mic icons, blue and pink colours, hats
     * and result badges. Set by setGrabHatInfo and by any non-zero updateGameStatus; only
     * clearData turns it off again.
     */
    private boolean mIsHeartBeat;
    /**
     * Game phase. The code treats 0 as no game (result drawing is skipped), 1 as hiding result
     * badges, 2 as showing picks, and 3 as showing results and starting the countdown.
     */
    private int mStatus;
    /**
     * One-based seat number the local user picked, set by selectLoveNum. 0 means no pick, because
     * isLeftHat and isRightHat reject values below 1.
     */
    private int mSelectMicNum;
    /**
     * View whose parent ConstraintLayout receives the SVGA overlays. Until setRootView supplies
     * it, the init methods return without creating anything and no effect can play.
     */
    private View mRootView;
    private SVGAImageView mSvgaImage;
    private SvgaHeartUtil mSvgaUtil;

    private List<MicLockStatusEntity> mLockList;
    private List<MicMuteStatusEntity> mMuteList;

    /**
     * Narrow overlay, 95dp tall and 230dp from the top, for hat-change effects. It is separate
     * from the full-screen mSvgaImage used for pairing results and team PK.
     */
    private SVGAImageView mHatSvgaImage;
    private SvgaHeartUtil mHatSvgaUtil;

    /**
     * Set while the failure animation is on screen, so repeated getSvagResult calls within 3
     * seconds do not restart it.
     */
    private boolean mIsFailureAnimPlaying = false;

    private GrabHatInfoBodyEntity mHatInfoTeamPk; // pk数据
    /**
     * Team PK state. mIsTeamPk draws MVP and clown hats when heartbeat mode is off, and
     * mTeamPkStatus values 1 and 3 enable punishment images in convert.
     */
    private boolean mIsTeamPk;
    private int mTeamPkStatus;

    private boolean isStopAnim;

    private static final int GAME_MIC_ITEM_DP = 80;
    private static final int GAME_MIC_AVATAR_DP = 32;
    private static final int GAME_MIC_NAME_SP = 6;
    /**
     * When true, convert shrinks every item to a fixed-size cell, and both bind paths hide the
     * score, hat and punishment views.
     */
    private boolean gameHostMode;
    /**
     * Uids that get the in-game badge. Never null, because the setter swaps null for an empty set.
     */
    private Set<String> gamePlayerUids = Collections.emptySet();
    /**
     * Item width in pixels from setGameHostItemSize. It stays 0 until set, and convert then falls
     * back to GAME_MIC_ITEM_DP.
     */
    private int gameMicItemSizePx;

    public HeartResultSvgaEntity getHeartResultSvgaEntity() {
        return heartResultSvgaEntity;
    }

    public void setHeartResultSvgaEntity(HeartResultSvgaEntity heartResultSvgaEntity) {
        this.heartResultSvgaEntity = heartResultSvgaEntity;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Effect URLs for levels 1 to 4 of the pairing success animation. setSuccessData builds
     * nothing while it is null.
     */
    private HeartResultSvgaEntity heartResultSvgaEntity;
    /**
     * Default room type, replaced by the constructor argument.
     */
    private int roomType = 1;



    /**
     * Set to true when convert shows the love-match alert animation on an empty seat.
     */
    private boolean showUpMic; // 是否要举手
    /**
     * Remaining ticks of the result countdown, reset to 3 by clearResult and clearSelfSelect.
     */
    private int mHaveTime = 3;

    private final SparseArray<String> playingSvga = new SparseArray<>(8);

    /**
     * Handler message code for one countdown tick.
     */
    private static final int MSG_TIME = 1;

    public void setGameHostMode(boolean hostMode) {
        gameHostMode = hostMode;
    }

    /**
     * Copies the set, so later edits to the caller's set do not change badges, and turns null into
     * an empty set. Rebinds all seats so updateGameingBadge runs with the new uids.
     */
    public void setGamePlayerUids(Set<String> uids) {
        this.gamePlayerUids = uids == null
                ? Collections.emptySet()
                : new HashSet<>(uids);
        notifyDataSetChanged();
    }

    /**
     * Clamps to at least 1 pixel, so 0 or a negative width becomes 1 rather than falling back to
     * the default. convert then subtracts the 8dp gap and clamps again; the full rebind applies
     * the new size.
     */
    public void setGameHostItemSize(int itemWidthPx) {
        gameMicItemSizePx = Math.max(1, itemWidthPx);
        notifyDataSetChanged();
    }

    /**
     * Binds each seat to the room_live_meny_mic_position layout and starts with no data. The
     * roomType argument overrides the field default of 1.
     */
    public LiveRoomMicAdapter(Context context, int roomType) {
        super(R.layout.room_live_meny_mic_position, null);
        mContext = context;
        this.roomType = roomType;
    }


    /**
     * Whether the local user sits on the host mic. beckoningUI shows every occupant's pick during
     * status 2 only when this is true.
     */
    public boolean isHost = false;
    /**
     * Records the host flag and hands the same value back to the caller.
     */
    public boolean isSelfOnHostMic(boolean isHost){
        this.isHost = isHost;
        return isHost;
    }



    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the adapter. It only acts on MSG_TIME ticks for the result countdown.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIME:
                    updateTime();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each tick either schedules the next one a second later and decrements mHaveTime, or, once
     * mHaveTime is 0, shows the result. Starting from 3, ticks at 1, 2 and 3 seconds take it to 2,
     * 1 and 0. The fourth tick, at about 4 seconds, calls getSvagResult.
     */
    private void updateTime() {
        if (mHaveTime > 0) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_TIME, 1000);
            }
            mHaveTime--;
        } else {
            getSvagResult();
        }
    }

    /**
     * Drops the pairing result and resets the countdown, so the next status-3 round counts again
     * from 3. The full rebind removes the result badges.
     */
    public void clearResult() {
        mHeartResult = null;
        LogUtils.e(TAG, "clearResult : ");
        mHaveTime = 3;
        notifyDataSetChanged();
    }

    /**
     * Forgets the local pick and resets the countdown without a rebind, so the screen only changes
     * on the next bind.
     */
    public void clearSelfSelect() {
        mSelectMicNum = 0;
        mHaveTime = 3;
    }
    /**
     * Marks the removed user's result entry with target seat -1. isLeftHat and isRightHat reject
     * negatives, so no target number is drawn for it. No rebind happens here.
     */
    public void someDownMic(int postion) {
        // 把结果里被下麦的去掉
        MicEntity micEntity = LiveRoomGrabHatHelper.getMicBean(mHeartResult, postion);
        if (micEntity != null)
            micEntity.setDstMicNum(-1);
    }

    /**
     * Any non-zero status turns heartbeat styling on, and it stays on until clearData. Status 3
     * also creates the full-screen overlay and schedules the first countdown tick. The rebind runs
     * first, so seats redraw with the new status at once.
     */
    public void updateGameStatus(int mStatus) {
        this.mStatus = mStatus;
        if (mStatus != 0) {
            mIsHeartBeat = true;
        }
        notifyDataSetChanged();
        switch (mStatus) {
            case 3:
                initSvgaImage();
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MSG_TIME, 1000);
                }
                break;
        }
    }

    /**
     * Pairs seat i with lockList entry i and flips the seat's lock flag only when the status
     * disagrees. lock_status 0 unlocks a locked seat, 1 locks an unlocked one, and any other value
     * leaves it. Only changed seats are notified; a null or empty list changes nothing.
     */
    public void updateMicLockBodyEntity(List<MicLockStatusEntity> lockList) {
        List<OnlineMicEntity> onlineMicList = getData();
        if (lockList == null || lockList.isEmpty()) {
            return;
        }
        for (int i = 0; i < onlineMicList.size(); i++) {
            OnlineMicEntity onlineMicEntity = onlineMicList.get(i);
            MicLockStatusEntity micLockStatusEntity = lockList.get(i);
            if (onlineMicEntity == null || micLockStatusEntity == null) {
                continue;
            }
            if (onlineMicEntity.isLock()) {
                //需要解锁麦上之前锁住的人
                if (micLockStatusEntity.getLock_status() == 0) {
                    onlineMicEntity.setLock(false);
                    notifyItemChanged(i);
                }
            } else {
                if (micLockStatusEntity.getLock_status() == 1) {
                    onlineMicEntity.setLock(true);
                    notifyItemChanged(i);
                }
            }
        }
    }


    public void updateMicMuteBodyEntity(List<MicMuteStatusEntity> muteList) {
        List<OnlineMicEntity> onlineMicList = getData();
        // RoomUtils writes the mute state into the seat entities, and the full rebind then redraws
        // every mute icon.
        RoomUtils.updateLockMuteStatus(onlineMicList, muteList);
        notifyDataSetChanged();

    }

    /**
     * Must be called before any overlay effect can appear, because the init methods attach
     * overlays to this view's parent.
     */
    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    /**
     * Copies fields into the adapter's own hat object instead of keeping the argument. A side is
     * copied only when its leader uid is above 0, so an update with uid 0 keeps the earlier leader
     * for that side. The leader uid is also passed to LiveRoomGrabHatHelper together with the
     * current seat list.
     */
    public void setGrabHatInfo(int status, GrabHatInfoBodyEntity hatInfoBodyEntity, boolean isBeat) {
        mStatus = status;
        mIsHeartBeat = isBeat;
        if (mGrapHatInfo == null) {
            mGrapHatInfo = new GrabHatInfoBodyEntity();
        }
        mGrapHatInfo.setGameStatus(hatInfoBodyEntity.getGameStatus());
        mGrapHatInfo.setType(hatInfoBodyEntity.getType());

        if(hatInfoBodyEntity.getUpMaxUid() > 0){
            mGrapHatInfo.setUpMaxHatLevel(hatInfoBodyEntity.getUpMaxHatLevel());
            mGrapHatInfo.setUpMaxHatGrade(hatInfoBodyEntity.getUpMaxHatGrade());
            mGrapHatInfo.setUpMaxUid(hatInfoBodyEntity.getUpMaxUid());
            mGrapHatInfo.setUpMaxMicNum(hatInfoBodyEntity.getUpMaxMicNum());
            mGrapHatInfo.setUpMaxNickname(hatInfoBodyEntity.getUpMaxNickname());
            mGrapHatInfo.setUpMaxHeadImage(hatInfoBodyEntity.getUpMaxHeadImage());

            LiveRoomGrabHatHelper.setUpPrice(String.valueOf(hatInfoBodyEntity.getUpMaxUid()),getData());
        }

        if(hatInfoBodyEntity.getDownMaxUid() > 0){
            mGrapHatInfo.setDownMaxHatLevel(hatInfoBodyEntity.getDownMaxHatLevel());
            mGrapHatInfo.setDownMaxHatGrade(hatInfoBodyEntity.getDownMaxHatGrade());
            mGrapHatInfo.setDownMaxUid(hatInfoBodyEntity.getDownMaxUid());
            mGrapHatInfo.setDownMaxMicNum(hatInfoBodyEntity.getDownMaxMicNum());
            mGrapHatInfo.setDownMaxNickname(hatInfoBodyEntity.getDownMaxNickname());
            mGrapHatInfo.setDownMaxHeadImage(hatInfoBodyEntity.getDownMaxHeadImage());

            LiveRoomGrabHatHelper.setDownPrice(String.valueOf(hatInfoBodyEntity.getDownMaxUid()),getData());
        }

        notifyDataSetChanged();
    }

    /**
     * Updates the team PK phase and flag without touching the stored PK hat data.
     */
    public void updateTameStatus(int status, boolean isStart) {
        mTeamPkStatus = status;
        mIsTeamPk = isStart;
        notifyDataSetChanged();
    }

    /**
     * Stores the given hat object by reference, so later changes to it show up on the next bind.
     */
    public void setTeamPk(int status, GrabHatInfoBodyEntity hatInfoBodyEntity, boolean isStart) {
        this.mTeamPkStatus = status;
        this.mHatInfoTeamPk = hatInfoBodyEntity;
        this.mIsTeamPk = isStart;
        notifyDataSetChanged();
    }

    public void clearTeamPkData(boolean isClear) {
        // Resets PK state only when isClear is true; false leaves everything as it is.
        if (isClear) {
            mHatInfoTeamPk = null;
            mIsTeamPk = false;
            mTeamPkStatus = 0;
            notifyDataSetChanged();
        }
    }

    private String showUrl;

    /**
     * URL of the punishment image. An empty value makes showPunishUI hide punishment on every
     * seat.
     */
    public void setPunishUrl(String url) {
        showUrl = url;
        notifyDataSetChanged();
    }

    /**
     * 清掉惩罚
     */
    public void clearPunishResult() {
        showUrl = "";
        notifyDataSetChanged();
    }

    /**
     * 按战队pk结果在输方麦位上显示惩罚
     */
    private void showPunishUI(ImageView mIvMicPunish, int positions) {
        // Positions here are 0-based. A PK result of 1 marks positions 2, 3, 6 and 7, and a result
        // of 2 marks 0, 1, 4 and 5 (the blue side). Other results leave the view as it was. For
        // example, result 1 at position 6 shows the image, while at position 4 it hides it.
        if (TextUtils.isEmpty(showUrl)) {
            mIvMicPunish.setVisibility(View.GONE);
            return;
        }
        int pkResult = TeamPkHelper.getPkResult();
        if (pkResult == 1) {
            if (positions == 2 || positions == 3 || positions == 6 || positions == 7) {
                mIvMicPunish.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(mContext, showUrl, mIvMicPunish, 50);
            } else {
                mIvMicPunish.setVisibility(View.GONE);
            }
        } else if (pkResult == 2) {
            if (positions == 0 || positions == 1 || positions == 4 || positions == 5) {
                mIvMicPunish.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(mContext, showUrl, mIvMicPunish, 50);
            } else {
                mIvMicPunish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears only the PK hat data; mIsTeamPk and mTeamPkStatus stay as they are.
     */
    public void clearHatData() {
        mHatInfoTeamPk = null;
        notifyDataSetChanged();
    }

    /**
     * Any non-zero status turns team PK on. For every status except 3, the overlay is created if
     * needed and an MVP change effect may play.
     */
    public void socketUpdateTeamPkDatas(int status, GrabHatInfoBodyEntity hatInfoBodyEntity) {
        mTeamPkStatus = status;
        if (status != 0) {
            mIsTeamPk = true;
        }
        mHatInfoTeamPk = hatInfoBodyEntity;
        notifyDataSetChanged();
        if (mTeamPkStatus != 3) {
            initTeamPkSvgaImage();
            setHatTeamChangeData(hatInfoBodyEntity);
        }
    }

    /**
     * 初始化战队pk特效层
     */
    private void initTeamPkSvgaImage() {
        // Shares mSvgaImage and mSvgaUtil with initSvgaImage, so whichever runs first creates the
        // single full-screen overlay. Layout params are read after addView because the
        // ConstraintLayout parent supplies them there.
        if (mContext == null || mRootView == null) {
            return;
        }
        if (mSvgaImage == null) {
            ConstraintLayout parent = (ConstraintLayout) mRootView.getParent();
            mSvgaImage = new SVGAImageView(mContext);
            mSvgaImage.setLoops(1);
            parent.addView(mSvgaImage);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSvgaImage.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            mSvgaImage.setLayoutParams(layoutParams);
            mSvgaUtil = new SvgaHeartUtil(mContext, mSvgaImage);
            mSvgaUtil.initAnimator();
        }
    }

    /**
     * Resets the heartbeat game but leaves team PK data, the punishment URL and the full-screen
     * overlay alone. Only the hat overlay is force-stopped.
     */
    public void clearData() {
        mStatus = 0;
        mIsHeartBeat = false;
        mGrapHatInfo = null;
        mHeartResult = null;
        LogUtils.e(TAG, "clearData : ");
        if (mHatSvgaUtil != null) {
            mHatSvgaUtil.forceStopSVGA();
        }
        notifyDataSetChanged();
    }

    /**
     * Partial binds use the first payload as an int. 1 replays the gift animation, 2 redraws mute
     * and speaking state, and 3 redraws hot price and hats. Anything else, such as the 100 sent by
     * setNewData, falls back to convert. An empty payload list means a full bind.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int positions, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, positions);
            return;
        }
        EmojSVGAView emojSvaView=helper.getView(R.id.csv_svga);
        SVGAImageView mSpeech_water_ripple=helper.getView(R.id.speech_water_ripple);
        //麦位上的人
        OnlineMicEntity onlineMicEntiry=getData().get(positions);
        int payload = (int) payloads.get(0);
        switch (payload) {
            case 3: { //刷新魅力值和头上的婚戒
                SVGAImageView heart_hat = helper.getView(R.id.svga_hat);
                TextView tv_woman = helper.getView(R.id.tv_woman_level);
                TextView tv_man = helper.getView(R.id.tv_man_level);
                TextView mResult_num = helper.getView(R.id.tv_result_num);
                //魅力值
                TextView mMic_money_num = helper.getView(R.id.tv_mic_money_num);
                long hotprice = StringUtil.parseLong(onlineMicEntiry.getHotprice_new());
                mMic_money_num.setText(RoomUtils.getHotConversion2(TextUtils.isEmpty(onlineMicEntiry.getHotprice_new()) ? onlineMicEntiry.getHotprice() : hotprice));
                //挑选女神汉子
                beckoningUI(onlineMicEntiry, heart_hat, tv_woman, tv_man, mResult_num, positions, false, helper);
                break;
            }
            case 2: {//单独刷新麦位
                ImageView mic_mute = helper.getView(R.id.iv_mic_mute_true);
                // The mute icon follows isCloseMic, which also counts self-mute when a user is
                // logged in.
                if (isCloseMic(onlineMicEntiry)) {
                    mic_mute.setVisibility(View.VISIBLE);
                } else {
                    mic_mute.setVisibility(View.GONE);
                }
                // Empty seats hide the ripple. An occupied seat starts it only while speaking and
                // not muted, and startAnim skips a ripple that is already running.
                if (TextUtils.isEmpty(onlineMicEntiry.getUid())) {
                    mSpeech_water_ripple.setVisibility(View.INVISIBLE);
                } else {
                    mSpeech_water_ripple.setVisibility(View.VISIBLE);
                    if (onlineMicEntiry.isSpeak() && !isCloseMic(onlineMicEntiry)) {
                        if (!mSpeech_water_ripple.isAnimating()) {
                            startAnim(mSpeech_water_ripple, onlineMicEntiry.getSex());
                        }
                    }
                }
                break;
            }
            case 1: {//刷新麦位
                //送礼物动画
                if (onlineMicEntiry.isStart()) {
                    emojSvaView.setVisibility(View.VISIBLE);
                    emojSvaView.setSvgaPlayCallback(new SvgaPlayCallback() {
                        @Override
                        public void playFinish() {
                            //设置已经播放过了，这样在加载本地数据时用来过滤，防止重复播放
                            onlineMicEntiry.setSource_url(null);
                            onlineMicEntiry.setStart(false);
                            // For type 1 items, ids 12, 2 and 31 take their result drawable from
                            // getDiceResult, getCaiquanResult and getBallResult. That drawable
                            // stays as the background for one second after the animation, and the
                            // entity is posted on LiveBus.
                            if (onlineMicEntiry.getType() == 1) {
                                if (onlineMicEntiry.getId() == 12) {
                                    emojSvaView.setBackgroundResource(LiveRoomHelper.getDiceResult(mContext, onlineMicEntiry.getResult()));
                                }
                                if (onlineMicEntiry.getId() == 2) {
                                    emojSvaView.setBackgroundResource(LiveRoomHelper.getCaiquanResult(mContext, onlineMicEntiry.getResult()));
                                }
                                if (onlineMicEntiry.getId() == 31) {
                                    emojSvaView.setBackgroundResource(LiveRoomHelper.getBallResult(mContext, onlineMicEntiry.getResult()));
                                }
                                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LIVE_SEND_EMOJ_LIVE_LOCAL, onlineMicEntiry);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        emojSvaView.setBackgroundResource(0);
                                    }
                                }, 1000);
                            } else {
                                emojSvaView.setBackgroundResource(0);
                            }
                        }

                        @Override
                        public void playError() {
                            onlineMicEntiry.setStart(false);
                            //设置已经播放过了，这样在加载本地数据时用来过滤，防止重复播放
                        }
                    });
                    // Cleared before loading, so a later payload-1 bind sees the gift as already
                    // started and does not load it again.
                    onlineMicEntiry.setStart(false);
                    emojSvaView.loadView(onlineMicEntiry.getSource_url());
                } else {
                    emojSvaView.stopAnimatiom();
                    emojSvaView.setBackgroundResource(0);
                }
                break;
            }
            default: {
                convert(helper, mData.get(positions));
                break;
            }
        }
        // Runs after every payload case, so the badge and the game-host hiding survive partial
        // refreshes.
        updateGameingBadge(helper, onlineMicEntiry);
        hideGameHostScores(helper);
    }

    /**
     * Shown only in game host mode, and only for an occupied seat whose uid is in gamePlayerUids.
     * An empty seat or a uid outside the set hides it.
     */
    private void updateGameingBadge(BaseViewHolder helper, OnlineMicEntity entity) {
        boolean showBadge = gameHostMode
                && entity != null
                && !TextUtils.isEmpty(entity.getUid())
                && gamePlayerUids.contains(entity.getUid());
        helper.getView(R.id.iv_gameing).setVisibility(showBadge ? View.VISIBLE : View.GONE);
    }

    /**
     * Called last in each bind path, so it overrides any visibility set earlier. Outside game host
     * mode it does nothing, and the views keep what convert gave them.
     */
    private void hideGameHostScores(BaseViewHolder helper) {
        if (!gameHostMode) {
            return;
        }
        helper.getView(R.id.tv_result_num).setVisibility(View.GONE);
        helper.getView(R.id.tv_mic_money_num).setVisibility(View.GONE);
        helper.getView(R.id.tv_woman_level).setVisibility(View.GONE);
        helper.getView(R.id.tv_man_level).setVisibility(View.GONE);
        helper.getView(R.id.iv_hat).setVisibility(View.GONE);
        helper.getView(R.id.svga_hat).setVisibility(View.GONE);
        helper.getView(R.id.iv_mic_punish).setVisibility(View.GONE);
    }

    /**
     * Edits the view's existing layout params in place, so the view must already have params from
     * its layout.
     */
    private static void setSquareSize(View view, int sizePx) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = sizePx;
        params.height = sizePx;
        view.setLayoutParams(params);
    }

    /**
     * Runs at the end of convert and overrides the 32dp sizes set there. Occupied seats get a 30dp
     * avatar, background and ripple, while empty seats keep 32dp. A position outside the data
     * range counts as empty, and the avatar frame is always hidden in this mode.
     */
    private void enforceGameMicVisualSize(BaseViewHolder helper) {
        if (!gameHostMode) {
            return;
        }
        int position = helper.getAdapterPosition();
        boolean occupied = position >= 0 && position < getData().size()
                && !TextUtils.isEmpty(getData().get(position).getUid());
        int headSizePx = ConvertUtils.dp2px(occupied ? 30 : 32);
        setSquareSize(helper.getView(R.id.civ_mic_head), headSizePx);
        setSquareSize(helper.getView(R.id.view_bg), headSizePx);
        setSquareSize(helper.getView(R.id.speech_water_ripple), headSizePx);
        setSquareSize(helper.getView(R.id.iv_avatar_frame), ConvertUtils.dp2px(GAME_MIC_AVATAR_DP));
        setSquareSize(helper.getView(R.id.svag_match), ConvertUtils.dp2px(GAME_MIC_AVATAR_DP));
        setSquareSize(helper.getView(R.id.iv_mic_punish), ConvertUtils.dp2px(GAME_MIC_AVATAR_DP));
        setSquareSize(helper.getView(R.id.csv_svga), ConvertUtils.dp2px(GAME_MIC_AVATAR_DP));
        helper.getView(R.id.iv_avatar_frame).setVisibility(View.GONE);
    }

    /**
     * Full bind of one seat. In game host mode the item first gets a fixed cell: width is the item
     * width minus an 8dp gap, height is 92dp, and the gap becomes the start margin. With no item
     * width set, the cell is 80dp minus 8dp, so 72dp wide.
     */
    @Override
    protected void convert(BaseViewHolder helper, OnlineMicEntity item) {
        if (gameHostMode) {
            int itemWidth = gameMicItemSizePx > 0 ? gameMicItemSizePx : ConvertUtils.dp2px(GAME_MIC_ITEM_DP);
            int itemHeight = ConvertUtils.dp2px(92);
            int gapPx = ConvertUtils.dp2px(8);
            ViewGroup.LayoutParams itemParams = helper.itemView.getLayoutParams();
            if (itemParams == null) {
                // When the item view has no params yet, margin params are created so the start gap
                // can be set. Existing params of a non-margin kind get no gap.
                itemParams = new ViewGroup.MarginLayoutParams(Math.max(1, itemWidth - gapPx), itemHeight);
            } else {
                itemParams.width = Math.max(1, itemWidth - gapPx);
                itemParams.height = itemHeight;
            }
            if (itemParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) itemParams).setMarginStart(gapPx);
            }
            helper.itemView.setLayoutParams(itemParams);
        }
        ImageView civ_icon = helper.getView(R.id.civ_mic_head);
        ImageView mIvMicPunish = helper.getView(R.id.iv_mic_punish);
        SVGAImageView mIvAvatarFrame = helper.getView(R.id.iv_avatar_frame);
        SVGAImageView mSvagMatch = helper.getView(R.id.svag_match);
        // Frame and match views start hidden and are shown again below only when the entity asks
        // for them, because recycled holders keep their old visibility.
        mIvAvatarFrame.setVisibility(View.GONE);
        SVGAImageView mSpeech_water_ripple = helper.getView(R.id.speech_water_ripple);
        mSvagMatch.setVisibility(View.GONE);
        ImageView mic_mute = helper.getView(R.id.iv_mic_mute_true);
        TextView mNice_name = helper.getView(R.id.tv_nice_name);
        //魅力值
        TextView mMic_money_num = helper.getView(R.id.tv_mic_money_num);
        //结果num
        TextView mResult_num = helper.getView(R.id.tv_result_num);
        ImageView iv_hat = helper.getView(R.id.iv_hat);
        TextView tv_woman = helper.getView(R.id.tv_woman_level);
        TextView tv_man = helper.getView(R.id.tv_man_level);
        SVGAImageView heart_hat = helper.getView(R.id.svga_hat);
        // May be -1 when the holder is not bound to a position. The 0 to 7 checks below handle
        // that by clearing the avatar.
        int positions = helper.getAdapterPosition();
        ImageView image_mic = helper.getView(R.id.image_mic);
        View view_bg = helper.getView(R.id.view_bg);
        LinearLayout ll_mic_num = helper.getView(R.id.ll_mic_num);
        updateGameingBadge(helper, item);
        if (gameHostMode) {
            int avatarSizePx = ConvertUtils.dp2px(GAME_MIC_AVATAR_DP);
            setSquareSize(civ_icon, avatarSizePx);
            setSquareSize(view_bg, avatarSizePx);
            setSquareSize(mSpeech_water_ripple, avatarSizePx);
            setSquareSize(mIvAvatarFrame, avatarSizePx);
            setSquareSize(mSvagMatch, avatarSizePx);
            setSquareSize(mIvMicPunish, avatarSizePx);
            setSquareSize(helper.getView(R.id.csv_svga), avatarSizePx);

            // Pins the avatar to the top with a 10dp margin and removes its bottom constraint. It
            // also centres the mute icon on the avatar and pushes the number row 44dp down, giving
            // the compact game cell.
            ConstraintLayout.LayoutParams avatarParams = (ConstraintLayout.LayoutParams) civ_icon.getLayoutParams();
            avatarParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            avatarParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            avatarParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            avatarParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            avatarParams.topMargin = ConvertUtils.dp2px(10);
            civ_icon.setLayoutParams(avatarParams);
            ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) mIvAvatarFrame.getLayoutParams();
            frameParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            frameParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            frameParams.topMargin = ConvertUtils.dp2px(10);
            mIvAvatarFrame.setLayoutParams(frameParams);
            ConstraintLayout.LayoutParams muteParams = (ConstraintLayout.LayoutParams) mic_mute.getLayoutParams();
            muteParams.startToStart = R.id.civ_mic_head;
            muteParams.endToEnd = R.id.civ_mic_head;
            muteParams.topToTop = R.id.civ_mic_head;
            muteParams.bottomToBottom = R.id.civ_mic_head;
            muteParams.setMarginStart(0);
            muteParams.setMarginEnd(0);
            muteParams.topMargin = 0;
            muteParams.bottomMargin = 0;
            mic_mute.setLayoutParams(muteParams);
            ConstraintLayout.LayoutParams numParams = (ConstraintLayout.LayoutParams) ll_mic_num.getLayoutParams();
            numParams.topMargin =  ConvertUtils.dp2px(44);
            ll_mic_num.setLayoutParams(numParams);
            mNice_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, GAME_MIC_NAME_SP);
        }
        // Labels for positions 0 to 7, used as the seat name outside heartbeat mode.
        String[] arrs = new String[]{"1号麦位", "2号麦位", "3号麦位", "4号麦位", "5号麦位", "6号麦位", "7号麦位", "8号麦位"};
        if (mIsHeartBeat) {
            int[] arr_img = new int[]{R.mipmap.icon_mic_1, R.mipmap.icon_mic_2, R.mipmap.icon_mic_3, R.mipmap.icon_mic_4, R.mipmap.icon_mic_5, R.mipmap.icon_mic_6, R.mipmap.icon_mic_7, R.mipmap.icon_mic_8};
            image_mic.setVisibility(View.VISIBLE);
            if (positions >= 0 && positions < 8) {
                Glide.with(mContext).load(arr_img[positions]).into(image_mic);
            } else {
                civ_icon.setImageDrawable(null);
            }
            // Blue positions 0, 1, 4 and 5 are the 0-based form of the left-side seat numbers 1,
            // 2, 5 and 6 used by isLeftHat. All other positions are drawn pink.
            if (BLUE_MIC_POSITIONS.contains(positions)) {
                mMic_money_num.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.live_room_mic_position_gift_blue), null, null, null);
                mMic_money_num.setBackgroundResource(R.drawable.live_room_mic_position_bg_blue);
            } else {
                mMic_money_num.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.live_room_mic_position_gift_pink), null, null, null);
                mMic_money_num.setBackgroundResource(R.drawable.live_room_mic_position_bg_pink);
            }
        } else {
            mMic_money_num.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.live_room_mic_position_gift_new), null, null, null);
            mMic_money_num.setBackgroundResource(0);
            image_mic.setVisibility(View.GONE);
        }
        // Outside 0 to 7 no label is set and the avatar is cleared instead.
        if (positions >= 0 && positions < 8) {
            if (mIsHeartBeat) {
                mNice_name.setText(String.format("号麦位"));
            } else {
                mNice_name.setText(arrs[positions]);
            }
        } else {
            civ_icon.setImageDrawable(null);
        }
        //麦位上没有人
        if (TextUtils.isEmpty(item.getUid())) {
            // An empty seat can still be muted by the anchor, which shows the mute icon.
            if (item.getIsAnchorMute() == 1) {
                mic_mute.setVisibility(View.VISIBLE);
                mic_mute.setImageResource(R.mipmap.ic_live_room_mic_mute);
            } else {
                mic_mute.setVisibility(View.GONE);
            }
            if (!mIsHeartBeat) {
                mNice_name.setVisibility(View.VISIBLE);
            }
            // 处罚
            if (mStatus != 0 || mTeamPkStatus != 0) {
                if (mTeamPkStatus == 3 || mTeamPkStatus == 1) {
                    showPunishUI(mIvMicPunish, positions);
                }
            }
            // Empty seats hide every score, hat and badge view. heart_hat is also emptied, so a
            // recycled holder shows no old hat.
            iv_hat.setVisibility(View.GONE);
            tv_woman.setVisibility(View.GONE);
            tv_man.setVisibility(View.GONE);
            mMic_money_num.setVisibility(View.GONE);
            heart_hat.clearAnimation();
            heart_hat.setImageDrawable(null);
            heart_hat.setVisibility(View.GONE);
            mResult_num.setVisibility(View.GONE);
            // Hidden after the punishment check above, so an empty seat does not keep a punishment
            // image.
            mIvMicPunish.setVisibility(View.GONE);

            // In heartbeat mode the background is hidden and the avatar slot shows a blue or pink
            // seat icon instead.
            if (mIsHeartBeat) {
                view_bg.setVisibility(View.GONE);
            } else {
                view_bg.setVisibility(View.VISIBLE);
            }
            // 改背景
            if (item.isLock()) {
                if (!mIsHeartBeat) {
                    Glide.with(mContext).load(R.mipmap.ic_live_room_mic_lock).into(civ_icon);
                } else {
                    if (BLUE_MIC_POSITIONS.contains(positions)) {
                        Glide.with(mContext).load(R.mipmap.icon_mic_blue_close).into(civ_icon);
                    } else {
                        Glide.with(mContext).load(R.mipmap.icon_mic_pink_close).into(civ_icon);
                    }
                }
            } else {
                if (mIsHeartBeat) {
                    if (BLUE_MIC_POSITIONS.contains(positions)) {
                        Glide.with(mContext).load(R.mipmap.icon_mic_bule).into(civ_icon);
                    } else {
                        Glide.with(mContext).load(R.mipmap.icon_mic_pink).into(civ_icon);
                    }
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_live_room_mic_normal).into(civ_icon);
                }
            }
            // A global one-shot flag. The first empty seat bound after it is set shows the alert
            // animation and resets the flag, so only that seat gets it.
            if (AppMemContext.isLoveMatch) {
                mSvagMatch.setVisibility(View.VISIBLE);
                BitmapUtils.setHeaderFrame("alert_up_mic.svga", mSvagMatch, false);
                showUpMic = true;
                AppMemContext.isLoveMatch = false;
            }
        } else {
            // Hats and level labels are reset first; beckoningUI or teamPkUi below turn them back
            // on when they apply.
            iv_hat.setVisibility(View.GONE);
            tv_woman.setVisibility(View.GONE);
            tv_man.setVisibility(View.GONE);
            mNice_name.setVisibility(View.VISIBLE);
            mMic_money_num.setVisibility(View.VISIBLE);
            heart_hat.clearAnimation();
            heart_hat.setImageDrawable(null);
            heart_hat.setVisibility(View.GONE);
            // 处罚
            if (mStatus != 0 || mTeamPkStatus != 0) {
                if (mTeamPkStatus == 3 || mTeamPkStatus == 1) {
                    showPunishUI(mIvMicPunish, positions);
                }
            }
            // 恋爱交友专区加特效
            if (item.isMatchStatus()) {
                mSvagMatch.setVisibility(View.VISIBLE);
                BitmapUtils.setHeaderFrame("alert_match.svga", mSvagMatch);
            } else {
                mSvagMatch.setVisibility(View.GONE);
            }
            // The ripple view is only made visible here; the animation itself is started from the
            // payload 2 path.
            if (item.isSpeak() && item.getIsMute() != 1) {
                mSpeech_water_ripple.setVisibility(View.VISIBLE);
            }else{
                mSpeech_water_ripple.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getHeadimage())) {
                // Stealth users get a fixed placeholder avatar, and their avatar frame is hidden
                // below.
                if (RoomUtils.isStealth(item.getStealth())){
                    Glide.with(mContext).load(R.mipmap.icon_head_image_shenmiren).into(civ_icon);
                }else{
                    Glide.with(mContext).load(item.getHeadimage()).into(civ_icon);
                }
            }
            if (!TextUtils.isEmpty(item.getAvatarframe())) {
                if (RoomUtils.isStealth(item.getStealth())){
                    mIvAvatarFrame.setVisibility(View.GONE);
                }else {
                    mIvAvatarFrame.setVisibility(View.VISIBLE);
                    // The frame is sized to its current layout height, which in game host mode is
                    // the 32dp set above.
                    BitmapUtils.setHeaderFrame(mContext, item.getAvatarframe(), mIvAvatarFrame, mIvAvatarFrame.getLayoutParams().height, item.getFrame_ratio());
                }
            } else {
                mIvAvatarFrame.stopAnimation();
            }
            // Name styling by noble id when not in stealth. Ids 6 and 7 get their own colour and
            // ids above 7 get the ResourceUtils text style. Ids below 6, or a non-zero stealth
            // value that RoomUtils.isStealth rejects, fall back to plain white.
            int levels = item.getNoble_id();
            if (RoomUtils.isStealth(item.getStealth())) {
                mNice_name.setText("神秘人");
                ResourceUtils.clearTextStyle(mNice_name);
                mNice_name.setTextColor(Color.WHITE);
            } else {
                mNice_name.setText(item.getNickname());
                if (item.getStealth() == 0 && levels >= 6) {
                    if (levels == 6 || levels == 7) {
                        // 设置vip字体
                        ResourceUtils.clearTextStyle(mNice_name);
                        mNice_name.setTextColor(mContext.getResources().getColor(ResourceUtils.getNobleNameColor(levels)));
                    } else {
                        ResourceUtils.setTextViewStyles(mNice_name);
                    }
                } else {
                    ResourceUtils.clearTextStyle(mNice_name);
                    mNice_name.setTextColor(Color.WHITE);
                }
            }
            // Prefers hotprice_new parsed as a long when it is non-empty, otherwise the older
            // hotprice value. Either one passes through RoomUtils.getHotConversion2 for display.
            long hotprice = StringUtil.parseLong(item.getHotprice_new());
            mMic_money_num.setText(RoomUtils.getHotConversion2(TextUtils.isEmpty(item.getHotprice_new()) ? item.getHotprice() : hotprice));
            //披上婚戒
            if (mIsHeartBeat) {
                // The avatar frame is hidden while heartbeat hats and result badges are drawn.
                if (!TextUtils.isEmpty(item.getAvatarframe())) {
                    mIvAvatarFrame.setVisibility(View.GONE);
                }
                beckoningUI(item, heart_hat, tv_woman, tv_man, mResult_num, positions, true, helper);
            }
            //战队pk
            if (!mIsHeartBeat && mIsTeamPk) {
                // Team PK hats apply only outside heartbeat mode, and they hide the avatar frame
                // the same way.
                if (!TextUtils.isEmpty(item.getAvatarframe())) {
                    mIvAvatarFrame.setVisibility(View.GONE);
                }
                teamPkUi(item, iv_hat, tv_woman);
            }
            // 闭麦状态&任意房间麦位设置
            mic_mute.setVisibility(isCloseMic(item) ? View.VISIBLE : View.GONE);
            mic_mute.setImageResource(isCloseMic(item) ? R.mipmap.ic_live_room_mic_mute : R.mipmap.ic_live_room_mic_open);
        }
        // Size enforcement and score hiding run last, so they win over everything set above.
        enforceGameMicVisualSize(helper);
        hideGameHostScores(helper);
    }

    private void updateMicLockStatusUI(int positions, TextView mMic_num, ImageView mMic_roomer_flag) {
        if (mLockList == null) {
            return;
        }
        for (int i = 0; i < mLockList.size(); i++) {
            MicLockStatusEntity micLockStatusEntity = mLockList.get(i);
            if (micLockStatusEntity.getMicNum() == RoomUtils.getApplyMicPos(positions)) {
                if (micLockStatusEntity.getLock_status() == 1) {
                    mMic_num.setVisibility(View.GONE);
                    mMic_roomer_flag.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 该麦位是否被禁麦
     */
    public boolean isPositionMicMute(int position) {
        // Matches list entries by RoomUtils.getApplyMicPos of the position. Returns true if any
        // matching entry is anchor-muted; no list means false.
        if (mMuteList == null) {
            return false;
        }
        for (int i = 0; i < mMuteList.size(); i++) {
            MicMuteStatusEntity micMuteStatusEntity = mMuteList.get(i);
            if (micMuteStatusEntity.getMicNum() == RoomUtils.getApplyMicPos(position)) {
                if (micMuteStatusEntity.getIsAnchorMute() == 1) {
                    return true;
                }
            }

        }
        return false;
    }

    private boolean isCloseMic(OnlineMicEntity item) {
        // Without a logged-in user only the anchor's mute counts; with one, the seat's own mute
        // flag counts too.
        UserEntity userEntity = AppMemContext.getUserEntiry();
        if (userEntity == null) {
            return item.getIsAnchorMute() == 1 ? true : false;
        } else {
            return item.getIsAnchorMute() == 1 || item.getIsMute() == 1 ? true : false;
        }
    }

    private void updateMicMuteStatusUI(int positions, ImageView mic_mute) {
        if (mMuteList == null) {
            return;
        }
        for (int i = 0; i < mMuteList.size(); i++) {
            MicMuteStatusEntity micMuteStatusEntity = mMuteList.get(i);
            if (micMuteStatusEntity.getMicNum() == RoomUtils.getApplyMicPos(positions)) {
                if (micMuteStatusEntity.getIsAnchorMute() == 1) {
                    mic_mute.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void updateBeckoningBorderUi(int position, TextView mNice_name, SpeechInputWaveView wave) {
        mNice_name.setVisibility(View.VISIBLE);
    }

    /**
     * Draws heartbeat hats and result badges for one seat. Seat numbers in the hat data are
     * 1-based and positions are 0-based, so UpMaxMicNum minus 1 is compared with the position; a
     * left leader on seat 2 matches position 1. The hat image loads only when the occupant's uid
     * equals that side's leader uid and the helper returns a hat id other than -1.
     */
    private void beckoningUI(OnlineMicEntity item, SVGAImageView heart_hat, TextView tv_woman, TextView tv_man, TextView mResult_num, int positions, boolean  isShow, BaseViewHolder helper) {
        // 挂帽子
        if (mGrapHatInfo != null) {
            if ((mGrapHatInfo.getUpMaxMicNum() - 1) == positions || (mGrapHatInfo.getDownMaxMicNum() - 1) == positions) {
                heart_hat.setVisibility(View.VISIBLE);
                if (isLeftHat(mGrapHatInfo.getUpMaxMicNum()) && mGrapHatInfo.getUpMaxUid() > 0 && TextUtils.equals(String.valueOf(mGrapHatInfo.getUpMaxUid()), item.getUid())) {
                    int left_hat = LiveRoomGrabHatHelper.getHeartWomanHat(mGrapHatInfo);
                    if (left_hat != -1) {
                        ImageLoader.getInstance().loadLocal(mContext, left_hat, heart_hat);
                    }
                }
                if (isRightHat(mGrapHatInfo.getDownMaxMicNum()) && mGrapHatInfo.getDownMaxUid() > 0 && TextUtils.equals(String.valueOf(mGrapHatInfo.getDownMaxUid()), item.getUid())) {
                    int right_hat = LiveRoomGrabHatHelper.getHeartManHat(mGrapHatInfo);
                    if (right_hat != -1) {
                        ImageLoader.getInstance().loadLocal(mContext, right_hat, heart_hat);
                    }
                }
            } else {
                // A seat that is not a leader's seat gets its hat image cleared.
                heart_hat.clearAnimation();
                heart_hat.setImageDrawable(null);
            }
        }
        // No result hides the number badge before any of the status checks below.
        if (mHeartResult == null) {
            mResult_num.setVisibility(View.GONE);
        }
        // During status 2, the local user's own seat shows their pick. A left-side pick draws the
        // woman icon with pink text, and a right-side pick the man icon with blue text. For
        // example, mSelectMicNum 7 is right-side, so the badge reads 7 in blue.
        if (mStatus == 2&&!TextUtils.isEmpty(item.getUid())) {
            if (isLeftHat(mSelectMicNum)&&TextUtils.equals(AppMemContext.getUserEntiry().getUid(),item.getUid())) {
                mResult_num.setBackgroundResource(R.mipmap.icon_select_heart_woman);
                mResult_num.setText(String.valueOf(mSelectMicNum));
                mResult_num.setTextColor(Color.parseColor("#EF5256"));
                mResult_num.setVisibility(View.VISIBLE);
            } else if (isRightHat(mSelectMicNum)&&TextUtils.equals(AppMemContext.getUserEntiry().getUid(),item.getUid())) {
                mResult_num.setBackgroundResource(R.mipmap.icon_select_heart_man);
                mResult_num.setText(String.valueOf(mSelectMicNum));
                mResult_num.setTextColor(Color.parseColor("#4E5EE3"));
                mResult_num.setVisibility(View.VISIBLE);
            }else{
                mResult_num.setVisibility(View.GONE);
            }

        }
        // Result entries are looked up by RoomUtils.getApplyMicPos of the position, not by the raw
        // position.
        int applyPos=RoomUtils.getApplyMicPos(positions);
        MicEntity microEntity = LiveRoomGrabHatHelper.getMicBean(mHeartResult, applyPos);
        // With a non-zero status and no result the method stops here, after the status-2 own-pick
        // badge has already been drawn.
        if (mStatus != 0) {
            if (mHeartResult == null) {
                return;
            }
            if (mStatus == 1) {
                mResult_num.setVisibility(View.GONE);
            }
            // The host also sees each occupant's pick during status 2, when the result entry's
            // target uid matches that occupant.
            if (isHost) {
                if (mStatus == 2 && microEntity != null && !TextUtils.isEmpty(item.getUid()) && TextUtils.equals(item.getUid(), String.valueOf(microEntity.getDstMicUid()))) {
                    if (isLeftHat(microEntity.getDstMicNum())) {
                        mResult_num.setBackgroundResource(R.mipmap.icon_select_heart_woman);
                        mResult_num.setText(String.valueOf(microEntity.getDstMicNum()));
                        mResult_num.setTextColor(Color.parseColor("#EF5256"));
                        mResult_num.setVisibility(View.VISIBLE);
                    } else if (isRightHat(microEntity.getDstMicNum())) {
                        mResult_num.setBackgroundResource(R.mipmap.icon_heart_man);
                        mResult_num.setText(String.valueOf(microEntity.getDstMicNum()));
                        mResult_num.setTextColor(Color.parseColor("#4E5EE3"));
                        mResult_num.setVisibility(View.VISIBLE);
                    }else{
                        mResult_num.setVisibility(View.GONE);
                    }
                }
            }
            // In status 3, a positive effect with a target above 0 draws the target seat number on
            // its side's icon. Effect 0 with a target uid shows a broken heart with no text, and
            // anything else hides the badge. A seat cleared by someDownMic (target -1) with a
            // positive effect therefore ends up hidden.
            if (microEntity != null && mStatus == 3 && !TextUtils.isEmpty(item.getUid())) {
                if (microEntity.getEffect() > 0 && microEntity.getDstMicNum() > 0) {
                    if (isLeftHat(microEntity.getDstMicNum())) {
                        mResult_num.setBackgroundResource(R.mipmap.icon_select_heart_woman);
                        mResult_num.setText(String.valueOf(microEntity.getDstMicNum()));
                        mResult_num.setTextColor(Color.parseColor("#EF5256"));
                        mResult_num.setVisibility(View.VISIBLE);
                    } else if (isRightHat(microEntity.getDstMicNum())) {
                        mResult_num.setBackgroundResource(R.mipmap.icon_heart_man);
                        mResult_num.setText(String.valueOf(microEntity.getDstMicNum()));
                        mResult_num.setTextColor(Color.parseColor("#4E5EE3"));
                        mResult_num.setVisibility(View.VISIBLE);
                    }
                }else if(microEntity.getEffect() == 0 && microEntity.getDstMicUid() > 0){
                    mResult_num.setBackgroundResource(R.mipmap.icon_select_heart_broken);
                    mResult_num.setText("");
                    mResult_num.setVisibility(View.VISIBLE);
                }else{
                    mResult_num.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * MVP and clown are matched by uid and both write to the same image view, so an occupant who
     * is both ends with the clown icon. tv_woman is only made visible here; its text is not set.
     */
    private void teamPkUi(OnlineMicEntity item, ImageView heart_hat, TextView tv_woman) {
        if (mHatInfoTeamPk != null && !TextUtils.isEmpty(item.getUid())) {
            MicEntity mvpEntity = mHatInfoTeamPk.getMvpInfo();
            MicEntity clownEntity = mHatInfoTeamPk.getClownInfo();
            LogUtils.e(TAG, clownEntity);
            if (mvpEntity != null && TextUtils.equals(mvpEntity.getUid(), item.getUid())) {
                ImageLoader.getInstance().loadLocal(mContext, R.mipmap.icon_voice_one_mvp, heart_hat);
                heart_hat.setVisibility(View.VISIBLE);
                tv_woman.setVisibility(View.VISIBLE);
                TeamPkHelper.getMvpHatDrawable(mvpEntity);
            }
            if (clownEntity != null && TextUtils.equals(clownEntity.getUid(), item.getUid())) {
                ImageLoader.getInstance().loadLocal(mContext, R.mipmap.icon_voice_two_ugly, heart_hat);
                heart_hat.setVisibility(View.VISIBLE);
                tv_woman.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 开启水波特效
     */
    public void startAnim(SVGAImageView view, int gender) {
        // Returns early while already animating, so repeated speaking updates do not restart the
        // ripple. The gender argument does not change the asset.
        if (view.isAnimating()) {
            return;
        }
        BitmapUtils.loadSVGADecodeFromAssets("speech_water_ripple.svga", view, false);
    }


    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow seat slots rather than the users in them.
        return position;
    }
    @Override
    public void setNewData(List<OnlineMicEntity> onlineMicEntities) {
        // The first list goes through the base adapter. Later lists replace mData, and every
        // position gets payload 100, which onBindViewHolder routes to convert. Only change events
        // are sent, so a later list must have the same number of seats as the one shown.
        if (getData().isEmpty()) {
            super.setNewData(onlineMicEntities);
        } else {
            mData = onlineMicEntities;
            // 处理item刷新,防止头像也闪动
            for (int i = 0; i < mData.size(); i++) {
                notifyItemChanged(i, 100);
            }
        }
    }

    /**
     * 麦位的刷新方式推送.局部刷新
     */
    public void refreshList() {
        // 处理item刷新,防止头像也闪动
        for (int i = 0; i < mData.size(); i++) {
            // Same payload-100 pass over the current list, rebinding each seat through convert as
            // a partial change.
            notifyItemChanged(i, 100);
        }

    }

    /**
     * Positions drawn in blue: the 0-based counterpart of isLeftHat's seats.
     */
    private static final Set<Integer> BLUE_MIC_POSITIONS = Set.of(0, 1, 4, 5);

    /**
     * Directions returned by getSwitchOrition for a seat move.
     */
    private static final int TYPE_SELF_AREA = 0;

    private static final int TYPE_LEFT_TO_RIGHT = 1;

    private static final int TYPE_RIGHT_TO_LEFT = 2;
    /**
     * Seat numbers 1, 2, 5 and 6 form the left side. 0 and negatives, such as the -1 from
     * someDownMic, are on neither side.
     */
    private boolean isLeftHat(int mNo) {
        if (mNo > 0) {
            return mNo == 1 || mNo == 2 || mNo == 5 || mNo == 6;
        }
        return false;
    }

    /**
     * Seat numbers 3, 4, 7 and 8 form the right side; values below 1 are on neither side.
     */
    private boolean isRightHat(int mNo) {
        if (mNo > 0) {
            return mNo == 3 || mNo == 4 || mNo == 7 || mNo == 8;
        }
        return false;
    }

    /**
     * Turns a 1-based seat number into an adapter position; seat 3 becomes position 2.
     */
    private int micPostion2Position(int postion) {
        return postion - 1;
    }

    /**
     * 心动模式下 麦位换位 特效修改
     */
    public void changeMic(int currentPos, int changePos, String uid) {
        // Only acts in heartbeat status 1. When both hot prices are above 0 and the current leader
        // crosses to the other side, that side's leader fields are zeroed. A same-side move by the
        // helper's hot uid only updates the leader's seat number; a move from seat 2 to 5 sets
        // UpMaxMicNum to 5. No rebind happens here.
        if (!mIsHeartBeat) {
            return;
        }
        if (mStatus == 1) {
            int mode = getSwitchOrition(currentPos, changePos);
            if (LiveRoomGrabHatHelper.getLeftHotPrice() > 0 && LiveRoomGrabHatHelper.getRightHotPrice() > 0) {
                if (mode == TYPE_LEFT_TO_RIGHT && mGrapHatInfo != null && TextUtils.equals(uid, String.valueOf(mGrapHatInfo.getUpMaxUid()))) {
                    if (mGrapHatInfo != null) {
                        mGrapHatInfo.setUpMaxHatLevel(0);
                        mGrapHatInfo.setUpMaxHatGrade(0);
                        mGrapHatInfo.setUpMaxUid(0);
                        mGrapHatInfo.setUpMaxMicNum(0);
                        mGrapHatInfo.setUpMaxNickname("");
                        mGrapHatInfo.setUpMaxHeadImage("");
                    }
                } else if (mode == TYPE_RIGHT_TO_LEFT && mGrapHatInfo != null && TextUtils.equals(uid, String.valueOf(mGrapHatInfo.getDownMaxUid()))) {
                    if (mGrapHatInfo != null) {
                        mGrapHatInfo.setDownMaxHatLevel(0);
                        mGrapHatInfo.setDownMaxHatGrade(0);
                        mGrapHatInfo.setDownMaxUid(0);
                        mGrapHatInfo.setDownMaxMicNum(0);
                        mGrapHatInfo.setDownMaxNickname("");
                        mGrapHatInfo.setDownMaxHeadImage("");
                    }
                }
            }
            if (mode == TYPE_SELF_AREA && mGrapHatInfo != null) {
                if (isLeftHat(currentPos) && TextUtils.equals(uid, LiveRoomGrabHatHelper.leftHotUid)) {
                    mGrapHatInfo.setUpMaxMicNum(changePos);
                } else if (isRightHat(currentPos) && TextUtils.equals(uid, LiveRoomGrabHatHelper.rightHotUid)) {
                    mGrapHatInfo.setDownMaxMicNum(changePos);
                }
            }
        }
    }

    public int getSwitchOrition(int currentPos, int changePos) {
        // For example, (2, 7) gives left to right and (8, 1) gives right to left. Same-side or
        // invalid pairs such as (3, 4) or (0, 5) give self area.
        if (isLeftHat(currentPos) && isRightHat(changePos)) {
            return TYPE_LEFT_TO_RIGHT;
        } else if (isRightHat(currentPos) && isLeftHat(changePos)) {
            return TYPE_RIGHT_TO_LEFT;
        }
        return TYPE_SELF_AREA;
    }

    /**
     * 排行榜的变化展示添加特效
     */
    public void setSocketGrabHatInfo(int status, GrabHatInfoBodyEntity hat) {
        // A socket update carries one leader, and its seat number decides whether it replaces the
        // left or the right side. Status 0 is stored and returns before any hat change. If the
        // leader stays on the same seat, only that item is rebound with payload 3; otherwise a
        // full rebind clears the hat from the old seat.
        mStatus = status;
        if (mStatus == 0) {
            return;
        }
        // -1 never equals a real seat, so the first update for a side always triggers a full
        // rebind.
        int oldUpMaxNum = -1, oldDownMaxNum = -1;

        if (mGrapHatInfo != null) {
            oldUpMaxNum = mGrapHatInfo.getUpMaxMicNum();
            oldDownMaxNum = mGrapHatInfo.getDownMaxMicNum();
        }

        if (mGrapHatInfo == null) {
            mGrapHatInfo = new GrabHatInfoBodyEntity();
        }

        // A seat number on neither side stores nothing, yet the bus event and effect code below
        // still run.
        if (isLeftHat(hat.getMaxMicNum())) {
            mGrapHatInfo.setGameStatus(hat.getGameStatus());
            mGrapHatInfo.setType(hat.getType());
            mGrapHatInfo.setUpMaxHatLevel(hat.getMaxHatLevel());
            mGrapHatInfo.setUpMaxHatGrade(hat.getMaxHatGrade());
            mGrapHatInfo.setUpMaxUid(hat.getMaxUid());
            mGrapHatInfo.setUpMaxMicNum(hat.getMaxMicNum());
            mGrapHatInfo.setUpMaxNickname(hat.getMaxNickname());
            mGrapHatInfo.setUpMaxHeadImage(hat.getMaxHeadimage());

            LiveRoomGrabHatHelper.setUpPrice("" + hat.getMaxUid(),getData());

            if (oldUpMaxNum == hat.getMaxMicNum()) {
                notifyItemChanged(micPostion2Position(oldUpMaxNum), 3);
            } else {
                notifyDataSetChanged();
            }
        } else if (isRightHat(hat.getMaxMicNum())) {
            mGrapHatInfo.setGameStatus(hat.getGameStatus());
            mGrapHatInfo.setType(hat.getType());
            mGrapHatInfo.setDownMaxHatLevel(hat.getMaxHatLevel());
            mGrapHatInfo.setDownMaxHatGrade(hat.getMaxHatGrade());
            mGrapHatInfo.setDownMaxUid(hat.getMaxUid());
            mGrapHatInfo.setDownMaxNickname(hat.getMaxNickname());
            mGrapHatInfo.setDownMaxHeadImage(hat.getMaxHeadimage());
            mGrapHatInfo.setDownMaxMicNum(hat.getMaxMicNum());

            LiveRoomGrabHatHelper.setDownPrice("" + hat.getMaxUid(),getData());

            if (oldDownMaxNum == hat.getMaxMicNum()) {
                notifyItemChanged(micPostion2Position(oldDownMaxNum), 3);
            } else {
                notifyDataSetChanged();
            }
        }
        // Listeners receive the adapter's own merged hat object, not the socket payload.
        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UPDATE_HAT_INFO, mGrapHatInfo);
        // 特效
        initHatSvgaImage();
        // The overlay is created just before this call; if it still does not exist, nothing plays.
        setHatChangeData(hat);
    }

    /**
     * 设置戒指特效
     */
    private void setHatChangeData(GrabHatInfoBodyEntity bean) {
        // Plays only when grade and level are both above 0. The side chooses the woman or man
        // asset and fills the matching Up or Down fields of a fresh object.
        if (bean != null && bean.getMaxHatGrade() > 0 && bean.getMaxHatLevel() > 0) {
            int mic_num = bean.getMaxMicNum();
            GrabHatInfoBodyEntity hatInfo = new GrabHatInfoBodyEntity();
            if (isLeftHat(mic_num)) {
                hatInfo.setSvga("heart_correct_woman.svga");
                hatInfo.setUpMaxUid(bean.getMaxUid());
                hatInfo.setUpMaxNickname(bean.getMaxNickname());
                hatInfo.setUpMaxHeadImage(bean.getMaxHeadimage());
                hatInfo.setUpMaxMicNum(bean.getMaxMicNum());
                hatInfo.setUpMaxHatGrade(bean.getMaxHatGrade());
                hatInfo.setUpMaxHatLevel(bean.getMaxHatLevel());
            } else if (isRightHat(mic_num)) {
                hatInfo.setSvga("heart_correct_man.svga");
                hatInfo.setDownMaxUid(bean.getMaxUid());
                hatInfo.setDownMaxNickname(bean.getMaxNickname());
                hatInfo.setDownMaxHeadImage(bean.getMaxHeadimage());
                hatInfo.setDownMaxMicNum(bean.getMaxMicNum());
                hatInfo.setDownMaxHatGrade(bean.getMaxHatGrade());
                hatInfo.setDownMaxHatLevel(bean.getMaxHatLevel());
            }
            if (mHatSvgaImage != null && mHatSvgaUtil != null) {
                mHatSvgaUtil.startAnimator(hatInfo);
            }
        }
    }

    /**
     * 设置结果显示 获取前要设置结果的显示
     */
    public void setHeartResult(int status, HeartResultEntity result) {
        // Stores the status and result, logs the result as JSON, and rebinds so beckoningUI draws
        // the badges from it.
        mStatus = status;
        mHeartResult = result;
        LogUtils.e(TAG, "setHeartResult : " + new Gson().toJson(mHeartResult));
        notifyDataSetChanged();
    }

    /**
     * 开始选择人
     */
    public void selectLoveNum(int status, int no) {
        // The pick is drawn only on the local user's own seat, and only during status 2.
        mStatus = status;
        mSelectMicNum = no;
        notifyDataSetChanged();
    }

    /**
     * 初始化开启特效层
     */
    private void initHatSvgaImage() {
        // Created once and reused. A missing root or parent leaves it null, and setHatChangeData
        // then plays nothing.
        if (mContext == null || mRootView == null) {
            return;
        }
        if (mHatSvgaImage == null) {
            ConstraintLayout parent = (ConstraintLayout) mRootView.getParent();
            if (parent == null) {
                return;
            }
            mHatSvgaImage = new SVGAImageView(mContext);
            mHatSvgaImage.setLoops(1);
            parent.addView(mHatSvgaImage);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHatSvgaImage.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ConvertUtils.dp2px(95);
            layoutParams.topMargin = ConvertUtils.dp2px(230);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            mHatSvgaImage.setLayoutParams(layoutParams);
            mHatSvgaUtil = new SvgaHeartUtil(mContext, mHatSvgaImage);
            mHatSvgaUtil.initAnimator();
        }
    }

    /**
     * 战队pk切换时展示特效
     */
    private void setHatTeamChangeData(GrabHatInfoBodyEntity bean) {
        // changeType 0 plays nothing; 3 uses the up asset and other types the plain one. Seats
        // that isLeftHat rejects, including 0, get the man asset. Needs grade and level above 0
        // and plays on the full-screen overlay.
        if (bean != null && bean.getMvpInfo() != null) {
            MicEntity mvp = bean.getMvpInfo();
            int grade = mvp.getMicGrade();
            int level = mvp.getMicLevel();
            int micNum = mvp.getMicNum();
            int changeType = mvp.getChangeType();
            if (changeType == 0) {
                return;
            }
            if (grade > 0 && level > 0) {
                GrabHatInfoBodyEntity hatInfo = new GrabHatInfoBodyEntity();
                if (isLeftHat(micNum)) {
                    if (changeType == 3) {
                        hatInfo.setSvga("teampk_mvp_up_woman.svga");
                    } else {
                        hatInfo.setSvga("teampk_mvp_woman.svga");
                    }
                } else {
                    if (changeType == 3) {
                        hatInfo.setSvga("teampk_mvp_up_man.svga");
                    } else {
                        hatInfo.setSvga("teampk_mvp_man.svga");
                    }
                }
                hatInfo.setMaxNickname(mvp.getNickname());
                hatInfo.setMaxHeadimage(mvp.getHeadimage150());
                hatInfo.setMaxMicNum(mvp.getMicNum());
                hatInfo.setMaxHatGrade(mvp.getMicGrade());
                hatInfo.setMaxHatLevel(mvp.getMicLevel());
                if (mSvgaImage != null && mSvgaUtil != null) {
                    mSvgaUtil.startAnimator(hatInfo);
                }
            }
        }
    }


    private void getSvagResult() {
        // Runs when the countdown ends. If any of seats 3, 4, 7 or 8 succeeded, each of those four
        // entries is passed to setSuccessData, which skips entries without success. Otherwise the
        // failure animation plays.
        LogUtils.e(TAG, "getSvagResult : " + new Gson().toJson(mHeartResult));
        if (mHeartResult == null) {
            return;
        }
        if (getIsShow(mHeartResult)) {
            setSuccessData(mHeartResult, mHeartResult.getMic3());
            setSuccessData(mHeartResult, mHeartResult.getMic4());
            setSuccessData(mHeartResult, mHeartResult.getMic7());
            setSuccessData(mHeartResult, mHeartResult.getMic8());
        } else {
            setFailureData(mHeartResult);
        }

    }

    private boolean getIsShow(HeartResultEntity bean) {
        // Checks only the right-side seats 3, 4, 7 and 8, in that order, and returns true at the
        // first entry with isSucc 1.
        if (bean == null) {
            return false;
        }
        if (bean.getMic3() != null && bean.getMic3().getIsSucc() == 1) {
            return true;
        } else if (bean.getMic4() != null && bean.getMic4().getIsSucc() == 1) {
            return true;
        } else if (bean.getMic7() != null && bean.getMic7().getIsSucc() == 1) {
            return true;
        } else {
            return bean.getMic8() != null && bean.getMic8().getIsSucc() == 1;
        }
    }

    /**
     * 抢帽子成功时
     */
    private void setSuccessData(HeartResultEntity result, MicEntity bean) {
        // Builds one pair: the Down fields come from this right-side entry and the Up fields from
        // the entry at its target seat. The effect level 1 to 4 selects the matching URL from
        // heartResultSvgaEntity. A downloaded copy in the SVGA save folder is used when present;
        // otherwise a local asset name fitted to the screen ratio is used.
        if (bean.getIsSucc() == 1) {
            GrabHatInfoBodyEntity hatInfo = new GrabHatInfoBodyEntity();
            if (heartResultSvgaEntity != null) {
                hatInfo.setSvgaLevel(bean.getEffect());
                hatInfo.setUpMaxNickname(LiveRoomGrabHatHelper.getMicBean(result, bean.getDstMicNum()).getDstNickname());
                hatInfo.setDownMaxNickname(bean.getDstNickname());
                hatInfo.setUpMaxHatGrade(bean.getMicGrade());
                hatInfo.setDownMaxHatGrade(LiveRoomGrabHatHelper.getMicBean(result, bean.getDstMicNum()).getMicGrade());
                hatInfo.setUpMaxHatLevel(bean.getMicLevel());
                hatInfo.setDownMaxHatLevel(LiveRoomGrabHatHelper.getMicBean(result, bean.getDstMicNum()).getMicLevel());
                hatInfo.setUpMaxHeadImage(LiveRoomGrabHatHelper.getMicBean(result, bean.getDstMicNum()).getDstHeadimage());
                hatInfo.setDownMaxHeadImage(bean.getDstHeadimage());
                hatInfo.setUpMaxMicNum(LiveRoomGrabHatHelper.getMicBean(result, bean.getDstMicNum()).getDstMicNum());
                hatInfo.setDownMaxMicNum(bean.getDstMicNum());
                if (bean.getEffect() == 1) {
                    File file = new File(SvgaFileUtils.getSavePath(mContext), SvgaFileUtils.getFileName(heartResultSvgaEntity.getEffect1()));
                    if (file.exists()) {
                        hatInfo.setSvga(file.getAbsolutePath());
                    } else {
                        hatInfo.setSvga(getRightFfSvgaFileName(heartResultSvgaEntity.getEffect1()));
                    }
                } else if (bean.getEffect() == 2) {
                    File file = new File(SvgaFileUtils.getSavePath(mContext), SvgaFileUtils.getFileName(heartResultSvgaEntity.getEffect2()));
                    if (file.exists()) {
                        hatInfo.setSvga(file.getAbsolutePath());
                    } else {
                        hatInfo.setSvga(getRightFfSvgaFileName(heartResultSvgaEntity.getEffect2()));
                    }
                } else if (bean.getEffect() == 3) {
                    File file = new File(SvgaFileUtils.getSavePath(mContext), SvgaFileUtils.getFileName(heartResultSvgaEntity.getEffect3()));
                    if (file.exists()) {
                        hatInfo.setSvga(file.getAbsolutePath());
                    } else {
                        hatInfo.setSvga(getRightFfSvgaFileName(heartResultSvgaEntity.getEffect3()));
                    }
                } else if (bean.getEffect() == 4) {
                    File file = new File(SvgaFileUtils.getSavePath(mContext), SvgaFileUtils.getFileName(heartResultSvgaEntity.getEffect4()));
                    if (file.exists()) {
                        hatInfo.setSvga(file.getAbsolutePath());
                    } else {
                        hatInfo.setSvga(getRightFfSvgaFileName(heartResultSvgaEntity.getEffect4()));
                    }
                }
                if (mSvgaImage != null && mSvgaUtil != null) {
                    mSvgaUtil.startAnimator(hatInfo);
                }
            }
        }
    }

    private String getFileName(String svga) {
        return svga.substring(svga.lastIndexOf("/") + 1);
    }

    private String getRightFfSvgaFileName(String fileNameStr) {
        // The ratio comes from app config, or from screen width divided by height when the config
        // value is 0 or below. The last five characters (the .svga extension) are cut and a ratio
        // bucket is appended. For example, 1080 by 1920 gives 0.5625, which is above 0.56 and at
        // most 0.62, so name.svga becomes name_62.svga. Input must end with that five-character
        // extension.
        double ratio = AppCnfSpHelper.getInstance().getFindFriendSvgaRadio();
        if (ratio <= 0) {
            int height = ScreenUtils.Companion.getScreenHeight(mContext);
            int width = ScreenUtils.Companion.getScreenWidth(mContext);
            ratio = width / (float) height;
        }
        if (ratio > 0) {
            StringBuilder name = new StringBuilder(fileNameStr.substring(0, fileNameStr.length() - 5));
            if (ratio <= 0.50f) {
                name.append("_50");
            } else if (ratio <= 0.56f) {
                name.append("_56");
            } else if (ratio <= 0.62f) {
                name.append("_62");
            } else if (ratio <= 0.68f) {
                name.append("_68");
            } else if (ratio > 0.68f) {
                name.append("_72");
            }
            name.append(".svga");
            fileNameStr = name.toString();
        }
        return fileNameStr;
    }

    /**
     * 抢戒指结果失败显示
     */
    private void setFailureData(HeartResultEntity result) {
        // Skips while a failure animation is running; the flag is cleared 3 seconds later on the
        // main looper.
        if (result == null || mIsFailureAnimPlaying) {
            return;
        }
        mIsFailureAnimPlaying = true;
        GrabHatInfoBodyEntity hatInfo = new GrabHatInfoBodyEntity();
        hatInfo.setSvga("heart_correct_failure.svga");
        if (mSvgaImage != null && mSvgaUtil != null) {
            LogUtils.e("SvgaHeartUtil", "setSuccessData: 2020/9/16牵手失败动画");
            mSvgaUtil.startAnimator(hatInfo);
            new Handler(Looper.getMainLooper()).postDelayed(() -> mIsFailureAnimPlaying = false, 3000L);
        }

    }

    /**
     * 特效加在流里
     */
    private void initSvgaImage() {
        // Same full-screen overlay as initTeamPkSvgaImage, but returns without creating it when
        // the root view has no parent yet.
        if (mContext == null || mRootView == null) {
            return;
        }
        if (mSvgaImage == null) {
            ConstraintLayout parent = (ConstraintLayout) mRootView.getParent();
            if (parent == null) {
                return;
            }
            mSvgaImage = new SVGAImageView(mContext);
            mSvgaImage.setLoops(1);
            parent.addView(mSvgaImage);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSvgaImage.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            mSvgaImage.setLayoutParams(layoutParams);
            mSvgaUtil = new SvgaHeartUtil(mContext, mSvgaImage);
            mSvgaUtil.initAnimator();
        }
    }

    private String getGiftConversion(int num) {
        String convertedText = "0";
        if (num > 0 && num < 100000) {
            convertedText = "" + num;
        } else if (num == 100000) {
            convertedText = "10万";
        } else if (num > 100000 && num < 1000000) {
            convertedText = UtilsArith.div(Double.parseDouble("" + num), 10000.0, 2) + "万";
        } else if (num == 1000000) {
            convertedText = "100万";
        } else if (num > 1000000) {
            convertedText = (num / 10000) + "万";
        }
        return convertedText;
    }
}
