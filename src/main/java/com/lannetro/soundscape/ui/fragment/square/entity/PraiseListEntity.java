/*
 * One user entry with uid, nickname, headimage and time, all strings behind getters. The class
 * never assigns them, so they stay null unless set from outside.
 */
package com.lannetro.soundscape.ui.fragment.square.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class PraiseListEntity extends BaseEntity {

    private String uid;
    private String nickname;
    private String headimage;
    private String time;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getTime() {
        return time;
    }
}
