package com.lannetro.soundscape.ui.room;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.ScufflePkBodyEntity;
import com.lannetro.soundscape.data.entity.ScuffleUpdateBodyEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserUseBadgeEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.gift.RoomGiftDialog;
import com.lannetro.soundscape.ui.room.roomdialog.IntroductionToPlayDialog;
import com.lannetro.soundscape.ui.room.roomentity.AccountChangeMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.AllowMicMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChangeBgMsgBody;
import com.lannetro.soundscape.ui.room.roomentity.ChangeRoomChatBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.ClearScoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.CloseMicBodyBean;
import com.lannetro.soundscape.ui.room.roomentity.DanmakuEntity;
import com.lannetro.soundscape.ui.room.roomentity.DiscountBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.EnterMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ExitRoomBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameStatusMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.InviteUpMicBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.LockMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicLockBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MineDressedBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.NewRedPackBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.NotifyMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2PMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2RoomMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomLiveManager;
import com.lannetro.soundscape.ui.room.roomentity.SpeakMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.StockGiftMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemInformationEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.TeamPkHelper;
import com.lannetro.soundscape.ui.room.roomentity.TimeUpdateBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.TopicMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UpWallMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UpWallRedPackMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UserUpLevelMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.WealthRankMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.EnterRoomEffectUtil2;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.IUpdateHeadUiListener;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;
import com.lannetro.soundscape.utils.RoomEventUtil;
import java.util.ArrayList;

/**
 * Room fragment that reacts to long-connection messages by message id. It keeps global, mic and
 * room-info state in step with the server and refreshes the room UI.
 */
public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel>
        implements LiveRoomHelper.OnJumpRoomListener,
        LiveRoomHelper2.OnJumpRoomListener, View.OnClickListener, IRoomView {

    private LiveRoomMicListView liveRoomMicListView;

    private ChatHandler handler;
    private LiveRoomHelper liveRoomHelper;
    private LiveRoomHelper2 liveRoomHelper2;
    private GrabHatInfoBodyEntity mGrabHatInfoEntity;
    private IntroductionToPlayDialog.Builder mIntroductionBuilder;
    private RoomGiftDialog giftDialogNew;
    private IUpdateHeadUiListener mUpdateHeadUiListener;
    /**
     * Reset after the first matching connection message so the safety tip is sent only once.
     */
    private boolean isFirstConnected = true;
    private boolean isShowPoint = false;
    /**
     * The point state last sent to the footer, compared with isShowPoint to avoid repeated footer
     * updates.
     */
    private boolean isShowPointResult = false;
    private EnterRoomEffectUtil2 enterRoomEffectUtil2;
    // 首充礼包显示时间到期
    private Runnable postDelayShowFirstFillRunnable = () -> AppMemContext.gift_bag_time = -1;

    /**
     * Dispatches one long-connection message by header message id. filterChatListType runs first
     * for every message, including ids the switch ignores or returns early on. Bodies are cast
     * without checks except in 25, 118 and 143, so a body of another type throws
     * ClassCastException. Some branches return instead of break, which skips anything placed after
     * the switch.
     */
    public void handlerChatMsg(ChatMsgEntity chatMsgEntity) {

        LogUtils.i("长连接 Message ID == "+chatMsgEntity.getMsghead().getMsgid());
        filterChatListType(chatMsgEntity);
        switch (chatMsgEntity.getMsghead().getMsgid()) {
            case 2:
                ExitRoomBodyEntity exitRoomBodyEntity = (ExitRoomBodyEntity) chatMsgEntity.getMsgbody();
                if (mUpdateHeadUiListener != null) {
                    mUpdateHeadUiListener.updateOnLineNumberUI(exitRoomBodyEntity.getRoomcount());
                }
                break;
            case 1001:
                LogUtils.d("Socket Message  进房通知");
                EnterMsgBodyEntity enterMsgBodyEntity = (EnterMsgBodyEntity) chatMsgEntity.getMsgbody();
                AppMemContext.is_chat = enterMsgBodyEntity.getIs_chat();
                int isRepeat = enterMsgBodyEntity.getRepeat();//重复进房标记
                //更新房间人数
                if(mUpdateHeadUiListener != null){
                    mUpdateHeadUiListener.updateOnLineNumberUI(enterMsgBodyEntity.getUserinfo().getRoomcount());
                }
                UserEntity entity1 = enterMsgBodyEntity.getUserinfo().getUser();
                // The car effect needs a car id, a non-stealth user and repeat == 1. A null
                // carEffect value counts as off.
                if (entity1.getCar_id() != 0 && entity1.getStealth() != 1 && isRepeat == 1) {
                    if (((RoomRepository) mViewModel.mRepository).carEffect.getValue() != null && ((RoomRepository) mViewModel.mRepository).carEffect.getValue()) {
                        mBinding.alphaVideoView.handleEnterMsg(enterMsgBodyEntity);
                    }
                }
                enterMsgBodyEntity.setGuard_infos(chatMsgEntity.getMsgbody().getGuard_infos());
                Log.e("TagA", "setGuard_infos: " + chatMsgEntity.getMsgbody().getGuard_infos());
                // The entry effect uses the same repeat == 1 condition as the car effect.
                if (isRepeat == 1) {
                    Log.e("TagA", "handlerChatMsg2222: ");
                    enterRoomEffectUtil2.handleMessage(enterMsgBodyEntity);
                }
                //如果是自己进房
                if (mViewModel.isMe(entity1.getUid())) {
                    AppMemContext.getUserEntiry().setIs_new_user(enterMsgBodyEntity.getUserinfo().getUser().getIs_new_user());
                    AppMemContext.bubble_img_backage = entity1.getBubble_img();
                    AppMemContext.bubble_text_color = entity1.getBubble_text_color();
                    AppMemContext.bubble_id = entity1.getBubble_id();
                    AppMemContext.bubble_img_lo = entity1.getBubble_img_lu();
                    AppMemContext.bubble_img_ro = entity1.getBubble_img_ru();
                    AppMemContext.bubble_img_ld = entity1.getBubble_img_ld();
                    AppMemContext.bubble_img_rd = entity1.getBubble_img_rd();
                    AppMemContext.fans_level = entity1.getFans_level();
                    AppMemContext.fans_title = entity1.getFans_title();
                    ArrayList<UserUseBadgeEntity> list = entity1.getUser_use_brage();
                    // An empty badge list keeps the previous global list rather than clearing it;
                    // the list itself must be non-null.
                    if (list.size() > 0) {//如果进房消息携带有勋章
                        AppMemContext.userUseBadgeList = list;//修改全局勋章
                    }
                    MicStatusManager.getInstance().getHostStatusEntity().setTrue_love_brage(entity1.getTrue_love_brage());
                    String params = entity1.getParams();
                    MicStatusManager.getInstance().setIdentity(entity1.getIdentity());//更新身份
                    LogUtils.e("RoomChatFragment", "handlerChatMsg: 2020/4/9==================》" + params);
                    MicStatusManager.getInstance().getHostStatusEntity().setIsRibbon(entity1.getIsRibbon());
                    // Only one of background URL or back id is written per message; the other
                    // keeps its previous value. Message 120 follows the same rule.
                    if (entity1.getIsRibbon() == 1) {//显示彩带
                        MicStatusManager.getInstance().getHostStatusEntity().setRoomBgUrl(entity1.getRoomBgUrl());
                    } else {
                        MicStatusManager.getInstance().getHostStatusEntity().setBackId(entity1.getBack_id());
                    }
                    MicStatusManager.getInstance().getHostStatusEntity().setImg_extend(entity1.getBack_img_extend());
                    MicStatusManager.getInstance().getHostStatusEntity().setBack_img(entity1.getBack_img());
                    int gameId = mViewModel.getRoomInfoGameId();
                    // Game ids 1, 2 and 3 are the values this method passes to setRoomGameId for
                    // messages 10117, 20119 and 20147. The background load event is skipped while
                    // one of them is set.
                    if (gameId != 2 && gameId != 3 && gameId != 1) {
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG, true);
                    }
                    // params must be non-null and hold at least one "|" or p[1] throws. The pipe
                    // is escaped because split takes a regex, and an unescaped "|" would split
                    // between every character. Follow status is true only when the second field is
                    // exactly "1"; for "a|1|b" it is true, and for "a|0" it is false.
                    String[] p = params.split("\\|");
                    AppMemContext.setFollowStatus(TextUtils.equals(p[1], "1"));//更新关注状态
                    MicStatusManager.getInstance().getHostStatusEntity().setParams(params);
                    AppMemContext.getUserEntiry().setParams(params);
                    RoomInfoEntity roomInfoEntity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                    // This check comes after the globals, params and background fields are already
                    // written, so missing room info still leaves them applied. It only skips the
                    // footer, follow UI, badge and room state updates.
                    if (roomInfoEntity == null) {
                        ToastUtil.showToast("房间数据获取失败");
                        return;
                    }
                    mBinding.rflRoomFooter.updateRoomInfo(roomInfoEntity, false);
                    if (!MicStatusManager.getInstance().getHostStatusEntity().isHostOnMic() && roomInfoEntity.isBuildRoom()) {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_BUILD_ROOM_ENTER, true);
                    }
                    mBinding.roomHeadView.updateFollowUI();
                    AppMemContext.getUserEntiry().setUser_brage(entity1.getUser_brage());
                    MicStatusManager.getInstance().updateRoomState(roomInfoEntity.getStatus());
                }
                break;
            case 24: {//账户信息变动
                LogUtils.e("更新用户账户信息");
                AccountChangeMsgBodyEntity msgbody = (AccountChangeMsgBodyEntity) chatMsgEntity.getMsgbody();
                AppMemContext.updateAccountMoney(msgbody.getMoney(), msgbody.getTokencoin());
                // The old level is read before it is overwritten, so the comparison further down
                // can detect a change and rerun initGameInfo only then.
                int oldWealthLevel = AppMemContext.getUserEntiry().getWealth_level();
                AppMemContext.getUserEntiry().setWealth_level(msgbody.getWealth_level());
                AppMemContext.getUserEntiry().setCredit_level(msgbody.getCredit_level());
                AppMemContext.fans_level = msgbody.getFans_level();
                AppMemContext.fans_title = msgbody.getFans_title();
                AppMemContext.getUserEntiry().setFans_title(msgbody.getFans_title());
                AppMemContext.getUserEntiry().setFans_level(msgbody.getFans_level());
                AppMemContext.getUserEntiry().setGoldcoin(msgbody.getGoldcoin());
                if (msgbody.isIsbuy_giftbag()) {//已购买首充礼包
                    AppMemContext.gift_bag_time = -2;
                    mBinding.rflRoomFooter.updateFooterGiftBoxFirstPay();
                    // Removing the pending runnable keeps the -2 written above; if it still fired,
                    // it would overwrite the purchased state with -1.
                    handler.removeCallbacks(postDelayShowFirstFillRunnable);
                    isShowFirstPayGiftBox();
                }
                if (giftDialogNew != null) {
                    giftDialogNew.updateAccount(msgbody.getMoney());
                    giftDialogNew.updateFirstPayGift();
                }
                if (oldWealthLevel != msgbody.getWealth_level()) {
                    initGameInfo();
                }
                // Posted last so listeners see every account field already updated.
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_USER_MONEY_CHANGE, true);
                break;
            }
            case 152: {//连麦申请被拒绝
                P2RoomMsgBodyEntity msgbody = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(msgbody.getUid())) {
                    ToastUtil.showToast("连麦申请被拒绝");
                    mViewModel.setUser_iden(0);
                }
                // The mute reset to zeros applies to the rejected uid whether or not it is self.
                mViewModel.setAnchorMute(msgbody.getUid(), 0, 0);
                socketUpdateUI(msgbody, 152);
                break;
            }
            case 153: {//麦位静音状态
                MicMuteBodyEntity msgbody = (MicMuteBodyEntity) chatMsgEntity.getMsgbody();
                if (!TextUtils.isEmpty(msgbody.getUid())) {
                    LogUtils.e("RoomLiveManager", "dealNeedDataForFloatView: 2021/7/====" + msgbody.getUid());
                }
                // Mute state reaches the view model only for self, while the mic mute UI below
                // updates for every user.
                if (mViewModel.isMe(msgbody.getUid())) {
                    mViewModel.setAnchorMute(msgbody.getUid(), msgbody.getIsAnchorMute(), msgbody.getIsUserMute());
                }
                socketMicMuteStatus(msgbody);
                break;
            }
            case 112:
                LogUtils.e("handlerChatMsg:--------------close关房1111 ------------------------------");
                ToastUtil.showToast(getString(R.string.room_live_room_close));
                P2RoomMsgBodyEntity closeRoomMsgBodyEntity = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setUser_iden(0);
                mViewModel.setArtistUid(-1);
                mViewModel.setArtistStealth(-1);
                // Room closing clears view model roles first, then mic status, footer, mic UI and
                // head view. Music is stopped and the managers destroyed last.
                MicStatusManager.getInstance().closeRoom();
                mBinding.rflRoomFooter.closeRoom();
                mViewModel.setAnchorMute(closeRoomMsgBodyEntity.getUid(), closeRoomMsgBodyEntity.getIsAnchorMute(), closeRoomMsgBodyEntity.getIsMute());
                socketUpdateUI(closeRoomMsgBodyEntity, 112);
                mBinding.roomHeadView.closeRoom();
                stopMusicPlay();
                destroyManager();
                break;
            case 113:
                CloseMicBodyBean closeRoomModel = (CloseMicBodyBean) chatMsgEntity.getMsgbody();
                // Role 1 and user mute 1 are set whatever uid the message names.
                mViewModel.setUser_iden(1);
                mViewModel.setAnchorMute(closeRoomModel.getUid(), closeRoomModel.getIsAnchorMute(), 1);
                break;
            case 14:
                SpeakMsgBodyEntity msgBodyEntity = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                // The numeric dstuid is turned into a string because isMe compares string uids.
                // Messages 14 to 17 change only self's manager or forbidden flags.
                if (mViewModel.isMe(msgBodyEntity.getDstuid() + "")) {
                    MicStatusManager.getInstance().getHostStatusEntity().setManager(true);
                }
                break;
            case 15:
                SpeakMsgBodyEntity msgBodyEntity1 = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(msgBodyEntity1.getDstuid() + "")) {
                    MicStatusManager.getInstance().getHostStatusEntity().setManager(false);
                }
                break;
            case 16:

                SpeakMsgBodyEntity msgBodyEntity3 = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(msgBodyEntity3.getDstuid() + "")) {
                    MicStatusManager.getInstance().getHostStatusEntity().setForbidden(true);
                }
                break;
            case 17:

                SpeakMsgBodyEntity msgBodyEntity4 = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(msgBodyEntity4.getDstuid() + "")) {
                    MicStatusManager.getInstance().getHostStatusEntity().setForbidden(false);
                }
                break;
            case 18:
                P2PMsgBodyEntity msgBodyEntity2 = (P2PMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(msgBodyEntity2.getDstuid() + "")) {
                    // Runs only for the kicked user. The web view close event and leave request
                    // precede the H5 game close, the group leave and finish.
                    MicStatusManager.getInstance().getHostStatusEntity().setBaoMic(false, msgBodyEntity2.getUid());
                    //退出房间
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CLOSE_SHOW_WEB, true);
                    mViewModel.getLeaveRoom();
                    ToastUtil.showToast("您已被踢出房间");
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_LIVE_CLOSE_H5_GAME, true);
                    leaveGroup();
                    finish();
                }
                break;
            case 19:
                LogUtils.e("TAG", "handlerChatMsg : " + GsonUtils.toJson(chatMsgEntity.getMsghead()));
                LogUtils.e("TAG", "handlerChatMsg : " + GsonUtils.toJson(chatMsgEntity.getMsgbody()));
                if (chatMsgEntity.getMsgbody().getResult() == 2) {
                    ToastUtil.showToast("网络异常，请重新进入房间");
                    // mRid is reset to 0 before finishing when the result is 2.
                    mViewModel.mRid = 0;
                    finish();
                }
                break;
            case 116:
                LockMsgBodyEntity lockMsgBodyEntity = (LockMsgBodyEntity) chatMsgEntity.getMsgbody();
                // The lock tip dialog is closed only for non-comperes, and only when the lock is
                // not 1.
                if (!mViewModel.isCompere() && lockMsgBodyEntity.getLock() != 1) {
                    closeLockTipDialog();
                }
                break;
            case 102://上麦
                LogUtils.d("通知上麦");
                P2RoomMsgBodyEntity op2p2 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(op2p2.getUid())) {//如果是自己的话
                    mViewModel.setUser_iden(1);
                }
                if (mViewModel.isMe(op2p2.getUid())) {
                    mViewModel.setAnchorMute(op2p2.getUid(), op2p2.getIsAnchorMute(), op2p2.getIsMute());//设置主播静音状态
                    mBinding.rflRoomFooter.refreshUI(op2p2.getUid());
                    refreshUI(op2p2.getUid());
                    if (MicStatusManager.getInstance().getHostStatusEntity().isBaoMic()) {
                        mViewModel.getChangeMicVoice(RoomEventUtil.EVENT_LIVE_CLOSE_MIC, mViewModel.mRid, 1);
                    }
                }
                // Mic site "0" is the host seat. The uid must be numeric here, or Integer.parseInt
                // throws NumberFormatException.
                if (TextUtils.equals(op2p2.getMicSite(), "0")) {
                    OnlineMicEntity onlineMicEntity = OnlineMicEntity.objectFromData(GsonUtils.toJson(op2p2));
                    mViewModel.setArtistUid(Integer.parseInt(op2p2.getUid()));
                    mViewModel.setArtistStealth(op2p2.getStealth());
                    mViewModel.setHostMic(onlineMicEntity);
                } else {
                    RoomInfoEntity entity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                    Integer identity = entity == null ? null : entity.getRoleIdentity();
                    Integer user_iden = entity == null ? null : entity.getUser_iden();
                    // Compere means a role identity of at least 2500; null room info or a null
                    // identity yields false.
                    boolean isCompere = identity != null && identity >= 2500;
                    if (isCompere && user_iden == 1) {
                        mBinding.roomHeadView.showMusic(true);
                        mBinding.roomHeadView.showMicTask(false);
                    }
                    if (mViewModel.isMe(op2p2.getUid())) {//本人并不是位置0  状态是上麦
                        try {
                            mViewModel.getChangeMicVoice(RoomEventUtil.EVENT_LIVE_CLOSE_MIC, mViewModel.mRid, 1);
                        } catch (NumberFormatException e) {
                            LogUtils.e("RoomChatFragment", "解析麦位号失败: " + op2p2.getIsMute(), e);
                        }
                    }
                }
                MicStatusManager.getInstance().updateMicStatus(102, op2p2);
                socketUpdateUI(op2p2, 102);
                // Host-seat updates run only while a head UI listener is attached; the room state
                // is set to 1 and the host uid is stored globally.
                if (mUpdateHeadUiListener != null && TextUtils.equals(op2p2.getMicSite(), "0")) {
                    MicStatusManager.getInstance().updateRoomState(1);
                    AppMemContext.mMicUpHostid = op2p2.getUid();
                    mUpdateHeadUiListener.updateUpMicUI();
                    mViewModel.getUserInfo2(RoomEventUtil.EVENT_UI_GET_USER_INFO, op2p2.getUid(), "" + op2p2.getRid());
                    mViewModel.getUserInfoInRoom(op2p2.getUid(), op2p2.getRid());
                    // The builder is created once and reused for later host changes.
                    if (mIntroductionBuilder == null) {
                        mIntroductionBuilder = new IntroductionToPlayDialog.Builder(getActivity(), mViewModel);
                    }
                    RoomInfoEntity entity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                    if (entity != null) {
                        // getGameInfo() must be non-null here, because its status is read without
                        // a check.
                        entity.setArtist_uid(Integer.parseInt(op2p2.getUid()));
                        mIntroductionBuilder.setStatus(entity.getGameInfo().getGameStatus());
                    }
                }
                break;
            case 103://下麦
                LogUtils.d("通知下麦");
                P2RoomMsgBodyEntity op2p3 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                // The artist is cleared before the self-specific handling, so the host fields are
                // reset even when someone else leaves the host seat.
                if (TextUtils.equals(op2p3.getMicSite(), "0")) {
                    mViewModel.setArtistUid(-1);
                    mViewModel.setArtistStealth(-1);
                }
                if (mViewModel.isMe(op2p3.getUid())) {//如果是自己下麦
                    mViewModel.setUser_iden(0);
                    MicStatusManager.getInstance().getHostStatusEntity().setBaoMic(false, op2p3.getUid());
                    mViewModel.setAnchorMute(op2p3.getUid(), op2p3.getIsAnchorMute(), op2p3.getIsMute());//设置主播静音状态
                    RoomInfoEntity entity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                    Integer identity = entity == null ? null : entity.getRoleIdentity();
                    boolean isCompere = identity != null && identity >= 2500;
                    if (isCompere) {
                        mBinding.roomHeadView.showMusic(false);
                        mBinding.roomHeadView.showMicTask(false);
                    }
                }
                if (TextUtils.equals(op2p3.getMicSite(), "0")) { //主播下麦
                    // An empty entity replaces the host mic, so no stale host data stays in the
                    // view model.
                    OnlineMicEntity onlineMicEntity = new OnlineMicEntity();
                    mViewModel.setHostMic(onlineMicEntity);
                }
                MicStatusManager.getInstance().updateMicStatus(103, op2p3);
                socketUpdateUI(op2p3, 103);
                if (mUpdateHeadUiListener != null && TextUtils.equals(op2p3.getMicSite(), "0")) {
                    MicStatusManager.getInstance().updateRoomState(0);
                    mUpdateHeadUiListener.updateDownUI();
                }
                LogUtils.i("stop_music", "下麦的人id" + op2p3.getUid() + "自己id" + AppMemContext.getUserEntiry().getUid());
                // Music is stopped only when the leaving user is self and self is playing music.
                if (mViewModel.isMe(op2p3.getUid())) {
                    if (MicStatusManager.getInstance().getHostStatusEntity().isSelfPlayingMusic()) {
                        stopMusicPlay();
                    }
                }
                break;
            case 104:
                P2RoomMsgBodyEntity op2p4 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setAnchorMute(op2p4.getUid(), op2p4.getIsAnchorMute(), op2p4.getIsMute());//设置主播静音状态
                // Messages 104 and 105 update the mic list directly rather than through
                // socketUpdateUI; 105 also refreshes the footer and the view for that uid.
                liveRoomMicListView.socketUpdateMicMsg(op2p4, 104);
                break;
            case 105:
                P2RoomMsgBodyEntity op2p5 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setAnchorMute(op2p5.getUid(), op2p5.getIsAnchorMute(), op2p5.getIsMute());//设置主播静音状态
                liveRoomMicListView.socketUpdateMicMsg(op2p5, 105);
                mBinding.rflRoomFooter.refreshUI(op2p5.getUid());
                refreshUI(op2p5.getUid());
                break;

            case 106:
                socketUpdateUI((P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody(), 106);
                break;
            case 107:
                // The client role switch runs for every receiver of 107 or 108; only the bao-mic
                // reset in 108 is limited to the addressed user.
                LogUtils.i("通知SDK上麦操作1V1");
                //回到主播模式
                AgoraManager.getInstance().setClientRole(true);
                break;
            case 108:
                LogUtils.i("通知SDK下麦操作1V1");
                P2PMsgBodyEntity p2pMsgBodyEntity = (P2PMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(p2pMsgBodyEntity.getDstuid() + "")) {
                    MicStatusManager.getInstance().getHostStatusEntity().setBaoMic(false, p2pMsgBodyEntity.getUid());
                }

                //回到观众模式
                AgoraManager.getInstance().setClientRole(false);
                break;
            case 109:
                P2RoomMsgBodyEntity op2p6 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(op2p6.getUid())) {
                    mViewModel.setUser_iden(1);
                    mViewModel.setAnchorMute(op2p6.getUid(), op2p6.getIsAnchorMute(), op2p6.getIsMute());//设置主播静音状态
                }
                socketUpdateUI(op2p6, 109);
                break;
            case 110:
                P2RoomMsgBodyEntity op2p64 = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(op2p64.getUid())) {
                    mViewModel.setUser_iden(0);
                }
                mViewModel.setAnchorMute(op2p64.getUid(), op2p64.getIsAnchorMute(), op2p64.getIsMute());//设置主播静音状态
                socketUpdateUI(op2p64, 110);
                break;
            case 111: {
                P2RoomMsgBodyEntity msgbody = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setAnchorMute(msgbody.getUid(), msgbody.getIsAnchorMute(), msgbody.getIsMute());
                socketUpdateUI(msgbody, 111);
                break;
            }
            case 3:
            case 10003://聊天信息

                SpeakMsgBodyEntity msgBodyEntity6 = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                // An SVGA animation is played only when the message carries an emoji.
                if (msgBodyEntity6.emoj != null) {
                    LogUtils.d("Socket Message  发言");
                    liveRoomMicListView.showSvgaByType((SpeakMsgBodyEntity) chatMsgEntity.getMsgbody());
                }
                break;
            case 3001://聊天结果  3001 发言的结果
                SpeakMsgBodyEntity msgBodyEntity7 = (SpeakMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (msgBodyEntity7 != null) {
                    // Results 3 and 4 show the too-fast toast, results 8 and 1 show the muted
                    // toast, and any other result is only logged.
                    if (msgBodyEntity7.getResult() == 3 || msgBodyEntity7.getResult() == 4) {
                        ToastUtil.showToast("您说话太快了");
                    } else if (msgBodyEntity7.getResult() == 8 || msgBodyEntity7.getResult() == 1) {
                        ToastUtil.showToast("您已经被禁言了。");
                    } else {
                        LogUtils.e("chatResult", "------" + msgBodyEntity7.getResult());
                    }
                }

                break;
            case 60://公屏信息
                RoomLiveManager.postChatStatusMsg("房间管理者已将公屏消息清除...");
                mViewModel.chatClear();
                break;
            case 10:
            case 27: //用户升级
                UserUpLevelMsgBodyEntity uu = (UserUpLevelMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mViewModel.isMe(uu.getUid())) {
                    // Identity 0 updates the wealth level and 1 the credit level; other identities
                    // and other users' upgrades are ignored.
                    if (uu.getIdentity() == 0) {//财富等级
                        AppMemContext.getUserEntiry().setWealth_level(uu.getLevel());
                    }
                    if (uu.getIdentity() == 1) {//信誉等级
                        AppMemContext.getUserEntiry().setCredit_level(uu.getLevel());
                    }
                }
                break;

            case 25: {//系统消息
                if (chatMsgEntity.msgbody instanceof SystemInformationEntity) {
                    SystemInformationEntity entity = (SystemInformationEntity) chatMsgEntity.msgbody;
                    SystemInformationEntity.RoominfoDTO roominfoDTO = entity.getRoominfo();
                    // The system entry is shown when the room type is 0 or the rid matches this
                    // room. The roominfo must be non-null.
                    if (roominfoDTO.getRoomtype() == 0 || mViewModel.mRid == roominfoDTO.getRid()) {
                        liveRoomHelper2.showSystem(chatMsgEntity);
                    }

                }
                // A headline is shown for every message of this id: wall and wall red-pack bodies
                // go to liveRoomHelper2, and all others go to liveRoomHelper.
                if (chatMsgEntity.msgbody instanceof UpWallMsgBodyEntity || chatMsgEntity.msgbody instanceof UpWallRedPackMsgBodyEntity) {
                    liveRoomHelper2.showHeadLine(chatMsgEntity);
                } else {
                    liveRoomHelper.showHeadLine(chatMsgEntity);
                }
            }
            break;
            case 143: //礼物折扣更新
                DiscountBodyEntity entity = ((DiscountBodyEntity) chatMsgEntity.msgbody);
                LogUtils.e("MESSAGE_DISCOUNT", new Gson().toJson(entity));
                // A body of another type fails the cast, while a null body passes it, so null is
                // checked before the dialog update.
                if (entity != null && giftDialogNew != null) {
                    giftDialogNew.updateGiftDiscount(entity);
                }
                break;
            case 11: {//直播间送礼物消息
                GiftMsgBodyEntity giftMsgBodyEntity = (GiftMsgBodyEntity) chatMsgEntity.getMsgbody();
                break;
            }
            case 36:
                StockGiftMsgEntity stockGiftEntity = ((StockGiftMsgEntity) chatMsgEntity.msgbody);
                LogUtils.e("MESSAGE_STOCK", new Gson().toJson(stockGiftEntity));
                // Stock counts update only when the header uid is self and the gift dialog exists.
                if (mViewModel.isMe(String.valueOf(chatMsgEntity.msghead.getUid())) && giftDialogNew != null) {
                    giftDialogNew.updateStockGiftCount(stockGiftEntity);
                }
                break;
            case 144://上墙 收到上墙的消息加入弹幕列表
                UpWallMsgBodyEntity entityMsg = ((UpWallMsgBodyEntity) chatMsgEntity.msgbody);
                DanmakuEntity danmakuEntity = new DanmakuEntity();
                danmakuEntity.setType(1);
                danmakuEntity.setAvatar(entityMsg.getSender().getHeadimage());
                danmakuEntity.setText(entityMsg.getSender().getContent());
                liveRoomMicListView.addRoomDanMu(danmakuEntity);
                break;
            case 15137://新的红包出现 礼包出现
                LogUtils.d("Socket Message  新福袋提醒");
                NewRedPackBodyEntity msgBody = ((NewRedPackBodyEntity) chatMsgEntity.getMsgbody());
                // The new-red flag is stored before the red-pack UI refresh and the event that
                // follow.
                mViewModel.setHasNewRed(msgBody.getHave_red());
                isShowRedPack();
                LiveBus.getDefault().absPostEvent(RoomEventUtil.ROOM_EVENT_UI_NEW_RED_PACK, msgBody.getHave_red());
                break;
            case 134: //邀请上麦
                InviteUpMicBodyEntity inviteMsgBodyEntity = (InviteUpMicBodyEntity) chatMsgEntity.getMsgbody();
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_BAO_MIC_SOCKET_RESULT, inviteMsgBodyEntity);
                break;
            case 20160:
                MineDressedBodyEntity mineDressedBodyEntity = (MineDressedBodyEntity) chatMsgEntity.getMsgbody();
                LogUtils.d("Socket Message  更新用户装扮\n" + mineDressedBodyEntity.toString());

                // Only the first badge is kept as the global badge; a null or empty list leaves
                // the current list untouched.
                if (mineDressedBodyEntity.getBadge_list() != null && mineDressedBodyEntity.getBadge_list().size() > 0) {
                    AppMemContext.userUseBadgeList.clear();
                    AppMemContext.userUseBadgeList.add(mineDressedBodyEntity.getBadge_list().get(0));
                }
                AppMemContext.bubble_img_backage = mineDressedBodyEntity.getBubble_img_backage();
                AppMemContext.bubble_id = String.valueOf(mineDressedBodyEntity.getBubble_id());
                AppMemContext.bubble_img_lo = mineDressedBodyEntity.getBubble_img_lo();
                AppMemContext.bubble_img_ld = mineDressedBodyEntity.getBubble_img_ld();
                AppMemContext.bubble_img_rd = mineDressedBodyEntity.getBubble_img_rd();
                AppMemContext.bubble_img_ro = mineDressedBodyEntity.getBubble_img_ro();

                break;
            case 118:

                if (chatMsgEntity.msgbody instanceof ClearScoreBodyEntity) {
                    ClearScoreBodyEntity model = (ClearScoreBodyEntity) chatMsgEntity.msgbody;
                    // Hot prices are cleared only when isclear is 1.
                    if (model.getIsclear() == 1) {
                        liveRoomMicListView.clearHotPrice(model);
                    }
                } else {
                    LogUtils.eTag("ClearScoreBodyEntity 消息传递异常");
                }
                break;

            case 1000: {//系统消息
                SystemMsgBodyEntity entity2 = (SystemMsgBodyEntity) chatMsgEntity.getMsgbody();
                // The safety tip is sent once per fragment instance, on the first system message
                // whose content equals the connection text. The room's public notice is preferred,
                // and the default tip string is used when the notice is empty. Other system
                // messages leave the flag set.
                if (isFirstConnected) {
                    if (TextUtils.equals("聊天服务器连接成功", entity2.getContent())) {
                        if (!TextUtils.isEmpty(MicStatusManager.getInstance().getHostStatusEntity().getPub_notice())) {
                            mViewModel.sendLocalSaftySystemMsg(MicStatusManager.getInstance().getHostStatusEntity().getPub_notice());
                        } else {
                            mViewModel.sendLocalSaftySystemMsg(getString(R.string.room_live_safty_tips));
                        }
                        isFirstConnected = false;
                    }
                }

            }
            break;

            case 120: //主播更换房间背景
                ChangeBgMsgBody msgBody2 = (ChangeBgMsgBody) chatMsgEntity.getMsgbody();
                MicStatusManager.getInstance().getHostStatusEntity().setIsRibbon(msgBody2.getIs_ribbon());
                if (msgBody2.getIs_ribbon() == 1) {//显示彩带
                    MicStatusManager.getInstance().getHostStatusEntity().setRoomBgUrl(msgBody2.getBg_url());
                } else {
                    MicStatusManager.getInstance().getHostStatusEntity().setBackId(msgBody2.getBack_id());
                }
                MicStatusManager.getInstance().getHostStatusEntity().setImg_extend(msgBody2.getImg_extend());
                MicStatusManager.getInstance().getHostStatusEntity().setBack_img(msgBody2.getBack_img());
                // Unlike the self-enter path, this always posts the background load event whatever
                // the game id.
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_INFORM_ACTIVITY_LOAD_BG, true);
                break;
            case 218:

                NotifyMsgBodyEntity musicNotify = (NotifyMsgBodyEntity) chatMsgEntity.getMsgbody();
                //通知房间内播放音乐的情况
                LogUtils.e("music_log", "收到218音乐消息____" + musicNotify.getUid());
                if (MicStatusManager.getInstance().needStopPlayMusic(musicNotify)) {
                    stopMusicPlay();
                }
                break;
            case 44://修改直播间标题
                TopicMsgBodyEntity topicMsgBodyEntity = (TopicMsgBodyEntity) chatMsgEntity.getMsgbody();
                if (mUpdateHeadUiListener != null) {
                    mUpdateHeadUiListener.updateLiveTopic(topicMsgBodyEntity.getTitle());
                }
                // The topic content is stored only while the mic list view exists; the title goes
                // to the head listener.
                if (liveRoomMicListView != null) {
                    MicStatusManager.getInstance().getHostStatusEntity().setTopicTilte(topicMsgBodyEntity.getContent());
                }
                break;
            case 135://语音房开关
                ChangeRoomChatBodyEntity chatBodyEntity = (ChangeRoomChatBodyEntity) chatMsgEntity.getMsgbody();
                RoomInfoEntity roomInfoEntity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                if (roomInfoEntity != null) {
                    roomInfoEntity.setChat_type(chatBodyEntity.getChat_type());
                }
                // Chat type 1 posts the lock event with true and any other type with false; type 2
                // also clears the public screen.
                LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_LOCK_ENTER, chatBodyEntity.getChat_type() == 1);
                if (chatBodyEntity.getChat_type() == 2) {//清空公屏数据
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_CLEAR_CHAT_DATA, true);
                }
                break;
            case 86:

                GameStatusMsgBodyEntity bodyEntity = (GameStatusMsgBodyEntity) chatMsgEntity.getMsgbody();


                RoomInfoEntity entity3 = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                if (entity3 == null) {
                    return;
                }
                // An endtime of 0 keeps the stored end time. Type 1 writes isLock, type 2 writes
                // isLock2, and any other type changes neither.
                if (bodyEntity.getEndtime() != 0) {
                    entity3.setEndtime(bodyEntity.getEndtime());
                }
                if (bodyEntity.getType() == 1) {
                    entity3.setIsLock(bodyEntity.getIsluck());
                } else if (bodyEntity.getType() == 2) {
                    entity3.setIsLock2(bodyEntity.getIsluck());
                }


                // The point shows when either lock flag is 1. isShowPointResult holds the value
                // last pushed to the footer, so the footer is only called on a change. For
                // isLock=1 and isLock2=0 the point is true, and if the last push was also true,
                // nothing is sent.
                isShowPoint = entity3.getIsLock() == 1 || entity3.getIsLock2() == 1;

                if (isShowPoint != isShowPointResult) {

                    mBinding.rflRoomFooter.updateGameStatus(isShowPoint);
                    isShowPointResult = isShowPoint;
                }
                break;
            case 156: {
                P2RoomMsgBodyEntity msgbody = (P2RoomMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setAnchorMute(msgbody.getUid(), msgbody.getIsAnchorMute(), msgbody.getIsMute());
                socketUpdateUI(msgbody, 156);
                break;
            }
            case 10117: {//心动玩法状态
                GrabHatInfoBodyEntity msgbody = (GrabHatInfoBodyEntity) chatMsgEntity.getMsgbody();
                RoomInfoEntity value = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                if (value == null) {
                    LogUtils.e("RoomChatFragment", "roomInfo is null in socketUpdateBeckoningStatus");
                    return;
                }
                value.setGameInfo(msgbody);
                // A non-zero status sets game id 1. Status 0 resets the game id both in the view
                // model and in the room info.
                if (msgbody.getGameStatus() != 0) {
                    mViewModel.setRoomGameId(1);
                } else {
                    mViewModel.setRoomGameId(0);
                    value.setGameId(0);
                }
                mViewModel.setGameStatus(msgbody.getGameStatus());
                LogUtils.e("TEST", "roomInfo is null in beckoningBodyEntity" + msgbody);
                socketUpdateBeckoningStatus(msgbody);
                break;
            }
            case 16002:
                liveRoomHelper.showHeadLine(chatMsgEntity);
                break;
            case 20119: {//团战PK状态
                GrabHatInfoBodyEntity msgbody = (GrabHatInfoBodyEntity) chatMsgEntity.getMsgbody();
                // Messages flagged isUpdatePkTime skip this whole block, so they change neither
                // the stored state nor the game id.
                if (msgbody != null && !msgbody.isUpdatePkTime()) {
                    int lastGameStatus = mGrabHatInfoEntity == null ? 0 : mGrabHatInfoEntity.getGameStatus();
                    // 由非开始状态切换到开始状态
                    boolean isNewStart = msgbody.getGameStatus() == 1 && lastGameStatus != 1;
                    // Scores are carried over from the previous team PK state only when this is
                    // not a fresh start and both new scores are empty. For example, previous
                    // status 2 and new status 1 is a fresh start, so nothing carries over and the
                    // PK view is cleared instead.
                    if (!isNewStart && mGrabHatInfoEntity != null
                            && TextUtils.isEmpty(msgbody.getRedScore_new())
                            && TextUtils.isEmpty(msgbody.getBlueScore_new())) {
                        msgbody.setRedScore_new(mGrabHatInfoEntity.getRedScore_new());
                        msgbody.setBlueScore_new(mGrabHatInfoEntity.getBlueScore_new());
                    }
                    if (isNewStart && liveRoomMicListView != null) {
                        liveRoomMicListView.clearTeamPkViewData();
                    }
                    // Kept for the next 20119 message, which uses it both for the fresh-start
                    // check and for score carry-over. Before the first message it is null and the
                    // last status counts as 0.
                    mGrabHatInfoEntity = msgbody;
                    RoomInfoEntity value = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                    if (value != null) {
                        // Status 2 only updates overTime on the game info already stored, which
                        // must be non-null; any other status replaces the game info entirely.
                        if (msgbody.getGameStatus() == 2) {
                            value.getGameInfo().setOverTime(msgbody.getOverTime());
                        } else {
                            value.setGameInfo(msgbody);
                        }
                        if (msgbody.getGameStatus() != 0) {
                            mViewModel.setRoomGameId(2);
                        } else {
                            mViewModel.setRoomGameId(0);
                        }
                    }
                    socketUpdateTeamPkStatus(msgbody, msgbody.getBlueScore_new(), msgbody.getRedScore_new());
                }
                break;
            }
            case 20147: {//大厅团战状态
                GrabHatInfoBodyEntity msgbody = (GrabHatInfoBodyEntity) chatMsgEntity.getMsgbody();
                if (msgbody != null && !msgbody.isUpdatePkTime()) {
                    RoomInfoEntity value = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                    if (value == null) {
                        return;
                    }
                    if (msgbody.getGameStatus() == 2) {
                        value.getGameInfo().setOverTime(msgbody.getOverTime());
                    } else {
                        LogUtils.e("RoomChatFragment", "handlerChatMsg: 2021/5/18保存团战信息");
                        value.setGameInfo(msgbody);
                    }
                    if (msgbody.getGameStatus() != 0) {
                        mViewModel.setRoomGameId(3);
                    } else {
                        mViewModel.setRoomGameId(0);
                    }
                    // Status 3 runs after the non-zero branch above and overrides game id 3 back
                    // to 0, also resetting the game status to 0.
                    if (msgbody.getGameStatus() == 3) {
                        mViewModel.setGameStatus(0);
                        mViewModel.setRoomGameId(0);
                    }
                    socketUpdateHallBattleStatus(msgbody);
                }
                break;
            }
            case 20148: {//混战PK
                ScufflePkBodyEntity msgbody = (ScufflePkBodyEntity) chatMsgEntity.getMsgbody();
                RoomInfoEntity value = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                if (value != null) {
                    value.setChaosBattleInfo(msgbody);
                }
                socketUpdatePk(msgbody);
                break;
            }
            case 20149: {//混战得分更新
                ScuffleUpdateBodyEntity msgbody = (ScuffleUpdateBodyEntity) chatMsgEntity.getMsgbody();
                RoomInfoEntity value = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                if (value != null) {
                    // Room info's chaos battle info must already be set, which message 20148 does;
                    // otherwise this throws.
                    value.getChaosBattleInfo().setRedScore(msgbody.getRedScore());
                    value.getChaosBattleInfo().setBlueScore(msgbody.getBlueScore());
                    value.getChaosBattleInfo().setRedScore_new(msgbody.getRedScore_new());
                    value.getChaosBattleInfo().setBlueScore_new(msgbody.getBlueScore_new());
                    value.getChaosBattleInfo().setUserRank(msgbody.getUserRank());
                }
                socketUpdateStatus(msgbody);
                break;
            }
            case 132: {//自由上麦开关
                AllowMicMsgBodyEntity msgbody = (AllowMicMsgBodyEntity) chatMsgEntity.getMsgbody();
                mViewModel.setAllowMic(msgbody.getAllow_mic());
                RoomInfoEntity value = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                if (value != null) {
                    value.setAllow_mic(msgbody.getAllow_mic());
                    ((RoomRepository) mViewModel.mRepository).roomInfo.setValue(value);
                }
                socketAutoUpMic(msgbody);
                break;
            }
            case 133://麦位锁
                socketMicLockStatus((MicLockBodyEntity) chatMsgEntity.getMsgbody());
                break;
            case 139: {
                TimeUpdateBodyEntity msgbody = (TimeUpdateBodyEntity) chatMsgEntity.getMsgbody();
                if (msgbody == null) {
                    return;
                }
                // The team PK countdown runs only for PK time updates; other time updates are
                // ignored.
                if (msgbody.isPkTimeUpdate()) {
                    TeamPkHelper.teamPkCountDown(msgbody.getCountdown());
                }
                break;
            }
            case 140: {//礼物榜更新
                WealthRankMsgBodyEntity msgbody = (WealthRankMsgBodyEntity) chatMsgEntity.getMsgbody();
                // The rank list must be non-null; an empty list leaves the current rank UI
                // unchanged.
                if (mUpdateHeadUiListener != null && msgbody != null && !msgbody.getCt_sg_rank().isEmpty()) {
                    mUpdateHeadUiListener.updateGiftRankList(msgbody.getCt_sg_rank());
                }
                break;
            }
            case 141:
                ((RoomFightResultBodyEntity) chatMsgEntity.getMsgbody()).getActivity_type();
                break;
        }

    }
}
