/*
 * Holds the body of a red-packet-sent room message, parsed from JSON by Gson into four nested
 * parts: the sender, the red pack, a zsb block and the room. Gson fills private fields by matching
 * JSON keys to field names, so each key must be spelled exactly as the field is. The nested static
 * classes are plain holders with no logic. The parts are read through the getters and setters.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class SendRedPackMsgBodyEntity extends BaseMsgBodyEntity {

    private SenderBean sender;
    private RedpackBean redpack;
    private ZsbBean zsb;
    private RoomBean room;

    /**
     * Builds a new Gson per call and maps the JSON straight onto this class. Gson returns null for
     * a null or empty string and throws JsonSyntaxException on malformed JSON. Any part whose key
     * is missing stays null, so callers must null-check before reading nested fields.
     */
    public static SendRedPackMsgBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, SendRedPackMsgBodyEntity.class);
    }

    public SenderBean getSender() {
        return sender;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public RedpackBean getRedpack() {
        return redpack;
    }

    public void setRedpack(RedpackBean redpack) {
        this.redpack = redpack;
    }

    public ZsbBean getZsb() {
        return zsb;
    }

    public void setZsb(ZsbBean zsb) {
        this.zsb = zsb;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public static class SenderBean {

        private String uid;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public static class RedpackBean {

        /**
         * The price is kept as text exactly as sent. Callers that need a number must parse it
         * themselves.
         */
        private String price;
        private String redtype;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRedtype() {
            return redtype;
        }

        public void setRedtype(String redtype) {
            this.redtype = redtype;
        }
    }

    public static class ZsbBean {

        private String price;
        private String zsbtype;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getZsbtype() {
            return zsbtype;
        }

        public void setZsbtype(String zsbtype) {
            this.zsbtype = zsbtype;
        }
    }

    public static class RoomBean {

        private String rid;
        private String room_name;
        /**
         * room_type is a primitive, so it reads 0 when the key is absent, while rid and room_name
         * read null.
         */
        private int room_type;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public int getRoom_type() {
            return room_type;
        }

        public void setRoom_type(int room_type) {
            this.room_type = room_type;
        }
    }




}
