/*
 * Body of a room-exit message that carries only a room count, parsed from JSON by Gson.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class ExitRoomBodyEntity extends BaseMsgBodyEntity {

    /**
     * Defaults to 0 when the "roomcount" key is absent, so a missing count looks the same as an
     * empty room.
     */
    private int roomcount;

    public static ExitRoomBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, ExitRoomBodyEntity.class);
    }

    public int getRoomcount() {
        return roomcount;
    }

    public void setRoomcount(int roomcount) {
        this.roomcount = roomcount;
    }
}
