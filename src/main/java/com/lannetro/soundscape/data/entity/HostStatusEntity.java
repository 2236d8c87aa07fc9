/*
 * Holds the live room state for the current user: mic, lock and mute lists, chat and gift message
 * lists, the background choice, and many per-user flags. Most flags arrive together in one
 * pipe-delimited params string that setParams splits and setEveryStatus assigns by fixed position,
 * while setUserInRoomEntity can later overwrite the true-love values. Some setters act only when a
 * given uid matches AppMemContext's current user, and setHostOnMic also mirrors its value into the
 * static AppMemContext.isHostOnMic. A five-field rose countdown cache sits alongside and is reset
 * as a group by clearRoseCountdownCache.
 */
package com.lannetro.soundscape.data.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.LiveStatusEnum;
import com.lannetro.soundscape.ui.room.roomentity.MicLockStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteStatusEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HostStatusEntity extends BaseEntity {
    private boolean isBaoMic = false; //是否在爆麦
    private int applyNum; //申请上麦人数
    /**
     * Replaced by reference in setGiftChatData, so a caller still holding the old list stops
     * seeing updates after a set.
     */
    private List<ChatMsgEntity> mGiftChatData = new ArrayList<>();
    private List<MicLockStatusEntity> mMicLockList = new ArrayList<>();
    private List<MicMuteStatusEntity> mMicMuteList = new ArrayList<>();
    private String img_extend;
    private String back_img;
    /**
     * Only the value 1 makes isCustomBg return true; any other value, including the default 0,
     * means not custom.
     */
    private int isRibbon;
    /**
     * roomBgUrl and backId are kept mutually exclusive: setRoomBgUrl resets backId to 0 and
     * setBackId resets roomBgUrl to "", so whichever setter runs last decides. Example:
     * setBackId(5) followed by setRoomBgUrl(url) leaves backId at 0.
     */
    private String roomBgUrl;
    private int backId;

    /**
     * Returns the stored list itself, not a copy; it is null after setmList(null).
     */
    public List<GiftRankEntity> getmList() {
        return mList;
    }

    //主播被禁言
    private boolean isAnchorMute;

    public boolean isAnchorMute() {
        return isAnchorMute;
    }

    /**
     * Does nothing when the current user's uid is null or empty. to_uid may be a String or an
     * Integer; any other type leaves uid as "", which cannot equal the non-empty current uid.
     * Example: is_silence 1 with to_uid Integer 1001 and current uid "1001" sets the flag true;
     * the same call for 1002 leaves it unchanged, so another user's unmute never clears it.
     */
    public void setAnchorMute(int is_silence, Object to_uid) {
        if (null == AppMemContext.getUserEntiry().getUid() || TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())) {
            return;
        }
        String uid = "";
        if (to_uid instanceof String) {
            uid = to_uid.toString();
        } else if (to_uid instanceof Integer) {
            uid = String.valueOf(to_uid);
        }
        if (TextUtils.equals(uid, AppMemContext.getUserEntiry().getUid())) {
            isAnchorMute = (1 == is_silence);
        }
    }

    /**
     * The passed list becomes the field as it is, so passing null stores null.
     */
    public void setmList(List<GiftRankEntity> mList) {
        if (null == this.mList) {
            this.mList = new ArrayList<>();
        }
        this.mList = mList;
    }

    private List<GiftRankEntity> mList = new ArrayList<>();
    private RoomInfoEntity mRoomInfo = null;
    /**
     * These two lists are final; addChatMsg and addGameChatMsg swap their contents, so a reference
     * taken from the getters keeps seeing the current messages.
     */
    private final List<ChatMsgEntity> chatDatas = new ArrayList<>();
    private final List<ChatMsgEntity> gameChatDatas = new ArrayList<>();
    /**
     * Replaced wholesale by addMicList, unlike the two chat lists.
     */
    private List<OnlineMicEntity> mMicList = new ArrayList<>();

    public boolean isBaoMic() {
        return isBaoMic;
    }

    public void setBaoMic(boolean baoMic) {
        isBaoMic = baoMic;
    }

    /**
     * Uses the same uid matching as setAnchorMute: the flag changes only when to_uid, as a String
     * or Integer, equals the current user's uid, whereas the one-argument overload sets it
     * unconditionally.
     */
    public void setBaoMic(boolean baoMic, Object to_uid) {
        String uid = "";
        if (null == AppMemContext.getUserEntiry().getUid() || TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())) {
            return;
        }
        if (to_uid instanceof String) {
            uid = (String) to_uid;
        } else if (to_uid instanceof Integer) {
            uid = String.valueOf(to_uid);
        }
        if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), uid)) {
            isBaoMic = baoMic;
        }
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public List<ChatMsgEntity> getGiftChatData() {
        return mGiftChatData;
    }

    public void setGiftChatData(List<ChatMsgEntity> giftChatData) {
        mGiftChatData = giftChatData;
    }

    public String getImg_extend() {
        return img_extend;
    }

    public void setImg_extend(String img_extend) {
        this.img_extend = img_extend;
    }

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    public boolean isCustomBg() {
        return isRibbon == 1;
    }

    public void setIsRibbon(int isRibbon) {
        this.isRibbon = isRibbon;
    }

    public String getRoomBgUrl() {
        return roomBgUrl;
    }

    public void setRoomBgUrl(String roomBgUrl) {
        this.roomBgUrl = roomBgUrl;
        this.backId = 0;
    }

    public int getBackId() {
        return backId;
    }

    public void setBackId(int backId) {
        this.backId = backId;
        this.roomBgUrl = "";
    }

    /**
     * 电台主播（普通）进房间的麦上标志 有其他厅的锁麦 禁言
     * @return
     */
    public boolean isRoomHost() {
        return isRoomHost;
    }

    public void setRoomHost(boolean roomHost) {
        isRoomHost = roomHost;
    }

    /**
     * 房主 进入自己的房间 用于判断锁麦的地方
     * @return
     */
    public boolean isSelfRoom() {
        return isSelfRoom;
    }

    public void setSelfRoom(boolean selfRoom) {
        isSelfRoom = selfRoom;
    }

    /**
     * isRoomHost is also written from field 12 of params by setEveryStatus.
     */
    private boolean isRoomHost; //电台主播（普通）进房间的麦上标志 有其他厅的锁麦 禁言
    private boolean isSelfRoom; //房主 进入自己的房间 用于判断锁麦的地方

    private boolean isCollection;
    private String pub_notice;
    private String topicTilte;
    private String hotPrice;
    private UserInRoomEntity userInRoomEntity;
    private int onLineCount;
    private String identity;
    private String params;
    /**
     * 是否正在播放音乐
     */
    private boolean isSelfPlayingMusic;
    /**
     * 观众在麦上的位置
     */
    private int micSelfPosition;
    /**
     * 主播是否在麦上
     */
    private boolean isHostOnMic;

    private LiveStatusEnum statusEnum;
    private OnlineMicEntity hostOnline;
    private boolean isRadioLiveEnter; //用于进入该房间当前用户是否主播
    private List<String> mStatusList;
    /**
     * 是否是房主
     */
    private boolean isRoomOwnerOrHost;
    /**
     * 是否是新人
     */
    private boolean isNewUser;

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public String getPub_notice() {
        return pub_notice;
    }

    public void setPub_notice(String pub_notice) {
        this.pub_notice = pub_notice;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * params must be non-null. The regex "\\|" splits on a literal pipe, and String.split drops
     * trailing empty strings, so empty fields at the end shorten the array. Example:
     * "0|1|0|0|2|0|0|0|0|0|0|1|0" gives isFollow true, userType 2 and isNewUser true, with every
     * other flag false or 0.
     */
    public void setParams(String params) {
        this.params = params;
        setEveryStatus(params.split("\\|"));
    }

    public int getOnLineCount() {
        return onLineCount;
    }

    public void setOnLineCount(int onLineCount) {
        this.onLineCount = onLineCount;
    }

    public boolean isSelfPlayingMusic() {
        return isSelfPlayingMusic;
    }

    public void setSelfPlayingMusic(boolean selfPlayingMusic) {
        isSelfPlayingMusic = selfPlayingMusic;
    }

    public int getMicSelfPosition() {
        return micSelfPosition;
    }

    public void setMicSelfPosition(int micSelfPosition) {
        this.micSelfPosition = micSelfPosition;
    }

    public boolean isHostOnMic() {
        return isHostOnMic;
    }

    public void setHostOnMic(boolean hostOnMic) {
        LogUtils.e("headviewheadview", "----------" + hostOnMic + "----------");
        isHostOnMic = hostOnMic;
        // Copies the value into the static AppMemContext.isHostOnMic so code without this entity
        // can read it; the two match only while this setter is the one used.
        AppMemContext.isHostOnMic = hostOnMic;
    }

    public LiveStatusEnum getStatusEnum() {
        return statusEnum;
    }

    public void setStatusEnum(LiveStatusEnum statusEnum) {
        // statusEnum must be non-null, because it is logged before being stored.
        LogUtils.e("headviewheadview", statusEnum.toString() + " ------" + statusEnum.name());
        this.statusEnum = statusEnum;
    }

    public OnlineMicEntity getHostOnline() {
        return hostOnline;
    }

    public void setHostOnline(OnlineMicEntity hostOnline) {
        this.hostOnline = hostOnline;
    }

    public boolean isRadioLiveEnter() {
        return isRadioLiveEnter;
    }

    public void setRadioLiveEnter(boolean hostEnter) {
        isRadioLiveEnter = hostEnter;
    }

    public UserInRoomEntity getUserInRoomEntity() {
        return userInRoomEntity;
    }

    public String getTopicTilte() {
        return topicTilte;
    }

    public void setTopicTilte(String topicTilte) {
        this.topicTilte = topicTilte;
    }

    public String getHotPrice() {
        return hotPrice;
    }

    public void setHotPrice(String hotPrice) {
        LogUtils.e("micstatemanager", "setprice-------------" + hotPrice);
        this.hotPrice = hotPrice;
    }

    /**
     * userInRoomEntity must be non-null. Its true-love flag (true only for 1) and level overwrite
     * the values setEveryStatus set, so whichever of setParams and this call runs later wins.
     */
    public void setUserInRoomEntity(UserInRoomEntity userInRoomEntity) {
        this.userInRoomEntity = userInRoomEntity;
        setTrueLove(userInRoomEntity.getIs_truelove() == 1);
        setTrueLoveLevel(userInRoomEntity.getTruelove_level());
        setTrue_love_brage(userInRoomEntity.getTruelove_brage());
    }

    private String true_love_brage;  //真爱tag

    public void setTrue_love_brage(String true_love_brage) {
        this.true_love_brage = true_love_brage;
    }

    public RoomInfoEntity getmRoomInfo() {
        return mRoomInfo;
    }

    public void setmRoomInfo(RoomInfoEntity mRoomInfo) {
        this.mRoomInfo = mRoomInfo;
    }

    public List<ChatMsgEntity> getChatDatas() {
        return chatDatas;
    }

    public List<ChatMsgEntity> getGameChatDatas() {
        return gameChatDatas;
    }

    public List<OnlineMicEntity> getmMicList() {
        return mMicList;
    }

    public List<MicLockStatusEntity> getLockMicList() {
        return mMicLockList;
    }

    public List<MicMuteStatusEntity> getMuteMicList() {
        return mMicMuteList;
    }

    /**
     * Builds a new list holding only the OnlineMicEntity elements of mMicList; null entries fail
     * instanceof and are dropped, and changes to the returned list do not touch mMicList.
     */
    public List<OnlineMicEntity> getOnLineMic() {
        List<OnlineMicEntity> list = new ArrayList<>();
        for (Object bean : mMicList) {
            if (bean instanceof OnlineMicEntity) {
                list.add(((OnlineMicEntity) bean));
            }
        }
        return list;
    }


    /**
     * Replaces mMicList with pos rather than appending to it; the caller's list object becomes the
     * stored one.
     */
    public void addMicList(List<OnlineMicEntity> pos) {
        if (mMicList == null) {
            mMicList = new ArrayList<>();
        }
        this.mMicList = pos;
    }

    /**
     * Clears and then copies all of pos, so the list instance is kept and its contents become
     * exactly pos; pos must be non-null.
     */
    public void addChatMsg(List<ChatMsgEntity> pos) {
        chatDatas.clear();
        chatDatas.addAll(pos);
    }

    public void addGameChatMsg(List<ChatMsgEntity> pos) {
        gameChatDatas.clear();
        gameChatDatas.addAll(pos);
    }



    /**
     * Reads fields 0 through 12 by fixed position, so statusArray needs at least 13 entries, and
     * fields 4, 6, 8 and 9 must parse as integers or Integer.parseInt throws. Boolean fields are
     * true only for the exact string "1". The list is created fresh just above, so the isEmpty
     * test always passes.
     */
    private void setEveryStatus(String[] statusArray) {
        final List<String> everyStateList = new ArrayList<>();
        if (everyStateList.isEmpty() && statusArray != null && statusArray.length != 0) {
            everyStateList.addAll(Arrays.asList(statusArray));
        }

        setForbidden(TextUtils.equals(everyStateList.get(0), "1")); //禁言
        setFollow(TextUtils.equals(everyStateList.get(1), "1")); //是否关注
        setManager(TextUtils.equals(everyStateList.get(2), "1")); //是否管理员
        setIsRoomOwnerOrHost(TextUtils.equals(everyStateList.get(3), "1")); //房主
        setUserType(Integer.parseInt(everyStateList.get(4))); //用户等级
        setTrueLove(TextUtils.equals(everyStateList.get(5), "1")); //是否真爱带着
        setTrueLoveLevel(Integer.parseInt(everyStateList.get(6))); //真爱等级
        setGuard(TextUtils.equals(everyStateList.get(7), "1")); //是否守护
        setGuardLevel(Integer.parseInt(everyStateList.get(8))); //守护等级
        setGuardType(Integer.parseInt(everyStateList.get(9))); //守护类型
        setVip(TextUtils.equals(everyStateList.get(10), "1")); //vip 黄
        setNewUser(TextUtils.equals(everyStateList.get(11), "1")); //是否新用户
        setRoomHost(TextUtils.equals(everyStateList.get(12), "1")); //是否是其他厅的房主，用于电台的展示标志

        // The full list, including any entries past index 12, is kept for getStatList.
        setStatusList(everyStateList); //全部状态

    }


    private void setStatusList(List<String> mStatusList) {
        this.mStatusList = mStatusList;
    }


    /**
     * Returns null until setParams has run at least once.
     */
    public List<String> getStatList() {
        return mStatusList;
    }


    /**
     * 是否是房主
     *
     * @return true 是 fasle 不是
     */
    public boolean isRoomOwnerOrHost() {
        return isRoomOwnerOrHost;
    }

    /**
     * setRoomOwnerOrHost and setIsRoomOwnerOrHost write the same field, and isRoomOwnerOrHost and
     * getIsRoomOwnerOrHost both read it.
     */
    public void setRoomOwnerOrHost(boolean roomOwnerOrHost) {
        isRoomOwnerOrHost = roomOwnerOrHost;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    /**
     * 是否关注
     * @return
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * 是否在房间被禁言
     * @return
     */
    public boolean isForbidden() {
        return isForbidden;
    }

    public void setForbidden(boolean forbidden) {
        isForbidden = forbidden;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public boolean isManager() {
        return isManager;
    }

    /**
     * 是否是房主
     *
     * @return true 是 fasle 不是
     */
    public boolean getIsRoomOwnerOrHost() {
        return isRoomOwnerOrHost;
    }

    public void setIsRoomOwnerOrHost(boolean isRoomOwnerOrHost) {
        this.isRoomOwnerOrHost = isRoomOwnerOrHost;
    }

    /**
     * 用户等级 1不显示 2普通 3贵族 4至尊贵族
     * @return
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * 是否真爱
     * @return
     */
    public boolean isTrueLove() {
        return isTrueLove;
    }

    public void setTrueLove(boolean trueLove) {
        isTrueLove = trueLove;
    }

    /**
     * 真爱等级
     * @param trueLoveLevel
     */
    public void setTrueLoveLevel(int trueLoveLevel) {
        this.trueLoveLevel = trueLoveLevel;
    }

    public int getTrueLoveLevel() {
        return trueLoveLevel;
    }

    /**
     * 是否守护
     * @return
     */
    public boolean isGuard() {
        return isGuard;
    }

    public void setGuard(boolean guard) {
        isGuard = guard;
    }

    /**
     * 守护等级
     * @return
     */
    public int getGuardLevel() {
        return guardLevel;
    }

    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    /**
     * 是否vip
     * @return
     */
    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }


    /**
     * Apart from userType these are booleans or ints written by setEveryStatus from params fields
     * 0, 1, 2 and 4 to 10; the true-love pair can also be overwritten by setUserInRoomEntity.
     */
    private boolean isForbidden; //是否禁言
    private boolean isFollow; //是否关注
    private boolean isManager; //是否管理员
    private int userType; //用户等级 1不显示 2普通 3贵族 4至尊贵族
    private boolean isTrueLove; //是否真爱
    private int trueLoveLevel; //真爱等级
    private boolean isGuard; //是否守护
    private int guardLevel; //守护等级
    private int guardType; //守护类型 1.12小时,2.24小时,3.停车守护
    private boolean isVip; //是否vip

    /**
     * getIsNewUser and setIsNewUser are aliases of isNewUser and setNewUser on the same field.
     */
    public boolean getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public long getRoseCountdownTargetUid() {
        return roseCountdownTargetUid;
    }

    public void setRoseCountdownTargetUid(long roseCountdownTargetUid) {
        this.roseCountdownTargetUid = roseCountdownTargetUid;
    }

    public int getRoseCountdownAction() {
        return roseCountdownAction;
    }

    public void setRoseCountdownAction(int roseCountdownAction) {
        this.roseCountdownAction = roseCountdownAction;
    }

    public int getRoseCountdownSeconds() {
        return roseCountdownSeconds;
    }

    public void setRoseCountdownSeconds(int roseCountdownSeconds) {
        this.roseCountdownSeconds = roseCountdownSeconds;
    }

    public long getRoseCountdownReceivedAtMs() {
        return roseCountdownReceivedAtMs;
    }

    public void setRoseCountdownReceivedAtMs(long roseCountdownReceivedAtMs) {
        this.roseCountdownReceivedAtMs = roseCountdownReceivedAtMs;
    }

    public int getRoseCountdownOriginSeconds() {
        return roseCountdownOriginSeconds;
    }

    public void setRoseCountdownOriginSeconds(int roseCountdownOriginSeconds) {
        this.roseCountdownOriginSeconds = roseCountdownOriginSeconds;
    }

    /**
     * Restores every countdown field to its initial value, with action back to -1 as in its
     * declaration, so a cleared cache looks the same as one never filled.
     */
    public void clearRoseCountdownCache() {
        roseCountdownTargetUid = 0;
        roseCountdownAction = -1;
        roseCountdownSeconds = 0;
        roseCountdownReceivedAtMs = 0;
        roseCountdownOriginSeconds = 0;
    }

    /**
     * The five countdown fields are set one by one through their setters; only
     * clearRoseCountdownCache treats them as a group.
     */
    private long roseCountdownTargetUid;
    private int roseCountdownAction = -1;
    private int roseCountdownSeconds;
    private long roseCountdownReceivedAtMs;
    private int roseCountdownOriginSeconds;
}
