/*
 * Immutable holder for the three values needed to show a gift: two string ids and an int type, set
 * once in the constructor and only read afterwards.
 */
package com.lannetro.soundscape.ui.fragment.message.messageutil;

/**
 * 描述：显示礼物需要的javabean
 */
public class ShowGiftInfoBean {

    private String gid;
    private String uid;
    private int type;


    public ShowGiftInfoBean(String gid, String uid, int type) {
        this.gid = gid;
        this.uid = uid;
        this.type = type;
    }


    public String getGid() {
        return gid;
    }

    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }
}
