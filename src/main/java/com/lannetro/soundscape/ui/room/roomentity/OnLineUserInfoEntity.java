/*
 * Wraps a single list of UserEntity items under the key list, exposed read-only; it is null until
 * filled.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;
import com.lannetro.soundscape.data.entity.UserEntity;

import java.util.List;

public class OnLineUserInfoEntity extends BaseEntity {

    private List<UserEntity> list;

    public List<UserEntity> getList() {
        return list;
    }
}
