/*
 * Parses a lock-list message with Gson, making one MicLockStatusEntity per element of the JSON
 * locklist array; the list is null if the key is absent.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

import java.util.List;

public class MicLockBodyEntity extends BaseMsgBodyEntity {

    private List<MicLockStatusEntity> locklist;

    public static MicLockBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, MicLockBodyEntity.class);
    }

    public List<MicLockStatusEntity> getLocklist() {
        return locklist;
    }

    public void setLocklist(List<MicLockStatusEntity> locklist) {
        this.locklist = locklist;
    }
}
