/*
 * Parses a notification message body holding a user id and a numeric notify type, using Gson.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class NotifyMsgBodyEntity extends BaseMsgBodyEntity {

    /**
     * Value of notifyType for a music player change; a missing notifyType leaves 0, which matches
     * no constant here.
     */
    public static final int NOTIFY_MSG_TYPE_MUSIC_PLAYER_CHANGE = 1;

    public String uid;
    public int notifyType;

    public static NotifyMsgBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, NotifyMsgBodyEntity.class);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }
}
