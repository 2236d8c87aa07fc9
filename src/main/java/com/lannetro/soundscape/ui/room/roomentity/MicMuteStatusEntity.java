/*
 * Mute state of one mic seat: micNum plus two separate flags, one set by the anchor and one by the
 * seat's user, each 1 for muted and 0 for not.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class MicMuteStatusEntity extends BaseEntity {
    private int micNum;
    private int isAnchorMute;   //主播是否禁音 1 禁音  0 不禁音
    private int isUserMute;         //是否自己禁音 1 静音  0 不静音

    public int getMicNum() {
        return micNum;
    }

    public void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    public int getIsAnchorMute() {
        return isAnchorMute;
    }

    public void setIsAnchorMute(int isAnchorMute) {
        this.isAnchorMute = isAnchorMute;
    }

    public int getIsUserMute() {
        return isUserMute;
    }

    public void setIsUserMute(int isUserMute) {
        this.isUserMute = isUserMute;
    }

    /**
     * Prints the three ints; for example, MicMuteStatusEntity{micNum=2, isAnchorMute=1,
     * isUserMute=0} is seat 2 muted by the anchor only.
     */
    @Override
    public String toString() {
        return "MicMuteStatusEntity{" +
                "micNum=" + micNum +
                ", isAnchorMute=" + isAnchorMute +
                ", isUserMute=" + isUserMute +
                '}';
    }
}
