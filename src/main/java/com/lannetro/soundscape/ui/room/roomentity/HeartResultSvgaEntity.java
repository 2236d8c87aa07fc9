/*
 * Read-only holder of four strings, effect1 to effect4, each with its own getter and no setter;
 * any slot not filled stays null, so each needs its own null check.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class HeartResultSvgaEntity extends BaseEntity {

    private String effect1;
    private String effect2;
    private String effect3;
    private String effect4;

    public String getEffect1() {
        return effect1;
    }

    public String getEffect2() {
        return effect2;
    }

    public String getEffect3() {
        return effect3;
    }

    public String getEffect4() {
        return effect4;
    }
}
