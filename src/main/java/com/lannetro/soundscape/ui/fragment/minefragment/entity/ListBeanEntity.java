/*
 * Read-only user row held by FansListDataEntity. Age, sex and is_follow are ints; rid and status
 * are strings. Only is_follow has a setter, so the follow state can be updated in place.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class ListBeanEntity extends BaseEntity {

    private String headimage;
    private String uid;
    private String nickname;
    private int age;
    private int sex;
    private int is_follow;
    private String rid;
    private String status;

    public String getHeadimage() {
        return headimage;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getRid() {
        return rid;
    }

    public String getStatus() {
        return status;
    }
}
