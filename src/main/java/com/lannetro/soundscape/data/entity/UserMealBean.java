/*
 * A user's package: a show flag, goods info, a number, an end time and an is_over flag, all
 * read-only; is_show is a String while is_over is a boolean.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;

public class UserMealBean extends BaseEntity {

    private String is_show;
    private GoodsIndoBean goods_indo;
    private String number;
    private String over_time;
    private boolean is_over;

    public String getIs_show() {
        return is_show;
    }

    public GoodsIndoBean getGoods_indo() {
        return goods_indo;
    }

    public String getNumber() {
        return number;
    }

    public String getOver_time() {
        return over_time;
    }

    /**
     * The getter name isIs_over is the field name is_over with the usual is prefix for a boolean.
     */
    public boolean isIs_over() {
        return is_over;
    }

    /**
     * Goods details: a subtitle, a unit and an int id that reads as 0 when absent.
     */
    public static class GoodsIndoBean implements Serializable {

        private String sub_title;
        private String unit;
        private int id;

        public String getSub_title() {
            return sub_title;
        }

        public String getUnit() {
            return unit;
        }

        public int getId() {
            return id;
        }
    }
}
