/*
 * Read-only topic with content and title strings, null until filled.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class TopicEntity extends BaseEntity {

    private String topic_content;
    private String topic_title;

    public String getTopic_content() {
        return topic_content;
    }

    public String getTopic_title() {
        return topic_title;
    }
}
