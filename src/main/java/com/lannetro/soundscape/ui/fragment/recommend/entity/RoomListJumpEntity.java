/*
 * Setters for rid, room_type and roomType but no getters, so nothing in this class reads the
 * values back.
 */
package com.lannetro.soundscape.ui.fragment.recommend.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class RoomListJumpEntity extends BaseEntity {

    private String rid;
    private String room_type;
    private String roomType;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
