/*
 * Process-wide singleton that relays each Agora speaker-volume array to at most two listeners, one
 * for the room content and one for the header view. Each setter replaces the previous listener of
 * its kind. destroy clears both listeners and drops the instance, so the next getInstance builds a
 * new one.
 */
package com.lannetro.soundscape.ui.room.roomview;

import com.lannetro.soundscape.ui.room.roomadapter.ILiveRoomContentListener;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 *
 * 管理RecycleView 和 HeadView 声音警波
 */

public class LiveRoomContentManager {

    /**
     * volatile makes the fully constructed instance visible to other threads in the double-checked
     * getInstance.
     */
    private static volatile LiveRoomContentManager sInstance;

    private ILiveRoomContentListener iLiveRoomContentListener;
    private ILiveRoomHeadViewListener iLiveRoomHeadViewListener;

    public static LiveRoomContentManager getInstance() {
        // 双重检查锁定模式，有两个为空的判断是为了多线程方面的处理
        // 当然 instance 需要加上 volatile 关键字
        if (sInstance == null) {
            synchronized (LiveRoomContentManager.class) {
                if (sInstance == null) {
                    sInstance = new LiveRoomContentManager();
                }
            }
        }
        return sInstance;
    }

    // 将构造函数私有化
    private LiveRoomContentManager() {}

    // 更新声音波纹
    public void updateMicSpeaker(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        // Each listener is skipped while unset, so updates that arrive before registration or
        // after destroy are dropped.
        if (iLiveRoomContentListener != null) iLiveRoomContentListener.micSpeaker(speakers);
        if (iLiveRoomHeadViewListener != null) iLiveRoomHeadViewListener.micSpeaker(speakers);
    }

    public void setLiveRoomContentListener(ILiveRoomContentListener iLiveRoomContentListener) {
        this.iLiveRoomContentListener = iLiveRoomContentListener;
    }

    public void setLiveRoomHeadViewListener(ILiveRoomHeadViewListener iLiveRoomHeadViewListener) {
        this.iLiveRoomHeadViewListener = iLiveRoomHeadViewListener;
    }
    public void destroy(){
        if (iLiveRoomContentListener != null) {
            iLiveRoomContentListener = null;
        }
        if (iLiveRoomHeadViewListener != null) {
            iLiveRoomHeadViewListener = null;
        }
        // Any code still holding the old reference keeps a manager with both listeners cleared, so
        // its updateMicSpeaker calls reach no one.
        sInstance = null;
    }
}
