/*
 * Voice clip data behind getters: sound_url, status and duration, all strings, so duration must be
 * parsed before any arithmetic.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class UserDataVoiceEntity extends BaseEntity {

    private String sound_url;
    private String status;
    private String duration;

    public String getSound_url() {
        return sound_url;
    }

    public String getStatus() {
        return status;
    }

    public String getDuration() {
        return duration;
    }
}
