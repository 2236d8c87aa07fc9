/*
 * Carries duration, size and key strings and an int named third, all exposed through getters only;
 * third reads 0 when it was never set.
 */
package com.lannetro.soundscape.ui.room.music;

import com.lannetro.soundscape.app.base.BaseEntity;

public class UploadMusicResponseEntity extends BaseEntity {

    private String duration;
    private String size;
    private String key;
    private int third;

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getKey() {
        return key;
    }

    public int getThird() {
        return third;
    }
}
