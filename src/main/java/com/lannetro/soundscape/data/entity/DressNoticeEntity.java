/*
 * Read-only notice record with a uid and nickname, a stock item name, a date-time string, an image
 * URL and a numeric type. Nothing in the class assigns the fields, so they hold only what
 * reflective parsing fills in. Absent strings stay null and type stays 0.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DressNoticeEntity  extends BaseEntity {

    private String uid;
    private String nickname;
    private String stock_name;
    private String date_time;
    private String img_url;
    private int type;

    public int getType() {
        return type;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }
    public String getStock_name() {
        return stock_name;
    }
    public String getDate_time() {
        return date_time;
    }

    @Override
    public String toString() {
        return "DressNoticeEntity{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", stock_name='" + stock_name + '\'' +
                ", date_time='" + date_time + '\'' +
                ", img_url='" + img_url + '\'' +
                ", type=" + type +
                '}';
    }


}
