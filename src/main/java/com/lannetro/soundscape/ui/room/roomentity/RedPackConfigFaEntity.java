/*
 * Holds one ArrayList of Integer named times; getTimes returns that same list, so changes made
 * through it alter this object.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.ArrayList;

public class RedPackConfigFaEntity extends BaseEntity {

    private ArrayList<Integer> times;

    public ArrayList<Integer> getTimes() {
        return times;
    }
}
