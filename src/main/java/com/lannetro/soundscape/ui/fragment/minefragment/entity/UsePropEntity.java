/*
 * A list of Item entries, each carrying its own price_list of PriceBean options. Item and
 * PriceBean are Serializable and expose getters only.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class UsePropEntity extends BaseEntity {

    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item implements Serializable {

        private String id;
        /**
         * is_unlock is an int, but is_allow_gift is a String, so the two flags have to be tested
         * in different ways.
         */
        private int is_unlock;
        private String type;
        private String link;
        private String is_allow_gift;
        /**
         * This class has no setter for check, so it can only be read here; it is false unless it
         * is set from outside.
         */
        private boolean check;
        private List<PriceBean> price_list;
        private String img_url;
        private String name;

        public String getId() {
            return id;
        }

        public int getIs_unlock() {
            return is_unlock;
        }

        public String getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public String getIs_allow_gift() {
            return is_allow_gift;
        }

        public boolean isCheck() {
            return check;
        }

        public List<PriceBean> getPrice_list() {
            return price_list;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }
    }

    public static class PriceBean implements Serializable {

        /**
         * Both price and day are strings, so any arithmetic on them needs parsing first.
         */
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
