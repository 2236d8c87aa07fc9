/*
 * Holds one post with its attachments: text and timestamps, counters, praise and follow codes, and
 * lists of photos, videos, voice clips and topic tags. It also holds an info object and an
 * activity title and link. Besides these, it carries two booleans, showTime and voicePlaying,
 * which change only through their setters. Every getter returns the stored reference itself, so
 * changing a returned list changes this entity.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.ArrayList;

public class DynamicEntity extends BaseEntity {

    /**
     * type : 2
     * id : 334520
     */

    private String dynamicid;
    /**
     * type : 1
     * content : 哈哈
     * addtime : 2017-12-23 10:31:27
     * os : iphone
     * upnum : 0
     * replynum : 0
     * is_praise : 0
     * is_follow : 0
     */


    private String type;
    private String content;
    private String addtime;
    private String os;
    /**
     * upnum is an int while replynum is a long, so their setters take different types.
     */
    private int upnum;
    private long replynum;
    /**
     * is_praise, is_follow, is_sticky and is_feat are int codes, not booleans; nothing in this
     * class interprets their values.
     */
    private int is_praise;
    private int is_follow;
    /**
     * The list fields and info stay null until set, and their getters then return null, not an
     * empty list.
     */
    private ArrayList<DynamicPhotoEntity> photo;
    private ArrayList<DynamicVideoEntity> video;
    private DynamicInfoEntity info;
    /**
     * curtime is a long alongside the string timestamps addtime and datetime; the class never
     * converts between them.
     */
    private long curtime;
    private String datetime;
    private int is_sticky;
    /**
     * Defaults to false and is changed only through setShowTime.
     */
    private boolean showTime;
    private int is_feat;
    //话题标签
    private ArrayList<DynamicTopicEntity> topic_list;
    private String activity_title;
    private String activity_url;

    //录音
    private ArrayList<DynamicVoiceEntity> voice;
    private boolean voicePlaying; //语音播放中

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public ArrayList<DynamicTopicEntity> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(ArrayList<DynamicTopicEntity> topic_list) {
        this.topic_list = topic_list;
    }

    public int getIs_feat() {
        return is_feat;
    }

    public void setIs_feat(int is_feat) {
        this.is_feat = is_feat;
    }

    public DynamicInfoEntity getInfo() {
        return info;
    }

    public void setInfo(DynamicInfoEntity info) {
        this.info = info;
    }

    public String getDynamicid() {
        return dynamicid;
    }

    public void setDynamicid(String dynamicid) {
        this.dynamicid = dynamicid;
    }

    public String getType() {
        return type;
    }

    /**
     * type is kept as a String although the sample shows a number, so comparisons must use string
     * values such as "1".
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public int getUpnum() {
        return upnum;
    }

    public void setUpnum(int upnum) {
        this.upnum = upnum;
    }

    public long getReplynum() {
        return replynum;
    }

    public void setReplynum(long replynum) {
        this.replynum = replynum;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public ArrayList<DynamicPhotoEntity> getPhoto() {
        return photo;
    }

    public void setPhoto(ArrayList<DynamicPhotoEntity> photo) {
        this.photo = photo;
    }

    public ArrayList<DynamicVideoEntity> getVideo() {
        return video;
    }

    public void setVideo(ArrayList<DynamicVideoEntity> video) {
        this.video = video;
    }

    public long getCurtime() {
        return curtime;
    }

    public void setCurtime(long curtime) {
        this.curtime = curtime;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getIs_sticky() {
        return is_sticky;
    }

    public void setIs_sticky(int is_sticky) {
        this.is_sticky = is_sticky;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public ArrayList<DynamicVoiceEntity> getVoice() {
        return voice;
    }

    public void setVoice(ArrayList<DynamicVoiceEntity> voice) {
        this.voice = voice;
    }

    public boolean isVoicePlaying() {
        return voicePlaying;
    }

    /**
     * Only stores the flag; nothing here starts or stops playback or clears the flag on other
     * entities.
     */
    public void setVoicePlaying(boolean voicePlaying) {
        this.voicePlaying = voicePlaying;
    }
}
