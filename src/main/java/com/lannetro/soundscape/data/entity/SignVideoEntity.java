/*
 * Read-only status and video URL strings; status is text, not a number, so compare it as a String.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class SignVideoEntity extends BaseEntity {

    private String status;
    private String video_url;

    public String getStatus() {
        return status;
    }

    public String getVideo_url() {
        return video_url;
    }
}
