/*
 * Read-only holder of a single nickname string, null until filled.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class RoomNameEntity extends BaseEntity {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
