/*
 * A read-only username and head image URL pair; each getter returns null when its value was never
 * assigned.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class RandomNameHeadEntity extends BaseEntity {

    private String head_img;
    private String username;

    public String getHead_img() {
        return head_img;
    }

    public String getUsername() {
        return username;
    }
}
