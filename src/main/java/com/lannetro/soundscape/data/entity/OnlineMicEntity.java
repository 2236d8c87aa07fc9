/*
 * Describes one user's state on a room microphone. It covers identity, seat number, mute and
 * speaking flags, score and hot-value strings, guard, true-love and noble markers, frame data, and
 * local flags such as selection and lock. Identity is by uid alone: equals and hashCode ignore
 * every other field, so hash-based collections keep one entry per uid. Ordering is by the numeric
 * value of micNum, which is parsed on each comparison. objectFromData builds an instance straight
 * from a JSON string with Gson.
 */
package com.lannetro.soundscape.data.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.Objects;

public class OnlineMicEntity extends BaseEntity implements Comparable<OnlineMicEntity> {

    /**
     * The only field that equals and hashCode use.
     */
    private String uid;
    private String nickname;
    private String headimage;
    /**
     * Kept as a String, but compareTo parses it as an int, so it must hold a plain decimal integer
     * before any sort.
     */
    private String micNum;
    private String hotprice_new; //热力值
    /**
     * Two hot values coexist, this long and the String hotprice_new, and nothing here keeps them
     * in step.
     */
    private long hotprice; //热力值
    /**
     * An int flag, separate from isAnchorMute further down; each one is set on its own.
     */
    private int isMute;
    private int muteUid;
    private boolean isSelect;
    private int sex;
    /**
     * The explicit false matches the Java default, and isUserInfo, isLock and baoMic do the same.
     */
    private boolean isStart = false;
    private String source_url;
    private int id;
    private int result;
    private int type;
    private int guard_level;
    private int is_guard;
    private int truelove_brage;
    private int truelove_level;
    private int is_truelove;
    private int is_new_user;
    private String guard_gid;
    private String redScore_new;
    private String blueScore_new;
    private String content;
    private boolean isSpeak;
    private String avatarframe;
    /**
     * Starts at 1 rather than 0 until setFrame_ratio changes it.
     */
    private float frame_ratio = 1;
    private boolean isUserInfo = false;
    private boolean isLock = false;
    private boolean baoMic = false;
    private boolean isMusic;
    private boolean isMatchStatus;
    private String topic_title; //话题
    private int isAnchorMute;
    /**
     * Has a getter but no setter in this class.
     */
    private int micPosition;

    public int getMicPosition() {
        return micPosition;
    }

    public String getRedScore_new() {
        return redScore_new;
    }

    public void setRedScore_new(String redScore_new) {
        this.redScore_new = redScore_new;
    }

    public String getBlueScore_new() {
        return blueScore_new;
    }

    public void setBlueScore_new(String blueScore_new) {
        this.blueScore_new = blueScore_new;
    }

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
     * Declared mid-class between accessors, but these are still plain instance fields with a
     * getter and a setter each.
     */
    private int noble_id;
    private int stealth;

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

    //去重
    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any cast is attempted.
        if (this == o) return true;
        // The instanceof test also rejects null, and it lets a subclass instance compare equal to
        // this type by uid.
        if (!(o instanceof OnlineMicEntity)) return false;
        OnlineMicEntity that = (OnlineMicEntity) o;
        // TextUtils.equals treats two null uids as equal, so two instances without a uid count as
        // duplicates. Example: uid "12" on both sides gives true even if micNum or nickname
        // differ.
        return TextUtils.equals(uid, that.uid);
    }

    @Override
    public int hashCode() {
        // Hashes uid alone to stay consistent with equals. A null uid hashes to a fixed value,
        // which matches equals treating null uids alike.
        return Objects.hash(uid);
    }

    @Override
    public String toString() {
        // Prints only a subset of fields; the guard, true-love, noble, frame, score and
        // hotprice_new values are left out.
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

    //升序排列
    @Override
    public int compareTo(OnlineMicEntity o) {
        // Subtracts the parsed seat numbers, so a lower micNum sorts first: "1" against "3" gives
        // 1 - 3 = -2, which places seat 1 ahead. A null or non-numeric micNum on either side
        // throws NumberFormatException and aborts the sort. Entries on the same seat compare as 0
        // even when their uids differ, so this ordering does not match equals.
        return Integer.parseInt(this.getMicNum()) - Integer.parseInt(o.getMicNum());
    }

    public boolean isUserInfo() {
        return isUserInfo;
    }

    public void setUserInfo(boolean userInfo) {
        isUserInfo = userInfo;
    }

    public static OnlineMicEntity objectFromData(String str) {

        // Creates a new Gson on every call, and JSON that does not fit the class throws
        // JsonSyntaxException.
        return new Gson().fromJson(str, OnlineMicEntity.class);
    }

}
