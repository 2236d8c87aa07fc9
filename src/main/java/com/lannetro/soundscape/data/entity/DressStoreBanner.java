/*
 * Banner entry for the dress store with a title, image URL and link, all read-only. The image
 * getter is named getImgUrl, while the field keeps the name img_url.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DressStoreBanner extends BaseEntity {

    /**
     * title : 寻找撩妹
     * link :
     */

    private String title;
    private String img_url;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return img_url;
    }

    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return "DressStoreBanner{" +
                "title='" + title + '\'' +
                ", img_url='" + img_url + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
