/*
 * Holds one microphone seat's state as a plain data object: who sits there, the seat number, mute
 * and connection flags, earnings, and the extra dst* and isSucc fields that only a seat switch
 * fills in. Every field is private, with a getter and setter that store and return the value
 * unchanged and do no checks. Any range rule on these values therefore lives in the code that
 * fills the object, and toString prints the fields for logging.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

/**
 * 麦位信息bean
 */
public class MicEntity extends BaseEntity {

    /**
     * 效果 0：普通状态，1：被禁麦,2：禁言,3：锁定，4：密码，5：邀请（暂时无用）6：切麦成功,7:踢出房间,8:设置禁言成功,
     * 9:取消禁麦成功,10:设置禁麦成功 麦位，用户没有上麦返回，在另一个命令中处理
     */
    private int effect;

    /**
     * uid is a String here, while setQuietUid and dstMicUid below are ints, so comparing them
     * needs a conversion.
     */
    private String uid;
    private String nickname;
    private String headimage;
    private int wealth;

    // 麦位号 1-8 麦上没人为 -1
    private int micNum = -1;

    /**
     * 麦位上是否禁言用户状态  1 为禁言  0  为解禁
     */
    private String isQuiet;

    private String city;

    private int connectStatus;

    // 被取消禁言用户ID
    private int setQuietUid;

    // 收益
    private int getMoney;


    // 切麦后的麦位号,当申请切麦成功后才有效
    private int dstMicNum;
    // 切麦状态， 其中（1：表示切麦成功，0：表示切麦失败）
    private int isSucc;
    // 原麦位的人(该命令仅切麦时用，其他情况值为“-1”)
    private int dstMicUid;

    private String dstNickname;

    private String dstHeadimage;

    // 变更类型 1、新用户加入房间，发过 2、下麦，发过 3、上麦，发过  4、其他
    private int changeType;

    // 麦位等级
    private int micGrade;
    // 麦位靓号等级
    private int micLevel;

    private String headimage120;

    private String headimage150;

    /**
     * Returns the raw effect code; nothing in this class maps it to a meaning, so callers compare
     * it against the numbers listed on the field.
     */
    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public String getHeadimage150() {
        return headimage150;
    }

    public void setHeadimage150(String headimage150) {
        this.headimage150 = headimage150;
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

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getWealth() {
        return wealth;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }

    /**
     * Returns -1 on a fresh instance until setMicNum is called, which keeps an empty seat apart
     * from the numbered seats.
     */
    public int getMicNum() {
        return micNum;
    }

    public void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    /**
     * isQuiet is text, so callers compare it against the strings "1" and "0"; it is null when it
     * was never set.
     */
    public String getIsQuiet() {
        return isQuiet;
    }

    public void setIsQuiet(String isQuiet) {
        this.isQuiet = isQuiet;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public int getSetQuietUid() {
        return setQuietUid;
    }

    public void setSetQuietUid(int setQuietUid) {
        this.setQuietUid = setQuietUid;
    }

    public int getGetMoney() {
        return getMoney;
    }

    public void setGetMoney(int getMoney) {
        this.getMoney = getMoney;
    }

    /**
     * Unlike micNum, dstMicNum starts at 0 when it is never set; it only carries a seat after a
     * switch that isSucc reports as successful.
     */
    public int getDstMicNum() {
        return dstMicNum;
    }

    public void setDstMicNum(int dstMicNum) {
        this.dstMicNum = dstMicNum;
    }

    public int getIsSucc() {
        return isSucc;
    }

    public void setIsSucc(int isSucc) {
        this.isSucc = isSucc;
    }

    public int getDstMicUid() {
        return dstMicUid;
    }

    /**
     * dstMicUid starts at 0 on a new instance; it holds -1 only when that value is set explicitly.
     */
    public void setDstMicUid(int dstMicUid) {
        this.dstMicUid = dstMicUid;
    }

    public String getDstNickname() {
        return dstNickname;
    }

    public void setDstNickname(String dstNickname) {
        this.dstNickname = dstNickname;
    }

    public String getDstHeadimage() {
        return dstHeadimage;
    }

    public void setDstHeadimage(String dstHeadimage) {
        this.dstHeadimage = dstHeadimage;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public int getMicGrade() {
        return micGrade;
    }

    public void setMicGrade(int micGrade) {
        this.micGrade = micGrade;
    }

    public int getMicLevel() {
        return micLevel;
    }

    public void setMicLevel(int micLevel) {
        this.micLevel = micLevel;
    }

    public String getHeadimage120() {
        return headimage120;
    }

    public void setHeadimage120(String headimage120) {
        this.headimage120 = headimage120;
    }

    /**
     * Builds one line from every field except effect, with String fields in quotes and unset ones
     * printed as null; it is meant for logs, not for parsing back.
     */
    @Override
    public String toString() {
        return "MicEntity{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headimage='" + headimage + '\'' +
                ", wealth=" + wealth +
                ", micNum=" + micNum +
                ", isQuiet='" + isQuiet + '\'' +
                ", city='" + city + '\'' +
                ", connectStatus=" + connectStatus +
                ", setQuietUid=" + setQuietUid +
                ", getMoney=" + getMoney +
                ", dstMicNum=" + dstMicNum +
                ", isSucc=" + isSucc +
                ", dstMicUid=" + dstMicUid +
                ", dstNickname='" + dstNickname + '\'' +
                ", dstHeadimage='" + dstHeadimage + '\'' +
                ", changeType=" + changeType +
                ", micGrade=" + micGrade +
                ", micLevel=" + micLevel +
                ", headimage120='" + headimage120 + '\'' +
                ", headimage150='" + headimage150 + '\'' +
                '}';
    }
}
