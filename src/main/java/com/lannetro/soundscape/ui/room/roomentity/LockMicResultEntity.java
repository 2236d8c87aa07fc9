/*
 * Holds the result of locking or unlocking one mic seat: the room id, the mic number, and a type
 * where 1 locks and 2 unlocks.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.annotations.SerializedName;
import com.lannetro.soundscape.app.base.BaseEntity;

public class LockMicResultEntity extends BaseEntity {
    /**
     * 房间ID
     */
    @SerializedName("rid")
    public Integer rid;
    /**
     * 麦位
     */
    @SerializedName("micnum")
    public Integer micnum;

    /**
     * 锁麦类型 1：加锁，2：解锁
     */
    @SerializedName("type")
    public Integer type;

    public Integer getRid() {
        return rid;
    }

    public void setRid(Integer rid) {
        this.rid = rid;
    }

    public Integer getMicnum() {
        return micnum;
    }

    public void setMicnum(Integer micnum) {
        this.micnum = micnum;
    }

    /**
     * Returns the boxed value, so an expression such as getType() == 1 unboxes it and throws
     * NullPointerException when the JSON had no type key.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
