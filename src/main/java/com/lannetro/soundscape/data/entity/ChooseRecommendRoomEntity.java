/*
 * Describes one recommended room: its id, type, poster, title and content, plus a sex and an age;
 * every field is read-only.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class ChooseRecommendRoomEntity extends BaseEntity {

    private String rid;
    private int room_type;
    private String sex;
    private String phone_hall_poster;
    private String content;
    private String mobile_live_title;
    /**
     * age is a boxed Integer, so unlike room_type it can be null; unboxing getAge() into an int
     * throws NullPointerException when it is absent.
     */
    private Integer age;

    public String getRid() {
        return rid;
    }

    public int getRoom_type() {
        return room_type;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone_hall_poster() {
        return phone_hall_poster;
    }

    public String getContent() {
        return content;
    }

    public String getMobile_live_title() {
        return mobile_live_title;
    }

    public Integer getAge() {
        return age;
    }
}
