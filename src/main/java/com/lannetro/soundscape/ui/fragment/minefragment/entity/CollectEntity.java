/*
 * Carries a collect state for one uid: two int flags (isCollect and isShow) and the string
 * collectrid. Plain getters and setters store and return each value exactly as given, with no
 * checks or conversions.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class CollectEntity extends BaseEntity {

    private int isCollect;
    private String uid;
    private String collectrid;
    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getCollectrid() {
        return collectrid;
    }

    public void setCollectrid(String collectrid) {
        this.collectrid = collectrid;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
