/*
 * Models the header of a room message: ids for the message, room, server and sender, a
 * transmission mode and subtype, and display text with a duration, background image and color.
 * Three nested types carry the people and settings of a guard gift: the guarded user, the guard
 * and the guard badge configuration. objectFromData parses JSON with Gson, which matches keys to
 * field names, so the snake_case names must stay in step with the payload.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class MsgHeadEntiry{

    /**
     * Int fields default to 0 when their JSON key is absent, so a real 0 cannot be told apart from
     * a missing value.
     */
    private int msgid;
    private int rid;
    private int serverid;
    private int transmode;
    private int sub_type;
    private String text;
    private int duration;
    private String background_url;
    private int color;
    /**
     * These three objects stay null for messages whose JSON lacks the matching nested objects.
     */
    private WardUser ward_user;//守护送礼房间内被守护用户
    private GuardUser guard_user;//守护送礼的时候，守护者
    private GuardConfig guard_config;//守护送礼的时候，守护信息


    /**
     * WardUser and GuardUser have the same two fields but are separate types, so each JSON object
     * maps into its own class.
     */
    public static class WardUser{

        private  String nickname;
        private  String headimage;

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
    }

    public static class GuardUser{

        private  String nickname;
        private  String headimage;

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
    }

    public static class GuardConfig{
        private  String title;

        /**
         * level is read as text while badge_id is an int; Gson accepts a JSON number for a string
         * field, but a non-numeric badge_id fails the whole parse.
         */
        private  String level;

        private  int badge_id;//徽章id

        private  String big_badge_url;//大徽章url

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getBadge_id() {
            return badge_id;
        }

        public void setBadge_id(int badge_id) {
            this.badge_id = badge_id;
        }

        public String getBig_badge_url() {
            return big_badge_url;
        }

        public void setBig_badge_url(String big_badge_url) {
            this.big_badge_url = big_badge_url;
        }
    }
    /**
     * Returns null for a null string and throws JsonSyntaxException for malformed JSON, both from
     * Gson's fromJson.
     */
    public static MsgHeadEntiry objectFromData(String str) {

        return new Gson().fromJson(str, MsgHeadEntiry.class);
    }

    /**
     * Declared after the parsing method but still mapped, since Gson ignores declaration order;
     * long allows sender ids beyond the int range used by rid.
     */
    private long uid;

    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getServerid() {
        return serverid;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public int getTransmode() {
        return transmode;
    }

    public void setTransmode(int transmode) {
        this.transmode = transmode;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }


    public WardUser getWard_user() {
        return ward_user;
    }

    public void setWard_user(WardUser ward_user) {
        this.ward_user = ward_user;
    }

    public GuardUser getGuard_user() {
        return guard_user;
    }

    public void setGuard_user(GuardUser guard_user) {
        this.guard_user = guard_user;
    }

    public GuardConfig getGuard_config() {
        return guard_config;
    }

    public void setGuard_config(GuardConfig guard_config) {
        this.guard_config = guard_config;
    }

    /**
     * Omits ward_user, guard_user and guard_config, so logs of guard gift messages do not show
     * those nested objects.
     */
    @Override
    public String toString() {
        return "MsgHeadEntiry{" +
                "msgid=" + msgid +
                ", rid=" + rid +
                ", uid=" + uid +
                ", serverid=" + serverid +
                ", transmode=" + transmode +
                ", sub_type=" + sub_type +
                ", text='" + text + '\'' +
                ", duration=" + duration +
                ", background_url='" + background_url + '\'' +
                ", color=" + color +
                '}';
    }
}
