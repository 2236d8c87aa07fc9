/*
 * Plain data holder for a monthly card's price and its payouts, kept as fifteen Integer fields,
 * each with a getter and a setter. Most fields follow one repeating pattern: a total, then a
 * first-grant value, a later-receive total and a day-receive value. The pattern appears once for
 * money, once for free gifts (which also carry an id) and once for trumpets. No method here
 * computes, validates or links these values, so nothing checks that the parts add up to the
 * totals.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

/**
 * @describe 月卡信息
 */
public class Monthlycardlnfo extends BaseEntity {

    /**
     * Boxed Integer rather than int, so every field starts as null. Unboxing a getter result into
     * an int before that field is set throws NullPointerException.
     */
    private Integer total_price;
    /**
     * Money group: the total first, then the first-grant, later-receive total and day-receive
     * values.
     */
    private Integer total_money;
    private Integer first_grant_money;
    private Integer later_receive_total_money;
    private Integer day_receive_total_money;
    /**
     * Gift group: an id, then a total, first-grant, later-receive total and day-receive value,
     * mirroring the money group.
     */
    private Integer total_free_gift_id;
    private Integer total_free_gift;
    private Integer first_grant_first_gift;
    private Integer later_receive_total_free_gift;
    private Integer day_receive_total_free_gift;
    /**
     * Trumpet group, with the same total, first-grant, later-receive and day-receive layout as the
     * money group.
     */
    private Integer total_trumpet;
    private Integer first_grant_trumpet;
    private Integer later_receive_total_trumpet;
    private Integer day_receive_total_trumpet;
    /**
     * Stands apart from the three groups and is tied to none of them by code here.
     */
    private Integer total_day_receive;

    /**
     * Accessors below are plain pass-throughs with no null handling or range checks, so a negative
     * or null value set here comes back unchanged.
     */
    public Integer getTotal_price() {
        return total_price;
    }

    public void setTotal_price(Integer total_price) {
        this.total_price = total_price;
    }

    public Integer getTotal_money() {
        return total_money;
    }

    public void setTotal_money(Integer total_money) {
        this.total_money = total_money;
    }

    public Integer getFirst_grant_money() {
        return first_grant_money;
    }

    public void setFirst_grant_money(Integer first_grant_money) {
        this.first_grant_money = first_grant_money;
    }

    public Integer getLater_receive_total_money() {
        return later_receive_total_money;
    }

    public void setLater_receive_total_money(Integer later_receive_total_money) {
        this.later_receive_total_money = later_receive_total_money;
    }

    public Integer getDay_receive_total_money() {
        return day_receive_total_money;
    }

    public void setDay_receive_total_money(Integer day_receive_total_money) {
        this.day_receive_total_money = day_receive_total_money;
    }

    public Integer getTotal_free_gift_id() {
        return total_free_gift_id;
    }

    public void setTotal_free_gift_id(Integer total_free_gift_id) {
        this.total_free_gift_id = total_free_gift_id;
    }

    public Integer getTotal_free_gift() {
        return total_free_gift;
    }

    public void setTotal_free_gift(Integer total_free_gift) {
        this.total_free_gift = total_free_gift;
    }

    public Integer getFirst_grant_first_gift() {
        return first_grant_first_gift;
    }

    public void setFirst_grant_first_gift(Integer first_grant_first_gift) {
        this.first_grant_first_gift = first_grant_first_gift;
    }

    public Integer getLater_receive_total_free_gift() {
        return later_receive_total_free_gift;
    }

    public void setLater_receive_total_free_gift(Integer later_receive_total_free_gift) {
        this.later_receive_total_free_gift = later_receive_total_free_gift;
    }

    public Integer getDay_receive_total_free_gift() {
        return day_receive_total_free_gift;
    }

    public void setDay_receive_total_free_gift(Integer day_receive_total_free_gift) {
        this.day_receive_total_free_gift = day_receive_total_free_gift;
    }

    public Integer getTotal_trumpet() {
        return total_trumpet;
    }

    public void setTotal_trumpet(Integer total_trumpet) {
        this.total_trumpet = total_trumpet;
    }

    public Integer getFirst_grant_trumpet() {
        return first_grant_trumpet;
    }

    public void setFirst_grant_trumpet(Integer first_grant_trumpet) {
        this.first_grant_trumpet = first_grant_trumpet;
    }

    public Integer getLater_receive_total_trumpet() {
        return later_receive_total_trumpet;
    }

    public void setLater_receive_total_trumpet(Integer later_receive_total_trumpet) {
        this.later_receive_total_trumpet = later_receive_total_trumpet;
    }

    public Integer getDay_receive_total_trumpet() {
        return day_receive_total_trumpet;
    }

    public void setDay_receive_total_trumpet(Integer day_receive_total_trumpet) {
        this.day_receive_total_trumpet = day_receive_total_trumpet;
    }

    public Integer getTotal_day_receive() {
        return total_day_receive;
    }

    public void setTotal_day_receive(Integer total_day_receive) {
        this.total_day_receive = total_day_receive;
    }
}
