/*
 * Carries a mute update parsed by Gson. It has the user's own mute flag and the anchor's mute
 * flag, each 1 for muted and 0 for not, the uid as a String, and miclist as a list of per-seat
 * MicMuteStatusEntity entries.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

import java.util.List;

public class MicMuteBodyEntity extends BaseMsgBodyEntity {

    private int isUserMute;         //是否自己禁音 1 静音  0 不静音
    private int isAnchorMute;   //主播是否禁音 1 禁音  0 不禁音
    private String uid;
    private List<MicMuteStatusEntity> miclist;


    public int getIsUserMute() {
        return isUserMute;
    }

    public void setIsUserMute(int isUserMute) {
        this.isUserMute = isUserMute;
    }

    public int getIsAnchorMute() {
        return isAnchorMute;
    }

    public void setIsAnchorMute(int isAnchorMute) {
        this.isAnchorMute = isAnchorMute;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Same Gson parse as the other body entities; here the JSON key for the list is miclist, while
     * MicListEntity names its mute list muteList.
     */
    public static MicMuteBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, MicMuteBodyEntity.class);
    }

    public List<MicMuteStatusEntity> getMiclist() {
        return miclist;
    }

    public void setMiclist(List<MicMuteStatusEntity> miclist) {
        this.miclist = miclist;
    }

}
