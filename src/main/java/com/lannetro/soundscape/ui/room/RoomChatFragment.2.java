package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.HostStatusEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.suspension.GameFloatWindow;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardDialog;
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardDialogEntity;
import com.lannetro.soundscape.ui.room.gift.GiftDataSourceManager;
import com.lannetro.soundscape.ui.room.gift.RoomGiftDialog;
import com.lannetro.soundscape.ui.room.roomdialog.CarryingPeopleUpMicDialog;
import com.lannetro.soundscape.ui.room.roomdialog.CharmLevelUpgradeDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameExitMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.EnterRoomEffectUtil2;
import com.lannetro.soundscape.ui.room.roomutil.FloatingMessageEffectUtil;
import com.lannetro.soundscape.ui.room.roomutil.FloatingMessageEffectUtil2;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;
import com.lannetro.soundscape.utils.LiveGroupManager;
import com.lannetro.soundscape.utils.RoomEventUtil;
import java.util.List;

/**
 *公屏布局
 */
public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel> implements LiveRoomHelper.OnJumpRoomListener, LiveRoomHelper2.OnJumpRoomListener, View.OnClickListener, IRoomView {
    private CarryingPeopleUpMicDialog.Builder mCarryingPeopleUpMicBuilder;
    private int roomId;
    private boolean gameHostMode;

    private ChatHandler handler;
    /**
     * Delay in milliseconds before the first sync message posted from initData.
     */
    private long syncTime = 20000L;

    private final LiveGroupManager liveGroupManager = LiveGroupManager.Companion.getInstance();
    private LiveGroupManager.MessageListener roomMessageListener;

    /**
     * Returns null outside game host mode.
     */
    public LiveRoomMicListView getGameHostMicView() {
        return gameHostMode ? liveRoomMicListView : null;
    }

    private FloatingMessageEffectUtil floatingMessageEffectUtil;
    private EnterRoomEffectUtil2 enterRoomEffectUtil2;
    private FloatingMessageEffectUtil2 floatingMessageEffectUtil2;

    private CharmLevelUpgradeDialog charmLevelUpgradeDialog;

    private RoomGiftDialog giftDialogNew;

    private boolean isFloatViewMode = false;

    private LiveRoomMicListView liveRoomMicListView;

    /**
     * True only after the cached action 1 (claimable) has been applied.
     */
    private boolean roseClaimable = false;

    /**
     * Rebuilds the rose countdown state from MicStatusManager's cache for the lobby only. Game
     * host mode and an unbound view are skipped, and a negative cached action means nothing is
     * cached.
     */
    private void restoreRoseCountdownFromCache() {
        if (gameHostMode || mBinding == null) {
            return;
        }
        HostStatusEntity cached = MicStatusManager.getInstance().getHostStatusEntity();
        if (cached == null || cached.getRoseCountdownAction() < 0) {
            return;
        }
        UserEntity selfUser = AppMemContext.getUserEntiry();
        // Both uids are compared as strings, so their declared types need not match. A cache aimed
        // at another user, or read with no logged-in user, is cleared and nothing is shown.
        if (selfUser == null || !String.valueOf(selfUser.getUid()).equals(String.valueOf(cached.getRoseCountdownTargetUid()))) {
            cached.clearRoseCountdownCache();
            return;
        }

        GameExitMsgBodyEntity.ReceiveInfo cachedInfo = new GameExitMsgBodyEntity.ReceiveInfo();
        cachedInfo.setUid(cached.getRoseCountdownTargetUid());
        cachedInfo.setAction(cached.getRoseCountdownAction());
        cachedInfo.setCountdown(cached.getRoseCountdownSeconds());

        GameExitMsgBodyEntity gameExitMsgBodyEntity = new GameExitMsgBodyEntity();
        gameExitMsgBodyEntity.setSub_type("55200");
        gameExitMsgBodyEntity.setReceive_info(cachedInfo);

        // A non-positive origin falls back to the remaining seconds. The ring is then measured
        // against what was left when the value was cached.
        int totalCountdown = cached.getRoseCountdownOriginSeconds();
        if (totalCountdown <= 0) {
            totalCountdown = cached.getRoseCountdownSeconds();
        }
        int countdown = cached.getRoseCountdownSeconds();
        float displayedRemains = 0f;

        // Only a running countdown (action 0) with a recorded receive time is aged. For example,
        // 30 s left, 60 s total, received 12 s ago gives 18 s left and a ring at 12 / 60 = 0.2.
        if (cached.getRoseCountdownAction() == 0 && cached.getRoseCountdownReceivedAtMs() > 0) {
            // Integer division truncates, so 2.9 s elapsed counts as 2 s.
            long elapsedSeconds = (System.currentTimeMillis() - cached.getRoseCountdownReceivedAtMs()) / 1000L;
            // An expired countdown is pinned to 1 s with the ring at 0.98, so it never starts from
            // zero or a negative value and finishes almost at once.
            if (elapsedSeconds >= countdown) {
                countdown = 1;
                displayedRemains = 0.98f;
            } else {
                countdown = (int) (countdown - elapsedSeconds);
                if (totalCountdown > 0) {
                    displayedRemains = elapsedSeconds / (float) totalCountdown;
                }
            }
            cachedInfo.setCountdown(countdown);
        }

        // Reset before the switch, so any action other than 0 or 1 leaves the flag false and the
        // views untouched.
        roseClaimable = false;
        switch (gameExitMsgBodyEntity.getReceive_info().getAction()) {
            case 0:
                roseClaimable = false;
                mBinding.imIdFlower.setVisibility(View.GONE);
                mBinding.flGiftCombo.setVisibility(View.VISIBLE);
                mBinding.icMgBglg.setVisibility(View.GONE);
                startRoseCountdown(countdown, displayedRemains);
                break;
            case 1:
                roseClaimable = true;
                cancelRoseCountdown();
                mBinding.icMgBglg.setVisibility(View.VISIBLE);
                mBinding.imIdFlower.setVisibility(View.VISIBLE);
                mBinding.flGiftCombo.setVisibility(View.VISIBLE);
                mBinding.ringComboCountdown.setProgress(0f);
                break;
            default:
                break;
        }
    }

    private void showUserInfoDialog(String response) {
        if (getActivity() == null) {
            return;
        }
        RoomDialogManager roomDialogManager = RoomDialogManager.getInstance();
        roomDialogManager.setCommonParameter(getActivity(), mViewModel);
        // The current online mic list is passed along with the response so the dialog can use it.
        roomDialogManager.userInfoDialog(response, liveRoomMicListView.getMicOnLineList(), mViewModel);
        roomDialogManager.closeVipListDialog();
    }

    private void showGiftDialogDirect() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // The dialog is built once and reused. The room info, loader and sender are bound only at
        // that first build, and a missing room info opens nothing.
        if (giftDialogNew == null) {
            RoomInfoEntity roomInfo = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
            if (roomInfo == null) {
                return;
            }
            giftDialogNew = RoomGiftDialog.Companion.newInstance(roomInfo, GiftDataSourceManager.INSTANCE.getGiftDataList2());
            giftDialogNew.setGiftLoader(mGiftLoader);
            giftDialogNew.setGiftSender(mGiftSender);
        }
        // An empty online mic list keeps whatever list the dialog already holds.
        if (!GiftDataSourceManager.INSTANCE.getOnlineMicEntities().isEmpty()) {
            giftDialogNew.setMicListData(GiftDataSourceManager.INSTANCE.getOnlineMicEntities());
        }
        giftDialogNew.setSingleOnMicEntity(null);
        giftDialogNew.setShowSingle(false);
        // Calling show() on a DialogFragment that is already added throws IllegalStateException.
        // Any instance still attached, or any fragment under the same tag, is dismissed first.
        if (giftDialogNew.isAdded() || getParentFragmentManager().findFragmentByTag("show dialog") != null) {
            giftDialogNew.dismissInternal();
        }
        giftDialogNew.show(getParentFragmentManager(),"show dialog");
    }

    private void showPrivateChatDirect() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (isFloatViewMode) {
            showPrivateChatDialogInFloatMode(true);
        } else {
            showPrivateChatDialogInNormalMode(true);
        }
    }

    private void showMicManageDialogDirect() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (liveRoomMicListView != null) {
            liveRoomMicListView.showMicManagerDialogDirect();
        }
    }

    private void showSecretInfoDialog(String content) {
        if (getActivity() == null) {
            return;
        }
        RoomDialogManager roomDialogManager = RoomDialogManager.getInstance();
        roomDialogManager.setCommonParameter(getActivity(), mViewModel);
        // The secret info content is shown through the LiveBus event, not by a direct dialog call.
        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_SECRET_INFO, content);
    }

    private void showBaoMicDialogDirect(String micNum) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        RoomInfoEntity roomInfo = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
        if (roomInfo == null) {
            ToastUtil.showToast("房间数据获取失败");
            return;
        }
        mCarryingPeopleUpMicBuilder = new CarryingPeopleUpMicDialog.Builder(getActivity());
        mCarryingPeopleUpMicBuilder.setViewModel(mViewModel.mRepository);
        mCarryingPeopleUpMicBuilder.updateRoomInfo(roomInfo);
        // micNum must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException.
        mCarryingPeopleUpMicBuilder.setMicNum(Integer.parseInt(micNum));
        mCarryingPeopleUpMicBuilder.setData();
        // The first call on this builder creates the dialog through show(). Later calls re-show
        // the existing one.
        if (mCarryingPeopleUpMicBuilder.getDialog() == null) {
            mCarryingPeopleUpMicBuilder.show();
        } else {
            mCarryingPeopleUpMicBuilder.getDialog().show();
        }
    }

    /**
     * 弹窗事件是否由当前 Fragment 处理：
     * 大厅 ({@code gameHostMode == false}) 在游戏页不可见时处理，
     * 游戏层 ({@code gameHostMode == true}) 在游戏页可见时处理。
     */
    private boolean isDialogEventOwner() {
        // Exactly one of the lobby and game-layer fragments owns dialog events at any moment. That
        // owner is the one whose mode matches whether the game screen is active.
        return gameHostMode == ShowGameWebActivity.isGameScreenActive();
    }

    /**
     * Routes game-layer notices by topType. Codes not listed here are ignored, as is every call
     * outside game host mode.
     */
    public void showGameRoomNotice(int topType, BaseMsgBodyEntity entity) {
        if (!gameHostMode || entity == null || !isAdded()) {
            return;
        }
        if (topType == 50100) {
            showFloatingMessage(entity, false);
        }else if (topType == 50110) {
            showFloatingMessage(entity, true);
        } else if (topType == 50200) {
            showGuardDialog(entity);
        }else if (topType == 50300) {
            enterRoomEffectUtil2.handleAnnouncement(
                    entity.getText(),
                    entity.getColor(),
                    entity.getDuration(),
                    entity.getBackground_url()
            );
        }else if (topType == 50400) {
            showCharmLevelUpgradeDialog(entity);
        }else  if (topType ==  51100) {
            showGuardFloatingMessage(entity);
        }else if (topType == 51200) {
            floatingMessageEffectUtil2.handleAnnouncement(
                    entity.getText(),
                    entity.getColor(),
                    entity.getDuration(),
                    entity.getBackground_url()
            );
        }
    }

    private void showGuardFloatingMessage(BaseMsgBodyEntity entity) {
        String leftAvatar = "";
        String leftName = "";
        if (entity.getGuard_user() != null) {
            leftAvatar = entity.getGuard_user().getHeadimage();
            leftName = entity.getGuard_user().getNickname();
        }

        String rightAvatar = "";
        String rightName = "";
        if (entity.getWard_user() != null) {
            rightAvatar = entity.getWard_user().getHeadimage();
            rightName = entity.getWard_user().getNickname();
        }

        // Convert guard configuration
        FloatingMessageEffectUtil2.GuardConfig guardConfig = null;
        if (entity.getGuard_config() != null) {
            BaseMsgBodyEntity.GuardConfig sourceConfig = entity.getGuard_config();
            guardConfig = new FloatingMessageEffectUtil2.GuardConfig();
            guardConfig.title = sourceConfig.getTitle();
            guardConfig.level = sourceConfig.getLevel();
            guardConfig.badge_id = sourceConfig.getBadge_id();
            guardConfig.big_badge_url = sourceConfig.getBig_badge_url();
        }

        // Call the guard floating message method
        floatingMessageEffectUtil2.handleGuardFloatingMessage(
                entity.getText(),
                leftAvatar,
                leftName,
                rightAvatar,
                rightName,
                entity.getBackground_url(),
                entity.getDuration(),
                entity.getColorInt(),
                guardConfig
        );
    }

    // Method to display floating messages
    private void showFloatingMessage(BaseMsgBodyEntity entity, boolean isLive) {
        String leftAvatar = "";
        String leftName = "";
        if (entity.getLeft_user() != null) {
            leftAvatar = entity.getLeft_user().getHeadimage();
            leftName = entity.getLeft_user().getNickname();
        }

        String rightAvatar = "";
        String rightName = "";
        if (entity.getRight_user() != null) {
            rightAvatar = entity.getRight_user().getHeadimage();
            rightName = entity.getRight_user().getNickname();
        }

        if (isLive) {
            floatingMessageEffectUtil.handleFloatingMessageLive(
                    entity.getText(),
                    leftAvatar,
                    leftName,
                    rightAvatar,
                    rightName,
                    entity.getBackground_url(),
                    entity.getDuration()
            );
        } else {
            floatingMessageEffectUtil.handleFloatingMessage(
                    entity.getText(),
                    leftAvatar,
                    leftName,
                    rightAvatar,
                    rightName,
                    entity.getBackground_url(),
                    entity.getDuration()
            );
        }
    }

    private void showGuardDialog(BaseMsgBodyEntity entity) {
        // The dialog needs both the guard and the ward, so it is skipped when either is missing.
        if (entity.getWard_user() == null || entity.getGuard_user() == null) return;

        GuardDialogEntity dialogEntity = new GuardDialogEntity();
        dialogEntity.setWardNickname(entity.getWard_user().getNickname());
        dialogEntity.setGuardNickname(entity.getGuard_user().getNickname());
        dialogEntity.setActionTitle(entity.getAction_title());
        dialogEntity.setColor(entity.getColorInt());
        dialogEntity.setBackgroundUrl(entity.getBackground_url());
        dialogEntity.setHeadimageleft(entity.getGuard_user().getHeadimage());
        dialogEntity.setHeadimageright(entity.getWard_user().getHeadimage());
        dialogEntity.setText(entity.getText());
        dialogEntity.setDuration(entity.getDuration());
        BaseMsgBodyEntity.GuardConfig guardConfig = entity.getGuard_config();
        if (guardConfig != null) {
            GuardDialogEntity.GuardConfig dialogGuardConfig = new GuardDialogEntity.GuardConfig();
            dialogGuardConfig.setTitle(guardConfig.getTitle());
            dialogGuardConfig.setLevel(guardConfig.getLevel());
            dialogGuardConfig.setBadgeId(guardConfig.getBadge_id());
            dialogGuardConfig.setBigBadgeUrl(guardConfig.getBig_badge_url());

            // 设置到弹窗实体中
            dialogEntity.setGuardConfig(dialogGuardConfig);
        }

        Activity activity = getActivity();
        // Showing a dialog on a finishing or destroyed activity fails with a bad window token, so
        // it is skipped.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            GuardDialog guardDialog = new GuardDialog(activity, dialogEntity);
            guardDialog.show();
        }
    }

    private void showCharmLevelUpgradeDialog(BaseMsgBodyEntity entity) {
        Activity activity = getActivity();
        // Check the entity and activity
        if (entity == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Dismiss the previous dialog
        if (charmLevelUpgradeDialog != null) {
            charmLevelUpgradeDialog.dismiss();
        }

        // Use the data format of BaseMsgBodyEntity
        charmLevelUpgradeDialog = new CharmLevelUpgradeDialog(
                activity,
                entity.getText(),                  // Message
                entity.getColor(),                 // Color
                entity.getDuration(),              // Duration
                entity.getBackground_url(),        // Background
                entity.getUser_info()              // User information
        );

        // Display dialog
        charmLevelUpgradeDialog.show();
    }

    /**
     * Observe chat messages at the game layer (viewModel.batch); only in game host mode.
     */
    public void observeGameChat(LifecycleOwner owner,
            Observer<List<ChatMsgEntity>> observer) {
        // Observation is wired only in game host mode and only with a non-null owner, observer and
        // view model.
        if (gameHostMode && owner != null && observer != null && mViewModel != null) {
            RoomViewModel viewModel = (RoomViewModel) mViewModel;
            viewModel.batch.observe(owner, observer);
        }
    }

    /**
     * Game hosting UI: hides the chat tabs, message tips, chat entry, header extras
     * and the quit button, and shows the game container.
     */
    private void configureGameHostUi() {
        // The floating game window is closed before the game is hosted inside this fragment.
        GameFloatWindow.getInstance().dismissGameWindow();

        mBinding.tlChatTab.setVisibility(View.GONE);
        mBinding.vpChatList.setVisibility(View.VISIBLE);
        mBinding.messageTips.setVisibility(View.GONE);

        mBinding.rflRoomFooter.setChatEntryVisible(false);
        mBinding.roomHeadView.setHeaderExtrasVisible(false);
        // The quit button is looked up by id inside the header and may be absent.
        View quitBtn = mBinding.roomHeadView.findViewById(com.lannetro.soundscape.R.id.ib_live_room_quit);
        if (quitBtn != null) {
            quitBtn.setVisibility(View.GONE);
        }

        mBinding.flGameFloatContainer.setVisibility(View.VISIBLE);
    }

    /** Moves the public chat list into the given container (game host mode only) */
    public void attachGameChatView(ViewGroup container) {
        if (!gameHostMode || container == null || null == mBinding) {
            return;
        }
        View chatList = mBinding.vpChatList;
        // A view can have only one parent, and addView on an attached view throws
        // IllegalStateException.
        if (chatList.getParent() instanceof ViewGroup) {
            ((ViewGroup) chatList.getParent()).removeView(chatList);
        }
        // The container is cleared so it ends up holding only the chat list.
        container.removeAllViews();
        container.addView(chatList, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Mounts the given game view into flGameFloatContainer and brings the animation layers,
     * the room top bar (roomHeadView) and the bottom panel (rflRoomFooter) above it,
     * otherwise they would be covered by the game view.
     */
    public void attachGameView(View gameView) {
        if (!gameHostMode || gameView == null || null == mBinding) {
            return;
        }
        if (gameView.getParent() instanceof ViewGroup) {
            ((ViewGroup) gameView.getParent()).removeView(gameView);
        }
        // Remove old views before mounting to avoid duplicates.
        mBinding.flGameFloatContainer.removeAllViews();
        mBinding.flGameFloatContainer.addView(gameView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.flGameFloatContainer.setVisibility(View.VISIBLE);
        // Explicitly place the game layer on the base layer to avoid translationZ affecting the subsequent overwrite order
        mBinding.flGameFloatContainer.setTranslationZ(0f);
        // Each bringToFront moves that view to the top, so the last call wins. The resulting
        // order, bottom to top, is game, enter-room anim, floating messages, gift anim, header,
        // footer.
        mBinding.flGameFloatContainer.bringToFront();
        mBinding.llEnterRoomAnimLayout.getRoot().bringToFront();
        mBinding.llFloatingMessageAnimLayoutNew.getRoot().bringToFront();
        mBinding.llGiftFloatingAnimLayout.getRoot().bringToFront();
        mBinding.roomHeadView.bringToFront();
        mBinding.rflRoomFooter.bringToFront();
    }

    @Override
    protected void initData() {
        if (gameHostMode) {
            // 游戏层不执行大厅的初始化
            return;
        }
        // When the float view is being restored, the room is not re-entered. A null room info
        // returns before the flag is cleared and before the sync message is scheduled.
        if (AppMemContext.isShowFloatView){
            isFloatViewMode = true;
            RoomInfoEntity roomInfo = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
            if (roomInfo==null){
                return;
            }
            optimizeForFloatViewMode(roomInfo);
        }else {
            isFloatViewMode = false;
            mViewModel.setFirst(true);
            mViewModel.enterPublicChat(RoomEventUtil.EVENT_APP_ENTER_ROOM_PUBLIC_CHAT);
            mViewModel.enterRoom();
            mViewModel.getCurrGiftRanks();
            mViewModel.getRoomTopic();
        }
        // Cleared so the next entry takes the normal path unless the flag is set again.
        AppMemContext.setIsShowFloatView(false);
        // The first sync message fires syncTime later (20 000 ms, i.e. 20 s).
        handler.sendEmptyMessageDelayed(9981,syncTime);

        mViewModel.getBanner3();


    }
    /**
     * Join the live group
     */
    private void joinGroup() {
        liveGroupManager.joinLiveGroupWithHistory(
                String.valueOf(roomId),
                "进入直播间",
                new LiveGroupManager.JoinGroupCallback() {
                    @Override
                    public void onSuccess(boolean hasHistoryLoaded) {
                        LogUtils.e("joinGroup","======onSuccess====Group===" + hasHistoryLoaded);
                    }

                    @Override
                    public void onError(int code, String error) {
                        LogUtils.e("joinGroup","======onError====Group===" + error + code);
                    }

                }
        );
    }

    private void addMessageListener() {
        // A listener left from an earlier call is removed first. Otherwise each message would
        // reach handleNewMessage once per registration.
        if (roomMessageListener != null) {
            liveGroupManager.removeMessageListener(roomMessageListener);
        }

        // Then create and add a new listener
        roomMessageListener = new LiveGroupManager.MessageListener() {
            @Override
            public void onMessageReceived(LiveGroupManager.MessageEvent message) {
                // Checked on the callback thread before hopping to the UI thread. Messages
                // arriving while detached are dropped.
                if (!isAdded()) return;
                CommUtils.runOnUiThread(() -> {
                    RoomChatFragment.this.handleNewMessage(message);
                });
            }

            @Override
            public void onMessageRevoked(String messageId) {
            }
        };

        liveGroupManager.addMessageListener(roomMessageListener);
    }

    /**
     * A message that is not a number, or is zero or negative, gives one short toast. Otherwise a
     * long toast is re-shown every 2 s until the given seconds pass. For "5", it shows at 0, 2 and
     * 4 s and is cancelled at the 6 s check.
     */
    private void showGameExitToast(String message, String secondsText) {
        int seconds = 0;
        try {
            seconds = Integer.parseInt(secondsText);
        } catch (NumberFormatException ignored) {
        }

        if (seconds <= 0) {
            // requireContext throws if the fragment is no longer attached.
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }

        Toast toast = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG);
        // Multiplying by 1000L keeps the product in long arithmetic.
        long endAt = System.currentTimeMillis() + seconds * 1000L;
        Handler toastHandler = new Handler(Looper.getMainLooper());
        Runnable showRepeatedly = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() >= endAt) {
                    toast.cancel();
                    return;
                }
                toast.show();
                toastHandler.postDelayed(this, 2000L);
            }
        };
        showRepeatedly.run();
    }


}
