/*
 * Holds the JSON payload for a guard popup, mapped by Gson through the SerializedName keys, with a
 * nested GuardConfig for the badge. GuardDialog reads the nicknames, text, duration, background
 * and badge URLs and both avatar fields from it. Missing keys leave object fields null and numbers
 * 0; GuardDialog treats a duration of 0 as its 5 second default.
 */
package com.lannetro.soundscape.ui.fragment.square.guardactivity;

import com.google.gson.annotations.SerializedName;

public class GuardDialogEntity {
    @SerializedName("headimage")
    private String headimageleft;

    /**
     * Shares the headimage key with headimageleft but is transient, and Gson skips transient
     * fields, so parsing fills only the left avatar. Without transient, Gson would reject the
     * class for declaring the same JSON name twice. The right avatar therefore stays null until
     * setHeadimageright is called, and until then GuardDialog does not load it.
     */
    @SerializedName("headimage")
    private transient String headimageright;

    @SerializedName("sub_type")
    private int subType;
    @SerializedName("text")
    private String text;

    /**
     * Read by GuardDialog as seconds when below 100 and as milliseconds otherwise.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("background_url")
    private String backgroundUrl;

    @SerializedName("ward_nickname")
    private String wardNickname;

    @SerializedName("guard_nickname")
    private String guardNickname;

    @SerializedName("action_title")
    private String actionTitle;

    /**
     * Declared as int, so the JSON value must be a number; a string such as a hex colour makes
     * Gson fail with a syntax exception.
     */
    @SerializedName("color")
    private int color;

    @SerializedName("guard_config")
    private GuardConfig guardConfig;

    public String getHeadimageleft() {
        return headimageleft;
    }

    public void setHeadimageleft(String headimageleft) {
        this.headimageleft = headimageleft;
    }

    public String getHeadimageright() {
        return headimageright;
    }

    public void setHeadimageright(String headimageright) {
        this.headimageright = headimageright;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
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

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getWardNickname() {
        return wardNickname;
    }

    public void setWardNickname(String wardNickname) {
        this.wardNickname = wardNickname;
    }

    public String getGuardNickname() {
        return guardNickname;
    }

    public void setGuardNickname(String guardNickname) {
        this.guardNickname = guardNickname;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public GuardConfig getGuardConfig() {
        return guardConfig;
    }

    public void setGuardConfig(GuardConfig guardConfig) {
        this.guardConfig = guardConfig;
    }

    /**
     * Static nested, so Gson can create it without an enclosing GuardDialogEntity instance.
     */
    public static class GuardConfig {
        @SerializedName("title")
        private String title;

        /**
         * level is kept as a string, while badge_id is numeric and reads 0 when absent.
         */
        @SerializedName("level")
        private String level;

        @SerializedName("badge_id")
        private int badgeId;

        @SerializedName("big_badge_url")
        private String bigBadgeUrl;

        // Getter/Setter
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }

        public String getLevel() { return level; }
        public void setLevel(String level) { this.level = level; }

        public int getBadgeId() { return badgeId; }
        public void setBadgeId(int badgeId) { this.badgeId = badgeId; }

        public String getBigBadgeUrl() { return bigBadgeUrl; }
        public void setBigBadgeUrl(String bigBadgeUrl) { this.bigBadgeUrl = bigBadgeUrl; }
    }
}
