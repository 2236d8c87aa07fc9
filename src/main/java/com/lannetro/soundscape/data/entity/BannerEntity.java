/*
 * Carries a list of banners, each with an image URL, a jump type, a link and an int type; no
 * setters or constructor assign these fields, so nothing in this class fills them.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class BannerEntity extends BaseEntity {

    private List<BannerBean> banner_list;

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    /**
     * Implements IBanner and Serializable, and every field is a String or int, so a single banner
     * can be written with Java serialization on its own.
     */
    public static class BannerBean implements IBanner, Serializable {

        private String img_url;
        private String jump_type;
        private String link;
        private int type;

        public String getImg_url() {
            return img_url;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getLink() {
            return link;
        }

        public int getType() {
            return type;
        }
    }
}
