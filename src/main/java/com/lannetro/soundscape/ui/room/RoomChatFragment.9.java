package com.lannetro.soundscape.ui.room;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.data.entity.DrawCardEntity;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.ScreenSlidePagerAdapter;
import com.lannetro.soundscape.ui.room.roomdialog.HeartbeatSceneDialog;
import com.lannetro.soundscape.ui.room.roomdialog.IntroductionToPlayDialog;
import com.lannetro.soundscape.ui.room.roomdialog.PkManagerDialog;
import com.lannetro.soundscape.ui.room.roomentity.AllowMicMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicLockBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicLockStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SpeakMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.GameUtil;
import com.lannetro.soundscape.ui.room.roomutil.RoomFightResult;
import com.lannetro.soundscape.ui.room.roomview.CommonSVGAView;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;
import com.lannetro.soundscape.utils.DailyLimiter;
import com.lannetro.soundscape.utils.RoomEventUtil;

/**
 * Middle layer of a room screen: chat tabs, mic list, and game or PK state driven by room info and
 * socket events. gameHostMode turns off the assistant tab and the forwarding of mic locks to
 * games.
 */
public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel> implements View.OnClickListener, LiveRoomHelper.OnJumpRoomListener, IRoomView, LiveRoomHelper2.OnJumpRoomListener {
    private static final String[] BASE_CHAT_TITLES = {"公屏", "互动"};

    private String[] mTitles = BASE_CHAT_TITLES;
    private ScreenSlidePagerAdapter screenSlidePagerAdapter;
    private Context mContext;
    private LiveRoomMicListView liveRoomMicListView;
    private GrabHatInfoBodyEntity mGrabHatInfoEntity;
    private IntroductionToPlayDialog.Builder mIntroductionBuilder;
    private HeartbeatSceneDialog.Builder mHeartbeatSceneBuilder;
    private PkManagerDialog.Builder mPkManagerDialog;
    private RoomFightResult mRoomFightDialog;
    private boolean gameHostMode;
    private boolean isAnchorAssistantVisible;

    /**
     * The assistant tab shows only outside game host mode and only when the logged-in user's
     * identity is "2". A null user hides it.
     */
    private boolean shouldShowAnchorAssistant() {
        return !gameHostMode && AppMemContext.getUserEntiry() != null
                && "2".equals(AppMemContext.getUserEntiry().getIdentity());
    }

    private void initGameInfo() {

        // Without cached room info nothing is set up, including the game list request.
        RoomInfoEntity roomInfoEntity = ((RoomRepository) (mViewModel.mRepository)).roomInfo.getValue();
        if (roomInfoEntity == null) {
            ToastUtil.showToast("房间数据获取失败");
            return;
        }

        mViewModel.getGameList(RoomEventUtil.EVENT_GAME_LIST);
        updateTabVisibility();
        refreshUI(String.valueOf(roomInfoEntity.getUid()));

        // An active chaos battle (status not 0) takes precedence. Game info is then ignored even
        // if present.
        if (roomInfoEntity.getChaosBattleInfo() != null && roomInfoEntity.getChaosBattleInfo().getGameStatus() != 0) {
            mBinding.sv.setPkData(roomInfoEntity.getChaosBattleInfo());
        } else if (roomInfoEntity.getGameId() != 0 && roomInfoEntity.getGameInfo() != null) {
            int gameId = mViewModel.getRoomInfoGameId();
            mGrabHatInfoEntity = roomInfoEntity.getGameInfo();
            int gameStatus = mViewModel.getRoomInfoGameStatus();
            mBinding.rflRoomFooter.setGameStatus(gameStatus, gameId);
            liveRoomMicListView.updateBeckoningUI();

            if (GameUtil.isBeckoningMode(roomInfoEntity.getGameId())) {
                if (mIntroductionBuilder == null) {
                    mIntroductionBuilder = new IntroductionToPlayDialog.Builder(getActivity(), mViewModel);
                }
                mIntroductionBuilder.setStatus(gameStatus);
                if (mHeartbeatSceneBuilder == null) {
                    mHeartbeatSceneBuilder = new HeartbeatSceneDialog.Builder(getActivity());
                }
                mHeartbeatSceneBuilder.setStatus(gameStatus);
                liveRoomMicListView.initBeckoningInfo(mGrabHatInfoEntity, mBinding.llLiveRoomContent);
            } else if (GameUtil.isTeamPkMode(roomInfoEntity.getGameId())) {
                liveRoomMicListView.initTeamPkInfo(mGrabHatInfoEntity, mBinding.llLiveRoomContent, roomInfoEntity.getGameId());
                // On rejoining a team PK that is in status 3 with time left, the punishment result
                // is posted again, then its clear event with the remaining time.
                if(mGrabHatInfoEntity.getGameStatus() == 3 && mGrabHatInfoEntity.getTwp_odd_time() > 0){
                    DrawCardEntity drawCardEntity = new DrawCardEntity();
                    drawCardEntity.setMaterial_icon_url(mGrabHatInfoEntity.getMaterial_icon_url());
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_PUNISH_RESULT, drawCardEntity);
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_CLEAR_PUNISH_RESULT, mGrabHatInfoEntity.getTwp_odd_time());
                }
            } else if (GameUtil.isHallPkMode(roomInfoEntity.getGameId())) {
                // Status 3 is reset to 0 on the cached room info itself before the hall PK view is
                // built. mGrabHatInfoEntity is the same object, so it sees the reset too.
                if(roomInfoEntity.getGameInfo().getGameStatus() == 3){
                    roomInfoEntity.getGameInfo().setGameStatus(0);
                }
                liveRoomMicListView.initTeamPkInfo(mGrabHatInfoEntity, mBinding.llLiveRoomContent, roomInfoEntity.getGameId());
            }
        }
    }

    private void postDelayShowFirstFillGiftBagDialog() {
        if (AppMemContext.IS_SHOW_FIRST_PAY_VIEW) {
            // Shown at most once per day per "room_chat" key, and only while the first-pay flag is
            // set.
            if (!DailyLimiter.isClickedToday(mContext, "room_chat")) {
                mBinding.rflRoomFooter.updateFooterGiftBoxFirstPay();
            }
        }
    }


    private void updateTabVisibility() {
        isAnchorAssistantVisible = shouldShowAnchorAssistant();
        // A new array is built so the shared BASE_CHAT_TITLES is never changed.
        String[] nextTitles = isAnchorAssistantVisible
                ? new String[]{BASE_CHAT_TITLES[0], BASE_CHAT_TITLES[1], "匹配助手"}
                : BASE_CHAT_TITLES;
        // Must be set before renderChatTabs, which reads titles through getChatTitles.
        mTitles = nextTitles;
        // Rebuild the pager only when the assistant tab appears or disappears
        if (screenSlidePagerAdapter != null
                && screenSlidePagerAdapter.isAnchorAssistantVisible() != isAnchorAssistantVisible) {
            // Clamps the page to the last index of the new adapter: 2 with three tabs, 1 with two.
            // Example: a user on page 2 when the assistant tab disappears lands on page 1.
            int currentItem = Math.min(mBinding.vpChatList.getCurrentItem(), isAnchorAssistantVisible ? 2 : 1);
            screenSlidePagerAdapter = new ScreenSlidePagerAdapter(this, isAnchorAssistantVisible);
            mBinding.vpChatList.setAdapter(screenSlidePagerAdapter);
            mBinding.vpChatList.setCurrentItem(currentItem, false);
        }
        renderChatTabs();
    }

    private void renderChatTabs() {
        // Clearing first keeps repeated calls from stacking duplicate tabs.
        mBinding.tlChatTab.removeAllTabs();
        mBinding.tlChatTab.setVisibility(View.VISIBLE);
        for (String title : getChatTitles()) {
            TabLayout.Tab tab = mBinding.tlChatTab.newTab();
            View customView = LayoutInflater.from(mContext).inflate(R.layout.m_liveroom_item_chat_room_tab, null);
            TextView tvChat = customView.findViewById(R.id.tv_item_chat_tab);
            tvChat.setText(title);
            tab.setCustomView(customView);
            mBinding.tlChatTab.addTab(tab);
        }
    }

    private String[] getChatTitles() {
        return mTitles;
    }

    /**
     * Only a refresh for the current user's own uid rebuilds the tabs. Other uids are ignored.
     */
    public void refreshUI(String strUid) {
        boolean isMe = mViewModel.isMe(strUid);
        if (!isMe) {
            return;
        }
        updateTabVisibility();
    }

    private void socketMicLockStatus(MicLockBodyEntity entity) {
        liveRoomMicListView.updateMicLockStatus(entity);
        // Forwards each lock state to games only outside game host mode. Null entries are skipped,
        // and lock_status 1 is sent as locked.
        if (!gameHostMode && entity != null && entity.getLocklist() != null) {
            for (MicLockStatusEntity lockStatus : entity.getLocklist()) {
                if (lockStatus == null) {
                    continue;
                }
                ShowGameWebActivity.syncRoomMicLockToGames(
                        mViewModel.mRid,
                        lockStatus.getMicNum(),
                        lockStatus.getLock_status() == 1,
                        null
                );
            }
        }
    }

    /**
     * Works only in game host mode and after the mic list exists. The update is queued through the
     * view's post, not applied in this call.
     */
    public void syncGameMicLockStatus(int micNum, boolean lock) {
        if (!gameHostMode || liveRoomMicListView == null) {
            return;
        }
        liveRoomMicListView.post(() -> liveRoomMicListView.updateMicLockStatus(micNum, lock));
    }

    private void socketMicMuteStatus(MicMuteBodyEntity entity) {
        liveRoomMicListView.updateMuteLockStatus(entity);
    }


    private void socketUpdateBeckoningStatus(GrabHatInfoBodyEntity entity) {
        liveRoomMicListView.socketUpdateBeckoningInfo(entity, mBinding.llLiveRoomContent);
        liveRoomMicListView.addWatchMicPosXy();
        if (mIntroductionBuilder == null) {
            mIntroductionBuilder = new IntroductionToPlayDialog.Builder(getActivity(), mViewModel);
        }
        mIntroductionBuilder.setStatus(entity.getGameStatus());
        if (mHeartbeatSceneBuilder == null) {
            mHeartbeatSceneBuilder = new HeartbeatSceneDialog.Builder(getActivity());
        }
        mHeartbeatSceneBuilder.setStatus(entity.getGameStatus());
        // Mode 1 is beckoning here, 2 is team PK and 3 is hall battle in the sibling handlers.
        mBinding.rflRoomFooter.setGameStatus(entity.getGameStatus(), 1);
        liveRoomMicListView.updateBeckoningUI();
    }

    private void socketUpdateTeamPkStatus(GrabHatInfoBodyEntity entity, String blueScore_new, String redScore_new) {
        // Status 1 with the animation flag plays the start animation first. The view is updated on
        // finish and on error, so it updates either way.
        if (entity.getGameStatus() == 1 && entity.getAnimation() == 1) {
            mBinding.commonSvga.loadSVAGView("pk_start.svga", CommonSVGAView.ResourcesType.ASSETS);
            mBinding.commonSvga.setSvgaPlayCallback(new CommonSVGAView.SvgaPlayCallback() {
                @Override
                public void playFinish() {
                    updateTeamView(entity, blueScore_new, redScore_new);
                }

                @Override
                public void playError() {
                    updateTeamView(entity, blueScore_new, redScore_new);
                }
            });

        } else {
            updateTeamView(entity, blueScore_new, redScore_new);
        }
    }

    private void updateTeamView(GrabHatInfoBodyEntity entity, String blueScore, String redScore) {
        if (entity == null) {
            return;
        }
        // Unlike the hall battle path, this creates the mic list on demand instead of skipping the
        // update.
        if (liveRoomMicListView == null) {
            liveRoomMicListView = new LiveRoomMicListView(mContext, mViewModel.mRid, mViewModel.short_rid);
            liveRoomMicListView.resetRoomType(mViewModel.mType);
        }
        liveRoomMicListView.socketUpdateTeamInfo(entity, mBinding.llLiveRoomContent, 2, blueScore, redScore);
        liveRoomMicListView.addWatchMicPosXy();
        mBinding.rflRoomFooter.setGameStatus(entity.getGameStatus(), 2);
        liveRoomMicListView.updateBeckoningUI();
    }

    private void socketUpdateHallBattleStatus(GrabHatInfoBodyEntity entity) {
        if (entity.getGameStatus() == 1 && entity.getAnimation() == 1) {
            mBinding.commonSvga.loadSVAGView("pk_start.svga", CommonSVGAView.ResourcesType.ASSETS);
            mBinding.commonSvga.setSvgaPlayCallback(new CommonSVGAView.SvgaPlayCallback() {
                @Override
                public void playFinish() {
                    updateHallBattleView(entity);
                }

                @Override
                public void playError() {
                    updateHallBattleView(entity);
                }
            });

        } else {
            updateHallBattleView(entity);
        }
    }

    private void updateHallBattleView(GrabHatInfoBodyEntity entity) {
        if (liveRoomMicListView == null) {
            return;
        }
        liveRoomMicListView.socketHallBattleInfo(entity, 3);
        liveRoomMicListView.addWatchMicPosXy();
        mBinding.rflRoomFooter.setGameStatus(entity.getGameStatus(), 3);
        liveRoomMicListView.updateBeckoningUI();

        // Once the room's game status is 1, an open PK manager dialog is switched to status 1 in
        // mode 3 and any open fight result dialog is closed.
        if (mViewModel.getRoomInfoGameStatus() == 1) {
            if (mPkManagerDialog != null && mPkManagerDialog.getDialog().isShowing()) {
                mPkManagerDialog.setStatus(1, 3);
            }
            if (mRoomFightDialog != null && mRoomFightDialog.getDialog() != null && mRoomFightDialog.getDialog().isShowing()) {
                mRoomFightDialog.getDialog().dismiss();
            }
        }
    }

    private void socketAutoUpMic(AllowMicMsgBodyEntity entity) {
        // Allow_mic 1 means auto up-mic is on. The cached room info is updated too so later reads
        // agree.
        mBinding.rflRoomFooter.updateAutoUpMicStatus(entity.getAllow_mic() == 1);
        RoomInfoEntity roomInfoEntity = ((RoomRepository) (mViewModel.mRepository)).roomInfo.getValue();
        if (roomInfoEntity != null) {
            roomInfoEntity.setAllow_mic(entity.getAllow_mic());
        }
    }

    private void syncPublicChatToGame(ChatMsgEntity chatMsg, SpeakMsgBodyEntity body) {
        // Messages with a negative server id, no sender or empty content are not forwarded.
        if (chatMsg == null || chatMsg.getServerId() < 0 || body == null
                || body.getSender() == null || TextUtils.isEmpty(body.getContent())) {
            return;
        }
        RoomInfoEntity roomInfoEntity = ((RoomRepository) (mViewModel.mRepository)).roomInfo.getValue();
        // Falls back to AppMemContext.rid when room info has not been loaded.
        ShowGameWebActivity.syncRoomChatToGames(
                roomInfoEntity == null ? AppMemContext.rid : roomInfoEntity.getRid(),
                body.getSender().getUid(),
                body.getContent()
        );
    }
}
