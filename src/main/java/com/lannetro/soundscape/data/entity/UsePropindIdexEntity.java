/*
 * Prop inventory split into two lists of groups, props to use and props to exchange, where each
 * group is a title plus its items. Items are read-only except check, which holds a selection made
 * on the client.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class UsePropindIdexEntity extends BaseEntity {

    private List<PropGroup> use_prop;
    /**
     * Both lists share PropGroup, so code that walks a group works on either one; each list is
     * null when absent.
     */
    private List<PropGroup> exchange_prop;

    public List<PropGroup> getUse_prop() {
        return use_prop;
    }

    public List<PropGroup> getExchange_prop() {
        return exchange_prop;
    }

    public static class PropGroup implements Serializable {

        private String title;
        private List<PropItem> data;

        public String getTitle() {
            return title;
        }

        public List<PropItem> getData() {
            return data;
        }
    }

    /**
     * num, price, id, prop_id and is_allow_gift are all Strings, so numeric checks need parsing,
     * for instance Integer.parseInt(getNum()) > 0 before using a prop.
     */
    public static class PropItem implements Serializable {

        private String state_name;
        private String num;
        private String img_url;
        private String name;
        private String price;
        private String id;
        private String is_allow_gift;
        private String use_type;
        private String prop_id;
        /**
         * check starts false on each item and changes only through setCheck; clearing an earlier
         * selection is left to the caller.
         */
        private boolean check;

        public String getState_name() {
            return state_name;
        }

        public String getNum() {
            return num;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getIs_allow_gift() {
            return is_allow_gift;
        }

        public String getUse_type() {
            return use_type;
        }

        public String getProp_id() {
            return prop_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
