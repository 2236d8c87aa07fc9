/*
 * Read-only user row with uid, avatar, nickname, age and sex. All of them are strings, so callers
 * must parse age or sex before comparing them as numbers.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class BlackLisEntity extends BaseEntity {

    private String uid;
    private String headimage;
    private String nickname;
    private String age;
    private String sex;

    public String getUid() {
        return uid;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }
}
