/*
 * Holds allNickName as one string plus a uid list of UidBean elements.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GiftMoreRunwayUserEntity extends BaseEntity {

    private List<UidBean> uid;
    private String allNickName;

    public List<UidBean> getUid() {
        return uid;
    }

    public String getAllNickName() {
        return allNickName;
    }

    /**
     * UidBean declares no fields, so a parsed element keeps nothing but its place in the list, and
     * only the list size carries information.
     */
    public static class UidBean implements Serializable {
    }
}
