package com.lannetro.soundscape.ui.room;

import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.databinding.RoomFragmentChatMidleLayerBinding;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.suspension.GameFloatWindow;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.gift.GiftDataSourceManager;
import com.lannetro.soundscape.ui.room.gift.RoomGiftDialog;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.EnterMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2RoomMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SpeakMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomview.IRoomView;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomHelper2;
import com.lannetro.soundscape.utils.RoomEventUtil;
import java.util.HashMap;
import java.util.List;

public class RoomChatFragment extends BaseLifecycleFragment<RoomFragmentChatMidleLayerBinding, RoomViewModel> implements
        LiveRoomHelper.OnJumpRoomListener, LiveRoomHelper2.OnJumpRoomListener, View.OnClickListener, IRoomView {

    private boolean isFirstConnected = true;

    private final HashMap<String, List<ChatMsgEntity>> chatMsgs = new HashMap<>();
    private LiveRoomMicListView liveRoomMicListView;
    private boolean mHasAddMsg = false;
    private boolean isFloatViewMode = false;

    private HashMap<Long, Long> entryRoomMap = new HashMap<>();

    private RoomGiftDialog giftDialogNew;

    private ChatHandler handler;

    private void filterChatListType(ChatMsgEntity entity) {
        RoomInfoEntity roomInfoEntity = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
        boolean isGame = roomInfoEntity != null && roomInfoEntity.getGame_switch() == 1;//是否开启游戏体验
        // Only the message ids listed here are handled; anything else is dropped silently. Ids 26,
        // 42, 75, 78, 79, 90, 100 and 154 pass only when the room has game_switch == 1.
        if (entity.msghead.getMsgid() == 8
                || entity.msghead.getMsgid() == 9
                || entity.msghead.getMsgid() == 10003
                || entity.msghead.getMsgid() == -33
                || entity.msghead.getMsgid() == -333
                || entity.msghead.getMsgid() == 1001
                || entity.msghead.getMsgid() == 3
                || entity.msghead.getMsgid() == 1000
                || entity.msghead.getMsgid() == 11
                || entity.msghead.getMsgid() == 19
                || entity.msghead.getMsgid() == 34
                || entity.msghead.getMsgid() == 10137
                || entity.msghead.getMsgid() == 158
                || entity.msghead.getMsgid() == 159
                || entity.msghead.getMsgid() == 13137
                || entity.msghead.getMsgid() == 12137
                || entity.msghead.getMsgid() == 162
                || entity.msghead.getMsgid() == 163
                || entity.msghead.getMsgid() == 14137
                || (entity.msghead.getMsgid() == 26 && isGame) || (entity.msghead.getMsgid() == 42 && isGame) || (entity.msghead.getMsgid() == 90 && isGame)
                || (entity.msghead.getMsgid() == 78 && isGame) || (entity.msghead.getMsgid() == 79 && isGame) || (entity.msghead.getMsgid() == 75 && isGame) || (entity.msghead.getMsgid() == 100 && isGame)
                || entity.msghead.getMsgid() == 131
                || (entity.msghead.getMsgid() == 154 && isGame) //游戏
        ) {
            switch (entity.msghead.getMsgid()) {
                case -33:
                    SpeakMsgBodyEntity mPopicBodyEntity = (SpeakMsgBodyEntity) entity.msgbody;
                    if (mPopicBodyEntity.emoj != null) {
                        // An emoji of type 0 is not stored in chatMsgs, but the message is still
                        // posted.
                        if (mPopicBodyEntity.emoj.getType() != 0) {
                            RoomUtils.addChatMsg(chatMsgs, entity);
                        }
                    }
                    mHasAddMsg = true;
                    postMessage(entity);
                    break;
                case 26:
                case 42:
                case 75:
                case 78:
                case 79:
                case 90:
                case 100:
                case 154:{
                    postGameMessage(entity);
                }
                break;
                case 3://公频文本消息
                case 10003:
                    SpeakMsgBodyEntity msgBodyEntity = (SpeakMsgBodyEntity) entity.msgbody;
                    LogUtils.e("speakMsgBodyEntiry = " + msgBodyEntity.getSender().getUid() + " mLoginAccount = " + AppMemContext.mLoginAccount.getUid());
                    // Echoes of the logged-in user's own messages are dropped before mHasAddMsg is
                    // set.
                    if (TextUtils.equals(msgBodyEntity.getSender().getUid(), AppMemContext.mLoginAccount.getUid())) {
                        return;
                    }
                    // An emoji message is never posted to the chat list; it is only stored, and
                    // only when its type is not 0.
                    if (msgBodyEntity.emoj != null) {
                        if (msgBodyEntity.emoj.getType() != 0) {
                            RoomUtils.addChatMsg(chatMsgs, entity);
                        }
                        return;
                    }
                    syncPublicChatToGame(entity, msgBodyEntity);
                    mHasAddMsg = true;
                    postMessage(entity);
                    break;
                case 1001://用户进房
                    // Without room info the entry is posted with no two-second dedupe and no
                    // delayed collection check.
                    if (roomInfoEntity == null) {
                        mHasAddMsg = true;
                        postMessage(entity);
                        break;
                    }
                    mHasAddMsg = true;
                    EnterMsgBodyEntity enterMsg = (EnterMsgBodyEntity) entity.msgbody;
                    // entryRoomMap holds one timestamp in milliseconds per uid. A repeat within
                    // 2000 ms is not posted and resets that uid's timestamp. A repeat after more
                    // than 2000 ms is posted and leaves the timestamp unchanged. mHasAddMsg is set
                    // even when the entry is not posted.
                    if (entryRoomMap.containsKey(entity.getMsghead().getUid())) {
                        Long entryTime = entryRoomMap.get(entity.getMsghead().getUid());
                        if (TimeUtils.getNowMills() - entryTime > 2000) {//如果超过2s 再次进房
                            postMessage(entity);
                            // This runs 15000 ms later on the handler, using the room info read
                            // when the message arrived. It sends only if a user is still logged
                            // in, the host is not already collected, the current user is not the
                            // room owner, and isMe accepts the entering uid.
                            handler.postDelayed(() -> {
                                if (AppMemContext.getUserEntiry() != null
                                        && !MicStatusManager.getInstance().getHostStatusEntity().isCollection()
                                        && !TextUtils.equals(AppMemContext.getUserEntiry().getUid(), "" + roomInfoEntity.getRoomowner_uid())
                                        && mViewModel.isMe(String.valueOf(entity.getMsghead().getUid()))){
                                    mViewModel.sendCollection(enterMsg);
                                }
                            }, 15000);
                        } else {
                            entryRoomMap.put(entity.getMsghead().getUid(), TimeUtils.getNowMills());
                        }
                    } else {
                        entryRoomMap.put(entity.getMsghead().getUid(), TimeUtils.getNowMills());
                        postMessage(entity);
                        handler.postDelayed(() -> {
                            if (AppMemContext.getUserEntiry() != null
                                    && !MicStatusManager.getInstance().getHostStatusEntity().isCollection()
                                    && !TextUtils.equals(AppMemContext.getUserEntiry().getUid(), "" + roomInfoEntity.getRoomowner_uid())
                                    && mViewModel.isMe(String.valueOf(entity.getMsghead().getUid()))
                            ){
                                mViewModel.sendCollection(enterMsg);
                            }
                        }, 15000);
                    }
                    break;
                case 1000://系统消息
                    SystemMsgBodyEntity systemMsgBodyEntity = (SystemMsgBodyEntity) entity.msgbody;
                    // Only this exact content string is filtered, and only while isFirstConnected
                    // is false.
                    if (TextUtils.equals("聊天服务器连接成功", systemMsgBodyEntity.getContent())) {
                        if(!isFirstConnected){
                            return;
                        }
                    }
                    mHasAddMsg = true;
                    postMessage(entity);
                    break;
                case -333:
                    RoomInfoEntity mRoomInfoEntity2 = ((RoomRepository) mViewModel.mRepository).roomInfo.getValue();
                    // Without room info, or with a chat_type other than 1, this case falls through
                    // to default and posts normally.
                    if (mRoomInfoEntity2 != null && mRoomInfoEntity2.getChat_type() == 1){
                        mHasAddMsg = true;
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_UPDATE_COLLECTION,entity);
                        break;
                    }
                default:
                    mHasAddMsg = true;
                    postMessage(entity);
                    break;
            }
        }
    }

    public void finish() {
        // mRid is reset before the activity closes. The game data is cleared before the floating
        // window is dismissed.
        mViewModel.mRid =0;
        LogUtils.e("---------------finish--------------");
        GameFloatWindow.getInstance().clearGameData();
        GameFloatWindow.getInstance().dismissGameWindow();
        // getActivity() is null once the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void joinChannel(boolean isAnchor) {
        LogUtils.d("Performance", "加入频道, 主播身份: " + isAnchor + ", 悬浮窗模式: " + isFloatViewMode);
        
        // The audio profile is changed only in floating-window mode, and only when the engine
        // exists.
        if (isFloatViewMode) {
            if (AgoraManager.getInstance().getRtcEngine() != null) {
                AgoraManager.getInstance().getRtcEngine().setAudioProfile(0, 1);
            }
        }

        RoomUtils.informJoinChannel(isAnchor);
        // 主播身份时，延迟开启本地音频和扬声器
        handler.postDelayed(() -> {
            // isAdded() guards against the fragment being detached during the delay. Only the
            // anchor role turns on local audio and the speakerphone.
            if (isAnchor && AgoraManager.getInstance().getRtcEngine() != null&&isAdded()) {
                AgoraManager.getInstance().getRtcEngine().enableLocalAudio(true);
                AgoraManager.getInstance().getRtcEngine().setEnableSpeakerphone(true);
            }
        }, isFloatViewMode ? 2000 : 1000); // 悬浮窗模式延迟更长
    }

    private void socketUpdateUI(P2RoomMsgBodyEntity msgBodyEntity, int socketType) {
        liveRoomMicListView.socketUpdateMicMsg(msgBodyEntity, socketType);
        mBinding.rflRoomFooter.refreshUI(msgBodyEntity.getUid());
        // Socket type 111 refreshes only the mic list and footer; the gift online-user data is
        // left as is.
        if (socketType != 111) {
            GiftDataSourceManager.INSTANCE.updateOnlineUser(msgBodyEntity,socketType);
            // The gift dialog is pushed the new mic list only if it has already been created.
            if (giftDialogNew!=null)
                giftDialogNew.setMicListData(GiftDataSourceManager.INSTANCE.getOnlineMicEntities());
        }
    }
}
