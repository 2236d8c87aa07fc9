/*
 * Message body with micNum, dstuid, uid and two int flags, isAnchorMute and isMute, parsed by
 * objectFromData. micNum and both uids are strings, so Gson reads a JSON number for them as its
 * text, and a missing flag reads as 0.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class P2PMsgBodyEntity extends BaseMsgBodyEntity {

    private String micNum;
    private String dstuid;
    private int isAnchorMute;
    private int isMute;
    private String uid;

    public static P2PMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, P2PMsgBodyEntity.class);
    }

    public String getMicNum() {
        return micNum;
    }

    public String getDstuid() {
        return dstuid;
    }

    public int getIsAnchorMute() {
        return isAnchorMute;
    }

    public int getIsMute() {
        return isMute;
    }

    public String getUid() {
        return uid;
    }
}
