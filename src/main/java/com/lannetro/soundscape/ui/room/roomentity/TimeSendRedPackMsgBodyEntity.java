/*
 * Timed red pack message parsed from JSON into two nested beans, one for the sender and one for
 * the room.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

import java.io.Serializable;

public class TimeSendRedPackMsgBodyEntity extends BaseMsgBodyEntity {

    private SenderBean sender;
    private RoomBean room;

    /**
     * Gson fills sender and room from nested JSON objects; either is null when its key is missing.
     */
    public static TimeSendRedPackMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, TimeSendRedPackMsgBodyEntity.class);
    }

    public SenderBean getSender() {
        return sender;
    }

    public RoomBean getRoom() {
        return room;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; holds only the sender's
     * nickname.
     */
    public static class SenderBean implements Serializable {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Room the red pack belongs to; rid stays a string while room_type is an int.
     */
    public static class RoomBean implements Serializable {

        private String rid;
        private String room_name;
        /**
         * Primitive int, so a missing room_type reads as 0.
         */
        private int room_type;

        public String getRid() {
            return rid;
        }

        public String getRoom_name() {
            return room_name;
        }

        public int getRoom_type() {
            return room_type;
        }
    }
}
