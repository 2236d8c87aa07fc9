/*
 * Data holder for the user's own room: two ids, poster, title, tag name, owner, attribution, room
 * type, hot value and status, each with a getter and a setter. The methods only store and return
 * values. None of them converts between rid and short_rid or checks the numeric codes.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

/**
 * @Description 我的房间信息
 **/
public class MyRoomEntity extends BaseEntity {

    /**
     * Two separate string ids are kept, and nothing here derives one from the other.
     */
    private String rid;
    private String short_rid;
    private String phone_hall_poster;
    private String mobile_live_title;
    private String tag_new_name;
    private String owner;
    /**
     * Plain int codes with no checked range; any value set is returned as is.
     */
    private int attribution;
    private int room_type;
    /**
     * A long, so values beyond the int range fit.
     */
    private long hot_value;

    public String getShort_rid() {
        return short_rid;
    }

    public void setShort_rid(String short_rid) {
        this.short_rid = short_rid;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public String getTag_new_name() {
        return tag_new_name;
    }

    public void setTag_new_name(String tag_new_name) {
        this.tag_new_name = tag_new_name;
    }

    public long getHot_value() {
        return hot_value;
    }

    public void setHot_value(long hot_value) {
        this.hot_value = hot_value;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getAttribution() {
        return attribution;
    }

    public void setAttribution(int attribution) {
        this.attribution = attribution;
    }

    /**
     * Reads the status field, which is declared at the end of the class after its accessors.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String status;
}
