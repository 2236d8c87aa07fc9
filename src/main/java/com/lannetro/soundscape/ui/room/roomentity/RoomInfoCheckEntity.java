/*
 * Read-only holder of a room's content, r_name and cover strings; with no setters or constructor,
 * each stays null unless filled by reflection.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class RoomInfoCheckEntity extends BaseEntity {

    private String content;
    private String r_name;
    private String cover;

    public String getContent() {
        return content;
    }

    public String getR_name() {
        return r_name;
    }

    public String getCover() {
        return cover;
    }
}
