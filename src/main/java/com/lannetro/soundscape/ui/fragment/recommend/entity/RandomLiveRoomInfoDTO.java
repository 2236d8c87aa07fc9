/*
 * Holds rid and room_type, both strings, behind getters only; nothing in this class assigns them.
 */
package com.lannetro.soundscape.ui.fragment.recommend.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class RandomLiveRoomInfoDTO extends BaseEntity {

    private String rid;
    private String room_type;

    public String getRid() {
        return rid;
    }

    public String getRoom_type() {
        return room_type;
    }
}
