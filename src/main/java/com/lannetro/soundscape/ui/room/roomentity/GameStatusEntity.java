/*
 * Data holder for a room's game status, with an end time, a room id, a luck time and a luck flag,
 * all read and written through getters and setters.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class GameStatusEntity extends BaseEntity {

    /**
     * Stored as a long, so large time values fit without overflow. This class does no conversion
     * on them.
     */
    private long endtime;
    /**
     * Here the room id is a String, while some message bodies in this package hold it as an int.
     */
    private String rid;
    private long lucktime;
    /**
     * An int flag whose meaning depends on the values the server sends. It defaults to 0.
     */
    private int isluck;

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public long getLucktime() {
        return lucktime;
    }

    public void setLucktime(long lucktime) {
        this.lucktime = lucktime;
    }

    public int getIsluck() {
        return isluck;
    }

    public void setIsluck(int isluck) {
        this.isluck = isluck;
    }
}
