/*
 * Read-only entity with snake_case fields: down_time, ad_type, link_url, rid and pic_url as
 * strings, and room_type as an int. Only getters exist, so room_type reads 0 until something else
 * fills it.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class AdvertiseEntity extends BaseEntity {

    private String down_time;
    private String ad_type;
    private String link_url;
    private String rid;
    private int room_type;
    private String pic_url;

    public String getDown_time() {
        return down_time;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getRid() {
        return rid;
    }

    public int getRoom_type() {
        return room_type;
    }

    public String getPic_url() {
        return pic_url;
    }
}
