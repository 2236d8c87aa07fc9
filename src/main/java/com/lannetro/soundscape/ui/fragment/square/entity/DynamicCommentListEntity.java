/*
 * Carries one comment's data (author, avatar, content, add and current times, reply target, like
 * and reply counts) together with three view-state flags for measuring, expandability and
 * expansion. The flags all start false and are changed only through their setters and through
 * startMeasure and finishMeasure, which set and clear the measuring flag exactly as
 * setMeasuring(true) and setMeasuring(false) do. None of the setters check their input, so any
 * value, including null, is stored as given.
 */
package com.lannetro.soundscape.ui.fragment.square.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DynamicCommentListEntity extends BaseEntity {

    // 标记是否正在测量高度
    private boolean isMeasuring = false;

    /**
     * The expanded state is independent of isExpandable: setting one never changes the other, so
     * callers must keep the two consistent, for example by not expanding a comment that is not
     * expandable.
     */
    private boolean isExpanded = false;    // 是否已展开
    private String uid;
    private String nickname;
    private String headimage;
    private String commentid;
    private String addtime;
    private String curtime;
    private String content;
    private String os;
    /**
     * sex is a primitive and reads 0 until it is set.
     */
    private int sex;
    /**
     * upnum, replynum and touid are boxed Integers, so they stay null when never set; unboxing a
     * null one into an int throws NullPointerException.
     */
    private Integer upnum;
    private Integer replynum;
    private Integer touid;
    private String tonickname;

    // 是否可展开
    private boolean isExpandable = false;

    public DynamicCommentListEntity(DynamicCommentListEntity dynamicCommentListEntity) {
    }

    // 测量状态getter
    public boolean isMeasuring() {
        return isMeasuring;
    }

    // 测量状态setter
    public void setMeasuring(boolean measuring) {
        isMeasuring = measuring;
    }

    // 开始测量（供外部调用）
    public void startMeasure() {
        // There is no counter here: two startMeasure calls in a row are undone by a single
        // finishMeasure.
        this.isMeasuring = true;
    }

    // 完成测量（供外部调用）
    public void finishMeasure() {
        this.isMeasuring = false;
    }

    public boolean isExpanded() {
        return isExpanded;
    }
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }
    /**
     * Returns only the stored flag; nothing in this class derives it from the length of content.
     */
    public boolean isExpandable() {
        return isExpandable;
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
    }
    public Integer getUpnum() {
        return upnum;
    }

    public void setUpnum(Integer upnum) {
        this.upnum = upnum;
    }

    // getter/setter 方法
    public Integer getReplynum() {
        return replynum;
    }

    public void setReplynum(Integer replynum) {
        this.replynum = replynum;
    }
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCurtime() {
        return curtime;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public Integer getTouid() {
        return touid;
    }

    public void setTouid(Integer touid) {
        this.touid = touid;
    }

    public String getTonickname() {
        return tonickname;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
