/*
 * Keeps one shared copy of live-room state: a HostStatusEntity for the host seat, the current
 * user's seat and identity, and a room list with a selected index. Seat messages come in through
 * updateMicStatus and updateChangeMicStatus. These compare the message uid with AppMemContext's
 * current user to decide whether to also change that user's on-mic flag and post
 * EVENT_UI_MIC_HEART_LIVE. As an Observer of UPDATE_USER_INFO on LiveBus, it renames a matching
 * seat in onChanged. closeRoom resets the host state in place, destroyRoom swaps it, and destroy
 * drops the singleton.
 */
package com.lannetro.soundscape.data.entity;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.widget.CommonEventKey;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.room.roomentity.LiveStatusEnum;
import com.lannetro.soundscape.ui.room.roomentity.NotifyMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.P2RoomMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.util.ArrayList;

/**
 * 麦位状态管理
 * 1.主播麦位管理
 * 2.当前用户麦位管理
 * 3.大厅-房间管理
 */
public class MicStatusManager implements Observer<UserInfoBean> {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile MicStatusManager sInstance = null;

    // 主麦状态
    private HostStatusEntity mHostStatusEntity;
    private ArrayList<RoomInfoEntity> mListRoomInfo;
    // 当前坐标
    private int currentRoomIndex;

    /**
     * The second null check inside the lock stops two threads that race on the first call from
     * each creating a manager.
     */
    public static MicStatusManager getInstance() {
        if (sInstance == null) {
            synchronized (MicStatusManager.class) {
                if (sInstance == null) {
                    sInstance = new MicStatusManager();
                }
            }
        }
        return sInstance;
    }

    private MicStatusManager() {
        initHostStatus();
    }

    /**
     * Creates the host state and subscribes only while mHostStatusEntity is null; after
     * destroyRoom or closeRoom it is non-null, so a call then does nothing.
     */
    public void initHostStatus() {
        if (mHostStatusEntity == null) {
            synchronized (MicStatusManager.class) {
                if (mHostStatusEntity == null) {
                    mHostStatusEntity = new HostStatusEntity();
                    LiveBus.getDefault().absSubscribe(CommonEventKey.UPDATE_USER_INFO, UserInfoBean.class).observeForever(this);
                }
            }
        }
    }

    public void setListRoomInfo(ArrayList<RoomInfoEntity> roomInfoList) {
        this.mListRoomInfo = roomInfoList;
    }


    public void setCurrentRoomIndex(int currentIndex) {
        this.currentRoomIndex = currentIndex;
    }

    public ArrayList<RoomInfoEntity> getListRoomInfo() {
        return mListRoomInfo;
    }

    public int getCurrentRoomIndex() {
        return currentRoomIndex;
    }


    public void setmHostStatusEntity(HostStatusEntity hostStatusEntity) {
        mHostStatusEntity = hostStatusEntity;
    }

    public HostStatusEntity getHostStatusEntity() {
        return mHostStatusEntity;
    }

    /**
     * True only when this device is playing music, the notice is a music-player change, a current
     * user exists, and the notice uid differs from that user's; a notice from the user's own uid
     * gives false.
     */
    public boolean needStopPlayMusic(NotifyMsgBodyEntity notifyEntity) {
        if (mHostStatusEntity.isSelfPlayingMusic() && notifyEntity.getNotifyType() == NotifyMsgBodyEntity.NOTIFY_MSG_TYPE_MUSIC_PLAYER_CHANGE) {
            if (AppMemContext.getUserEntiry() != null) {
                if (!TextUtils.equals(notifyEntity.getUid(), AppMemContext.getUserEntiry().getUid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 更新麦位状态--包括主麦位
     */
    public void updateMicStatus(int type, P2RoomMsgBodyEntity p2RoomMsgBodyEntity) {
        // 102 is taken as going up a seat and 103 as going down; any other type changes nothing.
        switch (type) {
            case 102:
                dealUpMic(p2RoomMsgBodyEntity);
                break;
            case 103:
                dealDownMic(p2RoomMsgBodyEntity);
                break;
            default:
                break;
        }
    }

    // 更新当前用户切换后的麦位位置
    public void updateChangeMicStatus(P2RoomMsgBodyEntity p2RoomMsgBodyEntity) {
        // Only the current user's own switch is recorded; a micSite that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        if (AppMemContext.getUserEntiry() != null && TextUtils.equals(p2RoomMsgBodyEntity.getUid(), AppMemContext.getUserEntiry().getUid())) {
            mHostStatusEntity.setMicSelfPosition(Integer.parseInt(p2RoomMsgBodyEntity.getMicSite()));
            LogUtils.d("MicStatusManager", "切麦更新: 用户从某位置切换到 " + p2RoomMsgBodyEntity.getMicSite() + ", 静音状态=" + p2RoomMsgBodyEntity.getIsMute() + "/" + p2RoomMsgBodyEntity.getIsAnchorMute());
        }
    }

    /**
     * Seat "0" is the host seat. Anyone leaving it clears the host fields, but only the current
     * user's own leave clears selfOnMic and posts false on EVENT_UI_MIC_HEART_LIVE.
     */
    private void dealDownMic(P2RoomMsgBodyEntity p2RoomMsgBodyEntity) {
        if (AppMemContext.getUserEntiry() != null && TextUtils.equals(p2RoomMsgBodyEntity.getUid(), AppMemContext.getUserEntiry().getUid())) {
            AppMemContext.setSelfOnMic(false);    // 更新当前用户下麦状态
            if (TextUtils.equals(p2RoomMsgBodyEntity.getMicSite(), "0")) {
                mHostStatusEntity.setHostOnMic(false);
                mHostStatusEntity.setHostOnline(null);
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_MIC_HEART_LIVE, false);
            }
        } else {
            if (TextUtils.equals(p2RoomMsgBodyEntity.getMicSite(), "0")) {
                mHostStatusEntity.setHostOnMic(false);
                mHostStatusEntity.setHostOnline(null);
            }
        }
    }

    /**
     * Taking seat "0" builds the host entry from the message, not speaking and with isMute 1, and
     * posts true only for the current user. A non-zero seat is stored as the user's position only
     * when it is the current user, and micSite is parsed the same way.
     */
    private void dealUpMic(P2RoomMsgBodyEntity p2RoomMsgBodyEntity) {
        if (AppMemContext.getUserEntiry() != null && TextUtils.equals(p2RoomMsgBodyEntity.getUid(), AppMemContext.getUserEntiry().getUid())) {
            AppMemContext.setSelfOnMic(true);    // 更新当前用户上麦状态
            if (TextUtils.equals(p2RoomMsgBodyEntity.getMicSite(), "0")) {
                mHostStatusEntity.setHostOnMic(true);
                mHostStatusEntity.setHostOnline(RoomUtils.getSocketOnlineMicEntiry(p2RoomMsgBodyEntity));
                mHostStatusEntity.getHostOnline().setSpeak(false);       // 开播前
                mHostStatusEntity.getHostOnline().setIsMute(1);        // 开播前
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_MIC_HEART_LIVE, true);
            } else {
                //上普通麦
                LogUtils.e("MicStatusManager", "dealUpMic: 2020/2/17 我的麦位位置====" + p2RoomMsgBodyEntity.getMicSite());
                mHostStatusEntity.setMicSelfPosition(Integer.parseInt(p2RoomMsgBodyEntity.getMicSite()));
            }
        } else {
            if (TextUtils.equals(p2RoomMsgBodyEntity.getMicSite(), "0")) {
                mHostStatusEntity.setHostOnMic(true);
                mHostStatusEntity.setHostOnline(RoomUtils.getSocketOnlineMicEntiry(p2RoomMsgBodyEntity));
                mHostStatusEntity.getHostOnline().setSpeak(false);
                mHostStatusEntity.getHostOnline().setIsMute(1);
            }
        }
    }

    /**
     * 更新主播属性
     */
    public void updateHostData(OnlineMicEntity onlineMicEntity) {
        // A null entity or an empty uid clears the host entry but leaves hostOnMic unchanged; a
        // valid one sets both.
        if (onlineMicEntity == null || TextUtils.isEmpty(onlineMicEntity.getUid())) {
            mHostStatusEntity.setHostOnline(null);
        } else {
            mHostStatusEntity.setHostOnline(onlineMicEntity);
            mHostStatusEntity.setHostOnMic(true);
            if (AppMemContext.getUserEntiry() != null && TextUtils.equals(onlineMicEntity.getUid(), AppMemContext.getUserEntiry().getUid())) {
            }
        }
    }

    /**
     * 1. 更新开播状态
     */
    public void updateRoomState(int roomStatus) {
        LogUtils.e("headviewheadview", "STATATATATA--------" + roomStatus);
        // 0, 1 and 2 map to NONE, LIVE and LIVE_END; any other value keeps the current status.
        if (roomStatus == 0) {
            mHostStatusEntity.setStatusEnum(LiveStatusEnum.NONE);       // 待开播状态
        } else if (roomStatus == 1) {
            mHostStatusEntity.setStatusEnum(LiveStatusEnum.LIVE);   // 开播中
        } else if (roomStatus == 2) {
            mHostStatusEntity.setStatusEnum(LiveStatusEnum.LIVE_END);   // 已下播
        }
    }

    /**
     * 设置当前用户的身份
     */
    public void setIdentity(String identity) {
        mHostStatusEntity.setIdentity(identity);
    }

    /**
     * 关闭房间--释放资源
     */
    public void destroyRoom() {
        // Swaps in a fresh HostStatusEntity, so code still holding the old one no longer sees
        // updates; the subscription stays in place.
        mHostStatusEntity = null;
        AppMemContext.setRoomUserType(0);   //关闭房间
        setmHostStatusEntity(new HostStatusEntity());
    }

    /**
     * 关闭房间--释放资源
     */
    public void closeRoom() {
        // Resets fields on the same object, unlike destroyRoom, so anything holding it sees the
        // reset.
        mHostStatusEntity.setStatusEnum(LiveStatusEnum.NONE);       // 待开播状态
        mHostStatusEntity.setHotPrice("0");
        mHostStatusEntity.setHostOnline(null);       // 主播信息
        mHostStatusEntity.setHostOnMic(false);       // 主播信息
        mHostStatusEntity.setSelfPlayingMusic(false);    //设置自己当前未播放音乐
        AppMemContext.setRoomUserType(0);   //关闭房间--释放权限
        AppMemContext.setSelfOnMic(false);       // 释放状态
    }


    /**
     * 释放管理器并取消用户信息订阅
     */
    public void destroy() {
        AppMemContext.setRoomUserType(0);   //关闭房间--释放权限
        LiveBus.getDefault().absSubscribe(CommonEventKey.UPDATE_USER_INFO,
                UserInfoBean.class).removeObserver(this);
        // After this, getInstance builds a new manager, and its constructor subscribes again.
        if (sInstance != null) {
            sInstance = null;
        }
    }

    @Override
    public void onChanged(UserInfoBean userInfoBean) {
        // Only the first seat with a matching uid is renamed; TextUtils.equals counts two nulls as
        // equal.
        for (OnlineMicEntity mic : mHostStatusEntity.getmMicList()) {
            if (TextUtils.equals(mic.getUid(), userInfoBean.getUid())) {
                mic.setNickname(userInfoBean.getNickname());
                break;
            }
        }
    }
}
