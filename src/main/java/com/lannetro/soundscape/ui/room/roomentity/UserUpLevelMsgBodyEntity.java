/*
 * Level-up message parsed from JSON: the user's id as a string, with identity and level as ints.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class UserUpLevelMsgBodyEntity extends BaseMsgBodyEntity {

    private String uid;
    /**
     * Both identity and level are primitive ints, so an absent key gives 0 rather than null.
     */
    private int identity;
    private int level;

    public static UserUpLevelMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, UserUpLevelMsgBodyEntity.class);
    }

    public String getUid() {
        return uid;
    }

    public int getIdentity() {
        return identity;
    }

    public int getLevel() {
        return level;
    }
}
