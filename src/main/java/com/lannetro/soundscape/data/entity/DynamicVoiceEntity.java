/*
 * Voice clip attached to a post: its file path plus a length, given either as the integer
 * truthDuration or as the duration string.
 */
package com.lannetro.soundscape.data.entity;

import android.text.TextUtils;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DynamicVoiceEntity extends BaseEntity {
    /**
     * duration : 1
     * voiceurl : 20180424/voice20180424094722175.amr
     */

    private String duration;
    private String voiceurl;

    private int truthDuration;

    public DynamicVoiceEntity() {
    }

    /**
     * Leaves duration null, so a truthDuration of 0 here makes getTruthDuration return 0.
     */
    public DynamicVoiceEntity(int truthDuration, String voiceurl) {
        this.truthDuration = truthDuration;
        this.voiceurl = voiceurl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVoiceurl() {
        return voiceurl;
    }

    public void setVoiceurl(String voiceurl) {
        this.voiceurl = voiceurl;
    }

    /**
     * Setting 0 brings back the fallback to the duration string.
     */
    public void setTruthDuration(int truthDuration) {
        this.truthDuration = truthDuration;
    }

    // truthDuration为0时取duration的整数部分
    public int getTruthDuration() {
        if (truthDuration != 0) {
            return truthDuration;
        }else {

            // Drops the fraction: "12.7" gives 12 and "8" gives 8. A missing, empty or
            // non-numeric duration gives 0.
            if (TextUtils.isEmpty(duration)) {
                return 0;
            }
            // split takes a regex, so the dot is escaped; an unescaped "." would match every
            // character and leave no parts.
            String[] split = duration.split("\\.");
            // An input of only dots, such as ".", splits into zero parts and lands in the else
            // branch. ".5" gives an empty first part that parseInt rejects, so it also returns 0.
            if (split.length > 0) {

                String s = split[0];
                try {
                    return Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    }
}
