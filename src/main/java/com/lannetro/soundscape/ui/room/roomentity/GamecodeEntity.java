/*
 * Bundles a code, appId, appChannel, a role number, a list of player ids as Longs and a roomId.
 * Only roomId has a setter, so a room id can be attached after the object is filled while the
 * other values stay as received.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class GamecodeEntity extends BaseEntity {

    private List<Long> player_list;
    private String code;
    private String appId;
    private String appChannel;
    private int role;
    private int roomId;

    public List<Long> getPlayer_list() {
        return player_list;
    }

    public String getCode() {
        return code;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public int getRole() {
        return role;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
