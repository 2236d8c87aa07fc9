/*
 * Holds one read-only content string, which is null until it is filled from outside.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class RecordVoiceDto extends BaseEntity {

    private String content;

    public String getContent() {
        return content;
    }
}
