/*
 * Read-only nickname and uid pair; with no setters or constructor arguments, both fields stay null
 * unless written by reflection.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class FansRedPackAnchorEntity extends BaseEntity {

    private String nickname;
    private String uid;

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }
}
