/*
 * Describes one entry of a sectioned list, which is either a section header or an item. The
 * constructor hands isHeader and header to SectionEntity, while this class's fields hold the item
 * data: ids, image URLs, price, timing values and bubble image parts. Helper methods turn raw int
 * codes into booleans, each by comparing one field with one fixed value. toString dumps every
 * field declared here.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Only the (isHeader, header) constructor of SectionEntity is used, so an item is built with
 * isHeader false and its data is then filled in through the setters.
 */
public class MineDressBean extends SectionEntity<Integer> {

    private String id;
    private String name;
    private String desc;
    /**
     * day, source, explain, canbuy, state and state_name have getters but no setters. Being
     * private, they change only through reflection and otherwise keep 0 or null.
     */
    private int day;
    private String source;
    private String explain;
    private String img_url;
    private String price;
    private String link;
    private int type;
    private int stock_type;
    private String endtime;
    private int status;
    private int remain_time;
    private int del_time;
    private int isnew;
    private int canbuy;
    private int state;
    private String state_name;
    /**
     * selectID is separate from status, and isDressed reads only status, so changing selectID
     * never changes what isDressed returns.
     */
    private int selectID;

    /**
     * Starts at 1 instead of 0, so an item whose ratio is never set keeps 1, and any size
     * multiplied by it stays unchanged rather than becoming zero.
     */
    private float frame_ratio=1;
    private int sub_num;
    /**
     * The bubble image is held as bubble_img_backage plus four strings suffixed lo, rd, ro and ld;
     * nothing checks that all of them are set together.
     */
    private String bubble_img_backage;
    private String bubble_img_lo;
    private String bubble_img_rd;
    private String bubble_img_ro;
    private String bubble_img_ld;
    private String font_color;
    private String surper_day;
    private String car_resource_type;

    public String getCar_resource_type() {
        return car_resource_type;
    }

    public void setCar_resource_type(String car_resource_type) {
        this.car_resource_type = car_resource_type;
    }

    public String getSurper_day() {
        return surper_day;
    }

    public void setSurper_day(String surper_day) {
        this.surper_day = surper_day;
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

    public int getSub_num() {
        return sub_num;
    }

    public void setSub_num(int sub_num) {
        this.sub_num = sub_num;
    }


    public float getFrame_ratio() {
        return frame_ratio;
    }

    public void setFrame_ratio(float frame_ratio) {
        this.frame_ratio = frame_ratio;
    }

    public MineDressBean(boolean isHeader, String header) {
        super(isHeader, header);
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getName() {
        return name;
    }

    public int getDay() {
        return day;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStock_type() {
        return stock_type;
    }

    public void setStock_type(int stock_type) {
        this.stock_type = stock_type;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(int remain_time) {
        this.remain_time = remain_time;
    }

    public int getDel_time() {
        return del_time;
    }

    public void setDel_time(int del_time) {
        this.del_time = del_time;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    /**
     * True only when isnew is exactly 1; the default 0, or a code such as 2, gives false, while
     * getIsnew still returns the raw number.
     */
    public boolean isNew() {
        return isnew == 1;
    }

    public String getSource() {
        return source;
    }

    public String getExplain() {
        return explain;
    }

    public int getCanbuy() {
        return canbuy;
    }

    public int getState() {
        return state;
    }

    public String getState_name() {
        return state_name;
    }

    /**
     * Uses the same exact-match rule as isNew, applied to canbuy, which has no setter here.
     */
    public boolean canBuy() {
        return canbuy == 1;
    }

    /**
     * Reads status, not state, so an item with state 1 and status 0 is reported as not dressed.
     */
    public boolean isDressed() {
        return status == 1;
    }

    /**
     * The three type checks compare stock_type with 1, 2 and 3. The default 0, or a value such as
     * 4, makes all three false, and at most one of them is true for any value.
     */
    public boolean isBadgeType() {
        return stock_type == 1;
    }

    public boolean isFrameType() {
        return stock_type == 2;
    }

    public boolean isCarType() {
        return stock_type == 3;
    }

    public int getSelectID() {
        return selectID;
    }

    public void setSelectID(int selectID) {
        this.selectID = selectID;
    }

    @Override
    public String toString() {
        // Prints every field declared in this class, with selectID labelled select; the isHeader
        // flag and header text held by SectionEntity are left out.
        return "MineDressBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", day=" + day +
                ", source='" + source + '\'' +
                ", explain='" + explain + '\'' +
                ", img_url='" + img_url + '\'' +
                ", price='" + price + '\'' +
                ", link='" + link + '\'' +
                ", type=" + type +
                ", stock_type=" + stock_type +
                ", endtime='" + endtime + '\'' +
                ", status=" + status +
                ", remain_time=" + remain_time +
                ", del_time=" + del_time +
                ", isnew=" + isnew +
                ", canbuy=" + canbuy +
                ", state=" + state +
                ", state_name='" + state_name + '\'' +
                ", select=" + selectID+
                ", frame_ratio=" + frame_ratio+
                ", sub_num=" + sub_num+
                ", bubble_img_backage='" + bubble_img_backage + '\'' +

                ", bubble_img_lo='" + bubble_img_lo + '\'' +
                ", bubble_img_ld='" + bubble_img_ld + '\'' +
                ", bubble_img_ro='" + bubble_img_ro + '\'' +
                ", bubble_img_rd='" + bubble_img_rd + '\'' +

                ", font_color='" + font_color + '\'' +
                ", surper_day='" + surper_day + '\'' +
                ", car_resource_type='" + car_resource_type + '\'' +

                '}';
    }
}
