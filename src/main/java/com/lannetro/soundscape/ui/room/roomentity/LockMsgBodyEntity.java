/*
 * objectFromData reads a lock flag from the JSON key is_lock; getLock and setLock expose it under
 * a shorter name, and a missing key yields 0.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class LockMsgBodyEntity extends BaseMsgBodyEntity {


    private int is_lock;

    public static LockMsgBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, LockMsgBodyEntity.class);
    }

    public int getLock() {
        return is_lock;
    }

    public void setLock(int is_lock) {
        this.is_lock = is_lock;
    }
}
