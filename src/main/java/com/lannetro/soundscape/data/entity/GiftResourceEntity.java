/*
 * Lists gift resources with base URLs for MP4 and SVG assets and a version number; the base URLs
 * and version have setters, while giftList is read-only.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GiftResourceEntity extends BaseEntity {

    private String mp4BaseUrl;
    private String svgBaseUrl;
    /**
     * getGiftList returns this same list, so a caller that modifies it changes the entity itself.
     */
    private List<GiftListBean> giftList;
    private int version;

    public String getMp4BaseUrl() {
        return mp4BaseUrl;
    }

    public void setMp4BaseUrl(String mp4BaseUrl) {
        this.mp4BaseUrl = mp4BaseUrl;
    }

    public String getSvgBaseUrl() {
        return svgBaseUrl;
    }

    public void setSvgBaseUrl(String svgBaseUrl) {
        this.svgBaseUrl = svgBaseUrl;
    }

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * One entry: an int gift id, which reads as 0 when absent, and a resource type string.
     */
    public static class GiftListBean implements Serializable {

        private String restype;
        private int gid;

        public String getRestype() {
            return restype;
        }

        public int getGid() {
            return gid;
        }
    }
}
