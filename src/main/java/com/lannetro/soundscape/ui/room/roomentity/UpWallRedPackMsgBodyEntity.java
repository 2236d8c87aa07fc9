/*
 * Holds the body of a red-pack-on-wall headline message parsed by Gson. It carries the sender, the
 * room info, the red pack and a time string. Each nested bean has its own toString, so printing
 * the outer entity shows the full tree. The nested beans are plain holders, except RoominfoBean,
 * which converts its stored room type text to an int on read.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class UpWallRedPackMsgBodyEntity extends BaseHeadLineMsgBodyEntity {

    private SenderBean sender;
    private RoominfoBean roominfo;
    private RedpackBean redpack;
    /**
     * time is kept as text as received, unlike the long time in other headline bodies.
     */
    private String time;

    public SenderBean getSender() {
        return sender;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public RoominfoBean getRoominfo() {
        return roominfo;
    }

    public void setRoominfo(RoominfoBean roominfo) {
        this.roominfo = roominfo;
    }

    public RedpackBean getRedpack() {
        return redpack;
    }

    public void setRedpack(RedpackBean redpack) {
        this.redpack = redpack;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * Returns null for null or empty input. Nested beans stay null when their keys are missing.
     */
    public static UpWallRedPackMsgBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, UpWallRedPackMsgBodyEntity.class);
    }

    @Override
    public String toString() {
        return "UpWallRedPackMsgBodyEntity{" +
                "sender=" + sender +
                ", roominfo=" + roominfo +
                ", redpack=" + redpack +
                ", time='" + time + '\'' +
                '}';
    }

    public static class SenderBean {

        private String uid;
        private String nickname;
        private String headimage;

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

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        @Override
        public String toString() {
            return "SenderBean{" +
                    "uid='" + uid + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", headimage='" + headimage + '\'' +
                    '}';
        }
    }

    public static class RoominfoBean {

        /**
         * rid is a primitive and reads 0 when absent.
         */
        private int rid;
        private String roomtitle;
        /**
         * The room type is stored as the raw JSON string, and the getter converts it to an int on
         * each call.
         */
        private String room_type;

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public String getRoomtitle() {
            return roomtitle;
        }

        public void setRoomtitle(String roomtitle) {
            this.roomtitle = roomtitle;
        }

        public int getRoom_type() {
            // Integer.valueOf parses the stored text and auto-unboxes it. For example, "3" gives
            // 3. A null or non-numeric value throws NumberFormatException, so the room_type key
            // must be present and numeric before calling.
            return Integer.valueOf(room_type);
        }

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
        }

        /**
         * room_type is not included in this output.
         */
        @Override
        public String toString() {
            return "RoominfoBean{" +
                    "rid=" + rid +
                    ", roomtitle='" + roomtitle + '\'' +
                    '}';
        }
    }

    public static class RedpackBean {

        /**
         * price and redtype are both raw strings. Any numeric use needs parsing by the caller.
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

        @Override
        public String toString() {
            return "RedpackBean{" +
                    "price='" + price + '\'' +
                    ", redtype='" + redtype + '\'' +
                    '}';
        }
    }
}
