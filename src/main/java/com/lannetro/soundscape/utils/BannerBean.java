/*
 * Banner entry bean, read through public fields and getters, that reports its IBanner type as an
 * int parsed from a string field.
 */
package com.lannetro.soundscape.utils;

import com.lannetro.soundscape.app.base.BaseEntity;
import com.lannetro.soundscape.data.entity.IBanner;

public class BannerBean extends BaseEntity implements IBanner {

    public String icon;
    public String url;
    public int activity_type;
    public String type;
    private int show_type;
    private String title;
    private boolean isGame;
    private int time;

    @Override
    public int getType() {
        // The type is stored as a string and goes through StringUtil.parseInt on each call, so the
        // interface sees an int.
        return StringUtil.parseInt(type);
    }

    public int getShow_type() {
        return show_type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGame() {
        return isGame;
    }

    public String getUrl() {
        return url;
    }

    public int getTime() {
        return time;
    }

    /**
     * time is the only private field with a setter.
     */
    public void setTime(int time) {
        this.time = time;
    }
}
