/*
 * Holds a user's equipped decorations for a room message body: profile fields, an avatar frame id,
 * a vehicle, a chat bubble with its image pieces, a font color and a badge list. Instances come
 * from JSON through objectFromData. Gson matches each JSON key to the field of the same name, so
 * renaming a field changes which key it reads. isNewUser and isHost turn integer codes into
 * booleans, and toString dumps every field for logging.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

import java.util.List;

public class MineDressedBodyEntity extends BaseMsgBodyEntity {

    /**
     * Fields here without setters (uid, level, identity, nickname, headimage, id, is_new_user,
     * img_url) are filled by Gson through reflection from JSON keys with exactly these names.
     */
    private  String car_resource_type;
    private String uid;
    private int level;
    private int identity;
    private String nickname;
    private String headimage;
    /**
     * Boxed Long, so an absent key leaves null rather than 0; callers that unbox it must check for
     * null first.
     */
    private Long id;//框id
    private int is_new_user;
    private Long car_id;

    private String car_img;//载具地址

    private Long bubble_id;//气泡id
    private String bubble_img;
    private String img_url;

    private String bubble_img_backage;
    private String bubble_img_lo;
    private String bubble_img_ld;
    private String bubble_img_ro;
    private String bubble_img_rd;

    private String font_color;


    public String getCar_resource_type() {
        return car_resource_type;
    }

    public void setCar_resource_type(String car_resource_type) {
        this.car_resource_type = car_resource_type;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getBubble_img_backage() {
        return bubble_img_backage;
    }

    public void setBubble_img_backage(String bubble_img_backage) {
        this.bubble_img_backage = bubble_img_backage;
    }

    public String getBubble_img_lo() {
        return bubble_img_lo;
    }

    public void setBubble_img_lo(String bubble_img_lo) {
        this.bubble_img_lo = bubble_img_lo;
    }

    public String getBubble_img_ld() {
        return bubble_img_ld;
    }

    public void setBubble_img_ld(String bubble_img_ld) {
        this.bubble_img_ld = bubble_img_ld;
    }

    public String getBubble_img_ro() {
        return bubble_img_ro;
    }

    public void setBubble_img_ro(String bubble_img_ro) {
        this.bubble_img_ro = bubble_img_ro;
    }

    public String getBubble_img_rd() {
        return bubble_img_rd;
    }

    public void setBubble_img_rd(String bubble_img_rd) {
        this.bubble_img_rd = bubble_img_rd;
    }

    public Long getBubble_id() {
        return bubble_id;
    }

    public void setBubble_id(Long bubble_id) {
        this.bubble_id = bubble_id;
    }

    public String getBubble_img() {
        return bubble_img;
    }

    public void setBubble_img(String bubble_img) {
        this.bubble_img = bubble_img;
    }

    /**
     * Gson builds this from a JSON array of badge objects; it stays null, not empty, when the key
     * is missing.
     */
    private List<BadgeListBean> badge_list;

    public String getUid() {
        return uid;
    }

    public int getLevel() {
        return level;
    }

    public int getIdentity() {
        return identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    /**
     * Exposes the field id under another name; the JSON still supplies it under the key id.
     */
    public Long getFrameId() {
        return id;
    }

    /**
     * True only when the code is exactly 1; 0, 2 or a missing key (which leaves 0) all give false.
     */
    public boolean isNewUser() {
        return this.is_new_user == 1;
    }

    /**
     * Identity code 2 marks a host; any other value, including the default 0 from a missing key,
     * gives false.
     */
    public boolean isHost() {
        return this.identity == 2;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public String getImg_url() {
        return img_url;
    }

    public Long getCar_id() {
        return car_id;
    }

    public void setCar_id(Long car_id) {
        this.car_id = car_id;
    }

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }
    public List<BadgeListBean> getBadge_list() {
        return badge_list;
    }

    public void setBadge_list(List<BadgeListBean> badge_list) {
        this.badge_list = badge_list;
    }

    /**
     * Creates a new Gson on each call; a null string returns null and malformed JSON throws Gson's
     * JsonSyntaxException.
     */
    public static MineDressedBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, MineDressedBodyEntity.class);
    }

    @Override
    public String toString() {
        return "MineDressedBodyEntity{" +
                "uid='" + uid + '\'' +
                ", level=" + level +
                ", identity=" + identity +
                ", nickname='" + nickname + '\'' +
                ", headimage='" + headimage + '\'' +
                ", id=" + id +
                ", is_new_user=" + is_new_user +
                ", car_id=" + car_id +
                ", car_img='" + car_img + '\'' +
                ", bubble_id=" + bubble_id +
                ", bubble_img='" + bubble_img + '\'' +
                ", img_url='" + img_url + '\'' +
                ", bubble_img_backage='" + bubble_img_backage + '\'' +
                ", bubble_img_lo='" + bubble_img_lo + '\'' +
                ", bubble_img_ld='" + bubble_img_ld + '\'' +
                ", bubble_img_ro='" + bubble_img_ro + '\'' +
                ", bubble_img_rd='" + bubble_img_rd + '\'' +
                ", font_color='" + font_color + '\'' +
                ", car_resource_type='" + car_resource_type + '\'' +
                ", badge_list=" + badge_list +
                '}';
    }

    /**
     * Has only a two-argument constructor, so Gson creates instances without calling it and writes
     * badge_id and badge_url straight from the JSON keys.
     */
    public static class BadgeListBean {

        private Long badge_id;
        private String badge_url;

        public BadgeListBean(Long badgeId, String badgeUrl) {
            this.badge_id = badgeId;
            this.badge_url = badgeUrl;
        }


        public Long getBadge_id() {
            return badge_id;
        }

        public void setBadge_id(Long badge_id) {
            this.badge_id = badge_id;
        }

        public String getBadge_url() {
            return badge_url;
        }

        public void setBadge_url(String badge_url) {
            this.badge_url = badge_url;
        }

        @Override
        public String toString() {
            return "BadgeListBean{" +
                    "badge_id=" + badge_id +
                    ", badge_url='" + badge_url + '\'' +
                    '}';
        }
    }
}
