/*
 * A record of one profile visitor, with a uid, nickname, head image, sex, visit count and visit
 * time, that can be parsed from JSON by objectFromData. It also carries a public int count with
 * its own accessors.
 */
package com.lannetro.soundscape.data.entity;

import com.google.gson.Gson;
import com.lannetro.soundscape.app.base.BaseEntity;

public class HomeViewerEntity extends BaseEntity {

    private long access_uid;
    private String nickname;
    private String headimage;
    private int sex;
    /**
     * Count and time are Strings, so arithmetic or date handling on them needs parsing first.
     */
    private String access_count;
    private String access_time;
    /**
     * Public and also exposed through getCount/setCount, so it can be changed without the setter;
     * Gson fills it only when the JSON has a "count" key, and it is 0 otherwise.
     */
    public int count;

    /**
     * A fresh Gson parses each string; null or empty input returns null, and malformed JSON
     * throws.
     */
    public static HomeViewerEntity objectFromData(String str) {

        return new Gson().fromJson(str, HomeViewerEntity.class);
    }

    public long getAccess_uid() {
        return access_uid;
    }

    public void setAccess_uid(long access_uid) {
        this.access_uid = access_uid;
    }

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAccess_count() {
        return access_count;
    }

    public void setAccess_count(String access_count) {
        this.access_count = access_count;
    }

    public String getAccess_time() {
        return access_time;
    }

    public void setAccess_time(String access_time) {
        this.access_time = access_time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
