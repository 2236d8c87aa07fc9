/*
 * Static helpers for a live voice room that keep the caller's list of mic-slot entities in step
 * with room socket messages, Agora volume callbacks and anchor-mute data. Socket message bodies
 * are copied into OnlineMicEntity or apply-list beans, then placed in, moved within or cleared
 * from that list. Slot numbers in messages are one-based and go through getMiclistPos to become
 * list indexes. Other helpers send in-process broadcasts that ask listeners to connect the socket,
 * join the Agora channel, start or stop the heartbeat or exit the room, and format heat counts for
 * display. Shared state is read from AppMemContext, MicStatusManager and AccountManager.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.response.AccountManager;
import com.lannetro.soundscape.ui.room.roomadapter.LiveRoomMicAdapter;
import com.lannetro.soundscape.ui.room.roomentity.ApplyMicEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2RoomMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SpeakMsgBodyEntity;
import com.lannetro.soundscape.utils.UtilsArith;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房间工具类
 **/
public class RoomUtils {
    private static final String ROOM_EFFECT_CAR_KEY = "live_room_effect_car";//豪车
    public static final String IMAGE_CUT_OUT_1 = "?imageView2/1/w/";//头像截取
    public static final String IMAGE_CUT_OUT_0 = "?imageView2/0/w/";//头像截取
    /**
     * Room type codes compared with RoomInfoEntity.getRoomType(). In a radio room (2), userUpMIc
     * turns a slot number into an index by subtracting one instead of using getMiclistPos.
     */
    public static final int ROOM_TYPE_MOREMIC = 1;//多人房
    public static final int ROOM_TYPE_AUDIO = 2;//电台房

    public static final int GAME_VIEW_SHORT = 1;
    public static final int GAME_VIEW_HIGH = 2;

    public static final String[] NOBLE_VP_TITLES = new String[]{"骑士", "男爵", "子爵", "伯爵", "侯爵", "公爵", "亲王", "至尊王者"};
    public static final String[] NOBLE_SVGA = new String[]{"noble_pendant_houjue.svga", "noble_pendant_gongjue.svga",
            "noble_pendant_qinwang.svga", "noble_pendant_zhizun.svga"};

    /**
     * Builds a new mic-slot entity from a socket body, copying the slot number, identity, display
     * fields, heat, frame, stealth and both mute flags. Speak, music and match flags keep the
     * entity's defaults.
     */
    public static OnlineMicEntity getSocketOnlineMicEntiry(P2RoomMsgBodyEntity socketMsgBodyEntity) {
        OnlineMicEntity listBean = new OnlineMicEntity();
        listBean.setMicNum(socketMsgBodyEntity.getMicSite());
        listBean.setUid(socketMsgBodyEntity.getUid());
        listBean.setIsMute(socketMsgBodyEntity.getIsMute());
        listBean.setHeadimage(socketMsgBodyEntity.getHeadimage());
        listBean.setNickname(socketMsgBodyEntity.getNickname());
        listBean.setHotprice(socketMsgBodyEntity.getHotprice());
        listBean.setHotprice_new(socketMsgBodyEntity.getHotprice_new());
        listBean.setSex(socketMsgBodyEntity.getSex());
        listBean.setAvatarframe(socketMsgBodyEntity.getAvatarframe());
        listBean.setFrame_ratio(socketMsgBodyEntity.getFrame_ratio());
        listBean.setStealth(socketMsgBodyEntity.getStealth());
        listBean.setIsAnchorMute(socketMsgBodyEntity.getIsAnchorMute());
        listBean.setIsMute(socketMsgBodyEntity.getIsMute());
        listBean.setNoble_id(socketMsgBodyEntity.getNoble_id());
        listBean.setTopic_title(socketMsgBodyEntity.getTopic_title());
        return listBean;
    }

    //表情
    public static void addChatMsg(HashMap<String, List<ChatMsgEntity>> chats, ChatMsgEntity emoj) {
        // Groups an emoji chat message under its sender uid, creating the list on first use so
        // that getChatMsg can find it later. The body must be a SpeakMsgBodyEntity, or the cast
        // throws ClassCastException.
        SpeakMsgBodyEntity speakMsgBodyEntity = (SpeakMsgBodyEntity) emoj.msgbody;
        List<ChatMsgEntity> chatMsgEntities = chats.get(speakMsgBodyEntity.getSender().getUid());
        if (null == chatMsgEntities) {
            chatMsgEntities = new ArrayList<>();
            chats.put(speakMsgBodyEntity.getSender().getUid(), chatMsgEntities);
        }
        chatMsgEntities.add(emoj);
    }

    /**
     * Returns the first pending emoji message for this user whose emoji type and result both equal
     * the entity's type and result. On a hit the user's whole list is cleared, so earlier
     * unmatched messages are dropped too and the same message is returned only once. Null means
     * there was no list, an empty list or no match.
     */
    public static ChatMsgEntity getChatMsg(HashMap<String, List<ChatMsgEntity>> chats, OnlineMicEntity onlineMicEntity) {
        List<ChatMsgEntity> chatMsgEntities = chats.get(onlineMicEntity.getUid());
        if (chatMsgEntities != null && chatMsgEntities.size() > 0) {
            for (ChatMsgEntity msgEntity : chatMsgEntities) {
                SpeakMsgBodyEntity speakMsgBodyEntity = (SpeakMsgBodyEntity) msgEntity.msgbody;
                if (speakMsgBodyEntity.emoj.getType() == onlineMicEntity.getType() && speakMsgBodyEntity.emoj.getResult() == onlineMicEntity.getResult()) {
                    chatMsgEntities.clear();
                    return msgEntity;
                }
            }
        }
        return null;
    }

    /**
     * Copies a socket body into an apply-for-mic list item. Sex is turned into text by
     * concatenation, so 1 becomes "1".
     */
    public static ApplyMicEntity.ListBean getApplyMsg(P2RoomMsgBodyEntity msgBodyEntity) {
        ApplyMicEntity.ListBean roomApplyEntity = new ApplyMicEntity.ListBean();
        roomApplyEntity.setCredit(msgBodyEntity.getCredit());
        roomApplyEntity.setCredit_level(msgBodyEntity.getCredit_level());
        roomApplyEntity.setUid(msgBodyEntity.getUid());
        roomApplyEntity.setMicNum(msgBodyEntity.getMicSite());
        roomApplyEntity.setHeadimage(msgBodyEntity.getHeadimage());
        roomApplyEntity.setWealth(msgBodyEntity.getWealth());
        roomApplyEntity.setWealth_level(msgBodyEntity.getWealth_level());
        roomApplyEntity.setSex(msgBodyEntity.getSex() + "");
        roomApplyEntity.setNickname(msgBodyEntity.getNickname());
        roomApplyEntity.setIs_manager(msgBodyEntity.getIs_manager());
        roomApplyEntity.setIs_new_user(msgBodyEntity.getIs_new_user());
        roomApplyEntity.setStealth(msgBodyEntity.getStealth());

        return roomApplyEntity;
    }

    /**
     * 用户换麦
     */

    public static void userChangeMIcSite(P2RoomMsgBodyEntity RoomMsgBodyEntity, List<OnlineMicEntity> mMicList) {
        // Moves a user to the slot named in the message by swapping: the user's current index
        // receives whatever entity sits at the target, and the target receives the user rebuilt
        // from the message. The slot is one-based, so micSite "3" goes to index 2. An unparsable
        // or out-of-range slot ends the whole method.
        for (int i = 0; i < mMicList.size(); i++) {
            OnlineMicEntity onlineMicEntity = mMicList.get(i);
            if (!TextUtils.equals(onlineMicEntity.getUid(), RoomMsgBodyEntity.getUid())) {
                continue;
            }
            int miclistPos = getMiclistPos(parseMicSite(RoomMsgBodyEntity.getMicSite()));
            if (miclistPos < 0 || miclistPos >= mMicList.size()) {
                return;
            }
            OnlineMicEntity micListBeanRemote = mMicList.get(miclistPos);

            OnlineMicEntity micListBean = getSocketOnlineMicEntiry(RoomMsgBodyEntity);

            micListBean.setSpeak(false);
            micListBeanRemote.setSpeak(false);
            // When the loop later reaches the target index, the moved user matches again, but the
            // same entity is read and written back, so the swap stands.
            mMicList.set(i, micListBeanRemote);

            mMicList.set(miclistPos, micListBean);
        }
    }

    /**
     * 用户上麦
     */
    public static void userUpMIc(ChatMsgEntity chatMsgEntity, List<OnlineMicEntity> mMicList, RoomInfoEntity roomInfoEntity) {
        // A null or empty list returns here, before MicStatusManager hears anything.
        if (null == mMicList || mMicList.isEmpty()) {
            return;
        }
        P2RoomMsgBodyEntity RoomMsgBodyEntity = (P2RoomMsgBodyEntity) chatMsgEntity.msgbody;

        // Code 102 goes to the status manager before the slot-0 check, so slot-0 messages still
        // reach it even though they never touch the list.
        MicStatusManager.getInstance().updateMicStatus(102, RoomMsgBodyEntity);

        if (TextUtils.equals(RoomMsgBodyEntity.getMicSite(), "0")) {//0号麦的用户不支持上下麦
            return;
        }
        OnlineMicEntity listBean = getSocketOnlineMicEntiry(RoomMsgBodyEntity);
        int micSite = parseMicSite(RoomMsgBodyEntity.getMicSite());
        int pos;
        // A radio room takes micSite minus one with no upper limit of 8; other rooms accept only
        // slots 1 to 8. The bounds check below rejects the -2 or -1 produced from unparsable text,
        // as well as any index past the end of the list.
        if (roomInfoEntity != null && roomInfoEntity.getRoomType() == RoomUtils.ROOM_TYPE_AUDIO) {//电台房
            pos = micSite - 1;
        } else {
            pos = getMiclistPos(micSite);
        }
        if (pos < 0 || pos >= mMicList.size()) {
            return;
        }
        // Replaces the slot's object instead of editing it in place.
        mMicList.set(pos, listBean);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty and non-numeric text alike, so
     * all three give -1.
     */
    private static int parseMicSite(String micSite) {
        try {
            return Integer.parseInt(micSite);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 用户下麦
     */

    public static void userDownMic(P2RoomMsgBodyEntity mRoomMsgBodyEntity, List<OnlineMicEntity> mMicList) {
        // Reports code 103, then empties in place the first slot held by this user. Uid, image,
        // heat, id, nickname, mute and speak are reset, while the slot number and fields such as
        // sex and frame stay. The entity stays in the list, and its empty uid is what the other
        // helpers treat as a free slot.
        MicStatusManager.getInstance().updateMicStatus(103, mRoomMsgBodyEntity);
        for (OnlineMicEntity micListBean : mMicList) {
            if (!TextUtils.equals(micListBean.getUid(), mRoomMsgBodyEntity.getUid())) {
                continue;
            }
            micListBean.setUid(null);
            micListBean.setHeadimage(null);
            micListBean.setHotprice(0L);
            micListBean.setId(0);
            micListBean.setIsMute(0);
            micListBean.setNickname(null);
            micListBean.setIsMute(0);
            micListBean.setSpeak(false);
            break;
        }
    }

    /**
     * 用户 开麦
     */

    public static void userOpenMic(ChatMsgEntity message, List<OnlineMicEntity> mMicList) {
        P2RoomMsgBodyEntity mRoomMsgBodyEntity = (P2RoomMsgBodyEntity) message.msgbody;
        if (TextUtils.equals(mRoomMsgBodyEntity.getMicSite(), "0")) {//0号麦的用户不支持上下麦
            return;
        }
        // Entries with an empty uid are skipped so that a message with a null or empty uid cannot
        // match a free slot, since TextUtils.equals treats two nulls as equal. Only the first
        // match is changed.
        for (int i = 0; i < mMicList.size(); i++) {
            OnlineMicEntity roomMicEntity = mMicList.get(i);
            if (TextUtils.isEmpty(roomMicEntity.getUid())) {
                continue;
            }
            if (TextUtils.equals(roomMicEntity.getUid(), mRoomMsgBodyEntity.getUid())) {
                roomMicEntity.setIsMute(0);
                break;
            }
        }
    }

    /**
     * 用户关麦
     */

    public static void userCloseMic(ChatMsgEntity message, List<OnlineMicEntity> mMicList) {
        P2RoomMsgBodyEntity mRoomMsgBodyEntity = (P2RoomMsgBodyEntity) message.msgbody;
        if (TextUtils.equals(mRoomMsgBodyEntity.getMicSite(), "0")) {//0号麦的用户不支持上下麦
            return;
        }
        for (int i = 0; i < mMicList.size(); i++) {
            OnlineMicEntity roomMicEntity = mMicList.get(i);
            if (TextUtils.isEmpty(roomMicEntity.getUid())) {
                continue;
            }
            if (TextUtils.equals(roomMicEntity.getUid(), mRoomMsgBodyEntity.getUid())) {
                // Speak is cleared as well, so the speaking state stops now rather than at the
                // next volume callback.
                roomMicEntity.setIsMute(1);
                roomMicEntity.setSpeak(false);
                break;
            }
        }
    }

    /**
     * 锁麦是否是禁麦状态
     */

    public static void updateLockMuteStatus(List<OnlineMicEntity> mMicList, List<MicMuteStatusEntity> lockMuteStatus) {
        if (null == lockMuteStatus || lockMuteStatus.isEmpty()) {
            return;
        }

        // Each micNum is one-based and goes through getMiclistPos, so numbers outside 1 to 8, or
        // past the end of the list, are skipped.
        for (int i = 0; i < lockMuteStatus.size(); i++) {
            int pos = getMiclistPos(lockMuteStatus.get(i).getMicNum());
            if (pos < 0 || pos >= mMicList.size()) {
                continue;
            }
            OnlineMicEntity entity = mMicList.get(pos);
            entity.setIsAnchorMute(lockMuteStatus.get(i).getIsAnchorMute());
        }
    }

    /**
     * 房间信息，重要性 socket
     */
    public static void informConnSocket(RoomInfoEntity mRoomInfo) {
        LogUtils.e("connectSocket", "informConnSocket  -----  connectSocket");
        // Each inform method sends its intent through LocalBroadcastManager on the application
        // context, so only receivers registered in this process for that action get it; msg_type
        // picks the operation. The room entity travels as an extra, so it must be Serializable or
        // Parcelable for putExtra to accept it.
        Intent intent = new Intent();
        intent.setAction("com.lannetro.soundscape.send_message");
        intent.putExtra("msg_type", "connectSocket");
        intent.putExtra("msg_room_info", mRoomInfo);
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }

    /**
     * 加入agora
     */

    public static void informJoinChannel(boolean state) {
        Intent intent = new Intent();
        intent.setAction("com.lannetro.soundscape.op_agora");
        intent.putExtra("msg_type", "joinchannel");
        intent.putExtra("agora_join", state);
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }

    /*开始心跳*/

    public static void informStartHeart() {
        // Heartbeat start, heartbeat stop and exit share one action and differ only in msg_type.
        Intent intent = new Intent();
        intent.setAction("com.lannetro.soundscape.action");
        intent.putExtra("msg_type", "startHeart");
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }

    /*停止心跳*/

    public static void informStopHeart() {
        Intent intent = new Intent();
        intent.setAction("com.lannetro.soundscape.action");
        intent.putExtra("msg_type", "stopHeart");
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }

    public static void informExitRoom() {
        Intent intent = new Intent();
        intent.setAction("com.lannetro.soundscape.action");
        intent.putExtra("msg_type", "exit_room");
        LocalBroadcastManager.getInstance(AppMemContext.mAppContext).sendBroadcast(intent);
    }

    public static boolean getBooleanPreference(String key) {
        // Reads an int, not a boolean: a stored 1 or a missing key gives true, and any other
        // number gives false.
        int record = SPUtils.getInstance().getInt(key, 1);
        return record == 1 ? true : false;
    }

    /**
     * 麦位置判断
     *
     * @param position
     * @return
     */

    public static int getMiclistPos(int position) {

        // Turns a one-based slot into a list index, so 5 gives 4. Anything outside 1 to 8,
        // including 0, gives -1, which every caller here treats as out of range.
        switch (position) {

            case 1:
                return 0;

            case 2:
                return 1;

            case 3:
                return 2;

            case 4:
                return 3;

            case 5:
                return 4;

            case 6:
                return 5;

            case 7:
                return 6;

            case 8:
                return 7;
        }
        return -1;
    }

    public static int getApplyMicPos(int position) {

        // The reverse mapping: index 0 to 7 becomes slot 1 to 8, so 2 gives 3; other values give
        // -1.
        switch (position) {

            case 0:
                return 1;

            case 1:
                return 2;

            case 2:
                return 3;

            case 3:
                return 4;

            case 4:
                return 5;

            case 5:
                return 6;

            case 6:
                return 7;

            case 7:
                return 8;
        }
        return -1;
    }

    public static void setFloatData() {
        // getHostStatusEntity() is dereferenced directly, so it must not be null. The poster is
        // used unless empty, in which case the head image is used instead.
        RoomInfoEntity mRoomInfo = MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo();
        if (mRoomInfo != null) {
            AppMemContext.setHostHeadImg(TextUtils.isEmpty(mRoomInfo.getPhone_hall_poster()) ? mRoomInfo.getHeadimage()
                    : mRoomInfo.getPhone_hall_poster());
            AppMemContext.setRoomTitle(mRoomInfo.getTopic_title());
        }

    }

    /**
     * 麦脉冲
     */
    public static void micSpeaker(Context context, IRtcEngineEventHandler.AudioVolumeInfo[] speakers, List<OnlineMicEntity> mMicList, LiveRoomMicAdapter mMicRoomMicAdapter) {
        ((Activity) context).runOnUiThread(() -> {
            // Runs on the UI thread because it changes list items and notifies the adapter; the
            // context must be an Activity or the cast throws. Every slot is reset first and then
            // matched against the speakers.
            for (int i = 0; i < mMicList.size(); i++) {
                OnlineMicEntity entity = mMicList.get(i);
                entity.setSpeak(false);
                entity.setMusic(false);
                for (int j = 0; j < speakers.length; j++) {
                    String uid;
                    // Agora reports uid 0 for the local user, so that entry is compared with the
                    // logged-in uid.
                    if (speakers[j].uid == 0) {
                        uid = AccountManager.getInstance().getUid();
                    } else {
                        uid = String.valueOf(speakers[j].uid);
                    }
                    if (TextUtils.isEmpty(entity.getUid()))
                        continue;
                    // The local user counts as speaking when voice activity is detected (vad > 0),
                    // and remote users when volume exceeds 30. Music follows volume above 30, so a
                    // local user with vad 1 and volume 20 speaks without music.
                    if (TextUtils.equals(entity.getUid(), uid) && (speakers[j].uid == 0 ? speakers[j].vad > 0 : speakers[j].volume > 30)) {
                        if (speakers[j].volume > 30) {
                            entity.setMusic(true);
                        } else {
                            entity.setMusic(false);
                        }
                        entity.setSpeak(true);
                        break;
                    }
                }
                // Each slot is notified with payload 0x02 whatever its mute state, so the adapter
                // can bind just that change.
                if (entity.getIsMute() == 0) {
                    mMicRoomMicAdapter.notifyItemChanged(i, 0x02);
                    continue;
                }
                mMicRoomMicAdapter.notifyItemChanged(i, 0x02);
            }
        });

    }

    public static boolean isMicPeople(List<OnlineMicEntity> onlineMicEntityList) {
        if (onlineMicEntityList == null || onlineMicEntityList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < onlineMicEntityList.size(); i++) {
            OnlineMicEntity onlineMicEntity = onlineMicEntityList.get(i);
            if (onlineMicEntity != null) {
                // Returns true as soon as any non-null entry has a non-empty uid.
                if (!TextUtils.isEmpty(onlineMicEntity.getUid())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isRadioRoom(int roomType) {
        return roomType == ROOM_TYPE_AUDIO;
    }

    /**
     * 热度转换
     *
     * @return
     */
    public static String getHotConversion1(long hot) {
        // Worked values: 5000 gives "5000", and 20000 gives "2w" through the multiple-of-10000
        // branch.
        if (hot == 0) {
            return "0";
        } else if (hot > 0 && hot < 10000) {
            return hot + "";
        } else if (hot % 10000 == 0 && hot < 100000000) {
            return hot / 10000 + "w";
        } else if (hot > 10000 && hot < 1000000) {
            // Values above 10000 that are not multiples of 10000 and are under 1000000 go to
            // UtilsArith.div with 1 as the third argument; for example, 15000 passes 15000.0 and
            // 10000.0. 1500000 is a multiple of 10000 and gives "150w" earlier, while 1234567
            // falls to the integer division below and gives "123w".
            return UtilsArith.div(Double.parseDouble(hot + ""), 10000.0, 1) + "w";
        } else if (hot == 1000000) {
            return 100 + "w";
        } else if (hot > 1000000 && hot < 100000000) {
            return hot / 10000 + "w";
        } else if (hot % 100000000 == 0) {
            // From 100000000 up, exact multiples print a whole count, so 200000000 gives "2亿", and
            // others such as 150000000 go to div with 1E08. A negative value gives "0" unless it
            // is a multiple of 10000: -20000 takes the third branch and gives "-2w".
            return hot / 100000000 + "亿";
        } else if (hot > 100000000) {
            return UtilsArith.div(Double.parseDouble(hot + ""), 1E08, 1) + "亿";
        }
        return "0";
    }

    public static String getHotConversion2(long hot) {
        // Uses the same bands as getHotConversion1 but sends every value from 10000 up through
        // divDown, while negative values give "0".
        if (hot == 0) {
            return "0";
        } else if (hot > 0 && hot < 10000) {
            return hot + "";
        } else if (hot >= 10000 && hot < 100000000) {
            // Values from 10000 to just under 100000000 are divided by 10000; larger ones by
            // 100000000. The third argument to divDown is 2.
            return UtilsArith.divDown(hot, 10000.0, 2) + "w";
        } else if (hot >= 100000000) {
            return UtilsArith.divDown(hot, 1E08, 2) + "亿";
        }
        return "0";
    }

    /**
     * 计算游戏时间
     *
     * @param getStartTime
     * @return
     */
    public static int getGameTime(long getStartTime) {
        int time = 0;
        // getStartTime is compared with epoch seconds, so it is a timestamp in seconds. The result
        // is the seconds left minus one, floored at 0: a start 10 s ahead gives 9, and a past one
        // gives 0.
        time = (int) (getStartTime - (System.currentTimeMillis() / 1000)) - 1;
        if (time > 0)
            return time;
        return 0;
    }

    public static boolean isStealth(int stealth) {
        return stealth == 1 ? true : false;
    }

    public static String[] getPublicChatEntity(String mStr) {
        // Splits on runs of whitespace, so "a  b\tc" gives three tokens. Text that starts with
        // whitespace yields an empty first token, and null or empty input returns null, not an
        // empty array.
        if (TextUtils.isEmpty(mStr))
            return null;
        return mStr.split("\\s+");
    }

    public static List<OnlineMicEntity> matchOnLineMicList(List<OnlineMicEntity> list) {
        // With no match uid, every entity's flag is cleared. Otherwise only entities equal to it
        // are set true, and the rest keep their old flag. The same list is edited in place and
        // returned.
        if (TextUtils.isEmpty(AppMemContext.matchUid)) {
            for (int i = 0; i < list.size(); i++) {
                OnlineMicEntity entity = list.get(i);
                entity.setMatchStatus(false);
            }
            return list;
        }
        for (int i = 0; i < list.size(); i++) {
            OnlineMicEntity entity = list.get(i);
            if (TextUtils.equals(AppMemContext.matchUid, entity.getUid())) {
                entity.setMatchStatus(true);
            }
        }
        return list;
    }

    public static OnlineMicEntity getMatchEntity(List<OnlineMicEntity> list) {
        if (TextUtils.isEmpty(AppMemContext.matchUid))
            return null;
        for (int i = 0; i < list.size(); i++) {
            OnlineMicEntity entity = list.get(i);
            if (TextUtils.equals(AppMemContext.matchUid, entity.getUid())) {
                return entity;
            }
        }
        return null;
    }

    public static boolean isPositionMicMute(List<MicMuteStatusEntity> entityList, int position) {
        // Compares position with micNum directly, so it expects the one-based slot number that
        // updateLockMuteStatus also reads, not a list index.
        if (entityList == null)
            return false;
        for (int i = 0; i < entityList.size(); i++) {
            MicMuteStatusEntity statusEntity = entityList.get(i);
            if (statusEntity.getMicNum() == position && statusEntity.getIsAnchorMute() == 1)
                return true;
        }
        return false;
    }

    public static boolean isMicPositionMuteOpen(List<OnlineMicEntity> micList) {
        // True only when the logged-in user's slot has anchor-mute 1.
        if (micList == null || AppMemContext.getUserEntiry() == null)
            return false;
        for (int i = 0; i < micList.size(); i++) {
            OnlineMicEntity statusEntity = micList.get(i);
            if (TextUtils.equals(statusEntity.getUid(), AppMemContext.getUserEntiry().getUid())
                    && statusEntity.getIsAnchorMute() == 1)
                return true;
        }
        return false;
    }

}
