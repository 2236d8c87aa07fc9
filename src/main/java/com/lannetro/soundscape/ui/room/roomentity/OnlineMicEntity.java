/*
 * Represents one user on a room microphone seat, combining profile data, seat number, popularity,
 * mute state, guard and truelove levels, avatar frame and several local display flags.
 * objectFromData builds instances from JSON with Gson. Identity is the uid: equals and hashCode
 * use it alone, so sets and maps keep one entry per user. Ordering is by seat: compareTo parses
 * micNum as an integer, so sorted lists come out in seat order.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.Objects;

public class OnlineMicEntity extends BaseEntity implements Comparable<OnlineMicEntity> {

    private String uid;
    private String nickname;
    private String headimage;
    /**
     * Seat number is kept as a string; compareTo requires it to hold a decimal integer, since
     * Integer.parseInt throws NumberFormatException on null or other text.
     */
    private String micNum;

    /**
     * hotprice is numeric and hotprice_new is a string with its own accessors, so updating one
     * leaves the other unchanged.
     */
    private long hotprice;
    private String hotprice_new;
    private int isMute;
    private int isAnchorMute;
    private int muteUid;
    private boolean isSelect;
    private int sex;

    /**
     * Gson calls the implicit no-arg constructor, so field initialisers like this run before JSON
     * values are applied.
     */
    private boolean isStart=false;
    private boolean isSpeak;
    private String source_url;
    private int is_guard;
    private int guard_level;
    private String guard_gid;


    private int truelove_level;
    private int truelove_brage;
    private int is_truelove;
    private int is_new_user;
    private String avatarframe;
    /**
     * Because the constructor runs during parsing, frame_ratio stays 1, not 0, when the JSON has
     * no frame_ratio key.
     */
    private float frame_ratio=1;// 头像框比例
    private boolean isLock = false;
    private int id;
    private int result;
    private int type;
    private String content;
    private boolean baoMic = false;//本地包麦用
    private boolean isUserInfo = false;
    private int noble_id;
    private int stealth;
    private boolean isMusic; // 是否是音频
    private boolean isMatchStatus; //是否是匹配中

    private String topic_title; //模板配语的文字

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

    public boolean isMusic() {
        return isMusic;
    }

    public void setMusic(boolean music) {
        isMusic = music;
    }

    public boolean isMatchStatus() {
        return isMatchStatus;
    }

    public void setMatchStatus(boolean matchStatus) {
        isMatchStatus = matchStatus;
    }

    public void setNoble_id(int noble_id) {
        this.noble_id = noble_id;
    }

    public int getNoble_id() {
        return noble_id;
    }

    public int getStealth() {
        return stealth;
    }

    public void setStealth(int stealth) {
        this.stealth = stealth;
    }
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

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }


    public int getIs_truelove() {
        return is_truelove;
    }

    public void setIs_truelove(int is_truelove) {
        this.is_truelove = is_truelove;
    }

    public int getTruelove_level() {
        return truelove_level;
    }

    public void setTruelove_level(int truelove_level) {
        this.truelove_level = truelove_level;
    }

    public int getTruelove_brage() {
        return truelove_brage;
    }

    public void setTruelove_brage(int truelove_brage) {
        this.truelove_brage = truelove_brage;
    }

    public int getIs_guard() {
        return is_guard;
    }

    public void setIs_guard(int is_guard) {
        this.is_guard = is_guard;
    }

    public int getGuard_level() {
        return guard_level;
    }

    public void setGuard_level(int guard_level) {
        this.guard_level = guard_level;
    }

    public String getGuard_gid() {
        return guard_gid;
    }

    public void setGuard_gid(String guard_gid) {
        this.guard_gid = guard_gid;
    }

    public boolean isSpeak() {
        return isSpeak;
    }

    public void setSpeak(boolean speak) {
        isSpeak = speak;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public String getMicNum() {
        return micNum;
    }

    public void setMicNum(String micNum) {
        this.micNum = micNum;
    }

    public String getHotprice_new() {
        return hotprice_new;
    }

    public void setHotprice_new(String hotprice_new) {
        this.hotprice_new = hotprice_new;
    }

    public long getHotprice() {
        return hotprice;
    }

    public void setHotprice(long hotprice) {
        this.hotprice = hotprice;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public int getMuteUid() {
        return muteUid;
    }

    public void setMuteUid(int muteUid) {
        this.muteUid = muteUid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public boolean isBaoMic() {
        return baoMic;
    }

    public void setBaoMic(boolean baoMic) {
        this.baoMic = baoMic;
    }

    /**
     * Creates a new Gson on each call; null input gives null and malformed JSON throws
     * JsonSyntaxException.
     */
    public static OnlineMicEntity objectFromData(String str) {

        return new Gson().fromJson(str, OnlineMicEntity.class);
    }


    /**
     * Only uid is compared, so two entries for the same user on different seats or with different
     * mute states count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }

        if (!(obj instanceof OnlineMicEntity)){
            return false;
        }
        OnlineMicEntity other = (OnlineMicEntity) obj;
        // TextUtils.equals handles null: two entries with null uid are equal, and a null uid never
        // equals a non-null one.
        return TextUtils.equals(uid, other.uid);
    }

    @Override
    public int hashCode() {
        // Hashes uid alone to stay consistent with equals; a null uid always hashes to the same
        // fixed value.
        return Objects.hash(uid);
    }

    /**
     * Leaves out the guard, truelove, frame and noble fields, so logs show only core seat and mute
     * state.
     */
    @Override
    public String toString() {
        return "OnlineMicEntity{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headimage='" + headimage + '\'' +
                ", micNum='" + micNum + '\'' +
                ", hotprice=" + hotprice +
                ", isMute=" + isMute +
                ", muteUid=" + muteUid +
                ", isSelect=" + isSelect +
                ", sex=" + sex +
                ", isStart=" + isStart +
                ", source_url='" + source_url + '\'' +
                ", id=" + id +
                ", result=" + result +
                ", type=" + type +
                ", isSpeak=" + isSpeak +
                '}';
    }

    @Override
    public int compareTo(OnlineMicEntity o) {
        // Subtracts the parsed seat numbers: micNum "3" against "7" gives -4, so seat 3 sorts
        // first; equal numbers give 0.
        return Integer.parseInt(getMicNum()) - Integer.parseInt(o.getMicNum());
    }

    public boolean isUserInfo() {
        return isUserInfo;
    }

    public void setUserInfo(boolean userInfo) {
        isUserInfo = userInfo;
    }
}
