/*
 * Holds a type code, an avatar string and a text string, all filled through setters; type can be
 * set but this class offers no getter for it.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DanmakuEntity extends BaseEntity {

    private int type;
    private String avatar;
    private String text;

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
