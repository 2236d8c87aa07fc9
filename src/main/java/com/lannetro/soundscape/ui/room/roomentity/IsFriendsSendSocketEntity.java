/*
 * Message body with nickname, uid and a check flag, parsed by objectFromData. check is false when
 * the JSON lacks it, and setCheck lets it be changed after parsing, while nickname and uid stay
 * read-only.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class IsFriendsSendSocketEntity extends BaseMsgBodyEntity {

    private String nickname;
    private String uid;
    private boolean check;

    public static IsFriendsSendSocketEntity objectFromData(String str) {
        return new Gson().fromJson(str, IsFriendsSendSocketEntity.class);
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
