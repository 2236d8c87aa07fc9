/*
 * Snapshot of a room's mic area: the seats in miclist, per-seat mute states in muteList, per-seat
 * lock states in locklist, plus applyNum, a time, mute flags and a uid. Each list holds separate
 * objects, and nothing here joins them. The class only stores whatever values were set, with no
 * checks.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;

import java.util.List;

public class MicListEntity extends BaseEntity {

    private List<OnlineMicEntity> miclist;
    private int applyNum;
    private long time;
    private int isMute;         //是否静音 1 静音  0 不静音
    private int isAnchorMute;   //主播是否禁音 1 禁音  0 不禁音
    /**
     * Held as a String here, while InviteUpMicBodyEntity keeps uid as an int, so comparing across
     * the two needs a conversion such as String.valueOf.
     */
    private String uid;
    /**
     * Both lists stay null until set; their elements each carry a micNum, so a seat's mute and
     * lock state can be looked up by mic number.
     */
    private List<MicMuteStatusEntity> muteList;
    private List<MicLockStatusEntity> locklist;
    /**
     * user_mute and user_iden are raw ints whose meaning this class does not fix; both default to
     * 0.
     */
    private int user_mute;
    private int user_iden;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    public List<MicMuteStatusEntity> getMuteList() {
        return muteList;
    }

    public void setMuteList(List<MicMuteStatusEntity> muteList) {
        this.muteList = muteList;
    }

    public List<MicLockStatusEntity> getLocklist() {
        return locklist;
    }

    public void setLocklist(List<MicLockStatusEntity> locklist) {
        this.locklist = locklist;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public int getUser_mute() {
        return user_mute;
    }

    public void setUser_mute(int user_mute) {
        this.user_mute = user_mute;
    }

    public List<OnlineMicEntity> getMiclist() {
        return miclist;
    }

    public void setMiclist(List<OnlineMicEntity> miclist) {
        this.miclist = miclist;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public int getUser_iden() {
        return user_iden;
    }

    public void setUser_iden(int user_iden) {
        this.user_iden = user_iden;
    }
}
