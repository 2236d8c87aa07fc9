/*
 * Holds is_open_youngsters and is_show_youngsters as primitive booleans, so each is false until
 * set; being Serializable, it can be written with Java serialization.
 */
package com.lannetro.soundscape.data.entity;

import java.io.Serializable;

public class ChooseYoungBoyEntity implements Serializable {
    private boolean is_open_youngsters;
    private boolean is_show_youngsters;

    public boolean isIs_open_youngsters() {
        return is_open_youngsters;
    }

    public void setIs_open_youngsters(boolean is_open_youngsters) {
        this.is_open_youngsters = is_open_youngsters;
    }

    public boolean isIs_show_youngsters() {
        return is_show_youngsters;
    }

    public void setIs_show_youngsters(boolean is_show_youngsters) {
        this.is_show_youngsters = is_show_youngsters;
    }
}
