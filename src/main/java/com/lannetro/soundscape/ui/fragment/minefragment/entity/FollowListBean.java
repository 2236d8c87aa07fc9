/*
 * Holds follow data as three lists of FollowBean (list, follow and recommend) plus a follow_num
 * count, all plain fields behind getters and setters. The outer class and FollowBean both
 * implement Serializable. Serializing the outer object also serializes its FollowBean elements,
 * which requires those elements to be serializable, and FollowBean provides that. Nothing here
 * ties follow_num to the size of any list.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import java.io.Serializable;
import java.util.List;

public class FollowListBean implements Serializable {

    /**
     * list, follow and recommend share one element type, so the same row type fills any of the
     * three.
     */
    private List<FollowBean> list;

    /**
     * This count is stored rather than derived, so it may differ from follow.size(), and a missing
     * value reads as 0.
     */
    private int follow_num;
    private List<FollowBean> follow;
    private List<FollowBean> recommend;

    public List<FollowBean> getList() {
        return list;
    }

    public void setList(List<FollowBean> list) {
        this.list = list;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public List<FollowBean> getFollow() {
        return follow;
    }

    public void setFollow(List<FollowBean> follow) {
        this.follow = follow;
    }

    public List<FollowBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<FollowBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * The class is static nested, so it serializes without an outer instance. Java serialization
     * restores every non-transient field below, including those that have no setter.
     */
    public static class FollowBean implements Serializable {
        private String uid;
        private int rid;
        private String nickname;
        private String identity;
        private String headimage;
        /**
         * headimage and headimage150 are separate fields, so setting one leaves the other
         * unchanged.
         */
        private String headimage150;
        private String province;
        private String phonehallposter;
        private int noble_id;
        private int status;
        private int timeLength;
        private String publicnotice;
        private int creditLevel;
        private int wealthLevel;
        private String signature;
        private int fanscount;
        /**
         * room_type has two accessor pairs, getRoom_type/setRoom_type and getRoomType/setRoomType,
         * and both use this one field. A write through either pair is therefore seen by both.
         */
        private int room_type;
        /**
         * This recommend is a String, unlike the outer class's List field of the same name.
         */
        private String recommend;
        private String room_status;
        /**
         * is_lock and is_follow are ints rather than booleans, so any int is stored and returned
         * unchanged.
         */
        private int is_lock;
        private int is_follow;
        private int usercount;
        /**
         * online_time and room_status are stored as strings, and nothing here parses them.
         */
        private String online_time;
        /**
         * stealth and noble_id have getters only, so inside this class only deserialization or
         * reflection changes them; otherwise they stay at 0.
         */
        private int stealth;

        public int getStealth() {
            return stealth;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public int getRoom_type() {
            return room_type;
        }

        public void setRoom_type(int room_type) {
            this.room_type = room_type;
        }

        public String getOnline_time() {
            return online_time;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public String getHeadimage150() {
            return headimage150;
        }

        public void setHeadimage150(String headimage150) {
            this.headimage150 = headimage150;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getPhonehallposter() {
            return phonehallposter;
        }

        public void setPhonehallposter(String phonehallposter) {
            this.phonehallposter = phonehallposter;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        public String getPublicnotice() {
            return publicnotice;
        }

        public void setPublicnotice(String publicnotice) {
            this.publicnotice = publicnotice;
        }

        public int getCreditLevel() {
            return creditLevel;
        }

        public void setCreditLevel(int creditLevel) {
            this.creditLevel = creditLevel;
        }

        public int getWealthLevel() {
            return wealthLevel;
        }

        public void setWealthLevel(int wealthLevel) {
            this.wealthLevel = wealthLevel;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getFanscount() {
            return fanscount;
        }

        public void setFanscount(int fanscount) {
            this.fanscount = fanscount;
        }

        /**
         * Reads the same field as getRoom_type above, so the two always return the same value.
         */
        public int getRoomType() {
            return room_type;
        }

        public void setRoomType(int room_type) {
            this.room_type = room_type;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getRoom_status() {
            return room_status;
        }

        public void setRoom_status(String room_status) {
            this.room_status = room_status;
        }

        public int getUsercount() {
            return usercount;
        }

        public void setUsercount(int usercount) {
            this.usercount = usercount;
        }
    }
}
