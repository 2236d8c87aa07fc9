/*
 * Wall message parsed from JSON into room info, sender details and a content string, the last two
 * each with their own text.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

import java.io.Serializable;

public class UpWallMsgBodyEntity extends BaseMsgBodyEntity {

    /**
     * Room details from the nested roominfo object; null when the key is absent.
     */
    private RoominfoBean roominfo;
    private SenderBean sender;
    /**
     * Top-level content, a separate JSON key from the sender's own content field.
     */
    private String content;

    public static UpWallMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, UpWallMsgBodyEntity.class);
    }

    public RoominfoBean getRoominfo() {
        return roominfo;
    }

    public SenderBean getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    /**
     * Static nested and Serializable; wealth_level and headimage are kept as unparsed strings.
     */
    public static class SenderBean implements Serializable {

        private String wealth_level;
        private String nickname;
        private String headimage;
        private String content;

        public String getWealth_level() {
            return wealth_level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimage() {
            return headimage;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * roomtype is a string here while rid is an int, so the two read differently from the JSON.
     */
    public static class RoominfoBean implements Serializable {

        private String roomtype;
        /**
         * Primitive int; a missing rid reads as 0.
         */
        private int rid;

        public String getRoomtype() {
            return roomtype;
        }

        public int getRid() {
            return rid;
        }
    }
}
