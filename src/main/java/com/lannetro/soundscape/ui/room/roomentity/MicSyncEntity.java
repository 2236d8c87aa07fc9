/*
 * Holds, for one mic seat, who sits there, its two mute flags and its lock status, plus a flag set
 * locally on the client, per its own comment. Unlike the other mic entities, micNum is a String
 * here, so comparing it with an int micNum needs parsing; for example, Integer.parseInt("3") gives
 * 3.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class MicSyncEntity extends BaseEntity {

    private String uid;
    /**
     * Being a String, a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String micNum;
    private int isAnchorMute;   //主播是否禁音 1 禁音  0 不禁音
    private int isUserMute;         //是否自己禁音 1 静音  0 不静音
    private int lock_status;  //1：加锁，2：解锁


    /**
     * 本地自定义字段：
     * 自己是否在普通麦(非静音麦位)上
     *
     */
    private boolean isSelfOnNormalMic;

    /**
     * Changes only through setSelfOnNormalMic and defaults to false, which reads as not on a
     * normal mic.
     */
    public boolean isSelfOnNormalMic() {
        return isSelfOnNormalMic;
    }

    public void setSelfOnNormalMic(boolean selfOnNormalMic) {
        isSelfOnNormalMic = selfOnNormalMic;
    }


    public int getLock_status() {
        return lock_status;
    }

    public void setLock_status(int lock_status) {
        this.lock_status = lock_status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMicNum() {
        return micNum;
    }

    public void setMicNum(String micNum) {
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
     * Includes the local isSelfOnNormalMic flag next to the seat fields, so log output shows both.
     */
    @Override
    public String toString() {
        return "MicSyncEntity{" +
                "uid='" + uid + '\'' +
                ", micNum='" + micNum + '\'' +
                ", isAnchorMute=" + isAnchorMute +
                ", isUserMute=" + isUserMute +
                ", lock_status=" + lock_status +
                ", isSelfOnNormalMic=" + isSelfOnNormalMic +
                '}';
    }
}
