/*
 * Holds one int type, read through a getter; it is 0 unless set.
 */
package com.lannetro.soundscape.ui.fragment.square.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class ShieldingDataEntity extends BaseEntity {

    private int type;

    public int getType() {
        return type;
    }
}
