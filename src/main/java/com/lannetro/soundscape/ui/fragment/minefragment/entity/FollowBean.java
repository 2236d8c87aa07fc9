/*
 * Read-only user row. Age, sex, rid, status and is_follow are ints (0 when absent), while uid and
 * duration are strings. Only is_follow has a setter, so the follow state of a row can be changed
 * in place.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class FollowBean extends BaseEntity {

    private String uid;
    private String nickname;
    private String headimage;
    private int age;
    private int sex;
    private String duration;
    private int is_follow;
    private int rid;
    private int status;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getDuration() {
        return duration;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getRid() {
        return rid;
    }

    public int getStatus() {
        return status;
    }
}
