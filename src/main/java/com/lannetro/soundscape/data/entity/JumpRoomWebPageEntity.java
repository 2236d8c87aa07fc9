/*
 * Target of a jump: a room id, a show type and a URL. Every field has a setter, so the client can
 * build one itself, and unset ints read as 0.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class JumpRoomWebPageEntity extends BaseEntity {

    private int roomID;
    private int showType;
    private String url;

    public int getRoomID() {
        return roomID;
    }

    public void setRoomID(int roomID) {
        this.roomID = roomID;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
