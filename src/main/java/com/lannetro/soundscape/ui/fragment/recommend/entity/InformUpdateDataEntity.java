/*
 * Carries six mutable values, from uid and pos to replynum and isFollow, set and read through
 * plain accessors with no checks or links between them. It does not implement Serializable, so
 * passing it to Java serialization fails with NotSerializableException.
 */
package com.lannetro.soundscape.ui.fragment.recommend.entity;

public class InformUpdateDataEntity {

    private String uid;
    private int pos;
    private boolean flag;
    private String dynamicId;

    public long getReplynum() {
        return replynum;
    }

    public void setReplynum(long replynum) {
        this.replynum = replynum;
    }

    private long replynum;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * The parameter is named is_follow, yet the value lands in the isFollow field that getIsFollow
     * returns.
     */
    public void setIsFollow(int is_follow) {
        this.isFollow = is_follow;
    }

    private int isFollow;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }
}
