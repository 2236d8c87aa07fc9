/*
 * Topic message body parsed from JSON into a content string and a title string.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class TopicMsgBodyEntity extends BaseMsgBodyEntity {

    private String content;
    private String title;

    /**
     * A new default Gson per call; absent keys leave content or title null.
     */
    public static TopicMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, TopicMsgBodyEntity.class);
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
