/*
 * Lists three live states, each tied to a fixed int code: 0 none, 1 live, 2 ended.
 */
package com.lannetro.soundscape.ui.room.roomentity;

public enum LiveStatusEnum{
    NONE(0),
    // 直播中
    LIVE(1),
    // 直播结束
    LIVE_END(2);
    private final int mStatus;

    LiveStatusEnum(int status){
        this.mStatus=status;
    }
}
