/*
 * Message body with three ints, endtime, type and isluck, parsed by objectFromData; each missing
 * key reads as 0, and endtime holds at most 2147483647.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class GameStatusMsgBodyEntity extends BaseMsgBodyEntity {

    private int endtime;
    private int type;
    private int isluck;

    public static GameStatusMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, GameStatusMsgBodyEntity.class);
    }

    public int getEndtime() {
        return endtime;
    }

    public int getType() {
        return type;
    }

    public int getIsluck() {
        return isluck;
    }
}
