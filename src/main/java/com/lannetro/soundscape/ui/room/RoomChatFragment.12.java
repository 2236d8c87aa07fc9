package com.lannetro.soundscape.ui.room;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.lifecycle.Lifecycle;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.ScufflePkBodyEntity;
import com.lannetro.soundscape.data.entity.ScuffleUpdateBodyEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.dialog.MessageDialog;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomdialog.IntroductionToPlayDialog;
import com.lannetro.soundscape.ui.room.roomdialog.LiveRoomGameDialog;
import com.lannetro.soundscape.ui.room.roomdialog.MessageCommDialog;
import com.lannetro.soundscape.ui.room.roomdialog.PkManagerDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.ui.room.roomdialog.pkdialog.TeamObjectSelectDialog;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.TeamPkHelper;
import com.lannetro.soundscape.ui.room.roomutil.GameUtil;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;
import com.lannetro.soundscape.utils.LiveGroupManager;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel>
        implements LiveRoomHelper.OnJumpRoomListener, LiveRoomHelper2.OnJumpRoomListener, View.OnClickListener, IRoomView {

    private LiveRoomMicListView liveRoomMicListView;
    private LiveRoomGameDialog.Builder mLiveRoomGameDialog;
    private ChatHandler handler;
    private PkManagerDialog.Builder mPkManagerDialog;
    private boolean mHasAddMsg = false;
    private boolean forbidLock = false;
    private long syncTime = 20000L;
    private final LinkedBlockingQueue<ChatMsgEntity> queue = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<ChatMsgEntity> gameQueue = new LinkedBlockingQueue<>();
    private final Handler queueHandler = new Handler(Looper.getMainLooper());
    private boolean isProcessing = false; // 是否正在等待分发

    private GrabHatInfoBodyEntity mGrabHatInfoEntity;
    private BaseDialog mTeamPkWinDialog;
    private IntroductionToPlayDialog.Builder mIntroductionBuilder;
    private boolean isGameProcessing = false;
    private List<ChatMsgEntity> batch = new ArrayList<>();
    private List<ChatMsgEntity> gameBatch = new ArrayList<>();
    private boolean gameHostMode;

    /**
     * 退出群组
     */
    private void destroyManager() {
        LiveGroupManager.Companion.getInstance().leaveGroup(new LiveGroupManager.LeaveGroupCallback() {
            @Override
            public void onSuccess() {
                Log.e("TagA", "onSuccess: 退出成功");
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TagA", "onSuccess: 退出失败");
            }
        });
    }

    /**
     * 游戏相关-socket消息
     */
    private void socketUpdatePk(ScufflePkBodyEntity mScufflePkBodyEntity) {
        mBinding.sv.setPkData(mScufflePkBodyEntity);
        liveRoomMicListView.addWatchMicPosXy();
    }

    private void socketUpdateStatus(ScuffleUpdateBodyEntity mScuffleUpdateBodyEntity) {
        liveRoomMicListView.addWatchMicPosXy();
        mBinding.sv.updatePkData(mScuffleUpdateBodyEntity);
        liveRoomMicListView.addWatchMicPosXy();
    }

    /**
     * 召集令
     */
    private void showBeckoningDialog() {
        if (mIntroductionBuilder == null) {
            mIntroductionBuilder = new IntroductionToPlayDialog.Builder(getActivity(), mViewModel);
        }
        if (mIntroductionBuilder.getDialog() == null) {
            mIntroductionBuilder.show();
        } else {
            mIntroductionBuilder.getDialog().show();
        }
        mIntroductionBuilder.setEdListener(new IntroductionToPlayDialog.OnListener() {
            @Override
            public void onClick(BaseDialog dialog, int status) {
                dialog.dismiss();
                new MessageCommDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage(status == 0 ? "开启游戏后，麦上分数将清空，确定要开启吗？" : "关闭游戏后，麦上分数将清空，确定要关闭吗？")
                        .setCancel("")
                        .setConfirm("")
                        .setListener(new MessageCommDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                dialog.dismiss();
                                if (status == 1 || status == 2 || status == 3) {
                                    mViewModel.getGrapHatGame(0);
                                } else {
                                    mViewModel.getGrapHatGame(1);
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });

    }

    private void clearTeamPkScores() {
        if (mGrabHatInfoEntity != null) {
            mGrabHatInfoEntity.setBlueScore_new(null);
            mGrabHatInfoEntity.setRedScore_new(null);
            mGrabHatInfoEntity.setRedScore(0L);
            mGrabHatInfoEntity.setBlueScore(0L);
            mGrabHatInfoEntity.setPkResult(0);
        }
    }

    private void showWinDialog(List micList) {
        int pkResult = TeamPkHelper.getPkResult();
        mTeamPkWinDialog = new TeamObjectSelectDialog.Builder(getActivity())
                .setGrabHatInfoBodyEntity(mGrabHatInfoEntity)
                .setGender(pkResult)
                .setPkResult(pkResult)
                .setMicListData(micList)
                .show();
    }

    @Override
    public void jumpRoom(int rid, int type) {
        LogUtils.e("----jumpRid----" + rid);
        mViewModel.jumpOtherRoom(getActivity(), rid, type);
    }

    @Override
    public void jumpRoom(int rid) {
        LogUtils.e("----jumpRid----" + rid);
        mViewModel.jumpOtherRoom(getActivity(), rid, mViewModel.mType);
    }

    private void showRedPackRain(boolean isOnLive, int countDownTime, String waitToLuckyTip, int actId) {

    }

    /**
     * 团团赢
     */
    private void showTeamPkDialog(boolean isAgain) {
        int gameId = mViewModel.getRoomInfoGameId();
        //召集令模式下先重置游戏状态
        if (GameUtil.isBeckoningMode(gameId)) {
            mViewModel.setGameStatus(0);
        }
        int status = mViewModel.getRoomInfoGameStatus();
        if (mPkManagerDialog == null) {
            mPkManagerDialog = new PkManagerDialog.Builder(getActivity());
        }
        mPkManagerDialog.setRoomViewModel(mViewModel.mRepository)
                .setIsAgain(isAgain)
                .setCanceledOnTouchOutside(true)
                .setRoomType(mViewModel.mType)
                .setStatus(status, gameId)
                .setRoomId(mViewModel.mRid);
        if (mPkManagerDialog.getDialog() == null) {
            mPkManagerDialog.show();
        } else {
            mPkManagerDialog.getDialog().show();
        }
        mPkManagerDialog.setEdListener(new PkManagerDialog.OnListener() {

            @Override
            public void onClick(BaseDialog dialog, int status, int modeId, String customContent, int sugarSetting) {
                dialog.dismiss();
                int gameStatus = mViewModel.getRoomInfoGameStatus();
                String message = "关闭游戏后，麦上分数将清空，确定要关闭吗？";
                if (gameStatus != 0) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("温馨提示")
                            .setMessage("关闭游戏后，麦上分数将清空，确定要关闭吗？")
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    LogUtils.e("RoomChatFragment", "onConfirm: 2021/3/129999999");
                                    dialog.dismiss();
                                    clearTeamPkScores();
                                    if (liveRoomMicListView != null) {
                                        liveRoomMicListView.clearTeamPkViewData();
                                    }
                                    mViewModel.setRoomGameId(0);
                                    mViewModel.setTeamPkGame(RoomEventUtil.EVENT_SETTING_TEAM_PK_SETTING, 0, 0, "");
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("温馨提示")
                            .setMessage(status == 0 ? "开启游戏后，麦上分数将清空，确定要开启吗？" : message)
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    LogUtils.e("RoomChatFragment", "onConfirm: 2021/3/128888888");
                                    dialog.dismiss();
                                    clearTeamPkScores();
                                    if (liveRoomMicListView != null) {
                                        liveRoomMicListView.clearTeamPkViewData();
                                    }
                                    if (status == 1 || status == 2 || status == 3) {
                                        mViewModel.setRoomGameId(0);
                                        mViewModel.setTeamPkGame(RoomEventUtil.EVENT_SETTING_TEAM_PK_SETTING, 0, modeId, "");
                                    } else {
                                        LogUtils.e("RoomChatFragment", "onConfirm: 2021/3/121234545");
                                        mViewModel.setRoomGameId(2);
                                        //发送开启团团赢游戏
                                        mViewModel.setTeamPkGame(RoomEventUtil.EVENT_SETTING_TEAM_PK_SETTING, 1, modeId, "");
                                    }

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }

            }


            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vs_match_follow) {
            mBinding.vsMatchFollow.setVisibility(View.GONE);
        }
    }

    /**
     * 显示管理员对话框
     */
    @Override
    public void showManagerDialog(boolean isMic) {
        if (!this.isAdded()) {
            return;
        }
        if (liveRoomMicListView == null) {
            return;
        }
        RoomDialogManager mRoomDialogManager = RoomDialogManager.getInstance();
        mRoomDialogManager.setCommonParameter(requireActivity(), mViewModel);
        mRoomDialogManager.roomManagerDialog(liveRoomMicListView.getmOnlineMicList(), isMic, mViewModel);
    }

    @Override
    public void showLockView(int msgCount) {
        if (!isAdded()) {
            return;
        }
        mViewModel.isLock.setValue(true);
        if (mBinding.messageTips.getVisibility() == View.VISIBLE) {
            if (isHidingLockView) {
                return;
            }
            mBinding.messageTips.setText(getResources().getString(R.string.unread_msg, msgCount));
        } else {
            mBinding.messageTips.setOnClickListener(v -> {
                if (isHidingLockView) {
                    return;
                }
                hideLockView();
                forbidLock = true;
                handler.sendEmptyMessageDelayed(6, 2000);
                LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_SCROLL_END, 0);
            });
            mBinding.messageTips.setText(getResources().getString(R.string.unread_msg, msgCount));
            mBinding.messageTips.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.lockview_bottom_in);
            mBinding.messageTips.startAnimation(animation);
        }

    }

    private boolean isHidingLockView = false;

    @Override
    public void hideLockView() {
        if (isHidingLockView) {
            return;
        }
        if (mBinding.messageTips.getVisibility() == View.GONE) {
            return;
        }
        if (getActivity() != null) {
            isHidingLockView = true;
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.lockview_bottom_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!isAdded()) {
                        return;
                    }
                    mBinding.messageTips.setVisibility(View.GONE);
                    mViewModel.isLock.setValue(false);
                    isHidingLockView = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBinding.messageTips.startAnimation(animation);
        }
    }

    @Override
    public void showHotRank(int status) {
        RoomDialogManager.getInstance().roomVipListDialog(this.getChildFragmentManager(), status, mViewModel);
    }

    @Override
    public void showGameUI() {
        RoomInfoEntity value = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
        if (value != null) {
            mLiveRoomGameDialog = new LiveRoomGameDialog.Builder(getActivity(), value);
            mLiveRoomGameDialog.show();
        }
        mViewModel.getGameList(RoomEventUtil.EVENT_GAME_LIST);

        if (value == null) {
            return;
        }
        int time = RoomUtils.getGameTime(value.getEndtime());
        if (time > 0) {
            mLiveRoomGameDialog.startCountDownTime(time);
        }
    }

    static class ChatHandler extends Handler {
        private static final long MIN_SYNC_INTERVAL = 5000; // 最小同步间隔（毫秒）
        private final WeakReference<RoomChatFragment> reference;
        private long lastSyncTime = 0;

        ChatHandler(WeakReference<RoomChatFragment> reference) {
            this.reference = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RoomChatFragment roomChatFragment = reference.get();
            if (roomChatFragment == null) {
                return;
            }
            switch (msg.what) {
                case 105:
                    roomChatFragment.mHasAddMsg = false;
                    sendEmptyMessageDelayed(105, 600);
                    break;
                case 6:
                    roomChatFragment.forbidLock = false;
                    break;
                case 9981:
                    roomChatFragment.syncMicList();
                    sendEmptyMessageDelayed(9981, roomChatFragment.syncTime);
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
        if (!gameHostMode) {
            RoomDialogManager.getInstance().setCommonParameter(requireActivity(), mViewModel);
        }
        RoomInfoEntity value = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
        if (!gameHostMode && value != null) {
            showGameFloatWindow(value.getSofungameinfoList(), value.getRid());
        }
        // 检查队列中是否有消息未处理
        if (!queue.isEmpty()) {
            scheduleDispatch();
        }
        if (!gameQueue.isEmpty()) {
            scheduleGameDispatch();
        }
        if (!matchQueue.isEmpty()) {
            scheduleMatchDispatch();
        }
    }

    public void postMessage(ChatMsgEntity message) {
        if (message == null) return;
        if (TextUtils.isEmpty(message.getTime())) {
            message.setTime(String.valueOf(System.currentTimeMillis()));
        }
        queue.offer(message);
        // 仅当生命周期处于 RESUMED 状态时立即触发分发
        if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            scheduleDispatch();
        }
    }

    public void postGameMessage(ChatMsgEntity message) {
        if (message == null) return;
        if (TextUtils.isEmpty(message.getTime())) {
            message.setTime(String.valueOf(System.currentTimeMillis()));
        }
        gameQueue.offer(message);
        if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            scheduleGameDispatch();
        }
    }

    private boolean isMatchProcessing = false;
    private List<ChatMsgEntity> matchBatchList = new ArrayList<>();

    public void postMatchMessage(ChatMsgEntity message) {
        if (message == null) return;
        if (TextUtils.isEmpty(message.getTime())) {
            message.setTime(String.valueOf(System.currentTimeMillis()));
        }
        matchQueue.offer(message);
        if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            scheduleMatchDispatch();
        }
    }

    private final LinkedBlockingQueue<ChatMsgEntity> matchQueue = new LinkedBlockingQueue<>();

    private void notifyChatListScrollToBottom() {
        // 列表插入一批后，通知底部滚动（使用 post 保证 UI 线程，且微调时机）
        queueHandler.post(() -> LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_SCROLL_TO_BOTTOM, true));
    }

    private void scheduleDispatch() {
        if (!isProcessing) {
            isProcessing = true;
            queueHandler.postDelayed(() -> {
                if (batch == null) batch = new ArrayList<>();
                batch.clear();
                queue.drainTo(batch);
                mViewModel.batch.postValue(new ArrayList<>(batch));
                notifyChatListScrollToBottom();
                isProcessing = false;
            }, 30);
        }
    }

    private void scheduleGameDispatch() {
        if (!isGameProcessing) {
            isGameProcessing = true;
            queueHandler.postDelayed(() -> {
                if (gameBatch == null) gameBatch = new ArrayList<>();
                gameBatch.clear();
                gameQueue.drainTo(gameBatch);
                mViewModel.gameBatch.postValue(new ArrayList<>(gameBatch));
                notifyChatListScrollToBottom();
                isGameProcessing = false;
            }, 30);
        }
    }

    private void scheduleMatchDispatch() {
        if (!isMatchProcessing) {
            isMatchProcessing = true;
            queueHandler.postDelayed(() -> {
                if (matchBatchList == null) matchBatchList = new ArrayList<>();
                matchBatchList.clear();
                matchQueue.drainTo(matchBatchList);
                mViewModel.matchBatch.postValue(new ArrayList<>(matchBatchList));
                notifyChatListScrollToBottom();
                isMatchProcessing = false;
            }, 30);
        }
    }

    private void closeLockTipDialog() {

    }

}
