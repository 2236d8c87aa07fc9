/*
 * Lock and anchor-mute state of one mic seat, used as an element of the lock lists in
 * MicListEntity and MicLockBodyEntity.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class MicLockStatusEntity extends BaseEntity {
    private int micNum;
    /**
     * This class fixes no meaning for it; MicSyncEntity documents the same field name with 1 for
     * locked and 2 for unlocked, and 0 is the default when unset.
     */
    private int lock_status;
    private int isAnchorMute;   //主播是否禁音 1 禁音  0 不禁音

    public int getIsAnchorMute() {
        return isAnchorMute;
    }

    public void setIsAnchorMute(int isAnchorMute) {
        this.isAnchorMute = isAnchorMute;
    }

    public int getMicNum() {
        return micNum;
    }

    public void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    public int getLock_status() {
        return lock_status;
    }

    public void setLock_status(int lock_status) {
        this.lock_status = lock_status;
    }


}
