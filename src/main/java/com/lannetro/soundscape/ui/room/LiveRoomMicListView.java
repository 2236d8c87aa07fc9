/*
 * Renders a voice room's microphone seats: a host avatar widget plus a grid of guest seats, either
 * four columns or one fixed row of eight in game-host mode. It layers heart-game, team-PK, danmaku
 * and permission prompts over them. Socket messages arrive through socketUpdateMicMsg and the
 * socket* methods, and bus events through dataObserver; both edit mOnlineMicList, where index i is
 * seat i+1, while seat 0, the host, goes through the view model and anchorViewWidget. Most
 * handlers run in safeExecute, so they wait for setViewModel and stop after detach. Only
 * resetRoomType creates the adapter, so seat data shows only after it runs.
 */
package com.lannetro.soundscape.ui.room;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.entity.DrawCardEntity;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.Message2Dialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.agora.IClientRoleListener;
import com.lannetro.soundscape.ui.room.roomadapter.ILiveRoomContentListener;
import com.lannetro.soundscape.ui.room.roomadapter.LiveRoomMicAdapter;
import com.lannetro.soundscape.ui.room.roomdialog.PkResultDialog;
import com.lannetro.soundscape.ui.room.roomentity.ApplyMicEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.ClearScoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.DanmakuEntity;
import com.lannetro.soundscape.ui.room.roomentity.FollowStateEntity;
import com.lannetro.soundscape.ui.room.roomentity.GamecodeEntity;
import com.lannetro.soundscape.ui.room.roomentity.HeartResultSvgaEntity;
import com.lannetro.soundscape.ui.room.roomentity.InviteUpMicBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicListEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicLockBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicLockStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2RoomMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.PublicChatEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SpeakMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.TeamPkHelper;
import com.lannetro.soundscape.ui.room.roomentity.TopicEntity;
import com.lannetro.soundscape.ui.room.roomutil.DanMuHelper;
import com.lannetro.soundscape.ui.room.roomutil.GridItemDecoration;
import com.lannetro.soundscape.ui.room.roomutil.HostManagerDialog;
import com.lannetro.soundscape.ui.room.roomutil.MicManagerDialog;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomutil.TeamPkView;
import com.lannetro.soundscape.ui.room.roomview.AnchorViewWidget;
import com.lannetro.soundscape.ui.room.roomview.DanMuView;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomContentManager;
import com.lannetro.soundscape.ui.room.roomview.RoomMicRecycleView;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.ChatClientActionUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.RxTimer;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.StatisticsUtil;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the seat adapter's item-click listener and as the LiveRoomContentManager listener that
 * receives speaker volumes through micSpeaker. It is also the click listener for the state label,
 * voice-marry frame, team-PK icon, timer label and next-heart button.
 */
public class LiveRoomMicListView extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener, ILiveRoomContentListener, View.OnClickListener {
    /**
     * Window in milliseconds for the throttle in onItemClick. A second tap on the same adapter
     * position within 1000 ms is dropped, while a tap on a different position passes at once: taps
     * on position 2 at t=0 and t=400 drop the second, but position 3 at t=400 is handled.
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * Strong reference set by setViewModel. isViewModelValid refills it from mViewModelRef when it
     * is null, so code that reads mViewModel directly should first go through isViewModelValid or
     * safeExecute.
     */
    private RoomViewModel mViewModel;
    private WeakReference<RoomViewModel> mViewModelRef;
    /**
     * Set true in onDetachedFromWindow and false again in onAttachedToWindow. While true,
     * isViewModelValid and isContextValid report false and safeExecute skips every action.
     */
    private boolean isViewDestroyed = false;
    private boolean isViewAttached = false;
    /**
     * Request code handed to EasyPermissions when asking for the microphone permission, so the
     * permission result can be matched to these prompts.
     */
    private static final int MUST_PERMISSION_GRANTED = 0x2713;

    private static final String TAG = "LiveRoomMicListView";
    private RoomMicRecycleView rvList;
    private RxTimer mRxTimer;
    private FrameLayout flContainer;
    private TeamPkView mTeamPkView;
    /**
     * Created only in initMicList, so it is null until resetRoomType runs and is replaced by a
     * fresh adapter on every later call.
     */
    private LiveRoomMicAdapter mLiveRoomMicAdapter;
    private TextView mTvTime, mTvState;
    private ImageView mIvPkResultLift, mIvPkResultRight;
    private ImageView mIvBLueBg, mIvReadBg, ivBgScuffle;
    private ConstraintLayout pkBlueList, pkRedList;

    //蓝队相关
    private ImageView blueResultAvatar;
    private TextView blueRoomName, blueRoomId;
    //红队相关
    private ImageView redResultAvatar;
    private TextView redRoomName, redRoomId;

    private ImageView mFlVoiceMarry;

    /**
     * mPosition is the adapter index of the last tapped seat; the apply and change-mic requests
     * convert it to a seat number through RoomUtils.getApplyMicPos. mTamePkCurrTime is the
     * remaining team-PK time read from TeamPkHelper by setTeamPkCurrTime, and it is reset to 0
     * when the team timer is closed.
     */
    private int mTamePkCurrTime, mPosition;
    /**
     * roomId and short_rid start at 1 and are replaced by the three-argument constructor or
     * setShortRid. Both are compared as strings with the PK blue team name to decide which side
     * this room is on.
     */
    private int mTeamPkStatus,roomId = 1, short_rid = 1;
    private ImageView mIvTeam, img_next_heart;
    private RxTimer mRxTeamTime;
    private RxTimer mRxTimerMatch;
    private DanMuHelper mDanMuHelper;
    private HostManagerDialog.Builder mHostManagerBuilder;
    /**
     * Holds guest seats only: setMicData drops the server list's first entry, so index i holds
     * seat number i+1. The adapter receives this same list through setNewData.
     */
    private List<OnlineMicEntity> mOnlineMicList = new ArrayList<>();
    /**
     * Keeps the full server seat list with its first entry included; the match lookup in the
     * follow-state observer reads this one.
     */
    private List<OnlineMicEntity> mAllOnlineMicList = new ArrayList<>();
    /**
     * Window coordinates of seat avatars, shared by every instance. Row 0 is the host avatar and
     * rows 1 to 8 are guest seats in adapter order, each stored as {x, y}; a zero in either
     * coordinate marks a row as not yet captured.
     */
    public static int[][] micPosXys = new int[9][2];
    private MicManagerDialog.Builder mMicManagerBuilder;
    private DanMuView mDanMuContainerRoom;
    private RoomFightResultBodyEntity mRoomFightResultBodyEntity;
    private TopicEntity mTopicEntity;
    //主持人相关
    public AnchorViewWidget anchorViewWidget;
    /**
     * Position and time of the last accepted tap, read by the throttle in onItemClick. The value
     * -1 means no tap yet, so the first tap always passes.
     */
    private int lastClickPosition = -1;
    private long lastClickTime = 0;

    private Group gamePkGroup;
    private ImageView mImageGift;
    private TextView mTvGiftNum;
    private RxTimer timer;
    private int updateGiftTime = 0;
    /**
     * Bus key used in two places: as the tag passed to userApplyMic for direct applications, and
     * as the subscription in dataObserver whose successful response calls upResponseMic(1). The
     * two uses must therefore stay the same string.
     */
    private final String applyUpMic = EventKeyUtil.getShortEventKey("action");

    /**
     * Chat message buffers. checkClearData trims chatDataList using tempChatDataList as scratch
     * space, and chatCaches is cleared on detach.
     */
    private List<ChatMsgEntity> chatDataList;
    private List<ChatMsgEntity> tempChatDataList;
    private int roomType=1;
    private List<ChatMsgEntity> chatCaches;
    private GameDialogCallback gameDialogCallback;
    /**
     * Uids marked as game players. setGamePlayerUids always swaps in a fresh set and hands it to
     * both the adapter and the anchor widget.
     */
    private Set<String> gamePlayerUids = new HashSet<>();
    /**
     * Read only when initMicList and setGameHostItemSize run, so it must be set before
     * resetRoomType for the single-row layout to be built.
     */
    private boolean gameHostRowMode = false;
    /**
     * Player list that arrived while no view model was set. setViewModel replays it, and a list
     * applied for the matching room clears it.
     */
    private GamecodeEntity pendingGamePlayerState;
    /**
     * Kept so a repeated initMicList removes the previous grid decoration instead of stacking
     * spacing.
     */
    private GridItemDecoration mGridItemDecoration;
    /**
     * Kept so addWatchMicPosXy can unregister the layout listener it replaces before adding a new
     * one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mMicPosListener;
    
    /**
     * Needed in game-host mode. Without a callback, taps on occupied seats only log, and the host
     * manager dialog gets no bao-mic or lock listeners.
     */
    public void setGameDialogCallback(GameDialogCallback callback) {
        this.gameDialogCallback = callback;
    }

    /**
     * Routes seat interactions to the hosting screen in game-host mode. onMicLockChanged is called
     * after the local seat list has already been updated, with micNum as the 1-based seat number
     * accepted by updateMicLockStatus.
     */
    public interface GameDialogCallback {
        void onShowBaoMicDialog(String uid);
        void onShowUserInfo(String uid);
        void onShowSecretInfo(String uid);
        void onMicLockChanged(int micNum, boolean locked);
    }
    
    /**
     * Cache from uid to index in mOnlineMicList, written by the fallback scans in dealWithCloseMic
     * and updateHotprice. Every hit is checked against the entity's uid before use, so a stale
     * entry only costs a scan. clearAllIndexes empties it.
     */
    private Map<String, Integer> mUidToIndexMap = new HashMap<>();
    
    /**
     * Bus key whose HeartResultSvgaEntity payload is handed to the adapter.
     * socketUpdateBeckoningInfo asks the view model for this data when settlement starts with none
     * cached.
     */
    private static final String GS_BG = "/common/appResource/getAnimation";

    /**
     * Entry point for layout inflation. It delegates to the three-argument constructor, which
     * registers the content listener, inflates the layout and subscribes to bus events.
     */
    public LiveRoomMicListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns false after detach even while a model is held. Otherwise it uses the strong
     * reference, or restores it from the weak reference as a side effect, so one call re-arms
     * later direct reads of mViewModel.
     */
    private boolean isViewModelValid() {
        if (isViewDestroyed) {
            return false;
        }
        if (mViewModel != null) {
            return true;
        }
        if (mViewModelRef != null) {
            RoomViewModel model = mViewModelRef.get();
            if (model != null) {
                mViewModel = model;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the same check as isViewModelValid, but logs an error and returns null when no model is
     * usable, for callers that need the model itself.
     */
    private RoomViewModel getSafeViewModel() {
        if (!isViewModelValid()) {
            LogUtils.e(TAG, "ViewModel is not valid");
            return null;
        }
        return mViewModel;
    }

    /**
     * Also false after detach. Attachment itself is not checked, so before the first attach this
     * is true once a context exists.
     */
    private boolean isContextValid() {
        return getContext() != null && !isViewDestroyed;
    }

    /**
     * Runs the action synchronously on the caller's thread, and only when both the model and the
     * context checks pass. Any exception thrown inside is logged and swallowed, so a failing
     * socket handler never reaches its caller, but the handler's later steps are skipped.
     */
    private void safeExecute(Runnable action) {
        // 先检查视图是否已经销毁
        if (!isViewModelValid() || !isContextValid()) {
            LogUtils.w(TAG, "Cannot execute, view is not ready");
            return;
        }

        try {
            action.run();
        } catch (Exception e) {
            LogUtils.e(TAG, "Safe execute error: " + e.getMessage(), e);
        }
    }

    /**
     * Guarded by safeExecute, so nothing happens before setViewModel or after detach.
     */
    public void refreshList() {
        safeExecute(() -> {
            if (mLiveRoomMicAdapter != null) {
                mLiveRoomMicAdapter.refreshList();
            }
        });
    }
    
    /**
     * Rebuilds the uid cache from scratch by walking the guest list. Empty seats are skipped, and
     * when a uid appears twice the later index wins.
     */
    private void buildUidIndexMap() {
        mUidToIndexMap.clear();
        
        for (int i = 0; i < mOnlineMicList.size(); i++) {
            OnlineMicEntity entity = mOnlineMicList.get(i);
            if (!TextUtils.isEmpty(entity.getUid())) {
                mUidToIndexMap.put(entity.getUid(), i);
            }
        }
    }
    
    /**
     * Ignores empty uids so blank seats never enter the cache.
     */
    private void updateUidIndex(String uid, int position) {
        if (!TextUtils.isEmpty(uid)) {
            mUidToIndexMap.put(uid, position);
        }
    }
    
    private void removeUidIndex(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            mUidToIndexMap.remove(uid);
        }
    }

    /**
     * The room ids are assigned after delegating, so both are still 1 while initView and
     * dataObserver run during construction.
     */
    public LiveRoomMicListView(Context context, int roomId, int short_rid) {
        this(context, null);
        this.roomId = roomId;
        this.short_rid = short_rid;
    }

    /**
     * Centers the host widget in flContainer at wrap-content size. configureGameHostRowLayout and
     * setGameHostItemSize later replace these params with fixed sizes.
     */
    private void addHostView() {
        anchorViewWidget = new AnchorViewWidget(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        flContainer.addView(anchorViewWidget, params);
    }

    public void setShortRid(int short_rid) {
        this.short_rid = short_rid;
    }

    /**
     * Only flips the flag; the layout does not change until initMicList runs again.
     */
    public void setGameHostRowMode(boolean enabled) {
        this.gameHostRowMode = enabled;
    }

    /**
     * Sizes the host frame, host widget and seat row for game-host mode, and is ignored unless
     * that mode is on and the width is positive. Once rvList has been measured, its width divided
     * by 8 replaces the argument (1040 px gives 130 px). The height is 92 dp rounded, so density 3
     * gives 276 px.
     */
    public void setGameHostItemSize(int itemWidth) {
        if (!gameHostRowMode || itemWidth <= 0) {
            return;
        }
        if (rvList != null && rvList.getWidth() > 0) {
            itemWidth = rvList.getWidth() / 8;
        }
        int itemHeight = (int)(92 * getResources().getDisplayMetrics().density + 0.5f);
        if (mLiveRoomMicAdapter != null) {
            mLiveRoomMicAdapter.setGameHostItemSize(itemWidth);
        }
        if (flContainer != null) {
            LayoutParams flContainerParams = (LayoutParams) flContainer.getLayoutParams();
            flContainerParams.width = itemWidth;
            flContainerParams.height = itemHeight;
            flContainer.setLayoutParams(flContainerParams);
        }
        if (anchorViewWidget != null) {
            anchorViewWidget.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight, Gravity.CENTER));
        }
        if (rvList != null && rvList.getLayoutParams() != null) {
            rvList.getLayoutParams().height = itemHeight;
            rvList.requestLayout();
        }
    }

    /**
     * Constructor order matters. The content listener is registered first, then initView creates
     * the child views and the host widget that the bus observers touch, and dataObserver
     * subscribes last. The adapter is not created here.
     */
    public LiveRoomMicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LiveRoomContentManager.getInstance().setLiveRoomContentListener(this);
        initView();
        dataObserver();
    }

    /**
     * 根据游戏玩家列表更新麦位上的玩家标记，ViewModel 未就绪时先暂存
     */
    private void updateGamePlayerUids(GamecodeEntity gamecodeEntity) {
        // Drops null input, stashes the entity while no view model exists, and ignores lists for
        // another room. Otherwise it keeps only positive ids as strings, so player_list [1001, 0,
        // null] becomes {"1001"}, and a null player list clears every marker.
        if (gamecodeEntity == null) {
            return;
        }
        if (mViewModel == null) {
            pendingGamePlayerState = gamecodeEntity;
            return;
        }
        if (gamecodeEntity.getRoomId() != mViewModel.mRid) {
            return;
        }
        pendingGamePlayerState = null;
        Set<String> uids = new HashSet<>();
        if (gamecodeEntity.getPlayer_list() != null) {
            for (Long playerUid : gamecodeEntity.getPlayer_list()) {
                if (playerUid != null && playerUid > 0) {
                    uids.add(String.valueOf(playerUid));
                }
            }
        }
        setGamePlayerUids(uids);
    }

    /**
     * Copies the given set so later changes by the caller do not leak in; null means no players.
     * The copy is then shared by reference with the anchor widget and the adapter.
     */
    public void setGamePlayerUids(Set<String> uids) {
        Set<String> playerUids;
        if (uids == null) {
            playerUids = new HashSet<>();
        } else {
            playerUids = new HashSet<>(uids);
        }
        gamePlayerUids = playerUids;
        if (anchorViewWidget != null) {
            anchorViewWidget.setGamePlayerUids(playerUids);
        }
        if (mLiveRoomMicAdapter != null) {
            mLiveRoomMicAdapter.setGamePlayerUids(gamePlayerUids);
        }
    }

    /**
     * Every subscription is tied to the lifecycle owner found from the context; when none is
     * found, no bus event reaches this view. Handlers wrapped in safeExecute are dropped silently
     * while no view model is set.
     */
    @SuppressLint("CheckResult")
    private void dataObserver() {
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(getContext());
        if(lifecycleOwner != null) {
            // The only subscription here made with observeSticky. Its handler copes with delivery
            // before setViewModel by stashing the list.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_GAME_PLAYER_LIST, GamecodeEntity.class)
                    .observeSticky(lifecycleOwner, this::updateGamePlayerUids);

                // Opens the seat manager for the compere and the cancel-application dialog for
                // anyone else. It acts only while the view is attached and once room info has
                // loaded; the boolean payload is not read.
                LiveBus.getDefault().absSubscribe(RoomEventUtil.INFORM_SHOW_MANAGE_DIALOG, Boolean.class)
                    .observe(lifecycleOwner, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            safeExecute(() -> {
                                // 检查View是否已从窗口移除
                                if (!isAttachedToWindow()) {
                                    return;
                                }

                                RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
                                if (roomInfo == null) {
                                    return;
                                }
                                if (mViewModel.isCompere()) {
                                    micManager();
                                } else {
                                    applyMicDialog(-1);
                                }
                            });
                        }
                    });

            // A follow state other than 1 posts the matched user's entity, looked up in the full
            // server list that still includes the host entry.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_MATCH_FOLLOW, FollowStateEntity.class)
                    .observe(lifecycleOwner, new Observer<FollowStateEntity>() {
                        @Override
                        public void onChanged(FollowStateEntity followStateEntity) {
                            safeExecute(() -> {
                                LogUtils.e(TAG, "onChanged: 2021/3/24===>" + followStateEntity.getIsFollow());
                                //未关注
                                if (followStateEntity.getIsFollow() != 1) {
                                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_MATCH_USER_INFO, RoomUtils.getMatchEntity(mAllOnlineMicList));
                                }
                            });
                        }
                    });

            // Only a failed change-mic response is reported, as a toast; a success produces no
            // output here.
            LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_LIVE_USER_CHANGE_MIC, BaseResponse.class)
                    .observe(lifecycleOwner, new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(BaseResponse baseResponse) {
                            safeExecute(() -> {
                                if (baseResponse.getCode() != HttpConstants.RESP_OK_CODE) {
                                    ToastUtil.showToast(getContext().getString(R.string.room_live_change_mic_error));
                                }
                            });
                        }
                    });

            // Values above 1 show the running countdown and forward the same text on the
            // "key_event_send_time" bus key. A value of 0 or 1 shows the end text, or the
            // settlement text when the room game status is 3. This handler runs without
            // safeExecute.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UPDATE_TEAM_TIME, Long.class)
                    .observe(lifecycleOwner, new Observer<Long>() {
                        @Override
                        public void onChanged(Long integer) {
                            LogUtils.e(TAG, "onChanged: 2021/5/12 团战时间===" + integer);
                            if (integer > 1) {
                                mTvTime.setText("进行中：" + TeamPkHelper.getPKToTime(integer.intValue()));
                                LiveBus.getDefault().absPostEvent("key_event_send_time", mTvTime.getText().toString());
                            } else {
                                if (mViewModel.getRoomInfoGameStatus() != 3) {
                                    mTvTime.setText("团战结束");
                                } else {
                                    mTvTime.setText("结算时间");
                                }
                            }
                        }
                    });

            // Response to an application sent with the applyUpMic tag. A success code calls
            // upResponseMic(1), and any other code is ignored.
            LiveBus.getDefault().absSubscribe(applyUpMic, BaseResponse.class)
                    .observe(lifecycleOwner, new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(BaseResponse baseResponse) {
                            if (baseResponse == null) {
                                return;
                            }
                            safeExecute(() -> {
                                // 检查ViewModel是否有效
                                if (!isViewModelValid()) {
                                    LogUtils.e(TAG, "applyUpMic observer: RoomViewModel is null");
                                    return;
                                }

                                if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                                    mViewModel.upResponseMic(1);
                                }
                            });
                        }
                    });

            // A true payload sends a direct application with the applyUpMic tag for the last
            // tapped seat, so its response comes back through the observer above. This handler
            // runs without safeExecute and checks only the strong model reference.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_USER_DIRECT_UP_MIC, Boolean.class)
                    .observe(lifecycleOwner, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            LogUtils.e("zhongp", "onChanged: ---------------44444----------------------");
                            if (mViewModel == null) {
                                LogUtils.e(TAG, "EVENT_USER_DIRECT_UP_MIC observer: RoomViewModel is null");
                                return;
                            }
                            if (aBoolean) {
                                //申请上麦
                                mViewModel.userApplyMic(applyUpMic, RoomUtils.getApplyMicPos(mPosition));
                            }
                        }
                    });

            // Bao-mic result. With the microphone permission it sets the self-mute flag, calls
            // setClientRole(true) and records the bao-mic uid, which must parse as an integer.
            // Without the permission it shows the rationale dialog and stores apply role 3,
            // distinct from the 1 and 2 stored by handleEmptyMicClick.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_BAO_MIC_SOCKET_RESULT, InviteUpMicBodyEntity.class)
                    .observe(lifecycleOwner, new Observer<InviteUpMicBodyEntity>() {
                        @Override
                        public void onChanged(InviteUpMicBodyEntity entity) {
                            if (EasyPermissions.hasPermissions(getContext(), getPerList())) {
                                AppMemContext.isSelfMute = true;
                                AgoraManager.getInstance().setClientRole(true);
                                MicStatusManager.getInstance().getHostStatusEntity().setBaoMic(true, Integer.valueOf(entity.getUid()));
                            } else {
                                new GeneralDialog((Activity) getContext())
                                        .setTitle("权限申请")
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
                                        }).show();
                                AppCnfSpHelper.getInstance().setApplyMicRole(3);
                            }
                        }
                    });

            // A true payload sets the client role and flags bao-mic without a uid; false does
            // nothing.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_USER_BAO_MAI_UP_MIC, Boolean.class)
                    .observe(lifecycleOwner, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            safeExecute(() -> {
                                LogUtils.e("zhongp", "onChanged: --------------- 5555555555----------------------");
                                if (aBoolean) {
                                    AgoraManager.getInstance().setClientRole(true);
                                    MicStatusManager.getInstance().getHostStatusEntity().setBaoMic(true);
                                }
                            });
                        }
                    });

            // Caches the settlement animation data on the adapter; null payloads are ignored.
            LiveBus.getDefault().absSubscribe(GS_BG, HeartResultSvgaEntity.class)
                    .observe(lifecycleOwner, new Observer<HeartResultSvgaEntity>() {
                        @Override
                        public void onChanged(HeartResultSvgaEntity heartResultSvgaEntity) {
                            if (heartResultSvgaEntity != null) {
                                mLiveRoomMicAdapter.setHeartResultSvgaEntity(heartResultSvgaEntity);
                            }
                        }
                    });


            // Normal application path. It uses the EVENT_LIVE_NORMAL_APPLY_MIC tag rather than
            // applyUpMic, so its response is not handled by the applyUpMic observer.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_USER_APPLY_UP_MIC, boolean.class)
                    .observe(lifecycleOwner, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            safeExecute(() -> {
                                LogUtils.e("Builder", "onChanged: 2019/11/29 用户上麦");
                                if (aBoolean) {
                                    mViewModel.userApplyMic(RoomEventUtil.EVENT_LIVE_NORMAL_APPLY_MIC, RoomUtils.getApplyMicPos(mPosition));
                                }
                            });
                        }
                    });

            // Only a non-empty public notice is stored on the shared host status entity.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_APP_ENTER_ROOM_PUBLIC_CHAT, PublicChatEntity.class).observe(lifecycleOwner, new Observer<PublicChatEntity>() {
                @Override
                public void onChanged(PublicChatEntity publicChatEntity) {
                    safeExecute(() -> {
                        if (publicChatEntity != null && !TextUtils.isEmpty(publicChatEntity.getPub_notice())) {
                            LogUtils.e("LiveRoomMicListViewEntiry", "进房状态11111----------");
                            MicStatusManager.getInstance().getHostStatusEntity().setPub_notice(publicChatEntity.getPub_notice());
                        }
                    });
                }
            });
        }
    }

    /**
     * Forwards the room's current game status and the given type to the adapter. It needs both the
     * view model and the adapter, and does nothing before room info has loaded.
     */
    public void updateSelectObject(int type) {
        RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
        if (roomInfo != null) {
            GrabHatInfoBodyEntity gameInfo = roomInfo.getGameInfo();
            mLiveRoomMicAdapter.selectLoveNum(gameInfo.getGameStatus(), type);
        }
    }

    /**
     * Column count of the game-host row and the upper bound accepted by updateMicLockStatus.
     */
    private static final int MIC_COUNT = 8;

    /**
     * Lays out game-host mode as an 80 dp square host frame pinned top-left, with the seat content
     * constrained from its right edge to the parent's right; density 3 gives 240 px squares. The
     * host widget switches to its simple mode and shifts up 2 dp, the row shifts up 3 dp, and the
     * PK and heart decorations are hidden.
     */
    private void configureGameHostRowLayout() {
        int itemSize = (int)(80 * getResources().getDisplayMetrics().density + 0.5f);
        if (anchorViewWidget != null) {
            anchorViewWidget.setScaleX(1f);
            anchorViewWidget.setScaleY(1f);
            anchorViewWidget.setSimpleMicMode(true);
            anchorViewWidget.setTranslationY(-2f * getResources().getDisplayMetrics().density);
        }
        LayoutParams containerParams = (LayoutParams) flContainer.getLayoutParams();
        containerParams.width = itemSize;
        containerParams.height = itemSize;
        containerParams.leftToLeft = LayoutParams.PARENT_ID;
        containerParams.topToTop = LayoutParams.PARENT_ID;
        flContainer.setClipChildren(false);
        if (anchorViewWidget != null) {
            FrameLayout.LayoutParams anchorParams = new FrameLayout.LayoutParams(itemSize, itemSize, Gravity.CENTER);
            anchorViewWidget.setLayoutParams(anchorParams);
        }
        flContainer.setLayoutParams(containerParams);
        // A width of 0, with leftToRight of fl_container and rightToRight of the parent, lets the
        // constraints set the width. Unsetting leftToLeft and topToBottom keeps the earlier
        // constraints from competing with the new ones.
        View micContent = findViewById(R.id.fl_mic_content);
        LayoutParams contentParams = (LayoutParams) micContent.getLayoutParams();
        contentParams.width = 0;
        contentParams.height = itemSize;
        contentParams.leftMargin = (int)(2 * getResources().getDisplayMetrics().density + 0.5f);
        contentParams.leftToLeft = LayoutParams.UNSET;
        contentParams.leftToRight = R.id.fl_container;
        contentParams.rightToRight = LayoutParams.PARENT_ID;
        contentParams.topToBottom = LayoutParams.UNSET;
        contentParams.topToTop = LayoutParams.PARENT_ID;
        micContent.setLayoutParams(contentParams);
        rvList.setPadding(0, 0, 0, 0);
        rvList.setTranslationY(-3f * getResources().getDisplayMetrics().density);
        rvList.getLayoutParams().height = itemSize;
        rvList.requestLayout();
        hideGameHostDecorations();
    }

    /**
     * Besides GONE, each view gets alpha 0, so a later setVisibility(VISIBLE) from the PK or heart
     * paths still leaves it transparent. Views not found in the layout are skipped.
     */
    private void hideGameHostDecorations() {
        View[] views = new View[]{
                mDanMuContainerRoom,
                pkBlueList,
                pkRedList,
                mTeamPkView,
                mIvPkResultLift,
                mIvPkResultRight,
                mTvTime,
                mIvTeam,
                gamePkGroup,
                mTvState,
                mFlVoiceMarry,
                ivBgScuffle,
                mIvReadBg,
                mIvBLueBg,
                img_next_heart
        };
        for (View view : views) {
            if (view != null) {
                view.setVisibility(GONE);
                view.setAlpha(0f);
                view.setClickable(false);
            }
        }
    }

    /**
     * Creates a new adapter on every call, so data on the previous adapter is not carried over
     * until setNewData runs again. Game-host mode uses a fixed, non-scrolling row of MIC_COUNT
     * columns with no decoration and returns before addWatchMicPosXy. Normal mode uses four
     * columns with spacing and starts coordinate capture.
     */
    private void initMicList() {
        if (gameHostRowMode) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), MIC_COUNT) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            rvList.setLayoutManager(gridLayoutManager);
            rvList.setHorizontalScrollBarEnabled(false);
            rvList.setNestedScrollingEnabled(false);
            rvList.setHasFixedSize(true);
            ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
            rvList.setAnimation(null);
            mLiveRoomMicAdapter = new LiveRoomMicAdapter(getContext(), roomType);
            mLiveRoomMicAdapter.setGameHostMode(true);
            mLiveRoomMicAdapter.setGamePlayerUids(gamePlayerUids);
            rvList.setAdapter(mLiveRoomMicAdapter);
            mLiveRoomMicAdapter.setOnItemClickListener(this);
            mLiveRoomMicAdapter.bindToRecyclerView(rvList);
            configureGameHostRowLayout();
            return;
        }
        // With four columns, guest index i sits at row i / 4, column i % 4; index 5 (seat 6) lands
        // in row 1, column 1.
        final int spanCount = 4;
        //不会滚动
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setHasFixedSize(true);
        //当adapter里面的数据改变时,原地替换,不产生动画(不会闪烁)
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setAnimation(null);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(spanCount, 18, 0);
        if (mGridItemDecoration != null) {
            rvList.removeItemDecoration(mGridItemDecoration);
        }
        mGridItemDecoration = gridItemDecoration;
        rvList.addItemDecoration(gridItemDecoration);
        mLiveRoomMicAdapter = new LiveRoomMicAdapter(getContext(),roomType);
        rvList.setAdapter(mLiveRoomMicAdapter);
        mLiveRoomMicAdapter.setOnItemClickListener(this);
        mLiveRoomMicAdapter.bindToRecyclerView(rvList);
        addWatchMicPosXy();
    }

    /**
     * Rebuilds the adapter through initMicList, so callers set the game-host flag beforehand and
     * pass the seat list again afterwards.
     */
    public void resetRoomType(int type) {
        this.roomType = type;
        initMicList();
    }

    /**
     * A null model is ignored. A model that is not a RoomViewModel throws on the cast, is logged,
     * and leaves the previous model in place. On success the model reaches the host widget, the
     * seat manager and the adapter, and a stashed game player list is replayed.
     */
    public void setViewModel(AbsViewModel viewModel) {
        LogUtils.e(TAG, "setviewmodel");
        if (viewModel == null) {
            LogUtils.e(TAG, "setViewModel: viewModel is null");
            return;
        }

        try {
            mViewModel = (RoomViewModel) viewModel;
            // 保存弱引用防止内存泄漏
            mViewModelRef = new WeakReference<>(mViewModel);

            if (anchorViewWidget != null) {
                anchorViewWidget.setRoomViewModel(mViewModel);
                anchorViewWidget.setGamePlayerUids(gamePlayerUids);
            }
            if (mMicManagerBuilder != null) {
                mMicManagerBuilder.setViewModel(mViewModel);
            }
            if (mLiveRoomMicAdapter != null) {
                mLiveRoomMicAdapter.setRoomType(mViewModel.mType);
                mLiveRoomMicAdapter.isSelfOnHostMic(mViewModel.isCompere());
            }
            if (pendingGamePlayerState != null) {
                updateGamePlayerUids(pendingGamePlayerState);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "setViewModel error: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * The context is cast to FragmentActivity for the two dialog builders, so this view only works
     * inside one. addHostView needs flContainer, which is found earlier in this method.
     */
    private void initView() {
        chatDataList = new ArrayList<>();
        tempChatDataList = new ArrayList<>();
        chatCaches = new ArrayList<>();
        // 加载主麦的布局
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_mic_list_layout, this);
        img_next_heart = findViewById(R.id.img_next_heart);
        flContainer = findViewById(R.id.fl_container);
        img_next_heart.setOnClickListener(this);
        rvList = findViewById(R.id.rv_list);
        mTvState = findViewById(R.id.tv_state);
        mMicManagerBuilder = new MicManagerDialog.Builder((FragmentActivity) getContext());
        mHostManagerBuilder = new HostManagerDialog.Builder((FragmentActivity) getContext());
        mFlVoiceMarry = findViewById(R.id.fl_voice_marry);
        mTvState = findViewById(R.id.tv_state);
        mImageGift = findViewById(R.id.iv_gift);
        mTvGiftNum = findViewById(R.id.tv_gift_num);
        mIvReadBg = findViewById(R.id.iv_blue);
        mIvBLueBg = findViewById(R.id.iv_red);
        ivBgScuffle = findViewById(R.id.iv_bg_scuffle);
        pkBlueList = findViewById(R.id.pk_blue_list);
        blueResultAvatar = findViewById(R.id.blueResultAvatar);
        blueRoomName = findViewById(R.id.blueroomname);
        blueRoomId = findViewById(R.id.blueid);
        pkRedList = findViewById(R.id.pk_red_list);
        redResultAvatar = findViewById(R.id.redResultAvatar);
        redRoomName = findViewById(R.id.redname);
        redRoomId = findViewById(R.id.redid);

        mFlVoiceMarry.setOnClickListener(this);
        mTeamPkView = findViewById(R.id.team_pk_view);
        mIvPkResultLift = findViewById(R.id.iv_pk_result_left);
        mIvPkResultRight = findViewById(R.id.iv_pk_result_right);
        mTvTime = findViewById(R.id.tv_time);
        mTvTime.setOnClickListener(this);
        mIvTeam = findViewById(R.id.iv_team_pk);
        gamePkGroup = findViewById(R.id.gamePkGroup);
        mIvTeam.setOnClickListener(this);
        addHostView();
        initDanMu();
    }

    /**
     * Prepares the room's danmaku container and registers it with the helper; addRoomDanMu does
     * nothing until this has run.
     */
    private void initDanMu() {
        mDanMuHelper = new DanMuHelper(getContext());
        //设置DM播放器
        mDanMuContainerRoom = findViewById(R.id.danmu_container_room);
        mDanMuContainerRoom.prepare();
        mDanMuHelper.add(mDanMuContainerRoom);
    }

    /**
     * Passes false as the helper's second argument for every room danmaku.
     */
    public void addRoomDanMu(DanmakuEntity entity) {
        if (mDanMuHelper != null) {
            mDanMuHelper.addDanMu(entity, false);
        }
    }

    /**
     * Code 106 adds the application to the seat manager and updates the red dot with the server's
     * count. If the applicant is this user and not the compere, the on-line flag is set both in
     * memory and in SharedPreferences.
     */
    private void userApplyMic(P2RoomMsgBodyEntity bodyEntity) {
        safeExecute(() -> {
            ApplyMicEntity.ListBean entiry = RoomUtils.getApplyMsg(bodyEntity);
            mMicManagerBuilder.addApplyMic(entiry);
            informMicManageRed(bodyEntity.getApplyNum());

            if (mViewModel.isMe(bodyEntity.getUid()) && !mViewModel.isCompere()) {
                AppMemContext.isSelfOnOnLine = true;
                SPUtils.getInstance().put("isSelfOnOnLine", true);
            }
        });
    }

    /**
     * 关闭多人房
     *
     * @param bodyEntity
     */
    private void closeMoreRoom(P2RoomMsgBodyEntity bodyEntity) {
        // Code 112 requests the audience role; a negative call result shows a toast and finishes
        // the hosting activity. The guest list is then replaced by a new list of blank seats, 4
        // for room type 2 and 8 otherwise, so lists obtained earlier from getmOnlineMicList no
        // longer track the seats.
        safeExecute(() -> {
            AgoraManager.getInstance().setClientRole(false, new IClientRoleListener() {
                @Override
                public void onClientRoleChanged(int i, int i1) {
                }

                @Override
                public void onCallResult(int i) {
                    if (i < 0) {
                        ToastUtil.showToast("房间状态异常,请重新进房");
                        Activity activity = (Activity) getContext();
                        activity.finish();
                    }
                }
            });
            anchorViewWidget.refreshUI();
            mMicManagerBuilder.closeRoom();
            mOnlineMicList.clear();
            mOnlineMicList = new ArrayList<>();
            //校验房间类型
            int mikListnum = mViewModel.mType == 2 ? 4 : 8;
            for (int i = 0; i < mikListnum; i++) {
                OnlineMicEntity onlineMicEntity = new OnlineMicEntity();
                mOnlineMicList.add(onlineMicEntity);
            }
            if (mLiveRoomMicAdapter != null) {
                mLiveRoomMicAdapter.setNewData(mOnlineMicList);
            }
        });
    }

    /**
     * 接收socket 上下麦信息
     *
     * @param entiry
     */
    public void socketUpdateMicMsg(P2RoomMsgBodyEntity entiry, int code) {
        // Dispatches socket seat messages by code. Codes 110 and 152 share the cancel path, and
        // unknown codes are ignored. Each branch also wraps itself in safeExecute, so the checks
        // run twice.
        safeExecute(() -> {
            switch (code) {
                case 102://上麦
                    dealWithUp(entiry);
                    break;
                case 103://下麦
                    dealWithDown(entiry);
                    break;
                case 104://闭麦
                    dealWithCloseMic(entiry, true);
                    break;
                case 105://开麦
                    dealWithCloseMic(entiry, false);
                    break;
                case 106://申请上麦
                    userApplyMic(entiry);
                    break;
                case 110:
                case 152://取消或拒绝上麦申请
                    cancleApplyMic(entiry);
                    break;
                case 111://更新热度
                    updateHotprice(entiry);
                    break;
                case 112://关闭多人房
                    closeMoreRoom(entiry);
                    break;
                case 109://切麦
                    changeMicPos(entiry);
                    break;
                case 156://清除所有的申请
                    clearApplyMic();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Code 156 empties the seat manager's application list and resets the red dot to 0.
     */
    private void clearApplyMic() {
        safeExecute(() -> {
            mMicManagerBuilder.clearApplyMic();
            informMicManageRed(0);
        });
    }

    /**
     * Code 109 moves a seated user to an empty target seat, using a 1-based micSite and refusing
     * seat 0. With 8 seats, micSite "3" targets index 2, and a user found at index 5 leaves seat 6
     * blank. A missing user, an occupied target or a non-numeric site ends the attempt. The
     * manager-dialog update at the end is skipped on those early returns but still runs after a
     * caught exception.
     */
    private void changeMicPos(P2RoomMsgBodyEntity entiry) {
        // 输入校验
        if (entiry == null || TextUtils.isEmpty(entiry.getUid()) || TextUtils.isEmpty(entiry.getMicSite())) {
            LogUtils.e(TAG, "changeMicPos: 无效的参数");
            return;
        }

        safeExecute(() -> {
            try {
                long startTime = System.currentTimeMillis();

                final int newPosition = Integer.parseInt(entiry.getMicSite());

                // 边界检查：主持麦（0）不能换到
                if (newPosition == 0) {
                    LogUtils.e(TAG, "changeMicPos: 不能切换到主持位");
                    return;
                }

                // 检查目标位置是否有效
                if (newPosition < 1 || newPosition > mOnlineMicList.size()) {
                    LogUtils.e(TAG, "changeMicPos: 目标位置无效: " + newPosition);
                    return;
                }

                final int targetIndex = newPosition - 1; // 转为列表索引

                // 查找A位置用户
                int oldIndex = -1;
                OnlineMicEntity oldMicEntity = null;

                for (int i = 0; i < mOnlineMicList.size(); i++) {
                    OnlineMicEntity entity = mOnlineMicList.get(i);
                    if (entity != null && TextUtils.equals(entity.getUid(), entiry.getUid())) {
                        oldIndex = i;
                        oldMicEntity = entity;
                        break;
                    }
                }

                if (oldIndex == -1 || oldMicEntity == null) {
                    LogUtils.e(TAG, "changeMicPos: 用户不在麦上: " + entiry.getUid());
                    return;
                }

                // 检查目标位置是否为空
                OnlineMicEntity targetMic = mOnlineMicList.get(targetIndex);
                if (targetMic != null && !TextUtils.isEmpty(targetMic.getUid())) {
                    LogUtils.e(TAG, "changeMicPos: 目标位置已有用户: " + targetMic.getUid());
                    return;
                }

                LogUtils.d(TAG, "服务器返回的B位置静音状态: " + entiry.getIsMute() + "/" + entiry.getIsAnchorMute());

                // 准备新的A位置状态（本地维护，不使用服务器数据）
                OnlineMicEntity newMicEntity = new OnlineMicEntity();
                // The vacated seat keeps its lock and anchor mute but is shown unmuted and silent.
                // Everything else, including the uid, is left empty.
                newMicEntity.setMicNum(String.valueOf(oldIndex + 1)); // 列表索引转为1-based位置号
                newMicEntity.setLock(oldMicEntity.isLock());          // 本地保留锁定状态
                newMicEntity.setIsMute(0);                            // 本地维护：明确设置为开麦状态
                newMicEntity.setIsAnchorMute(oldMicEntity.getIsAnchorMute()); // 本地保留主播静音
                newMicEntity.setSpeak(false);                         // 本地重置说话状态

                // 准备B位置用户数据
                OnlineMicEntity movedMic = createMovedUser(oldMicEntity, entiry, newPosition);

                // 在主线程中更新麦序
                performQuickMove(oldIndex, targetIndex, newMicEntity, movedMic);

                // 如果是自己切换了位置
                if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), entiry.getUid())) {
                    // 更新麦位状态服务（保持位置号为B）
                    MicStatusManager.getInstance().getHostStatusEntity().setMicSelfPosition(newPosition);
                    // 通知麦序管理器状态变化
                    MicStatusManager.getInstance().updateChangeMicStatus(entiry);
                }

                LogUtils.d(TAG, "changeMicPos执行时间: " + (System.currentTimeMillis() - startTime) + "ms");

            } catch (Exception e) {
                LogUtils.e(TAG, "changeMicPos: 处理切麦时发生错误", e);
            }

            // Type 5 marks the update as a seat change for the manager dialog.
            if (mMicManagerBuilder != null) {
                mMicManagerBuilder.updateUserMicStatus(entiry, 5); // 使用专门的类型5表示切麦更新
            }
        });
    }

    /**
     * Builds the moved user's entry from the socket payload, then keeps hot price and lock from
     * the old seat and forces the new seat number. Mute comes from the local state for this device
     * and from the old seat for others; anchor mute comes from the server. Emoji fields are
     * cleared so an effect does not follow the user, and null is returned when the payload yields
     * no entry.
     */
    private OnlineMicEntity createMovedUser(OnlineMicEntity oldEntity, P2RoomMsgBodyEntity socketData, int position) {
        OnlineMicEntity newEntity = RoomUtils.getSocketOnlineMicEntiry(socketData);

        if (newEntity != null) {
            // 只复制不会变化的业务属性
            newEntity.setHotprice(oldEntity.getHotprice());
            newEntity.setHotprice_new(oldEntity.getHotprice_new());
            newEntity.setSpeak(false); // 切麦瞬间说话状态重置
            newEntity.setLock(oldEntity.isLock()); // 保留锁麦状态

            // 特殊处理：如果是自己，使用自己的静音状态而不是服务器的
            if (mViewModel != null && mViewModel.isMe(socketData.getUid())) {
                if (mViewModel.isLocalMute()) {
                    newEntity.setIsMute(1);
                } else {
                    newEntity.setIsMute(0);
                }
            } else {
                // 其他用户保留原状态，不使用服务器的mute状态
                newEntity.setIsMute(oldEntity.getIsMute());
            }
            // 主播静音状态使用服务器数据
            newEntity.setIsAnchorMute(socketData.getIsAnchorMute());

            // 麦位号确保正确
            newEntity.setMicNum(String.valueOf(position));

            // 清除可能变化的临时状态
            newEntity.setSource_url(null);
            newEntity.setResult(0);
            newEntity.setType(0);
            newEntity.setStart(false);

            LogUtils.d(TAG, "创建移动用户: 从位置 " + oldEntity.getMicNum() + " 到 " + position +
                    ", 源静音=" + oldEntity.getIsMute() + "/" + oldEntity.getIsAnchorMute() +
                    ", 新静音=" + newEntity.getIsMute() + "/" + newEntity.getIsAnchorMute());
        }
        return newEntity;
    }

    /**
     * Posts the two writes to the view's message queue, so they run after the calling handler
     * returns. A full notifyDataSetChanged then rebinds every seat, and exceptions inside the
     * runnable are logged.
     */
    private void performQuickMove(int oldIndex, int newIndex, OnlineMicEntity newMicEntity, OnlineMicEntity movedMic) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    //更新麦序
                    mOnlineMicList.set(oldIndex, newMicEntity);
                    mOnlineMicList.set(newIndex, movedMic);

                    //通知界面更新
                    if (mLiveRoomMicAdapter != null) {
                        mLiveRoomMicAdapter.notifyDataSetChanged();
                    }

                    LogUtils.d(TAG, "快速移动完成: 位置 " + (oldIndex + 1) + " -> 空, " +
                            "位置 " + (newIndex + 1) + " -> " + movedMic.getUid());
                } catch (Exception e) {
                    LogUtils.e(TAG, "performQuickMove错误", e);
                }
            }
        });
    }

    /**
     * Code 103 unlocks a guest seat being vacated, tells the seat manager (type 3), and resets the
     * host mic for seat 0. When the leaver is this device, it clears the on-line flag, mutes the
     * local stream and zeroes the red dot. A site outside the guest range throws, and safeExecute
     * then skips the rest.
     */
    private void dealWithDown(P2RoomMsgBodyEntity body) {
        safeExecute(() -> {
            int micNum = Integer.parseInt(body.getMicSite());
            //不等于0 说明不是主持人
            if (micNum != 0) {
                if (mOnlineMicList.get(micNum - 1).isLock()) {
                    LogUtils.e(TAG, "dealWithUp: 2020/4/11 上麦socket2222");
                    mOnlineMicList.get(micNum - 1).setLock(false);
                }
            }
            mMicManagerBuilder.updateUserMicStatus(body, 3);

            if (TextUtils.equals(body.getMicSite(), "0")) {//主持麦，特殊处理
                mViewModel.setHostMic(new OnlineMicEntity());
                anchorViewWidget.refreshUI();
            }

            //更新自己是否在麦上
            if (mViewModel.isMe(body.getUid())) {
                AppMemContext.isSelfOnOnLine = false;
                SPUtils.getInstance().put("isSelfOnOnLine", false);
                if (mLiveRoomMicAdapter != null) {
                    mLiveRoomMicAdapter.clearSelfSelect();
                }
                //自己下麦将自己的声音去除
                AgoraManager.getInstance().setMuteLocalAudioStream(true);
                LiveBus.getDefault().absPostEvent(RoomEventUtil.INFORM_SHOW_MIC_MANAGE_RED_POINT, 0);
            }

            // Blanks the leaver's seat in place, keeping micNum and lock, after passing the seat
            // number to the adapter's someDownMic. Only the first matching seat is changed.
            for (OnlineMicEntity entity : mOnlineMicList) {
                if (TextUtils.isEmpty(entity.getUid())) {
                    continue;
                }
                if (TextUtils.equals(entity.getUid(), body.getUid())) {
                    if (mLiveRoomMicAdapter != null) {
                        mLiveRoomMicAdapter.someDownMic(Integer.parseInt(entity.getMicNum()));
                    }
                    entity.setUid(null);
                    entity.setHeadimage(null);
                    entity.setHotprice(0);
                    entity.setId(0);
                    entity.setIsMute(0);
                    entity.setIsAnchorMute(body.getIsAnchorMute());
                    entity.setNickname(null);
                    entity.setSpeak(false);
                    if (mLiveRoomMicAdapter != null) {
                        mLiveRoomMicAdapter.setNewData(mOnlineMicList);
                    }
                    break;
                }
            }
        });
    }

    /**
     * 开闭麦
     *
     * @param body
     */
    private void dealWithCloseMic(P2RoomMsgBodyEntity body, boolean flag) {
        // Codes 104 (flag true) and 105. A host-seat change mutes or unmutes the local audio
        // stream only on the compere's device, and the host widget shows the new state on every
        // device. Guest seats go through the uid cache.
        safeExecute(() -> {
            mMicManagerBuilder.updateUserMicStatus(body, flag ? 1 : 2);

            if (TextUtils.equals(body.getMicSite(), "0")) {//主持麦，特殊处理
                LogUtils.e(TAG, "dealWithCloseMic: 2021/7/5主持人麦位状态====>>" + flag);
                if (mViewModel.isCompere()) {
                    if (flag) {
                        AgoraManager.getInstance().setMuteLocalAudioStream(true);
                    } else {
                        AgoraManager.getInstance().setMuteLocalAudioStream(false);
                    }
                }
                anchorViewWidget.updateHostMute(flag);
            } else {
                // 使用索引缓存直接更新
                String uid = body.getUid();
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                
                // A cache hit must be in range and still hold the same uid; then only that item is
                // rebound. Otherwise the scan below finds the seat and refreshes the cache entry.
                Integer index = mUidToIndexMap.get(uid);
                if (index != null && index >= 0 && index < mOnlineMicList.size()) {
                    OnlineMicEntity entity = mOnlineMicList.get(index);
                    if (entity != null && TextUtils.equals(entity.getUid(), uid)) {
                        entity.setIsMute(flag ? 1 : 0);
                        entity.setSpeak(false);
                        // 使用局部更新
                        mLiveRoomMicAdapter.notifyItemChanged(index);
                        return;
                    }
                }
                
                // 缓存失效，回退到遍历查找
                LogUtils.w(TAG, "dealWithCloseMic: 索引缓存失效，回退到遍历查找 uid=" + uid);
                for (int i = 0; i < mOnlineMicList.size(); i++) {
                    OnlineMicEntity micEntity = mOnlineMicList.get(i);
                    if (!TextUtils.isEmpty(micEntity.getUid()) && 
                        TextUtils.equals(micEntity.getUid(), uid)) {
                        micEntity.setIsMute(flag ? 1 : 0);
                        micEntity.setSpeak(false);
                        mLiveRoomMicAdapter.notifyItemChanged(i);
                        // 更新缓存
                        updateUidIndex(uid, i);
                        break;
                    }
                }
            }
        });
    }

    private void cancleApplyMic(P2RoomMsgBodyEntity body) {
        safeExecute(() -> {
            mMicManagerBuilder.removeApplyMic(body.getUid());
            informMicManageRed(body.getApplyNum());
        });
    }

    /**
     * 更新麦上用户的热度
     *
     * @param entity
     */
    public void updateHotprice(P2RoomMsgBodyEntity entity) {
        // Runs without safeExecute and touches the adapter directly. Host-seat values are ignored;
        // a guest hit updates both hot-price fields and rebinds with payload 3, so only the
        // hot-price part redraws.
        if (TextUtils.equals(entity.getMicSite(), "0")) {
            return;
        }
        
        // 使用索引缓存直接更新
        String uid = entity.getUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        
        Integer index = mUidToIndexMap.get(uid);
        if (index != null && index >= 0 && index < mOnlineMicList.size()) {
            OnlineMicEntity micEntity = mOnlineMicList.get(index);
            if (micEntity != null && TextUtils.equals(micEntity.getUid(), uid)) {
                micEntity.setHotprice(entity.getHotprice());
                micEntity.setHotprice_new(entity.getHotprice_new());
                // 使用局部更新，只更新热度部分
                mLiveRoomMicAdapter.notifyItemChanged(index, 3);
                return;
            }
        }
        
        // 缓存失效，回退到遍历查找
        for (int i = 0; i < mOnlineMicList.size(); i++) {
            OnlineMicEntity micEntity = mOnlineMicList.get(i);
            if (!TextUtils.isEmpty(micEntity.getUid()) && 
                TextUtils.equals(micEntity.getUid(), uid)) {
                micEntity.setHotprice(entity.getHotprice());
                micEntity.setHotprice_new(entity.getHotprice_new());
                mLiveRoomMicAdapter.notifyItemChanged(i, 3);
                // 更新缓存
                updateUidIndex(uid, i);
                break;
            }
        }
    }

    /**
     * 刷听麦序红点
     *
     * @param applyNum
     */
    public void informMicManageRed(int applyNum) {
        // Posts the count for the red dot and stores it on the shared host status entity; 0 clears
        // the dot.
        LiveBus.getDefault().absPostEvent(RoomEventUtil.INFORM_SHOW_MIC_MANAGE_RED_POINT, applyNum);
        MicStatusManager.getInstance().getHostStatusEntity().setApplyNum(applyNum);
    }

    /**
     * Code 102. Seat 0 only removes the application and refreshes the red dot, the host widget and
     * the heart UI. A guest site is 1-based, so "4" targets index 3. If the uid already sits on
     * another guest seat the event is handled as a seat change, otherwise as a fresh seat;
     * out-of-range sites are ignored and parse errors are logged.
     */
    private void dealWithUp(P2RoomMsgBodyEntity body) {
        // 输入校验
        if (body == null || TextUtils.isEmpty(body.getUid()) ||
                TextUtils.isEmpty(body.getMicSite())) {
            return;
        }

        safeExecute(() -> {
            try {
                long startTime = System.currentTimeMillis();

                final int newMicPosition = Integer.parseInt(body.getMicSite());

                if (newMicPosition == 0) {
                    // 主持麦逻辑
                    mMicManagerBuilder.removeApplyMic(body.getUid());
                    informMicManageRed(mMicManagerBuilder.getApplyCount());
                    anchorViewWidget.refreshUI();
                    updateBeckoningUI();
                    return;
                }

                final int newMicIndex = newMicPosition - 1;

                // 边界检查
                if (newMicIndex < 0 || newMicIndex >= mOnlineMicList.size()) {
                    return;
                }

                // 查找用户当前是否在麦上（判断是否为切麦）
                int oldMicIndex = -1;
                OnlineMicEntity currentUserMic = null;
                boolean isChangeMic = false;

                for (int i = 0; i < mOnlineMicList.size(); i++) {
                    OnlineMicEntity entity = mOnlineMicList.get(i);
                    if (entity != null && !TextUtils.isEmpty(entity.getUid()) &&
                            TextUtils.equals(entity.getUid(), body.getUid())) {
                        oldMicIndex = i;
                        currentUserMic = entity;
                        isChangeMic = true;
                        break;
                    }
                }

                // 记录关键信息（用于调试）
                LogUtils.d(TAG, "=== dealWithUp处理 ===");
                LogUtils.d(TAG, "操作类型: " + (isChangeMic ? "切麦" : "普通上麦"));
                LogUtils.d(TAG, "用户静音状态: " + body.getIsMute() + "/" + body.getIsAnchorMute());

                if (isChangeMic && currentUserMic != null) {
                    // 切麦逻辑 - 只影响两个位置
                    handleQuickChangeMic(oldMicIndex, newMicIndex, currentUserMic, body);
                } else {
                    // 普通上麦逻辑
                    handleNormalUpMic(newMicIndex, body);
                }

                LogUtils.d(TAG, "dealWithUp执行时间: " + (System.currentTimeMillis() - startTime) + "ms");

            } catch (Exception e) {
                LogUtils.e(TAG, "dealWithUp错误", e);
            }
        });
    }

    /**
     * Unlike changeMicPos, the vacated seat here keeps the user's previous mute value instead of
     * resetting it to 0; otherwise the moved entry is built the same way as in createMovedUser. An
     * occupied target aborts before anything changes.
     */
    private void handleQuickChangeMic(int oldMicIndex, int newMicIndex, OnlineMicEntity currentUserMic, P2RoomMsgBodyEntity body) {
        OnlineMicEntity targetMicOccupant = mOnlineMicList.get(newMicIndex);

        if (targetMicOccupant != null && !TextUtils.isEmpty(targetMicOccupant.getUid())) {
            LogUtils.e(TAG, "目标位置已有用户");
            return;
        }

        OnlineMicEntity newMicEntity = new OnlineMicEntity();
        newMicEntity.setMicNum(String.valueOf(oldMicIndex + 1));
        newMicEntity.setLock(currentUserMic.isLock()); // A位置锁定状态保留
        newMicEntity.setIsMute(currentUserMic.getIsMute()); // 切麦时，A位置用户的静音状态保留
        newMicEntity.setIsAnchorMute(currentUserMic.getIsAnchorMute()); // 主播静音状态保留
        newMicEntity.setSpeak(false); // 说话状态重置

        LogUtils.d(TAG, "A位置保留状态: 位置=" + newMicEntity.getMicNum() +
                ", 锁定=" + newMicEntity.isLock() +
                ", 静音=" + newMicEntity.getIsMute() + "/" + newMicEntity.getIsAnchorMute());

        OnlineMicEntity movedUserEntity = RoomUtils.getSocketOnlineMicEntiry(body);
        if (movedUserEntity != null) {
            // 只复制不会变化的业务属性
            movedUserEntity.setHotprice(currentUserMic.getHotprice());
            movedUserEntity.setHotprice_new(currentUserMic.getHotprice_new());
            movedUserEntity.setSpeak(false); // 切麦瞬间说话状态重置
            movedUserEntity.setLock(currentUserMic.isLock()); // B位置锁定状态保留

            // 特殊处理：如果是自己，使用自己的静音状态而不是服务器的
            if (mViewModel != null && mViewModel.isMe(body.getUid())) {
                // 自己的静音状态以本地为准
                if (mViewModel.isLocalMute()) {
                    movedUserEntity.setIsMute(1);
                } else {
                    movedUserEntity.setIsMute(0);
                }
            } else {
                // 其他用户：保留从A位置带过来的静音状态，不使用服务器数据
                movedUserEntity.setIsMute(currentUserMic.getIsMute());
            }

            // 主播静音状态使用服务器数据
            movedUserEntity.setIsAnchorMute(body.getIsAnchorMute());
            movedUserEntity.setSource_url(null);
            movedUserEntity.setResult(0);
            movedUserEntity.setType(0);
            movedUserEntity.setStart(false);

            LogUtils.d(TAG, "B位置用户状态: 位置=" + movedUserEntity.getMicNum() +
                    ", 静音=" + movedUserEntity.getIsMute() + "/" + movedUserEntity.getIsAnchorMute() +
                    ", 热度=" + movedUserEntity.getHotprice() +
                    ", 锁定=" + movedUserEntity.isLock());
        }

        // 在主线程中执行数据更新
        post(new Runnable() {
            @Override
            public void run() {
                // 确保ViewModel有效
                if (!isViewModelValid()) {
                    LogUtils.e(TAG, "handleQuickChangeMic: ViewModel is not valid");
                    return;
                }

                // The model is checked again when the runnable runs, so a detach between posting
                // and running drops the swap; the application cleanup after post is unaffected.
                mOnlineMicList.set(oldMicIndex, newMicEntity);  // A位置变空
                mOnlineMicList.set(newMicIndex, movedUserEntity); // B位置放新用户

                if (mLiveRoomMicAdapter != null) {
                    mLiveRoomMicAdapter.notifyDataSetChanged();
                }

                LogUtils.d(TAG, "切麦完成: A位置[" + (oldMicIndex + 1) + "] -> 空, " +
                        "B位置[" + (newMicIndex + 1) + "] -> " + movedUserEntity.getUid() +
                        ", B静音状态=" + movedUserEntity.getIsMute());

                updateBeckoningUI();
            }
        });

        // 清理申请列表
        mMicManagerBuilder.removeApplyMic(body.getUid());
        // Runs right away, before the posted swap, so the red dot refreshes first.
        informMicManageRed(mMicManagerBuilder.getApplyCount());
    }

    /**
     * 处理普通上麦
     */
    private void handleNormalUpMic(int newMicIndex, P2RoomMsgBodyEntity body) {
        // The new seat entry comes entirely from the socket payload, including its mute state.
        // Only that seat is rebound, once the posted write runs.
        OnlineMicEntity newMicEntiry = RoomUtils.getSocketOnlineMicEntiry(body);

        // 记录上麦用户的状态（用于调试，确认服务器数据）
        LogUtils.d(TAG, "普通上麦: 位置=" + (newMicIndex + 1) +
                ", 用户=" + newMicEntiry.getUid() +
                ", 静音状态=" + newMicEntiry.getIsMute() + "/" + newMicEntiry.getIsAnchorMute());

        mMicManagerBuilder.removeApplyMic(body.getUid());
        informMicManageRed(mMicManagerBuilder.getApplyCount());

        post(new Runnable() {
            @Override
            public void run() {
                // 确保ViewModel有效
                if (!isViewModelValid()) {
                    LogUtils.e(TAG, "handleNormalUpMic: ViewModel is not valid");
                    return;
                }

                mOnlineMicList.set(newMicIndex, newMicEntiry);
                if (mLiveRoomMicAdapter != null) {
                    mLiveRoomMicAdapter.notifyItemChanged(newMicIndex);
                }
                updateBeckoningUI();
            }
        });
    }

    /**
     * Loads the latest room info into the seat manager and reuses its dialog when one exists.
     * initData runs only after the dialog is shown.
     */
    private void micManager() {
        // 检查ViewModel是否有效
        if (!isViewModelValid()) {
            LogUtils.e(TAG, "micManager: ViewModel is not valid");
            return;
        }

        RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
        if (roomInfo != null) {
            mMicManagerBuilder.updateRoomInfo(roomInfo, false);
        }
        if (mMicManagerBuilder.getDialog() == null) {
            mMicManagerBuilder.show();
        } else {
            mMicManagerBuilder.getDialog().show();
        }
        mMicManagerBuilder.initData();
    }
    
    /**
     * Public entry to the seat manager, guarded by safeExecute.
     */
    public void showMicManagerDialogDirect() {
        safeExecute(() -> micManager());
    }

    /**
     * Full seat refresh; a null list marks the user off-mic and stops. The first server entry is
     * the host and is dropped, so lock and mute list entry i applies to guest index i: nine
     * entries give eight guests reading locklist and muteList 0..7. Shorter lists throw, and the
     * inner catch logs the error. The seat manager gets the full list first, and mAllOnlineMicList
     * keeps it.
     */
    public void setMicData(MicListEntity micListEntiry) {
        safeExecute(() -> {
            try {
                if (micListEntiry == null || micListEntiry.getMiclist() == null) {
                    AppMemContext.isSelfOnOnLine = false;
                    SPUtils.getInstance().put("isSelfOnOnLine", false);
                    LogUtils.e(TAG, "setMicData: micListEntiry or miclist is null");
                    return;
                }
                LogUtils.e(TAG, "setMicData: 2020/6/15-0-------000000000000-------" + micListEntiry.getMiclist().size());
                mMicManagerBuilder.micList(micListEntiry.getMiclist());
                mOnlineMicList.clear();
                mOnlineMicList.addAll(micListEntiry.getMiclist());
                mOnlineMicList.remove(0);
                List<MicLockStatusEntity> locklist = micListEntiry.getLocklist();
                List<MicMuteStatusEntity> muteList = micListEntiry.getMuteList();
                for (int i = 0; i < mOnlineMicList.size(); i++) {
                    OnlineMicEntity entity = mOnlineMicList.get(i);
                    MicLockStatusEntity micLockStatusEntity = locklist.get(i);
                    MicMuteStatusEntity micMuteStatusEntity = muteList.get(i);
                    entity.setLock(micLockStatusEntity.getLock_status() == 1);
                    entity.setIsAnchorMute(micMuteStatusEntity.getIsAnchorMute());
                    entity.setIsMute(micMuteStatusEntity.getIsUserMute());
                    // When this device holds a guest seat, the self position is set from that
                    // entity's micNum, which must parse as an integer.
                    if (mViewModel.isMe(entity.getUid()) && !mViewModel.isCompere()) {
                        MicStatusManager.getInstance().getHostStatusEntity().setMicSelfPosition(Integer.parseInt(mOnlineMicList.get(i).getMicNum()));
                        AppMemContext.isSelfOnOnLine = true;
                        SPUtils.getInstance().put("isSelfOnOnLine", true);
                    }
                }
                mAllOnlineMicList.clear();
                mAllOnlineMicList.addAll(micListEntiry.getMiclist());

                if (mLiveRoomMicAdapter != null) {
                    mLiveRoomMicAdapter.setNewData(mOnlineMicList);
                }

                // user_iden 1 means this user holds a seat. The role callback maps audience back
                // to a down response and broadcaster to an up response, and a successful call
                // (result 0) mutes the local stream when the user or anchor mute flag is 1. Any
                // other value sets the non-seat role.
                if (micListEntiry.getUser_iden() == 1) {//麦上用户
                    AgoraManager.getInstance().setClientRole(true, new IClientRoleListener() {
                        @Override
                        public void onClientRoleChanged(int i, int i1) {
                            LogUtils.d(TAG, "onClientRoleChanged :切换角色回调");
                            if (i1 == Constants.CLIENT_ROLE_AUDIENCE) {
                                LogUtils.d(TAG, "onClientRoleChanged :下麦");
                                mViewModel.downResponseMic(RoomEventUtil.EVENT_DOWN_MIC, 1);
                            }
                            if (i1 == Constants.CLIENT_ROLE_BROADCASTER) {
                                LogUtils.d(TAG, "onClientRoleChanged :上麦");
                                mViewModel.upResponseMic(1);
                            }
                        }

                        @Override
                        public void onCallResult(int i) {
                            if (i == 0) {
                                if (micListEntiry.getIsMute() == 1||micListEntiry.getIsAnchorMute()==1) {//自己被闭麦
                                    AgoraManager.getInstance().setMuteLocalAudioStream(true);
                                }
                            }
                        }
                    });
                    // The compere's local stream and host entry follow user_mute; then the heart
                    // flow starts and the red dot is restored from applyNum. A non-compere on a
                    // seat is marked on-line instead.
                    if (mViewModel.isCompere()) {
                        //初始化心动礼物
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_MIC_HEART_LIVE_MUSIC, true);
                        if (micListEntiry.getUser_mute() == 1) {
                            LogUtils.e(TAG, "setMicData: 2021/7/2===主持是闭麦的");
                            AgoraManager.getInstance().setMuteLocalAudioStream(true);
                            OnlineMicEntity onlineMicEntity = mViewModel.getHostMic();
                            if (onlineMicEntity != null) {
                                onlineMicEntity.setIsMute(1);
                            }
                        } else {
                            LogUtils.e(TAG, "setMicData: 2021/7/2===主持是开麦的");
                            AgoraManager.getInstance().setMuteLocalAudioStream(false);
                            OnlineMicEntity onlineMicEntity = mViewModel.getHostMic();
                            if (onlineMicEntity != null) {
                                onlineMicEntity.setIsMute(0);
                            }
                        }
                        RoomUtils.informStartHeart();
                        informMicManageRed(micListEntiry.getApplyNum());
                    } else {
                        AppMemContext.isSelfOnOnLine = true;
                        SPUtils.getInstance().put("isSelfOnOnLine", true);
                    }
                } else {//不在麦上
                    AgoraManager.getInstance().setClientRole(false);
                }


                //匹配进房的用户需要查询关注状态
                if (!TextUtils.isEmpty(AppMemContext.matchUid)) {
                    // When AppMemContext.matchUid is set, the follow state is queried and a
                    // six-tick countdown starts. On the tick with value 1, if the match entity is
                    // found in the seat list, matchUid is cleared and the adapter gets
                    // RoomUtils.matchOnLineMicList's arrangement. closeTimer cancels this
                    // countdown.
                    mViewModel.followState(AppMemContext.matchUid, RoomEventUtil.EVENT_UI_MATCH_FOLLOW);
                    mRxTimerMatch = new RxTimer();
                    mRxTimerMatch.rxCountdown(6, time -> safeExecute(() -> {
                        if (time == 1) {
                            if (RoomUtils.getMatchEntity(mOnlineMicList) != null) {
                                AppMemContext.matchUid = "";
                                if (mLiveRoomMicAdapter != null) {
                                    mLiveRoomMicAdapter.setNewData(RoomUtils.matchOnLineMicList(mOnlineMicList));
                                }
                            }
                        }
                    }));
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "setMicData exception: " + e.getMessage());
                e.printStackTrace();
            }
            LogUtils.e(TAG, "setMicData: 2020/6/15-1-------11111111111111111111111-------" + micListEntiry.getMiclist().size());
        });
    }

    /**
     * Checks the given server list, host entry included, for this user's uid; empty seats are
     * skipped.
     */
    public boolean checkOnMicList(MicListEntity entiry) {
        boolean flag = false;
        List<OnlineMicEntity> list = entiry.getMiclist();
        for (int i = 0; i < list.size(); i++) {
            OnlineMicEntity entity = list.get(i);
            if (!TextUtils.isEmpty(entity.getUid())) {
                if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), entity.getUid())) {
                    flag = true;
                    break;
                }
            }
        }
        LogUtils.e("SSSSSSS", "checkOnMicList == " + flag + " uid1= " + AppMemContext.getUserEntiry().getUid());
        return flag;
    }

    /**
     * Same check against the guest list only, so a user on the host seat gets false.
     */
    public boolean checkOnMicList() {
        boolean flag = false;
        for (int i = 0; i < mOnlineMicList.size(); i++) {
            OnlineMicEntity entity = mOnlineMicList.get(i);
            if (!TextUtils.isEmpty(entity.getUid())) {
                if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), entity.getUid())) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 点击空麦位的时候 展示对应的弹窗 -- 麦主管理
     */
    private void hostManagerDialog(int position) {
        // Takes a 1-based seat number and writes it onto that seat's micNum before passing the
        // entry and the full adapter data to the builder. In game-host mode, lock changes update
        // the local list and then notify the callback. Otherwise both listeners are cleared, so
        // none left from an earlier call are reused.
        if (!isViewModelValid() || mOnlineMicList == null) {
            LogUtils.e(TAG, "hostManagerDialog: ViewModel or OnlineMicList is null");
            return;
        }

        mHostManagerBuilder.setViewModel(mViewModel);
        OnlineMicEntity onlineMicEntity = mOnlineMicList.get(position - 1);
        onlineMicEntity.setMicNum(String.valueOf(position));
        //传递麦位的信息
        mHostManagerBuilder.setMicLockStatusEntity(onlineMicEntity);
        mHostManagerBuilder.setOnKeyMicStatus(mLiveRoomMicAdapter.getData());
        if (gameHostRowMode && gameDialogCallback != null) {
            mHostManagerBuilder.setOnBaoMicClickListener(uid -> gameDialogCallback.onShowBaoMicDialog(uid));
            mHostManagerBuilder.setOnMicLockClickListener((micNum, status) -> {
                updateMicLockStatus(micNum, status);
                gameDialogCallback.onMicLockChanged(micNum, status);
            });
        } else {
            mHostManagerBuilder.setOnBaoMicClickListener(null);
            mHostManagerBuilder.setOnMicLockClickListener(null);
        }
        mHostManagerBuilder.showDialog();
    }

    /**
     * 主持人信息
     */
    public void initHostView() {
        // Refreshes the host widget, guarded by safeExecute.
        safeExecute(() -> anchorViewWidget.refreshUI());
    }

    /**
     * The dialog's cancel button withdraws the pending seat application for the current room, and
     * the confirm button only closes it. Nothing is shown unless the context is a
     * FragmentActivity.
     */
    private void applyMicDialog(int index) {
        // 检查Context是否有效
        if (!isContextValid()) {
            LogUtils.e(TAG, "applyMicDialog: Context is not valid");
            return;
        }

        LogUtils.d("MicDialog : show", " -> dialog created");

        if (getContext() instanceof FragmentActivity) {
            new Message2Dialog.Builder((FragmentActivity) getContext())
                    // 标题可以不用填写
                    .setTitle(null)
                    .setMessage("是否取消申请上麦？")
                    // 取消按钮文本
                    .setCancel("取消申请")
                    .setAutoDismiss(true)
                    // 确定按钮文本
                    .setConfirm("稍后再说")
                    .setListener(new Message2Dialog.OnListener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // 取消申请上麦
                            safeExecute(() -> {
                                if (mViewModel != null) {
                                    mViewModel.getCancleApplyUpMic(mViewModel.mRid);
                                }
                            });
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Never returns null; a null list is replaced by an empty one first.
     */
    public List<OnlineMicEntity> getmOnlineMicList() {
        if (mOnlineMicList == null) {
            mOnlineMicList = new ArrayList<>();
        }
        return mOnlineMicList;
    }

    /**
     * Keeps the caller's list by reference, so later edits on either side are shared; null becomes
     * an empty list. The adapter is not updated here.
     */
    public void setmOnlineMicList(List<OnlineMicEntity> mOnlineMicList) {
        if (mOnlineMicList == null) {
            this.mOnlineMicList = new ArrayList<>();
        } else {
            this.mOnlineMicList = mOnlineMicList;
        }
    }

    /**
     * Stores the caller's list by reference and trims it in place when it is non-empty.
     */
    public void setChatDataList(List<ChatMsgEntity> list) {
        this.chatDataList = list;
        if (chatDataList.isEmpty()) {
            return;
        }
        checkClearData();
    }

    /**
     * Volume callbacks are applied only while some guest seat is occupied and the array is
     * non-null. RoomUtils.micSpeaker then updates the speaking state through the list and the
     * adapter.
     */
    @Override
    public void micSpeaker(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        safeExecute(() -> {
            if (RoomUtils.isMicPeople(mOnlineMicList) && speakers != null) {
                RoomUtils.micSpeaker(getContext(), speakers, mOnlineMicList, mLiveRoomMicAdapter);
            }
        });
    }

    /**
     * An emoji from the artist uid plays on the host widget. Otherwise the sender's index in
     * mOnlineMicList is used on the adapter's data, so both lists must share the same order. The
     * emoji fields are set and the seat is rebound with payload 1; senders without a seat are
     * ignored.
     */
    public void showSvgaByType(SpeakMsgBodyEntity entity) {
        safeExecute(() -> {
            String uid = entity.sender.getUid();
            if (TextUtils.equals(String.valueOf(mViewModel.getArtistUid()), uid)) {
                anchorViewWidget.showSvgaByType(entity);
            } else {
                int position = getUidPosition(uid);
                if (position != -1) {
                    OnlineMicEntity onlineMicEntity = mLiveRoomMicAdapter.getData().get(position);
                    onlineMicEntity.setSource_url(entity.emoj.getSource_url());
                    onlineMicEntity.setResult(entity.emoj.getResult());
                    onlineMicEntity.setType(entity.emoj.getType());
                    onlineMicEntity.setId(entity.emoj.getId());
                    onlineMicEntity.setStart(true);
                    if (mLiveRoomMicAdapter != null) {
                        mLiveRoomMicAdapter.notifyItemChanged(position, 1);
                    }
                }
            }
        });
    }

    public void showTop() {
    }

    /**
     * Linear scan of guest seats. A null uid matches the first seat whose uid is null, and -1
     * means no seat matched.
     */
    public int getUidPosition(String uid) {
        int size = mOnlineMicList.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(uid, mOnlineMicList.get(i).getUid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param heartResultEntity
     * @param mTvGiftNum
     */
    public void initBeckoningInfo(GrabHatInfoBodyEntity heartResultEntity, View mTvGiftNum) {
        // Applies heart-game state on first load. The adapter gets the room's game status with the
        // entity, the shared room info receives the entity, and heart results are applied when
        // present. The layout then switches mode, which can move the host avatar, and coordinate
        // capture starts over.
        if (heartResultEntity == null) {
            return;
        }

        int gameStatus = mViewModel.getRoomInfoGameStatus();
        mLiveRoomMicAdapter.setGrabHatInfo(gameStatus, heartResultEntity, true);
        mLiveRoomMicAdapter.setRootView(mTvGiftNum);

        RoomInfoEntity roomInfo = MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo();
        if (roomInfo != null) {
            roomInfo.setGameInfo(heartResultEntity);
        }

        if (heartResultEntity.getHeartResult() != null) {
            mLiveRoomMicAdapter.setHeartResult(gameStatus, heartResultEntity.getHeartResult());
        }
        updateBeckoningModeUi();
        //更新麦序位置信息
        addWatchMicPosXy();
    }

    public void setMusicType(boolean isSingFlag) {
    }

    /**
     * 房间初始化是否在pk中
     *
     * @param entiry
     * @param mRoot
     */
    public void initTeamPkInfo(GrabHatInfoBodyEntity entiry, View mRoot, int type) {
        // Team-PK state on entry; only type 2 pushes PK data to the adapter. The end time goes to
        // TeamPkHelper before the remaining time is read, so the displayed time follows the
        // server's end time. A non-empty topic is set on the PK bar and kept in TeamPkHelper.
        mTeamPkStatus = entiry.getGameStatus();
        if (type == 2) {
            mLiveRoomMicAdapter.setTeamPk(mTeamPkStatus, entiry, true);
            mLiveRoomMicAdapter.setRootView(mRoot);
        }
        TeamPkHelper.setOverTime(entiry.getOverTime());
        //更新时间
        setTeamPkCurrTime();
        if (!TextUtils.isEmpty(entiry.getTopic())) {
            mTeamPkView.setPunishTopic(entiry.getTopic());
            TeamPkHelper.setTopic(entiry.getTopic());
        }
        updateTeamPkView(entiry);
        updateTeamPkUi(entiry);
        mViewModel.getRoomInfoGameId();
        addWatchMicPosXy();
    }

    /**
     * Guards run in this order: throttle, model, list, bounds, connection, AntiShakeUtils, then
     * the seat read. The throttle records the tap before the other guards, so a tap rejected later
     * still blocks a repeat on the same seat for CLICK_INTERVAL.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 防重复点击
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < CLICK_INTERVAL && position == lastClickPosition) {
            LogUtils.w(TAG, "点击过于频繁，忽略本次点击 position=" + position);
            return;
        }
        lastClickTime = currentTime;
        lastClickPosition = position;

        // 安全检查
        if (mViewModel == null) {
            LogUtils.e(TAG, "onItemClick: RoomViewModel is null");
            ToastUtil.showToast("系统繁忙，请稍后重试");
            return;
        }
        if (mOnlineMicList == null || mOnlineMicList.isEmpty()) {
            LogUtils.e(TAG, "onItemClick: mOnlineMicList is null or empty");
            return;
        }
        if (position < 0 || position >= mOnlineMicList.size()) {
            LogUtils.e(TAG, "onItemClick: position out of bounds, position=" + position +
                  ", size=" + mOnlineMicList.size());
            return;
        }

        // 连接状态检查
        if (!ChatClientActionUtils.isFirstConnectSuccess) {
            ToastUtil.showToast("连接中，请稍后再试");
            return;
        }

        // 防抖点击
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        // 安全获取roomInfo
        RoomInfoEntity roomInfo = null;
        try {
            if (mViewModel.mRepository != null) {
                roomInfo = mViewModel.mRepository.roomInfo.getValue();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "onItemClick: Failed to get roomInfo", e);
        }

        mPosition = position;
        OnlineMicEntity onlineMicEntity;
        try {
            onlineMicEntity = mOnlineMicList.get(position);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e(TAG, "onItemClick: IndexOutOfBoundsException at position " + mPosition);
            return;
        }

        // 检查onlineMicEntity是否为null
        if (onlineMicEntity == null) {
            LogUtils.e(TAG, "onItemClick: onlineMicEntity is null at position " + mPosition);
            return;
        }

        // The seat's mute flags go to the view model. The mute UI event counts only anchor mute
        // when no user entity exists, and anchor or user mute otherwise: isMute 1 with anchor mute
        // 0 posts false without a user entity and true with one.
        mViewModel.setAnchorOtherMute(onlineMicEntity.getIsMute(), onlineMicEntity.getIsAnchorMute());

        boolean flag = false;
        if (AppMemContext.getUserEntiry() == null) {
            flag = onlineMicEntity.getIsAnchorMute() == 1;
        } else {
            flag = (onlineMicEntity.getIsAnchorMute() == 1 || onlineMicEntity.getIsMute() == 1);
        }
        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_MUTE, flag);

        // 处理麦位点击逻辑
        handleMicClickLogic(onlineMicEntity, roomInfo);
    }

    /**
     * A seat counts as empty when its nickname is null. When the artist uid is above 0, authorized
     * users open the host manager on empty seats and see info on occupied ones. Others get a toast
     * on locked empty seats and handleEmptyMicClick on unlocked ones. With no artist uid,
     * unauthorized taps on empty seats only toast.
     */
    private void handleMicClickLogic(OnlineMicEntity onlineMicEntity, RoomInfoEntity roomInfo) {
        if (mViewModel.getArtistUid() > 0) {
            if (mViewModel.checkAuthority()) {
                if (onlineMicEntity.getNickname() == null) {
                    hostManagerDialog(RoomUtils.getApplyMicPos(mPosition));
                } else {
                    showUserInfoOrSecret(onlineMicEntity);
                }
            } else {
                if (onlineMicEntity.getNickname() == null) {
                    if (onlineMicEntity.isLock()) {
                        ToastUtil.showToast("该麦位被锁定");
                    } else {
                        handleEmptyMicClick(onlineMicEntity, roomInfo);
                    }
                } else {
                    showUserInfoOrSecret(onlineMicEntity);
                }
            }
        } else {
            if (mViewModel.checkAuthority()) {
                if (onlineMicEntity.getNickname() == null) {
                    hostManagerDialog(RoomUtils.getApplyMicPos(mPosition));
                } else {
                    showUserInfoOrSecret(onlineMicEntity);
                }
            } else {
                if (onlineMicEntity.getNickname() == null) {
                    ToastUtil.showToast("主持人没在麦上");
                } else {
                    showUserInfoOrSecret(onlineMicEntity);
                }
            }
        }
    }

    /**
     * Stealth 1 selects the secret profile. Game-host mode goes through the callback; otherwise
     * the choice is posted on the bus, secret info through postEvent and normal info through
     * absPostEvent.
     */
    private void showUserInfoOrSecret(OnlineMicEntity entity) {
        if (gameHostRowMode) {
            if (gameDialogCallback != null) {
                if (entity.getStealth() == 1) {
                    gameDialogCallback.onShowSecretInfo(entity.getUid());
                } else {
                    gameDialogCallback.onShowUserInfo(entity.getUid());
                }
            } else {
                LogUtils.e(TAG, "showUserInfoOrSecret: gameHostRowMode=true but gameDialogCallback is null");
            }
        } else {
            if (entity.getStealth() == 1) {
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_SECRET_INFO, entity.getUid());
            } else {
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, entity.getUid());
            }
        }
    }

    /**
     * Cases are tried in order. A user already on a guest seat sends a change-mic request for the
     * tapped seat. Otherwise an allow-mic room sends a direct application with applyUpMic,
     * user_iden 0 sends a normal application, and any other identity opens the cancel-application
     * dialog. When the permission is missing, the two application paths store apply role 2 and 1
     * respectively and show the rationale dialog.
     */
    private void handleEmptyMicClick(OnlineMicEntity onlineMicEntity, RoomInfoEntity roomInfo) {
        if (checkOnMicList()) {
            if (mViewModel != null) {
                mViewModel.userChangeMic(mViewModel.mRid, RoomUtils.getApplyMicPos(mPosition));
            } else {
                LogUtils.e(TAG, "handleEmptyMicClick: RoomViewModel is null");
                ToastUtil.showToast("系统繁忙，请稍后再试");
            }
        } else if (mViewModel != null && mViewModel.isAllowMic()) {
            if (EasyPermissions.hasPermissions(getContext(), getPerList())) {
                if (mViewModel != null) {
                    mViewModel.userApplyMic(applyUpMic, RoomUtils.getApplyMicPos(mPosition));
                }
            } else {
                AppCnfSpHelper.getInstance().setApplyMicRole(2);
                new GeneralDialog((Activity) getContext())
                        .setTitle("权限申请")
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
                        }).show();
            }
            // The statistics event is recorded on the allow-mic path whether or not the permission
            // was granted, and before the permission check on the normal path.
            StatisticsUtil.tomataEevent("D16");
        } else if (roomInfo.getUser_iden() == 0) {
            StatisticsUtil.tomataEevent("D16");
            if (EasyPermissions.hasPermissions(getContext(), getPerList())) {
                LogUtils.e(TAG, "onItemClick: 2021/8/3===申请上麦了2222");
                if (mViewModel != null) {
                    mViewModel.userApplyMic(RoomEventUtil.EVENT_LIVE_NORMAL_APPLY_MIC, RoomUtils.getApplyMicPos(mPosition));
                }
            } else {
                AppCnfSpHelper.getInstance().setApplyMicRole(1);
                new GeneralDialog((Activity) getContext())
                        .setTitle("权限申请")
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
                        }).show();
            }
        } else {
            // Reached when the room does not allow direct seats and user_iden is not 0.
            LogUtils.e(TAG, "onItemClick: 2021/8/3===我在麦上");
            applyMicDialog(-1);
        }
    }

    /**
     * 接收直播间状态改变
     */
    public void socketUpdateBeckoningInfo(GrabHatInfoBodyEntity gameInfo, View mRoot) {
        // Heart-game socket update, using the room's stored game status rather than gameInfo's.
        // Type 1 switches layout and results; per status, 2 prompts seated non-compere users to
        // pick, 3 closes windows and clears results after a ten-tick countdown, 0 clears adapter
        // data, and 1 posts hat info. Type 2 applies one-tap hat grabbing. Type 3 settles hearts
        // and stores the result on the shared room info.
        if (gameInfo == null) {
            return;
        }

        int gameStatus = mViewModel.getRoomInfoGameStatus();
        mLiveRoomMicAdapter.clearSelfSelect();
        mLiveRoomMicAdapter.setRootView(mRoot);
        if (gameInfo.getType() == 1) {//更新游戏状态
            updateBeckoningModeUi();
            mLiveRoomMicAdapter.setHeartResult(gameStatus, gameInfo.getHeartResult());
            mLiveRoomMicAdapter.updateGameStatus(gameStatus);

            //需要请求礼物动画
            if (gameStatus == 3 && mLiveRoomMicAdapter.getHeartResultSvgaEntity() == null) {
                // The settlement animation is requested only when none is cached on the adapter.
                mViewModel.getHeartResultSvga();
            }

            if (gameStatus == 2 && mViewModel.getUser_iden() == 1 && !mViewModel.isCompere()) {//麦上用户选择对象
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SELECT_OBJECT, mLiveRoomMicAdapter.getData());
            } else if (gameStatus == 3) {
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_CLOSET_WINDOW, true);
                mRxTimer = new RxTimer();
                mRxTimer.rxCountdown(10, new RxTimer.IRxActionListener() {
                    @Override
                    public void action(long i) {
                        if (i == 1) {
                            mLiveRoomMicAdapter.clearResult();
                        }
                    }
                });
            } else if (gameStatus == 0) {//游戏状态没开始
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_CLOSET_WINDOW, true);
                mLiveRoomMicAdapter.clearData();
            } else if (gameStatus == 1) {
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UPDATE_HAT_INFO, gameInfo);
            }
        } else if (gameInfo.getType() == 2) {//一键抓帽子
            mLiveRoomMicAdapter.setSocketGrabHatInfo(gameStatus, gameInfo);
        } else if (gameInfo.getType() == 3) {//爱心结算
            if (gameStatus == 3) {
                mLiveRoomMicAdapter.updateGameStatus(3);
            }
            if (gameStatus == 2) {
                mLiveRoomMicAdapter.setHeartResult(gameStatus, gameInfo.getHeartResult());
            }
            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setHeartResult(gameInfo.getHeartResult());
        }
    }

    public void socketUpdateTeamPunishUI(DrawCardEntity drawCardEntity) {
        if (drawCardEntity != null && !TextUtils.isEmpty(drawCardEntity.getMaterial_icon_url())) {
            mLiveRoomMicAdapter.setPunishUrl(drawCardEntity.getMaterial_icon_url());
        }
    }

    public void clearPunishResult() {
        mLiveRoomMicAdapter.clearPunishResult();
    }

    /**
     * Applies each non-null lock entry through the per-seat overload.
     */
    public void updateMicLockStatus(MicLockBodyEntity bodyEntity) {
        if (bodyEntity == null || bodyEntity.getLocklist() == null) {
            return;
        }

        List<MicLockStatusEntity> locklist = bodyEntity.getLocklist();
        for (MicLockStatusEntity entity : locklist) {
            if (entity != null) {
                updateMicLockStatus(entity.getMicNum(), entity.getLock_status() == 1);
            }
        }
    }

    /**
     * Accepts seat numbers 1 to MIC_COUNT and converts them to a list index with
     * RoomUtils.getMiclistPos. It then writes the seat number and lock flag and rebinds that item;
     * anything out of range is ignored.
     */
    public void updateMicLockStatus(int micNum, boolean locked) {
        if (micNum < 1 || micNum > MIC_COUNT) {
            return;
        }
        if (mOnlineMicList == null) {
            return;
        }
        int index = RoomUtils.getMiclistPos(micNum);
        if (index < 0 || index >= mOnlineMicList.size()) {
            return;
        }
        OnlineMicEntity entity = mOnlineMicList.get(index);
        if (entity == null) {
            return;
        }
        entity.setMicNum(String.valueOf(micNum));
        entity.setLock(locked);
        if (mLiveRoomMicAdapter != null) {
            mLiveRoomMicAdapter.notifyItemChanged(index);
        }
    }

    /**
     * The adapter applies the mute list itself, and the seat manager dialog gets the same list.
     * Null or empty lists are ignored.
     */
    public void updateMuteLockStatus(MicMuteBodyEntity bodyEntity) {
        if (bodyEntity == null) {
            return;
        }

        // 获取最新的静音状态列表
        List<MicMuteStatusEntity> muteList = bodyEntity.getMiclist();
        if (muteList == null || muteList.isEmpty()) {
            return;
        }

        mLiveRoomMicAdapter.updateMicMuteBodyEntity(muteList);

        updateMuteIndexesInCache(muteList);

        // 通知 Dialog 更新
        mMicManagerBuilder.updateUserMicMic(muteList);
    }

    private void updateMuteIndexesInCache(List<MicMuteStatusEntity> muteList) {
        if (mUidToIndexMap == null || mUidToIndexMap.isEmpty()) {
            return;
        }

        for (MicMuteStatusEntity entity : muteList) {
            // 根据 micNum 找到对应的麦位
            int position = entity.getMicNum();
            if (position <= 0 || position > mOnlineMicList.size()) {
                continue;
            }

            OnlineMicEntity micEntity = mOnlineMicList.get(position - 1);
            if (micEntity != null && !TextUtils.isEmpty(micEntity.getUid())) {
                // 这里不更新 mute 状态，真正的 mute 状态以 bean 中为准
            }
        }
    }

    /**
     * Only uids found in the uid cache and still at the cached index are changed. There is no
     * fallback scan, so seats missing from the cache keep their state. A set collects the indices
     * so each seat is rebound once even when uids repeat.
     */
    public void batchUpdateMuteState(List<String> mutedUidList, boolean isMute) {
        if (CollectionUtils.isEmpty(mutedUidList)) {
            return;
        }
        
        Set<Integer> changedIndexes = new HashSet<>();
        
        for (String uid : mutedUidList) {
            Integer index = mUidToIndexMap.get(uid);
            if (index != null && index >= 0 && index < mOnlineMicList.size()) {
                OnlineMicEntity entity = mOnlineMicList.get(index);
                if (entity != null && TextUtils.equals(entity.getUid(), uid)) {
                    entity.setIsMute(isMute ? 1 : 0);
                    entity.setSpeak(false);
                    changedIndexes.add(index);
                }
            }
        }
        
        for (Integer index : changedIndexes) {
            mLiveRoomMicAdapter.notifyItemChanged(index);
        }
    }
    
    /**
     * After clearing, lookups fall back to scans, which refill the entries they find.
     */
    public void clearAllIndexes() {
        mUidToIndexMap.clear();
    }

    /**
     * 当前进度
     */
    private void setTeamPkCurrTime() {
        // Reads from TeamPkHelper, so callers set the over time first.
        mTamePkCurrTime = TeamPkHelper.getCurrTeamPkTime();
    }

    /**
     * 初始化心动结算状态
     * 游戏心动结算视图和普通模式切换
     */
    private void updateBeckoningModeUi() {
        // 确保ViewModel有效
        if (!isViewModelValid()) {
            return;
        }

        // Switches the host frame between normal and heart modes, after updateBeckoningUI has
        // refreshed the heart button. Status 0 centers the anchor and hides the heart UI. Any
        // other status pins the anchor left with a 12 dp margin, shows the heart UI and picks the
        // state image for 1, 2 or 3; status 2 also makes the state label tappable.
        updateBeckoningUI();
        int gameStatus = mViewModel.getRoomInfoGameStatus();
        FrameLayout.LayoutParams anchorViewWidgetParams = (FrameLayout.LayoutParams) anchorViewWidget.getLayoutParams();
        FrameLayout.LayoutParams listParams = (FrameLayout.LayoutParams) rvList.getLayoutParams();
        listParams.topMargin = 0;
        LogUtils.e("zhongp", "updateBeckoningModeUi:22222 ");
        if (gameStatus == 0) {//普通房间模式
            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG, true);
            showBeckoningUI(false);
            anchorViewWidgetParams.rightMargin = 0;
            anchorViewWidgetParams.leftMargin = 0;
            anchorViewWidgetParams.gravity = Gravity.CENTER;
        } else {//心动结算模式
            anchorViewWidgetParams.gravity = Gravity.LEFT;
            anchorViewWidgetParams.leftMargin = ScreenUtils.Companion.dip2px(getContext(), 12);
            showBeckoningUI(true);
            if (gameStatus == 1) {
                mTvState.setBackgroundResource(R.mipmap.start_game_1);
                Glide.with(this).load(R.mipmap.icon_next_heart_choose).into(img_next_heart);
            } else if (gameStatus == 2) {
                mTvState.setBackgroundResource(R.mipmap.start_game_2);
                Glide.with(this).load(R.mipmap.icon_next_heart_choose).into(img_next_heart);
                mTvState.setOnClickListener(this);
            } else if (gameStatus == 3) {
                mTvState.setBackgroundResource(R.mipmap.start_game_3);
                Glide.with(this).load(R.mipmap.icon_next_heart_choose1).into(img_next_heart);
            }
        }

        anchorViewWidget.setLayoutParams(anchorViewWidgetParams);
        requestLayout();
    }

    /**
     * With true, the voice-marry frame spans the parent with a 12 dp right margin, the state label
     * sits below it, and only the compere sees the next-heart button 16 dp from the right. With
     * false, the frame gets back its 105 dp left margin, the label is re-anchored under the frame,
     * and all three are hidden.
     */
    public void showBeckoningUI(boolean flag) {
        if (flag) {
            mFlVoiceMarry.setVisibility(VISIBLE);
            ConstraintLayout.LayoutParams voiceMarryParams = (ConstraintLayout.LayoutParams) mFlVoiceMarry.getLayoutParams();
            voiceMarryParams.leftMargin = 0;
            voiceMarryParams.rightMargin = ScreenUtils.Companion.dip2px(getContext(), 12);
            voiceMarryParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            voiceMarryParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            voiceMarryParams.topToTop = R.id.fl_container;
            voiceMarryParams.bottomToBottom = R.id.fl_container;
            mFlVoiceMarry.setLayoutParams(voiceMarryParams);
            ConstraintLayout.LayoutParams marryParams = (ConstraintLayout.LayoutParams) mTvState.getLayoutParams();
            marryParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            marryParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            marryParams.topToBottom = R.id.fl_voice_marry;
            marryParams.rightMargin = ScreenUtils.Companion.dip2px(getContext(), 12);
            mTvState.setLayoutParams(marryParams);

            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG_XIN_DONG, true);
            mTvState.setVisibility(VISIBLE);
            if (mViewModel.isCompere()) {
                Log.e("TagA", "showBeckoningUI: 11111111");
                img_next_heart.setVisibility(VISIBLE);
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) img_next_heart.getLayoutParams();
                layoutParams1.leftMargin = 0;
                layoutParams1.rightMargin = ScreenUtils.Companion.dip2px(getContext(), 16);
                layoutParams1.startToStart = -1;
                layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                img_next_heart.setLayoutParams(layoutParams1);
            }
        } else {
            ConstraintLayout.LayoutParams voiceMarryParams = (ConstraintLayout.LayoutParams) mFlVoiceMarry.getLayoutParams();
            voiceMarryParams.leftMargin = ScreenUtils.Companion.dip2px(getContext(), 105);
            voiceMarryParams.rightMargin = 0;
            voiceMarryParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            voiceMarryParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            voiceMarryParams.topToTop = R.id.fl_container;
            voiceMarryParams.bottomToBottom = R.id.fl_container;
            mFlVoiceMarry.setLayoutParams(voiceMarryParams);

            ConstraintLayout.LayoutParams marryParams = (ConstraintLayout.LayoutParams) mTvState.getLayoutParams();
            marryParams.startToStart = R.id.fl_voice_marry;
            marryParams.endToEnd = R.id.fl_voice_marry;
            marryParams.topToBottom = R.id.fl_voice_marry;
            marryParams.rightMargin = 0;
            mTvState.setLayoutParams(marryParams);

            mFlVoiceMarry.setVisibility(GONE);
            mTvState.setVisibility(GONE);
            img_next_heart.setVisibility(GONE);
        }
    }

    /**
     * Hall battle update. The end time is calibrated before the remaining time is read, then the
     * UI is updated. The PK bar changes only while the status is 1, and status 0 resets the room's
     * game status and game id.
     */
    public void socketHallBattleInfo(GrabHatInfoBodyEntity gameInfo, int gameId) {
        mTeamPkStatus = gameInfo.getGameStatus();
        LogUtils.e(TAG, "socketHallBattleInfo: 2021/5/11entity.getOverTime()===>>>" + gameInfo.getOverTime());
        //校准时间
        TeamPkHelper.setOverTime(gameInfo.getOverTime());
        //更新时间
        setTeamPkCurrTime();
        updateTeamPkUi(gameInfo);
        if (mTeamPkStatus == 1) {
            //更新pk棍棒
            updateTeamPkView(gameInfo);
        }
        if (mTeamPkStatus == 0 && isViewModelValid()) {//没有pk 则重置房间游戏状态
            mViewModel.setGameStatus(0);
            mViewModel.setRoomGameId(0);
        }
    }

    /**
     * 团战结果处理
     *
     * @param gameInfo
     * @param gameId
     */
    public void socketUpdateTeamInfo(GrabHatInfoBodyEntity gameInfo, View rootView, int gameId, String numberPk, String countdown) {
        // Team-PK update. The previous status is kept so the PK bar is cleared only on the
        // transition into status 1. Type 1 is a status change: 0 clears adapter PK data and resets
        // the room game, 1 hides old results and posts hat info, and 3 shows results. Type 2
        // carries score data.
        if (gameInfo == null) {
            return;
        }

        int lastTameStatus = mTeamPkStatus;
        mTeamPkStatus = gameInfo.getGameStatus();
        mLiveRoomMicAdapter.setRootView(rootView);
        showBeckoningUI(false);
        if (mTeamPkStatus == 1 && lastTameStatus != 1) {
            if (mTeamPkView != null) {
                mTeamPkView.clearPkData();
            }
        }

        if (gameInfo.getType() == 1) {//mic 状态更新
            if (mTeamPkStatus == 1) {
                mLiveRoomMicAdapter.clearHatData();
            }
            //校准时间
            TeamPkHelper.setOverTime(gameInfo.getOverTime());
            //更新时间
            setTeamPkCurrTime();
            if (!TextUtils.isEmpty(gameInfo.getTopic())) {
                mTeamPkView.setPunishTopic(gameInfo.getTopic());
                TeamPkHelper.setTopic(gameInfo.getTopic());
            }
            //更新UI
            updateTeamPkUi(gameInfo);
            if (mTeamPkStatus == 0) {//如果没有进行游戏 清除所有的数据
                mLiveRoomMicAdapter.updateTameStatus(mTeamPkStatus, false);
                mLiveRoomMicAdapter.clearTeamPkData(true);
                if (isViewModelValid()) {//重置房间游戏状态
                    mViewModel.setGameStatus(0);
                    mViewModel.setRoomGameId(0);
                }
            } else {
                mLiveRoomMicAdapter.updateTameStatus(mTeamPkStatus, true);
            }
            if (mTeamPkStatus == 1) {//如果是开始
                if (mTeamPkView != null) {
                    mTeamPkView.hideResultUI();
                }
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UPDATE_HAT_INFO, gameInfo);
                updateTeamPkView(gameInfo);
            }
            //pk结束 团战时间结束
            if (mTeamPkStatus == 3) {
                //显示pk结果
                showPkReResult(gameInfo.getPkResult());
                mTeamPkView.showPkResult(gameInfo.getPkResult());
                TeamPkHelper.setPkResult(gameInfo.getPkResult());
                TeamPkHelper.closeTeamTimer();
                mTvTime.setText("团战结束");
                // PK result 1 shows the blue victory dialog and 2 the red one; other values show
                // no dialog. After 4000 ms the adapter's seat data is posted as the win result.
                if (gameInfo.getPkResult() == 1) {
                    new PkResultDialog.Builder((FragmentActivity) getContext())
                            .setResultImage(R.mipmap.ic_blue_victor)
                            .show();
                } else if (gameInfo.getPkResult() == 2) {
                    new PkResultDialog.Builder((FragmentActivity) getContext())
                            .setResultImage(R.mipmap.ic_red_victory)
                            .show();
                }
                postDelayed(() -> {
                    LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_TEAM_PK_WIN_RESULT, mLiveRoomMicAdapter.getData());
                }, 4000);
            }
        } else if (gameInfo.getType() == 2) {//团战数据更新
            updateTeamPkView(gameInfo);
            mLiveRoomMicAdapter.socketUpdateTeamPkDatas(mTeamPkStatus, gameInfo);
            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UPDATE_HAT_INFO, gameInfo);
        }
    }

    /**
     * 重新进房间数据
     *
     * @param roomInfoEntity
     */
    public void reEnterRoom(RoomInfoEntity roomInfoEntity) {
        // Reapplies seat data and room info after re-entering the room. Heart state is restored
        // only when the game id is 1 and game info exists.
        mLiveRoomMicAdapter.setRoomType(roomInfoEntity.getRoomType());
        mLiveRoomMicAdapter.setNewData(mOnlineMicList);
        mMicManagerBuilder.updateRoomInfo(roomInfoEntity, false);
        mViewModel.getRoomTopic();
        anchorViewWidget.refreshUI();
        GrabHatInfoBodyEntity gameInfo = roomInfoEntity.getGameInfo();
        //校验是否是心动游戏
        if (gameInfo != null && roomInfoEntity.getGameId() == 1) {
            int gameStauts = mViewModel.getRoomInfoGameStatus();
            mLiveRoomMicAdapter.setGrabHatInfo(gameStauts, gameInfo, true);
            if (gameInfo.getHeartResult() != null) {
                mLiveRoomMicAdapter.setHeartResult(gameStauts, gameInfo.getHeartResult());
            }
            updateBeckoningModeUi();
        }
    }


    @Override
    public void onClick(View v) {
        // tv_state acts only in heart status 2 when isSelf holds. iv_team_pk asks for the ranking
        // only when the game id is 3, and the voice-marry frame does nothing.
        if (!isViewModelValid()) return;

        if (v.getId() == R.id.tv_state) {
            if (mViewModel.getRoomInfoGameStatus() == 2 && mViewModel.isSelf()) {
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SELECT_OBJECT, mLiveRoomMicAdapter.getData());
            }
        } else if (v.getId() == R.id.fl_voice_marry || v.getId() == R.id.tv_state) {
            // 不处理
        } else if (v.getId() == R.id.iv_team_pk) {
            LogUtils.e("hahaha", "点击事件");
            if (mViewModel.getRoomInfoGameId() == 3) {
                LogUtils.e("hahaha", "请求接口荣誉榜");
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_HALL_BATTLE_RANKING, true);
            }
        } else if (v.getId() == R.id.img_next_heart) {
            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_HEART_CHOOSE, true);
        }
    }

    public List<ChatMsgEntity> getChatDataList() {
        return chatDataList;
    }

    public List<ChatMsgEntity> getChatCachesDataList() {
        return chatCaches;
    }

    public List<OnlineMicEntity> getMicOnLineList() {
        return mLiveRoomMicAdapter.getData();
    }

    /**
     * 更新pk时的棍棒数据
     *
     * @param gameInfo
     */
    public void updateTeamPkView(GrabHatInfoBodyEntity gameInfo) {
        // Result icons show at status 3 unless the game id is 3, and are INVISIBLE at other
        // statuses. Game id 2 updates the bar directly. Game id 3 checks whether the blue team
        // name equals this room's id or short id: short_rid 88 with blue name "88" uses the blue
        // orientation, and any other name uses the red one.
        if (gameInfo == null) {
            return;
        }
        if (gameInfo.getGameStatus() == 3) {//结束
            if (mViewModel.getRoomInfoGameId() != 3) {
                mIvPkResultLift.setVisibility(VISIBLE);
                mIvPkResultRight.setVisibility(VISIBLE);
            }
        } else {
            mIvPkResultLift.setVisibility(View.INVISIBLE);
            mIvPkResultRight.setVisibility(View.INVISIBLE);
        }
        int gameId = mViewModel.getRoomInfoGameId();
        if (gameId == 2) {//团战更新
            mTeamPkView.updateTeamData(gameInfo, gameId);
        } else if (gameId == 3) {
            String bule = gameInfo.getBlueName();
            boolean isBule = false;
            if (!TextUtils.isEmpty(bule)) {
                isBule = bule.equals(String.valueOf(roomId)) || bule.equals(String.valueOf(short_rid));
            }
            if (isBule) {
                mTeamPkView.updateTeamData(gameInfo, mViewModel.getRoomInfoGameId());
            } else {
                mTeamPkView.updateTeamDatared(gameInfo, mViewModel.getRoomInfoGameId());
            }
        }
    }

    /**
     * 清除数据
     */
    public void clearTeamPkViewData() {
        if (mTeamPkView != null) {
            mTeamPkView.clearPkData();
        }
    }

    /**
     * 更新pk状态下的ui 团战下的ui设置
     *
     * @param gameInfo
     */
    private void updateTeamPkUi(GrabHatInfoBodyEntity gameInfo) {
        // Status 0 hides all PK views, stops the team timer, clears the punishment result and sets
        // game id 0 on room info. Other statuses show the bar. For game id 3 this room goes on the
        // left: when it is the red team, the blue-named views receive red data, so the left side
        // always shows this room.
        if (anchorViewWidget == null) {
            return;
        }

        FrameLayout.LayoutParams anchorViewWidgetParams = (FrameLayout.LayoutParams) anchorViewWidget.getLayoutParams();
        //更新麦位的边距
        FrameLayout.LayoutParams listParams = (FrameLayout.LayoutParams) rvList.getLayoutParams();
        anchorViewWidgetParams.leftMargin = 0;
        anchorViewWidgetParams.gravity = Gravity.CENTER;
        showBeckoningUI(false);
        //结束状态
        if (mTeamPkStatus == 0) {
            mTeamPkView.updateSeekBarBackground(3);
            gamePkGroup.setVisibility(GONE);
            TeamPkHelper.closeTeamTimer();
            mIvReadBg.setVisibility(GONE);
            mIvBLueBg.setVisibility(GONE);
            ivBgScuffle.setVisibility(GONE);
            mTeamPkView.setVisibility(GONE);
            mIvPkResultLift.setVisibility(GONE);
            mIvPkResultRight.setVisibility(GONE);
            ivBgScuffle.setVisibility(GONE);
            pkBlueList.setVisibility(GONE);
            pkRedList.setVisibility(GONE);
            mRoomFightResultBodyEntity = null;
            clearPunishResult();
            RoomInfoEntity roomInfo = mViewModel.mRepository.roomInfo.getValue();
            //房间状态恢复到none
            if (roomInfo != null) {
                roomInfo.setGameId(0);
            }
            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG, true);
        } else {//更新棍棒和标题的显示
            mTeamPkView.setVisibility(VISIBLE);
            ivBgScuffle.setVisibility(VISIBLE);
            mIvTeam.setImageResource(R.mipmap.icon_live_room_team);
            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG_PK, true);
            gamePkGroup.setVisibility(VISIBLE);
            if (mViewModel.getRoomInfoGameId() == 3) {
                pkBlueList.setVisibility(VISIBLE);
                pkRedList.setVisibility(VISIBLE);
                boolean isBule = false;
                isBule = gameInfo.getBlueName().equals(String.valueOf(roomId)) || gameInfo.getBlueName().equals(String.valueOf(short_rid));
                if (isBule) {
                    mTeamPkView.updateSeekBarBackground(1);
                    Bitmap map = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_pk_blue_lift);
                    BitmapDrawable redResDrawable = new BitmapDrawable(getResources(), map);
                    pkBlueList.setBackground(redResDrawable);

                    Bitmap map1 = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_pk_red_right);
                    BitmapDrawable redResDrawable1 = new BitmapDrawable(getResources(), map1);
                    pkRedList.setBackground(redResDrawable1);

                    ivBgScuffle.setImageResource(R.mipmap.bg_scuffle_blue);
                    if (!TextUtils.isEmpty(gameInfo.getBlueTitle())) {
                        blueRoomName.setText(gameInfo.getBlueTitle());
                    } else {
                        blueRoomName.setText(gameInfo.getBlueName());
                    }
                    blueRoomId.setText("ID " + gameInfo.getBlueName());

                    if (!TextUtils.isEmpty(gameInfo.getBlueImg())) {
                        Glide.with(getContext()).load(gameInfo.getBlueImg()).circleCrop().into(blueResultAvatar);
                    }


                    if (!TextUtils.isEmpty(gameInfo.getRedTitle())) {
                        redRoomName.setText(gameInfo.getRedTitle());
                    } else {
                        redRoomName.setText(gameInfo.getRedName());
                    }
                    redRoomId.setText("ID " + gameInfo.getRedName());
                    if (!TextUtils.isEmpty(gameInfo.getRedImg())) {
                        Glide.with(getContext()).load(gameInfo.getRedImg()).circleCrop().into(redResultAvatar);
                    }

                } else {
                    mTeamPkView.updateSeekBarBackground(2);
                    Bitmap map = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_pk_red_lift);
                    BitmapDrawable redResDrawable = new BitmapDrawable(getResources(), map);
                    pkBlueList.setBackground(redResDrawable);

                    Bitmap map1 = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_pk_blue_gihft);
                    BitmapDrawable redResDrawable1 = new BitmapDrawable(getResources(), map1);
                    pkRedList.setBackground(redResDrawable1);

                    ivBgScuffle.setImageResource(R.mipmap.bg_scuffle_red);
                    if (!TextUtils.isEmpty(gameInfo.getRedTitle())) {
                        blueRoomName.setText(gameInfo.getRedTitle());
                    } else {
                        blueRoomName.setText(gameInfo.getRedName());
                    }
                    blueRoomId.setText("ID " + gameInfo.getRedName());

                    if (!TextUtils.isEmpty(gameInfo.getRedImg())) {
                        Glide.with(getContext()).load(gameInfo.getRedImg()).circleCrop().into(blueResultAvatar);
                    }


                    if (!TextUtils.isEmpty(gameInfo.getBlueTitle())) {
                        redRoomName.setText(gameInfo.getBlueTitle());
                    } else {
                        redRoomName.setText(gameInfo.getBlueName());
                    }
                    redRoomId.setText("ID " + gameInfo.getBlueName());
                    if (!TextUtils.isEmpty(gameInfo.getBlueImg())) {
                        Glide.with(getContext()).load(gameInfo.getBlueImg()).circleCrop().into(redResultAvatar);
                    }
                }

            } else {
                ivBgScuffle.setImageResource(R.mipmap.bg_scuffle_view);
            }
            // A remaining time of 0 or less, or status 3, shows the settlement text instead.
            // Otherwise the team timer is closed and restarted from the remaining time, so only
            // one countdown runs.
            mTvTime.setText("进行中：" + TeamPkHelper.getPKToTime(mTamePkCurrTime));
            LogUtils.e(TAG, " mTamePkCurrTime====>" + mTamePkCurrTime);
            LogUtils.e(TAG, "mTeamPkStatus" + mTeamPkStatus);
            listParams.topMargin = ScreenUtils.Companion.dip2px(getContext(), 16);
            if (mTamePkCurrTime <= 0 || mTeamPkStatus == 3) {//没有剩余时间或已结算时显示结算时间
                LogUtils.e(TAG, "updateTeamPkUi: 2021/5/12结算惩罚时间");
                mTvTime.setText("结算时间");
            } else {
                TeamPkHelper.closeTeamTimer();
                TeamPkHelper.teamPkCountDown(mTamePkCurrTime);
            }
        }
        anchorViewWidget.setLayoutParams(anchorViewWidgetParams);
    }

    /**
     * Public teardown that unregisters the content listener and cancels the timers.
     * onDetachedFromWindow releases more resources but leaves the listener registered.
     */
    public void destroy() {
        LiveRoomContentManager.getInstance().setLiveRoomContentListener(null);
        closeTimer();
    }

    /**
     * Refreshes the host widget for the current game id. The rest applies only to game id 1: the
     * next-heart button shows only for the compere while the game status is not 0, placed 16 dp
     * from the right.
     */
    public void updateBeckoningUI() {
        int gameStauts = mViewModel.getRoomInfoGameStatus();
        int gameId = mViewModel.getRoomInfoGameId();
        if (anchorViewWidget != null) {
            anchorViewWidget.refreshMicUI(gameId);
        }
        if (gameId != 1) {
            return;
        }
        if (gameStauts == 0) {
            if (mViewModel.isCompere()) {//主持状态
                img_next_heart.setVisibility(GONE);
            } else {
                img_next_heart.setVisibility(GONE);
            }
        } else {
            if (mViewModel.isCompere()) {
                if (mViewModel.getRoomInfoGameId() != 3) {
                    img_next_heart.setVisibility(VISIBLE);
                    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) img_next_heart.getLayoutParams();
                    layoutParams1.leftMargin = 0;
                    layoutParams1.rightMargin = ScreenUtils.Companion.dip2px(getContext(), 16);
                    layoutParams1.startToStart = -1;
                    layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    img_next_heart.setLayoutParams(layoutParams1);
                } else {
                    img_next_heart.setVisibility(GONE);
                }

            } else {
                img_next_heart.setVisibility(GONE);
            }
        }
    }


    /**
     * 清楚热度
     *
     * @param entity
     */
    public void clearHotPrice(ClearScoreBodyEntity entity) {
        // A clearUid of null or 0 clears every hot price, the host's included. Otherwise a match
        // with the host entry clears only the host widget. Any other value is compared as text
        // with guest uids, so 1001 clears the seat whose uid is "1001"; seats with empty or "0"
        // uids are skipped.
        safeExecute(() -> {
            if (entity.getClearUid() == null || entity.getClearUid() == 0) {//全部清楚
                anchorViewWidget.clearHotPrice();
                if (mLiveRoomMicAdapter != null) {
                    mLiveRoomMicAdapter.clearData();
                    for (int i = 0; i < mOnlineMicList.size(); i++) {
                        OnlineMicEntity onlineMicEntity = mOnlineMicList.get(i);
                        onlineMicEntity.setHotprice(0);
                        onlineMicEntity.setHotprice_new("0");
                    }
                    mLiveRoomMicAdapter.setNewData(mOnlineMicList);
                }
            } else {
                OnlineMicEntity onlineMicEntity = MicStatusManager.getInstance().getHostStatusEntity().getHostOnline();
                if (onlineMicEntity != null && TextUtils.equals(String.valueOf(entity.getClearUid()), onlineMicEntity.getUid())) {
                    anchorViewWidget.clearHotPrice();
                } else {
                    if (mLiveRoomMicAdapter != null) {
                        for (int i = 0; i < mOnlineMicList.size(); i++) {
                            OnlineMicEntity onlineMicEntity1 = mOnlineMicList.get(i);
                            if (!TextUtils.isEmpty(onlineMicEntity1.getUid()) && !"0".equals(onlineMicEntity1.getUid())) {
                                if (TextUtils.equals(onlineMicEntity1.getUid(), entity.getClearUid() + "")) {
                                    onlineMicEntity1.setHotprice(0);
                                    onlineMicEntity1.setHotprice_new("0");
                                    mOnlineMicList.set(i, onlineMicEntity1);
                                }
                            }
                        }
                        mLiveRoomMicAdapter.setNewData(mOnlineMicList);
                    }
                }
            }
        });
    }

    /**
     * Only the record-audio permission is checked and requested.
     */
    public String[] getPerList() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    /**
     * Above 300 messages, keeps only those from index 200 on, so 350 messages leave 150. The list
     * is edited in place, so the caller's list shrinks too.
     */
    public void checkClearData() {
        if (chatDataList.size() > 300) {
            tempChatDataList.clear();
            for (int i = 200; i < chatDataList.size(); i++) {
                tempChatDataList.add(chatDataList.get(i));
            }
            chatDataList.clear();
            chatDataList.addAll(tempChatDataList);
        }
    }

    /**
     * Cancels every timer held here. Closing the team timer also resets the remaining time to 0,
     * and closing the match timer clears matchUid. Each reference is nulled, so a second call
     * finds nothing to cancel.
     */
    private void closeTimer() {
        if (mRxTimer != null) {
            mRxTimer.cancel();
            mRxTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mRxTeamTime != null) {
            mRxTeamTime.cancel();
            mRxTeamTime = null;
            mTamePkCurrTime = 0;
            LogUtils.e(TAG, "closeTimer: 2021/5/12=====>" + mTamePkCurrTime);
        }
        if (mRxTimerMatch != null) {
            mRxTimerMatch.cancel();
            mRxTimerMatch = null;
            AppMemContext.matchUid = "";
        }

    }

    /**
     * Slot [0][0] is zeroed first so that hasInvalidPos reports true and the next layout pass
     * captures every position again. The listener stays registered across layout passes until the
     * host slot and the slots of the current seats hold no zero coordinate, and a new call replaces
     * the previous listener. An avatar sitting exactly at x or y 0 counts as missing.
     */
    public void addWatchMicPosXy() {
        // Capture starts only when the host avatar view exists; otherwise no listener is added and
        // the table keeps its reset value.
        resetPos(micPosXys);
        if (rvList != null && anchorViewWidget != null && anchorViewWidget.civHead != null) {
            if (mMicPosListener != null) {
                rvList.getViewTreeObserver().removeOnGlobalLayoutListener(mMicPosListener);
            }
            mMicPosListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // With no adapter or no items the count is 0 and capture keeps running.
                    // Otherwise rows 0 to seatCount are checked, so 8 seats check 9 rows.
                    int seatCount = mLiveRoomMicAdapter != null ? mLiveRoomMicAdapter.getItemCount() : 0;
                    boolean needsPositions = seatCount == 0 || LiveRoomMicListView.this.hasInvalidPos(micPosXys, seatCount + 1);
                    if (!needsPositions) {
                        // Removed once the host slot and the current seat slots hold non-zero
                        // values. The rest of this pass still runs with needsPositions false, which writes
                        // nothing.
                        rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    if (needsPositions) {
                        if (anchorViewWidget == null || anchorViewWidget.civHead == null) {
                            rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            return;
                        }
                        anchorViewWidget.civHead.getLocationInWindow(micPosXys[0]);
                    }
                    if (needsPositions && mLiveRoomMicAdapter != null) {
                        // Seats whose view is not yet bound are skipped and keep their old or zero
                        // coordinates, so a later layout pass retries them.
                        for (int i = 0; i < mLiveRoomMicAdapter.getItemCount(); i++) {
                            View view = mLiveRoomMicAdapter.getViewByPosition(i, R.id.civ_mic_head);
                            if (view != null) {
                                view.getLocationInWindow(micPosXys[i + 1]);
                                micPosXys[i + 1][1] = micPosXys[i + 1][1];
                            }
                        }
                    }

                }
            };
            rvList.getViewTreeObserver().addOnGlobalLayoutListener(mMicPosListener);
        }
    }

    /**
     * Scans the first count rows, capped at the table length, and returns true on the first zero x
     * or y.
     */
    private boolean hasInvalidPos(int[][] pos, int count) {
        for (int i = 0; i < Math.min(count, pos.length); i++) {
            if (pos[i][0] == 0 || pos[i][1] == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears only row 0's x; the other rows keep their old values until recaptured.
     */
    private void resetPos(int[][] pos) {
        pos[0][0] = 0;
    }

    /**
     * The flags are set first, so safeExecute and isViewModelValid refuse work from here on.
     * Timers stop before the danmaku helper and the seat manager are released. The builders and
     * the host widget are nulled and are not recreated by a later attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isViewDestroyed = true;
        isViewAttached = false;

        // 1. 首先取消定时器，防止回调时访问已释放的资源
        try {
            closeTimer();
        } catch (Exception e) {
            LogUtils.e(TAG, "onDetachedFromWindow: closeTimer error", e);
        }
        
        if (mDanMuHelper != null) {
            try {
                mDanMuHelper.release();
            } catch (Exception e) {
                LogUtils.e(TAG, "onDetachedFromWindow: mDanMuHelper.release error", e);
            }
        }
        
        if (mMicManagerBuilder != null) {
            try {
                mMicManagerBuilder.destroy();
            } catch (Exception e) {
                LogUtils.e(TAG, "onDetachedFromWindow: mMicManagerBuilder.destroy error", e);
            }
            mMicManagerBuilder = null;
        }
        
        if (mHostManagerBuilder != null) {
            mHostManagerBuilder = null;
        }
        
        if (anchorViewWidget != null) {
            anchorViewWidget = null;
        }
        
        if (chatCaches != null) {
            chatCaches.clear();
        }
    }

    /**
     * Clears the destroyed flag so handlers run again after reattaching.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isViewAttached = true;
        isViewDestroyed = false;
    }

    /**
     * 设置pk结果
     *
     */
    public void showPkReResult(int resultType) {
        // Result 1 marks the left side as winner and 2 the right; other values leave the images
        // unchanged.
        if (resultType == 1) {
            mIvPkResultLift.setImageResource(R.mipmap.icon_team_pk_win);
            mIvPkResultRight.setImageResource(R.mipmap.icon_team_pk_lose);
        } else if (resultType == 2) {
            mIvPkResultLift.setImageResource(R.mipmap.icon_team_pk_lose);
            mIvPkResultRight.setImageResource(R.mipmap.icon_team_pk_win);
        }
    }

    /**
     * Returns this same instance.
     */
    public LiveRoomMicListView getReusableMicView() {
        return this;
    }

}
