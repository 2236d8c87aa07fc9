/*
 * Holds one track's name, singer, duration, size, URL, id, type and a nickname, plus a select flag
 * that can be toggled in place.
 */
package com.lannetro.soundscape.ui.room.music;

import com.lannetro.soundscape.app.base.BaseEntity;

public class OnlineMusicEntity extends BaseEntity {

    private String music_name;
    private String music_singer;
    private String music_duration;
    private String nickname;
    /**
     * This is the only field the class lets callers change after the object is filled, and it
     * starts false.
     */
    private boolean select;
    private String music_url;
    private String music_id;
    private String type;
    /**
     * Duration and size are strings, so any arithmetic or sorting on them means parsing them
     * first.
     */
    private String music_size;

    public String getMusic_name() {
        return music_name;
    }

    public String getMusic_singer() {
        return music_singer;
    }

    public String getMusic_duration() {
        return music_duration;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getMusic_url() {
        return music_url;
    }

    public String getMusic_id() {
        return music_id;
    }

    public String getType() {
        return type;
    }

    public String getMusic_size() {
        return music_size;
    }
}
