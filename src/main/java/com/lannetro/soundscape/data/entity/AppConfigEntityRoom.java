/*
 * Room-side configuration holder that can travel through Java serialization: it carries a map of
 * payment entries keyed by string, an H5 recharge flag and a list of room tabs, and both nested
 * types implement Serializable so serializing this object does not fail on them.
 */
package com.lannetro.soundscape.data.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AppConfigEntityRoom implements Serializable {

    /**
     * Keyed by string, so unlike AppConfigEntity.PayType any number of entries is kept; a lookup
     * for a missing key returns null.
     */
    private HashMap<String, PayTypeDTO> pay_type;
    /**
     * A primitive int, so it is 0 until set, whereas AppConfigEntity holds the same name as an
     * Integer that starts null.
     */
    private int is_use_h5_recharge;
    /**
     * Whatever List instance is stored must itself be serializable, or writing this object throws
     * NotSerializableException.
     */
    private List<RoomTabDTO> room_tab;

    public HashMap<String, PayTypeDTO> getPay_type() {
        return pay_type;
    }

    public void setPay_type(HashMap<String, PayTypeDTO> pay_type) {
        this.pay_type = pay_type;
    }

    public int getIs_use_h5_recharge() {
        return is_use_h5_recharge;
    }

    public void setIs_use_h5_recharge(int is_use_h5_recharge) {
        this.is_use_h5_recharge = is_use_h5_recharge;
    }

    public List<RoomTabDTO> getRoom_tab() {
        return room_tab;
    }

    public void setRoom_tab(List<RoomTabDTO> room_tab) {
        this.room_tab = room_tab;
    }

    public static class PayTypeDTO implements Serializable {

        private String id;
        private String pay_channel;
        private String pay_third;
        private String is_use;
        private String pay_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Camel-case accessors over snake_case fields; any binding by field name uses pay_channel,
         * pay_third, is_use and pay_type, not these method names.
         */
        public String getPayChannel() {
            return pay_channel;
        }

        public void setPayChannel(String pay_channel) {
            this.pay_channel = pay_channel;
        }

        public String getPayThird() {
            return pay_third;
        }

        public void setPayThird(String pay_third) {
            this.pay_third = pay_third;
        }

        public String getIsUse() {
            return is_use;
        }

        public void setIsUse(String is_use) {
            this.is_use = is_use;
        }

        public String getPayType() {
            return pay_type;
        }

        public void setPayType(String pay_type) {
            this.pay_type = pay_type;
        }
    }

    /**
     * One tab entry; dark and light are separate strings, and room_tab and room_tab_title are
     * independent, each possibly null.
     */
    public static class RoomTabDTO implements Serializable {

        private String room_tab;
        private String room_tab_title;
        private String dark;
        private String light;

        public String getRoom_tab() {
            return room_tab;
        }

        public void setRoom_tab(String room_tab) {
            this.room_tab = room_tab;
        }

        public String getRoom_tab_title() {
            return room_tab_title;
        }

        public void setRoom_tab_title(String room_tab_title) {
            this.room_tab_title = room_tab_title;
        }

        public String getDark() {
            return dark;
        }

        public void setDark(String dark) {
            this.dark = dark;
        }

        public String getLight() {
            return light;
        }

        public void setLight(String light) {
            this.light = light;
        }
    }
}
