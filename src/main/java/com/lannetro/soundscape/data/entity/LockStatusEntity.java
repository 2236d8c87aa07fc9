/*
 * Plain data holder for a room's entry state: kick, password and lock flags kept as strings,
 * alongside integer room ids and a room type, each with a getter and setter.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class LockStatusEntity extends BaseEntity {

    /**
     * These four fields are strings, so callers compare their text rather than numbers; each stays
     * null until set.
     */
    private String is_kick;
    private String pwd;
    private String is_pwd;
    private String is_lock;
    private int rid;
    /**
     * short_rid is stored separately from rid with its own accessors; both default to 0.
     */
    private int short_rid;
    private int room_type; // 房间类型， 1 语聊 2 短视频 3 连麦 4 歌舞 5 对聊

    public int getShort_rid() {
        return short_rid;
    }

    public void setShort_rid(int short_rid) {
        this.short_rid = short_rid;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public String getIs_kick() {
        return is_kick;
    }

    public void setIs_kick(String is_kick) {
        this.is_kick = is_kick;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getIs_pwd() {
        return is_pwd;
    }

    public void setIs_pwd(String is_pwd) {
        this.is_pwd = is_pwd;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

}
