/*
 * Read-only details of one item: image, name, unlock text, an int gold-coin flag, goldcoin and
 * money as strings, and a list of price options. The nested PriceBean is Serializable; whether the
 * outer class is depends on BaseEntity.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GetPropInfosEntity extends BaseEntity {

    private String img_url;
    /**
     * An int flag that reads 0 when absent.
     */
    private int is_gold_coin;
    private String goldcoin;
    private String money;
    private String name;
    private String unlock_desc;
    /**
     * Null when absent. Each entry pairs a price with a day count, both as strings.
     */
    private List<PriceBean> price_list;

    public String getImg_url() {
        return img_url;
    }

    public int getIs_gold_coin() {
        return is_gold_coin;
    }

    public String getGoldcoin() {
        return goldcoin;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getUnlock_desc() {
        return unlock_desc;
    }

    public List<PriceBean> getPrice_list() {
        return price_list;
    }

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
