/*
 * Identifies a room by its final rid and room_type plus an optional uid. The two-argument
 * constructor leaves uid null, and no field has a setter, so instances never change after
 * construction.
 */
package com.lannetro.soundscape.ui.fragment.square.entity;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    private final int rid;
    private final int room_type;
    private String uid;

    public RoomInfo(int rid, int room_type, String uid) {
        this.rid = rid;
        this.room_type = room_type;
        this.uid = uid;
    }

    public RoomInfo(int rid, int room_type) {
        this.rid = rid;
        this.room_type = room_type;
    }

    public int getRid() {
        return rid;
    }

    public int getRoom_type() {
        return room_type;
    }

    public String getUid() {
        return uid;
    }
}
