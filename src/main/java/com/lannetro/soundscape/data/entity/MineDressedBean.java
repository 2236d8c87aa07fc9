/*
 * Describes what a user currently has equipped: profile basics, frame, car and slideshow images,
 * chat-bubble images and font colour, and the badges in use. Ids are boxed Longs, so null can
 * stand for "nothing equipped", in the same way as the null image strings. The profile fields have
 * getters only, while the decoration fields also have setters.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.ArrayList;

public class MineDressedBean extends BaseEntity {

    private String uid;           //用户userId
    private int level;       //用户等级
    private int identity;    //用户身份
    private String nickname;  //用户昵称
    private String headimage; //用户头像
    /**
     * id is the frame id; it is read only through getFrameId, not through a getId method.
     */
    private Long id;     // 头像框id
    /**
     * isNewUser reads is_new_user as a flag, and only 1 counts as a new user.
     */
    private int is_new_user;  // 是否为新用户

    /**
     * Since car_id is a Long, getCar_id can return null, and unboxing that into a long without a
     * null check throws NullPointerException.
     */
    private Long car_id;      //坐驾id,为null时不判断为有坐驾
    private Long fancy_id;      //座驾幻灯片id
    private String car_img;			// 坐驾，为null时不判断为有坐驾
    private String fancy_img;		// 座驾幻灯片
    private Long bubble_id;     // 气泡id
    private String bubble_img;  // 气泡样式icon
    private String img_url;     // 头像框icon
    private String bubble_img_backage;
    private String bubble_img_lo;
    private String bubble_img_ld;
    private String bubble_img_ro;
    private String bubble_img_rd;
    private String font_color; //字体颜色
    private String car_resource_type; //1：雪碧图   2：序列帧
    /**
     * setBadge_list and getBadge_list store and return the list reference itself, so changes to
     * the list are shared with the caller.
     */
    private ArrayList<UserUseBadgeEntity> badge_list; // 印章国旗列表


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
     * Returns the field named id under a frame-specific name.
     */
    public Long getFrameId() {
        return id;
    }

    public boolean isNewUser() {
        return is_new_user == 1;
    }

    /**
     * Only identity 2 counts as host; every other value, including the default 0, returns false.
     */
    public boolean isHost() {
        return identity == 2;
    }

    /**
     * Returns the raw value, for callers that need more than the yes-or-no answer of isNewUser.
     */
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

    public Long getFancy_id() {
        return fancy_id;
    }

    public void setFancy_id(Long fancy_id) {
        this.fancy_id = fancy_id;
    }

    public String getFancy_img() {
        return fancy_img;
    }

    public void setFancy_img(String fancy_img) {
        this.fancy_img = fancy_img;
    }

    public ArrayList<UserUseBadgeEntity> getBadge_list() {
        return badge_list;
    }

    public void setBadge_list(ArrayList<UserUseBadgeEntity> badge_list) {
        this.badge_list = badge_list;
    }


    @Override
    public String toString() {
        // Prints every field for logging, with the frame id under its field name id.
        return "MineDressedBean{" +
                "uid='" + uid + '\'' +
                ", level=" + level +
                ", identity=" + identity +
                ", nickname='" + nickname + '\'' +
                ", headimage='" + headimage + '\'' +
                ", id=" + id +
                ", is_new_user=" + is_new_user +
                ", car_id=" + car_id +
                ", fancy_id=" + fancy_id +
                ", car_img='" + car_img + '\'' +
                ", fancy_img='" + fancy_img + '\'' +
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
}
