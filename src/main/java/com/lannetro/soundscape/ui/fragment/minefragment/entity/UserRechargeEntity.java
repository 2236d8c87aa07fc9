/*
 * Recharge data: a list of RechargeListBean options, gold_balance kept as a string, and a
 * CustomizeBean of int bounds. Only RechargeListBean has setters; every other value can only be
 * read here.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class UserRechargeEntity extends BaseEntity {

    private List<RechargeListBean> recharge_list;
    private String gold_balance;
    private CustomizeBean customize;

    public List<RechargeListBean> getRecharge_list() {
        return recharge_list;
    }

    public String getGold_balance() {
        return gold_balance;
    }

    public CustomizeBean getCustomize() {
        return customize;
    }

    public static class CustomizeBean implements Serializable {

        /**
         * Plain ints, so a missing value reads as 0 rather than null.
         */
        private int min_price;
        private int max_price;
        private int is_open;

        public int getMin_price() {
            return min_price;
        }

        public int getMax_price() {
            return max_price;
        }

        public int getIs_open() {
            return is_open;
        }
    }

    public static class RechargeListBean implements Serializable {

        private int type;
        /**
         * hot, gold, give_gold and money are boxed Integers and may be null, unlike the int type.
         * Unboxing a null one, as in int g = getGold(), throws a NullPointerException.
         */
        private Integer hot;
        private Integer gold;
        private Integer give_gold;
        private Integer money;

        public int getType() {
            return type;
        }

        /**
         * Every field of this bean has a setter, so callers can build or adjust options in code.
         */
        public void setType(int type) {
            this.type = type;
        }

        public Integer getHot() {
            return hot;
        }

        public void setHot(Integer hot) {
            this.hot = hot;
        }

        public Integer getGold() {
            return gold;
        }

        public void setGold(Integer gold) {
            this.gold = gold;
        }

        public Integer getGive_gold() {
            return give_gold;
        }

        public void setGive_gold(Integer give_gold) {
            this.give_gold = give_gold;
        }

        public Integer getMoney() {
            return money;
        }

        public void setMoney(Integer money) {
            this.money = money;
        }
    }
}
