/*
 * Holds an invitation to take a mic, built from JSON by Gson in objectFromData. It carries a uid,
 * the mic number and a request time, all as ints, plus two mute flags where 1 means muted and 0
 * means not: one for the mic itself and one set by the anchor.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class InviteUpMicBodyEntity extends BaseMsgBodyEntity {

    private int uid;
    private int micNum;
    private int requestTime;
    private int isMute;         //是否静音 1 静音  0 不静音
    private int isAnchorMute;   //主播是否禁音 1 禁音  0 不禁音

    /**
     * Fields missing from the JSON come back as 0, which for both mute fields reads as not muted.
     */
    public static InviteUpMicBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, InviteUpMicBodyEntity.class);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getMicNum() {
        return micNum;
    }

    public void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    public int getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(int requestTime) {
        this.requestTime = requestTime;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public int getIsAnchorMute() {
        return isAnchorMute;
    }

    public void setIsAnchorMute(int isAnchorMute) {
        this.isAnchorMute = isAnchorMute;
    }
}
