/*
 * One user photo with its URLs, like count, like flag and background flag, all Strings.
 * baseimg_url, like_num and is_like have setters so a like can be shown locally at once; the rest
 * are read-only.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class UserPhotosBeanXX extends BaseEntity {

    private String baseimg_url;
    private String like_num;
    private String is_like;
    private String is_background;
    private String url;
    private String img_url;
    private String id;

    public String getBaseimg_url() {
        return baseimg_url;
    }

    public void setBaseimg_url(String baseimg_url) {
        this.baseimg_url = baseimg_url;
    }

    public String getLike_num() {
        return like_num;
    }

    /**
     * like_num is a String, so incrementing it means parsing first: "4" becomes "5".
     */
    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getIs_background() {
        return is_background;
    }

    public String getUrl() {
        return url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getId() {
        return id;
    }
}
