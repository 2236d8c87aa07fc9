/*
 * Adds a read-only int type to BaseMsgBodyEntity; it reads 0 when unset.
 */
package com.lannetro.soundscape.ui.room.roomentity;

public class BaseHeadLineMsgBodyEntity extends BaseMsgBodyEntity {

    private int type;

    public int getType() {
        return type;
    }
}
