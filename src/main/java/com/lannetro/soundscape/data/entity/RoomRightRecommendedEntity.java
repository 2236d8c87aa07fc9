/*
 * Holds one recommended room entry: host, popularity, lock, tag and poster details, plus a list of
 * online users. Each value is a plain field behind a getter and setter pair. Getters return the
 * stored value as is, including null for unset strings and lists, and setters replace it.
 */
package com.lannetro.soundscape.data.entity;

import java.util.List;

/**
 * Ids such as uid, rid and short_rid are Strings here, while RoomInfoEntity keeps them as int, so
 * moving values between the two needs explicit conversion.
 */
public class RoomRightRecommendedEntity {


    /**
     * The int fields read 0 and the String and list fields read null until something sets them.
     */
    private int usercount;
    private String customline;
    private String uid;
    private String nickname;
    /**
     * An int here, whereas the heat value in RoomInfoEntity, hot_price, is a long.
     */
    private int hot_value;
    private String headimage;
    private int is_six;
    private String rid;
    private String status;
    private int is_lock;
    private String room_type;
    private String short_rid;
    private String recommend;
    private String tag;
    private String identity;
    private String room_tab;
    private String room_tab_title;
    private String room_tab_image;
    private String sex;
    private String mobile_live_title;
    private int mic_count;
    private String gameTag;
    private String phone_hall_poster;
    private String tag_name;
    private String tag_new_name;
    private String sort;

    public String getCustomline() {
        return customline;
    }

    public void setCustomline(String customline) {
        this.customline = customline;
    }

    public String getGameTag() {
        return gameTag;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    /**
     * Declared among the accessors; getOnlineUser returns this list itself and not a copy, so
     * changes made through it alter the entity.
     */
    private List<OnlineUser> onlineUser;

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getHot_value() {
        return hot_value;
    }

    public void setHot_value(int hot_value) {
        this.hot_value = hot_value;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public int getIs_six() {
        return is_six;
    }

    public void setIs_six(int is_six) {
        this.is_six = is_six;
    }

    public int getMic_count() {
        return mic_count;
    }

    public void setMic_count(int mic_count) {
        this.mic_count = mic_count;
    }

    public String getMobile_live_title() {
        return mobile_live_title;
    }

    public void setMobile_live_title(String mobile_live_title) {
        this.mobile_live_title = mobile_live_title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * May return null when no list was set, so callers must check before iterating.
     */
    public List<OnlineUser> getOnlineUser() {
        return onlineUser;
    }

    public void setOnlineUser(List<OnlineUser> onlineUser) {
        this.onlineUser = onlineUser;
    }

    public String getPhone_hall_poster() {
        return phone_hall_poster;
    }

    public void setPhone_hall_poster(String phone_hall_poster) {
        this.phone_hall_poster = phone_hall_poster;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRoom_tab() {
        return room_tab;
    }

    public void setRoom_tab(String room_tab) {
        this.room_tab = room_tab;
    }

    public String getRoom_tab_image() {
        return room_tab_image;
    }

    public void setRoom_tab_image(String room_tab_image) {
        this.room_tab_image = room_tab_image;
    }

    public String getRoom_tab_title() {
        return room_tab_title;
    }

    public void setRoom_tab_title(String room_tab_title) {
        this.room_tab_title = room_tab_title;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getShort_rid() {
        return short_rid;
    }

    public void setShort_rid(String short_rid) {
        this.short_rid = short_rid;
    }

    /**
     * Kept as a String, so ordering by it compares text unless the caller parses it; for example
     * "10" sorts before "9" with String.compareTo.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * status is a String here, while RoomInfoEntity stores status as an int.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_new_name() {
        return tag_new_name;
    }

    public void setTag_new_name(String tag_new_name) {
        this.tag_new_name = tag_new_name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUsercount() {
        return usercount;
    }

    public void setUsercount(int usercount) {
        this.usercount = usercount;
    }

    /**
     * Holds just two Strings per online user, sex and head image, with no other fields or logic.
     */
    public static class OnlineUser {
        private String sex;
        private String headimage;

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }


}
