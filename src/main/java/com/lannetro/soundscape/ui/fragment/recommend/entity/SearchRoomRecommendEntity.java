/*
 * Holds one recommended room as flat fields plus two nested types: an optional AlltagBean and a
 * list of OnlineUserBean entries. All three classes implement Serializable and hold only strings,
 * numbers, booleans, lists and each other, so an entity serializes as one graph provided the lists
 * set into it are serializable. Setters store what they are given without checks. No
 * serialVersionUID is declared, so each class's derived identifier changes with any change to its
 * members.
 */
package com.lannetro.soundscape.ui.fragment.recommend.entity;

import java.io.Serializable;
import java.util.List;

public class SearchRoomRecommendEntity implements
        Serializable {
    private String rid;
    private String uid;
    private String short_rid;
    private String nickname;
    private String identity;
    private String sex;
    private String headimage;
    private String phone_hall_poster;
    private String mobile_live_title;
    private String status;
    private String sort;
    private String recommend;
    private int usercount;
    /**
     * A Long wrapper, so it is null until setHot_value runs, and unboxing that null into a long
     * throws NullPointerException; CollectBean's hot_value is a primitive that reads 0 instead.
     */
    private Long hot_value;
    private int mic_count;
    /**
     * An int, so any integer is accepted and read back unchanged.
     */
    private int is_lock;
    private String tag;
    private String tag_name;
    private String tag_new_name;
    private String tag_background;
    private String gameTag;
    /**
     * A String here, while RoomListSearchEntity and CollectBean keep room_type as an int, so
     * passing values between them needs conversion; for example, Integer.parseInt("1") gives 1.
     */
    private String room_type;
    private String room_tab;
    private String room_tab_title;
    private String room_tab_image;
    /**
     * An int read and written unchanged; nothing in the class checks its range.
     */
    private int is_six;
    /**
     * Read through isIs_red only; unlike CollectBean, there is no is_red() getter here.
     */
    private boolean is_red;
    /**
     * Independent of all_tag.room_border; setting either leaves the other as it was.
     */
    private String room_border;

    public String getRoom_border() {
        return room_border;
    }

    public void setRoom_border(String room_border) {
        this.room_border = room_border;
    }

    public AlltagBean getAll_tag() {
        return all_tag;
    }

    public void setAll_tag(AlltagBean all_tag) {
        this.all_tag = all_tag;
    }

    public boolean isIs_red() {
        return is_red;
    }

    public void setIs_red(boolean is_red) {
        this.is_red = is_red;
    }

    /**
     * Null until setAll_tag runs, so getAll_tag().getLeft_tag() throws NullPointerException until
     * then.
     */
    private AlltagBean all_tag;

    public String getRoom_tab_title() {
        return room_tab_title;
    }

    public void setRoom_tab_title(String room_tab_title) {
        this.room_tab_title = room_tab_title;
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

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShort_rid() {
        return short_rid;
    }

    public void setShort_rid(String short_rid) {
        this.short_rid = short_rid;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getPhone_hall_poster() {
        return phone_hall_poster;
    }

    public void setPhone_hall_poster(String phone_hall_poster) {
        this.phone_hall_poster = phone_hall_poster;
    }

    public String getMobile_live_title() {
        return mobile_live_title;
    }

    public void setMobile_live_title(String mobile_live_title) {
        this.mobile_live_title = mobile_live_title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getUsercount() {
        return usercount;
    }

    public void setUsercount(int usercount) {
        this.usercount = usercount;
    }

    public Long getHot_value() {
        return hot_value;
    }

    public void setHot_value(Long hot_value) {
        this.hot_value = hot_value;
    }

    public int getMic_count() {
        return mic_count;
    }

    public void setMic_count(int mic_count) {
        this.mic_count = mic_count;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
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

    public String getTag_background() {
        return tag_background;
    }

    public void setTag_background(String tag_background) {
        this.tag_background = tag_background;
    }

    public String getGameTag() {
        return gameTag;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    public int getIs_six() {
        return is_six;
    }

    public void setIs_six(int is_six) {
        this.is_six = is_six;
    }

    /**
     * Has the same four fields as CollectBean.AlltagBean but is a separate type, so an instance of
     * one cannot be assigned to a variable of the other.
     */
    public static class AlltagBean implements Serializable {
        private String left_tag;
        private List<String> middle_tag;
        private String bottom_tag;
        private String room_border;

        public String getLeft_tag() {
            return left_tag;
        }

        public void setLeft_tag(String left_tag) {
            this.left_tag = left_tag;
        }

        public List<String> getMiddle_tag() {
            return middle_tag;
        }

        /**
         * Stores the given reference, so later edits to that list are seen through getMiddle_tag.
         */
        public void setMiddle_tag(List<String> middle_tag) {
            this.middle_tag = middle_tag;
        }

        public String getBottom_tag() {
            return bottom_tag;
        }

        public void setBottom_tag(String bottom_tag) {
            this.bottom_tag = bottom_tag;
        }

        public String getRoom_border() {
            return room_border;
        }

        public void setRoom_border(String room_border) {
            this.room_border = room_border;
        }
    }

    public List<OnlineUserBean> getOnlineUser() {
        return onlineUser;
    }

    public void setOnlineUser(List<OnlineUserBean> onlineUser) {
        this.onlineUser = onlineUser;
    }

    /**
     * Null until setOnlineUser runs, and the setter keeps the caller's list, so an empty list and
     * null are both possible states that callers must tell apart.
     */
    private List<OnlineUserBean> onlineUser;

    /**
     * Static nested and Serializable, so entries can be built without an outer instance and
     * serialize along with the onlineUser list.
     */
    public static class OnlineUserBean implements Serializable {

        private String headimage;
        /**
         * Kept as a String, like the outer sex field, so comparisons need equals rather than ==.
         */
        private String sex;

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
