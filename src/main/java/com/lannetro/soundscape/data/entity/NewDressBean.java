/*
 * Holds counters for new dress-up, badge, avatar frame and mount items. Each counter becomes a
 * has-new flag by testing whether it is above zero.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

/**
 * @describe 新装扮提示
 */
public class NewDressBean extends BaseEntity {

    private int badge;
    private int avatarframe;
    private int dressup;
    /**
     * Has no getter and is read only through hasNewCar.
     */
    private int car;//坐骑

    public int getBadge() {
        return badge;
    }

    public int getAvatarframe() {
        return avatarframe;
    }

    public int getDressup() {
        return dressup;
    }

    /**
     * Example: dressup 2 gives true, while 0 or any negative count gives false.
     */
    public boolean hasNewDress() {
        return dressup > 0;
    }

    /**
     * Resets only dressup, so hasNewDress turns false while the badge, frame and car flags keep
     * their values.
     */
    public void clearState() {
        dressup = 0;
    }

    public boolean hasNewBadge() {
        return badge > 0;
    }

    public boolean hasNewFrame() {
        return avatarframe > 0;
    }

    public boolean hasNewCar() {
        return car > 0;
    }
}
