/*
 * Holds a list of Item0 entries. Each entry carries int flags, type strings, an image, a link and
 * a list of price/day options. Item0 and PriceBean are Serializable, so one entry can be passed
 * between pages. Only check has a setter, so the selection mark can change in place while the
 * other fields stay as filled.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class CategoryDressUpEntity extends BaseEntity {

    private List<Item0> list;

    public List<Item0> getList() {
        return list;
    }

    public static class Item0 implements Serializable {

        /**
         * Selection state for display. It starts false unless the data sets it.
         */
        private boolean check;
        private String id;
        /**
         * The int flags here (is_unlock, stock_type, expired, is_gold_coin) are 0 when absent.
         */
        private int is_unlock;
        private int stock_type;
        private String type;
        private String link;
        private int expired;
        private String unlock_desc;
        private String dress_up_type;
        private String car_resource_type;
        private String img_url;
        private String name;
        private int is_gold_coin;
        /**
         * Null when absent. Price and day are both strings, so sorting or arithmetic needs
         * parsing.
         */
        private List<PriceBean> price_list;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public int getIs_unlock() {
            return is_unlock;
        }

        public int getStock_type() {
            return stock_type;
        }

        public String getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public int getExpired() {
            return expired;
        }

        public String getUnlock_desc() {
            return unlock_desc;
        }

        public String getDress_up_type() {
            return dress_up_type;
        }

        public String getCar_resource_type() {
            return car_resource_type;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }

        public int getIs_gold_coin() {
            return is_gold_coin;
        }

        public List<PriceBean> getPrice_list() {
            return price_list;
        }
    }

    /**
     * A separate type from the PriceBean classes in other entities, even though the fields match,
     * so their lists cannot be assigned to each other.
     */
    public static class PriceBean implements Serializable {

        private String price;
        private String day;

        public String getPrice() {
            return price;
        }

        public String getDay() {
            return day;
        }
    }
}
