/*
 * Models one feed post: the author (InfoBean), its photos, videos and voice clips, counters and
 * flags, plus view state kept on the client. Most fields are read-only, while the counters,
 * praise, follow and beckon status have setters so a post can be updated in place after an action.
 * play, expandable, expanded and measuring are view state changed only through their own methods.
 * Getters return the stored list references, so changing a returned list changes the entity.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class DynamicNewEntity extends BaseEntity {

    private InfoBean info;
    private List<PhotoBean> photo;
    /**
     * Counters are Strings, so bumping one means parsing, changing and writing it back through
     * setUpnum or setReplynum; for example "12" becomes "13".
     */
    private String upnum;
    private String dynamicid;
    private String viewsnum;
    private String curtime;
    private String position;
    private String replynum;
    private List<VoiceBean> voice;
    private List<VideoBean> video;
    private String beckon_status;
    private String content;
    /**
     * Boxed Boolean, so it is null until set; unboxing getPlay() in a condition throws
     * NullPointerException on that null, whereas the primitive flags below start false.
     */
    private Boolean play;
    /**
     * expandable and expanded are independent flags; setting one never changes the other, so the
     * caller keeps them consistent.
     */
    private boolean expandable;
    private boolean expanded;
    private int is_praise;
    private int is_follow;
    private int is_sticky;
    /**
     * Set by startMeasure and cleared by finishMeasure, and nothing else writes it, so each
     * startMeasure needs a matching finishMeasure or isMeasuring stays true.
     */
    private boolean measuring;

    public void startMeasure() {
        measuring = true;
    }
    public void finishMeasure() {
        measuring = false;
    }
    public InfoBean getInfo() {
        return info;
    }

    public List<PhotoBean> getPhoto() {
        return photo;
    }

    public String getUpnum() {
        return upnum;
    }

    public void setUpnum(String upnum) {
        this.upnum = upnum;
    }

    public String getDynamicid() {
        return dynamicid;
    }

    public String getViewsnum() {
        return viewsnum;
    }

    public String getCurtime() {
        return curtime;
    }

    public String getPosition() {
        return position;
    }

    public String getReplynum() {
        return replynum;
    }

    public void setReplynum(String replynum) {
        this.replynum = replynum;
    }

    public List<VoiceBean> getVoice() {
        return voice;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public String getBeckon_status() {
        return beckon_status;
    }

    public void setBeckon_status(String beckon_status) {
        this.beckon_status = beckon_status;
    }

    public String getContent() {
        return content;
    }

    public Boolean getPlay() {
        return play;
    }

    public void setPlay(Boolean play) {
        this.play = play;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getIs_sticky() {
        return is_sticky;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public boolean isMeasuring() {
        return measuring;
    }

    /**
     * Author details for the post; only chat_rag_num can be changed, the rest stays as filled. age
     * is a String while sex is an int.
     */
    public static class InfoBean implements Serializable {

        private String chat_rag;
        private int chat_rag_num;
        private int chat_number;
        private String user_room_status;
        private String uid;
        private String nickname;
        private String headimage;
        private int sex;
        private String age;
        private String avatar_frame;
        private String user_track_rid;
        private int user_track_room_type;

        public String getChat_rag() {
            return chat_rag;
        }

        public int getChat_rag_num() {
            return chat_rag_num;
        }

        public void setChat_rag_num(int chat_rag_num) {
            this.chat_rag_num = chat_rag_num;
        }

        public int getChat_number() {
            return chat_number;
        }

        public String getUser_room_status() {
            return user_room_status;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimage() {
            return headimage;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAvatar_frame() {
            return avatar_frame;
        }

        public String getUser_track_rid() {
            return user_track_rid;
        }

        public int getUser_track_room_type() {
            return user_track_room_type;
        }
    }

    /**
     * Width and height read as 0 when absent, so a caller dividing by them must check for zero
     * first, since int division by zero throws ArithmeticException.
     */
    public static class PhotoBean implements Serializable {

        private int photo_width;
        private int photo_height;
        private String photothumburl;
        private String photobigurl;

        public int getPhoto_width() {
            return photo_width;
        }

        public int getPhoto_height() {
            return photo_height;
        }

        public String getPhotothumburl() {
            return photothumburl;
        }

        public String getPhotobigurl() {
            return photobigurl;
        }
    }

    public static class VideoBean implements Serializable {

        private int video_width;
        private int video_height;
        private String videourl;
        private String imageurl;

        public int getVideo_width() {
            return video_width;
        }

        public int getVideo_height() {
            return video_height;
        }

        public String getVideourl() {
            return videourl;
        }

        public String getImageurl() {
            return imageurl;
        }
    }

    /**
     * duration is a String, so it must be parsed before any arithmetic.
     */
    public static class VoiceBean implements Serializable {

        private String voiceurl;
        private String duration;

        public String getVoiceurl() {
            return voiceurl;
        }

        public String getDuration() {
            return duration;
        }
    }

    /**
     * Declares no members; it only marks itself Serializable.
     */
    public static class ContentBean implements Serializable {
    }
}
