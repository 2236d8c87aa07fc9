/*
 * Read-only room management data: an id, a topic title and content, and a tag, with getters only.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class RoomManageInfoEntity extends BaseEntity {

    /**
     * A primitive int, so an absent value reads as 0 rather than null.
     */
    private int rid;
    private String topic_title;
    private String topic_content;
    private String tag;

    public int getRid() {
        return rid;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public String getTopic_content() {
        return topic_content;
    }

    public String getTag() {
        return tag;
    }
}
