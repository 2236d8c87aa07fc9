/*
 * Carries only a fan group name, a BaseEntity field with plain accessors that stays null until
 * set.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class JoinFansEntity extends BaseEntity {
    private String fansGroupName;

    public String getFansGroupName() {
        return fansGroupName;
    }

    public void setFansGroupName(String fansGroupName) {
        this.fansGroupName = fansGroupName;
    }
}
