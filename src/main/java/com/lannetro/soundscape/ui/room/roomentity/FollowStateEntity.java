/*
 * Holds one integer follow flag read through getIsFollow; it is 0 until filled.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class FollowStateEntity extends BaseEntity {

    private int isFollow;

    public int getIsFollow() {
        return isFollow;
    }
}
