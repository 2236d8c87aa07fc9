/*
 * Holds one content string behind a getter; nothing in this class sets it.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class RecordVoiceEntity extends BaseEntity {

    private String content;

    public String getContent() {
        return content;
    }
}
