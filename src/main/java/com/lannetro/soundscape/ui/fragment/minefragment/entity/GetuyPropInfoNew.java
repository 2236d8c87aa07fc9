/*
 * Read-only item details with the same core fields as GetPropInfosEntity, plus dress-up type,
 * source type and fancy_path. Its price options use its own PriceBean type, so price lists from
 * the two classes cannot be assigned to each other.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GetuyPropInfoNew extends BaseEntity {

    private String name;
    private int is_gold_coin;
    private String goldcoin;
    private String money;
    private String unlock_desc;
    private String dress_up_type;
    private String img_url;
    private String source_type;
    /**
     * Null when absent. Each entry holds price and day as strings, e.g. "30" and "7", which must
     * be parsed before any arithmetic.
     */
    private List<PriceBean> price_list;
    private String fancy_path;

    public String getName() {
        return name;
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

    public String getUnlock_desc() {
        return unlock_desc;
    }

    public String getDress_up_type() {
        return dress_up_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getSource_type() {
        return source_type;
    }

    public List<PriceBean> getPrice_list() {
        return price_list;
    }

    public String getFancy_path() {
        return fancy_path;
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
