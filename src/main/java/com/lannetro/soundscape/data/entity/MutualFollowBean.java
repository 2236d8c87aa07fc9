/*
 * Entry in a mutual-follow list that carries a user's profile fields plus a local checked flag.
 * Only checked has a setter, so it is the one value callers can change; every other field is
 * read-only through getters.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class MutualFollowBean extends BaseEntity {

    private String uid;
    private String nickname;
    private String headimage;
    /**
     * Selection state, changed through setChecked and read with isChecked.
     */
    private boolean checked;
    private String signature;
    /**
     * Held as a String here, unlike the int sex in OnlineMicEntity.
     */
    private String sex;
    private int age;
    private int is_invite;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getSignature() {
        return signature;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIs_invite() {
        return is_invite;
    }

    @Override
    public String toString() {
        // Lists all eight fields, including the local checked flag.
        return "MutualFollowBean{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headimage='" + headimage + '\'' +
                ", checked=" + checked +
                ", signature='" + signature + '\'' +
                ", sex='" + sex + '\'' +
                ", age=" + age +
                ", is_invite=" + is_invite+
                '}';
    }
}
