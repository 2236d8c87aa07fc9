/*
 * Parses a message body whose JSON nests three objects: sender and user each give a nickname, and
 * room gives an rid string and an integer room_type. objectFromData maps each nested JSON object
 * onto the static nested class of the same key, so a body such as
 * {"sender":{"nickname":"a"},"room":{"rid":"7","room_type":1}} yields a null user.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

import java.io.Serializable;

public class FirstSnatchRedPackMsgBodyEntity extends BaseMsgBodyEntity {

    private SenderBean sender;
    private UserBean user;
    private RoomBean room;

    public static FirstSnatchRedPackMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, FirstSnatchRedPackMsgBodyEntity.class);
    }

    public SenderBean getSender() {
        return sender;
    }

    public UserBean getUser() {
        return user;
    }

    public RoomBean getRoom() {
        return room;
    }

    public static class SenderBean implements Serializable {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }

    public static class UserBean implements Serializable {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }

    public static class RoomBean implements Serializable {

        private String rid;
        /**
         * A missing room_type reads as 0, and a non-numeric value makes Gson throw during parsing.
         */
        private int room_type;

        public String getRid() {
            return rid;
        }

        public int getRoom_type() {
            return room_type;
        }
    }
}
