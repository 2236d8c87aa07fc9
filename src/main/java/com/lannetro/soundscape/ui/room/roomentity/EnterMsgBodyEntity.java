/*
 * Body of a room-entry message, parsed by Gson, with entry flags at the top level and the entering
 * user's details in a nested static class. The nested EnterUserInfoEntity is filled recursively
 * from the "userinfo" object, and both classes provide a toString for logging.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.data.entity.UserEntity;

public class EnterMsgBodyEntity extends BaseMsgBodyEntity {

    //心跳包,1为心跳包；0，则是正常的进入包
    private int code;
    //屏mic等级（0,1,2两个麦，3三个麦，4四个麦，5五个麦，6六个麦，7八个麦）
    private int contextid;
    //该字段只影响多人房0:第一次进入房间    1：抢红包断线重连，2：切换房间
    private int repeat;

    /**
     * Public and initialised to true for instances created with the constructor. A JSON key of the
     * same name overwrites it during parsing.
     */
    public boolean noWelcomeFlag = true;

    private String r_type_str;

    public String getR_type_str() {
        return r_type_str;
    }

    public void setR_type_str(String r_type_str) {
        this.r_type_str = r_type_str;
    }

    /**
     * Gson parses a JSON true or false value into this field. The getter keeps the getIs_chat name
     * rather than the usual isXxx form.
     */
    private boolean is_chat;

    public boolean getIs_chat() {
        return is_chat;
    }

    public void setIs_chat(boolean is_chat) {
        this.is_chat = is_chat;
    }

    private String r_nickname;

    public String getR_nickname() {
        return r_nickname;
    }

    public void setR_nickname(String r_nickname) {
        this.r_nickname = r_nickname;
    }

    /**
     * Parses the whole entry body, including the nested userinfo object.
     */
    public static EnterMsgBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, EnterMsgBodyEntity.class);
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getContextid() {
        return contextid;
    }

    public void setContextid(int contextid) {
        this.contextid = contextid;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /**
     * Null when the JSON has no "userinfo" object, so check it before reading user details.
     */
    private EnterUserInfoEntity userinfo;

    public EnterUserInfoEntity getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(EnterUserInfoEntity userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Prints only code, contextid, repeat and userinfo under the label "EnterMsgBodyEntiry", so
     * the display fields are missing from logs.
     */
    @Override
    public String toString() {
        return "EnterMsgBodyEntiry{" +
                "code=" + code +
                ", contextid=" + contextid +
                ", repeat=" + repeat +
                ", userinfo=" + userinfo +
                '}';
    }

    /**
     * Static nested class, so Gson can create it without an outer instance. Every field maps by
     * its exact name.
     */
    public static class EnterUserInfoEntity {

        /**
         * Nested UserEntity that Gson parses from the "user" object. It is null when that object
         * is absent.
         */
        private UserEntity user;
        /**
         * Kept as a String, so a numeric weight arrives as text and must be parsed before any
         * arithmetic.
         */
        private String weight;
        private int time;
        private int sort;
        /**
         * The robot and real counts and roomcount are plain ints that default to 0 when absent.
         * This class never combines them.
         */
        private int robotcount;
        private int robotoffset;
        private int realcount;
        private int roomcount;
        private String nickname;
        private String sex;
        private String fans_level;
        private String fans_title;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getFans_level() {
            return fans_level;
        }

        public void setFans_level(String fans_level) {
            this.fans_level = fans_level;
        }

        public String getFans_title() {
            return fans_title;
        }

        public void setFans_title(String fans_title) {
            this.fans_title = fans_title;
        }

        /**
         * Parses a user-info object that arrives on its own rather than inside a full entry body.
         */
        public static EnterUserInfoEntity objectFromData(String str) {

            return new Gson().fromJson(str, EnterUserInfoEntity.class);
        }

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getRobotcount() {
            return robotcount;
        }

        public void setRobotcount(int robotcount) {
            this.robotcount = robotcount;
        }

        public int getRobotoffset() {
            return robotoffset;
        }

        public void setRobotoffset(int robotoffset) {
            this.robotoffset = robotoffset;
        }

        public int getRealcount() {
            return realcount;
        }

        public void setRealcount(int realcount) {
            this.realcount = realcount;
        }

        public int getRoomcount() {
            return roomcount;
        }

        public void setRoomcount(int roomcount) {
            this.roomcount = roomcount;
        }

        /**
         * Leaves out nickname, sex, fans_level and fans_title, so those fields do not appear in
         * logged output.
         */
        @Override
        public String toString() {
            return "EnterUserInfoEntity{" +
                    "user=" + user +
                    ", weight='" + weight + '\'' +
                    ", time=" + time +
                    ", sort=" + sort +
                    ", robotcount=" + robotcount +
                    ", robotoffset=" + robotoffset +
                    ", realcount=" + realcount +
                    ", roomcount=" + roomcount +
                    '}';
        }
    }
}
