/*
 * Holds one user's entry in a room message: room id, user id, mic seat and mute flags, profile
 * text, heat, wealth and credit figures, and noble, stealth and avatar-frame data. objectFromData
 * builds an instance from a JSON string with Gson. Gson binds keys to fields by their exact Java
 * names and sets the fields directly, not through the setters, so renaming a field, even a
 * snake_case one, silently drops that key. Everything else is plain accessors.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class P2RoomMsgBodyEntity extends BaseMsgBodyEntity {

    /**
     * Numeric and flag fields are primitives, so a key missing from the JSON leaves 0, which
     * cannot be told apart from an explicit 0; string fields stay null instead.
     */
    private int rid;
    private String uid;
    private int applyNum;
    private String micSite;
    private int isMute;
    private String nickname;
    private String headimage;
    /**
     * Kept alongside the text field hotprice_new and read independently, so a payload may fill one
     * and leave the other at 0 or null.
     */
    private long hotprice;
    private String hotprice_new;
    private int state;
    private int sex;
    private long wealth;
    private int wealth_level;
    private int credit_level;
    private long credit;
    private int is_new_user;
    private int is_manager;
    private int isAnchorMute;//主播是否被禁麦

    public int getIsAnchorMute() {
        return isAnchorMute;
    }

    public void setIsAnchorMute(int isAnchorMute) {
        this.isAnchorMute = isAnchorMute;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    /**
     * Declared after its accessors; Gson binds by field name, so position in the class does not
     * matter.
     */
    private String topic_title;
    //贵族标识
    private int noble_id ;
    //隐身
    private int stealth;

    public int getNoble_id() {
        return noble_id;
    }

    public void setNoble_id(int noble_id) {
        this.noble_id = noble_id;
    }

    public int getStealth() {
        return stealth;
    }

    public void setStealth(int stealth) {
        this.stealth = stealth;
    }



    /**
     * Starts at 1.0 rather than 0 because Gson creates the object through the no-arg constructor,
     * which runs this initializer; a payload without frame_ratio therefore keeps 1.0.
     */
    private float frame_ratio =1.0f;

    public float getFrame_ratio() {
        return frame_ratio;
    }

    public void setFrame_ratio(float frame_ratio) {
        this.frame_ratio = frame_ratio;
    }

    public String getAvatarframe() {
        return avatarframe;
    }

    public void setAvatarframe(String avatarframe) {
        this.avatarframe = avatarframe;
    }

    //头像框
    private String avatarframe;


    public static P2RoomMsgBodyEntity objectFromData(String str) {

        // Creates a new Gson on each call. A null or empty string yields null. Malformed JSON, or
        // a value that cannot fit a field's type, throws JsonSyntaxException to the caller, as
        // nothing here catches it.
        return new Gson().fromJson(str, P2RoomMsgBodyEntity.class);
    }


    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public String getMicSite() {
        return micSite;
    }

    public void setMicSite(String micSite) {
        this.micSite = micSite;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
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

    public long getHotprice() {
        return hotprice;
    }

    public String getHotprice_new() {
        return hotprice_new;
    }

    public void setHotprice_new(String hotprice_new) {
        this.hotprice_new = hotprice_new;
    }

    public void setHotprice(long hotprice) {
        this.hotprice = hotprice;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getWealth() {
        return wealth;
    }

    public void setWealth(long wealth) {
        this.wealth = wealth;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getCredit_level() {
        return credit_level;
    }

    public void setCredit_level(int credit_level) {
        this.credit_level = credit_level;
    }

    public long getCredit() {
        return credit;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }


    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }
}
