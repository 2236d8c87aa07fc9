/*
 * Plain data holder for the app configuration, read from JSON by Gson. The top-level object
 * carries numeric ids and flags plus three nested objects: Theme with many strings and one list,
 * PayType with two PayTypeInfo entries bound to the JSON keys "110" and "100", and
 * CustomerServiceBean with two strings. Nothing here validates or converts values. Every field is
 * a reference type, so any key missing from the JSON leaves its field null, except
 * open_heartbeat_wait_time, which starts at 20. Callers must null-check before unboxing any
 * Integer.
 */
package com.lannetro.soundscape.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigEntity {
    /**
     * Boxed Integer fields stay null when their key is absent; unboxing one into an int then
     * throws NullPointerException.
     */
    private Integer assistant_uid;
    private Integer activity_uid;
    private Integer anchor_assistant_uid;
    private Integer redpack;
    private Integer anchor_revenue;
    private Integer gift_lock_level;
    private Integer list_entry;
    private Integer sign_window;
    /**
     * Kept as a number rather than a boolean, so callers compare its value instead of testing it
     * directly; AppConfigEntityRoom holds the same key as a primitive int that defaults to 0.
     */
    private Integer is_use_h5_recharge;
    /**
     * Nested objects are null when their key is missing, so the results of getTheme(),
     * getPay_type() and getCustomer_service() need a null check before their own getters are
     * called.
     */
    private Theme theme;
    private PayType pay_type;
    private CustomerServiceBean customer_service;
    /**
     * The initializer runs because Gson creates the object through the implicit no-arg
     * constructor, so a response that lacks this key still yields 20 here.
     */
    private Integer open_heartbeat_wait_time = 20;

    /**
     * Unlike the other Integer getters, this returns 20 by default, but it can still return null
     * after setOpen_heartbeat_wait_time(null).
     */
    public Integer getOpen_heartbeat_wait_time() {
        return open_heartbeat_wait_time;
    }

    public void setOpen_heartbeat_wait_time(Integer open_heartbeat_wait_time) {
        this.open_heartbeat_wait_time = open_heartbeat_wait_time;
    }

    public Integer getAssistant_uid() {
        return assistant_uid;
    }

    /**
     * Setters assign without checks, so null or any number can be stored and is returned unchanged
     * by the matching getter.
     */
    public void setAssistant_uid(Integer assistant_uid) {
        this.assistant_uid = assistant_uid;
    }

    public Integer getActivity_uid() {
        return activity_uid;
    }

    public void setActivity_uid(Integer activity_uid) {
        this.activity_uid = activity_uid;
    }

    public Integer getAnchor_assistant_uid() {
        return anchor_assistant_uid;
    }

    public void setAnchor_assistant_uid(Integer anchor_assistant_uid) {
        this.anchor_assistant_uid = anchor_assistant_uid;
    }

    public Integer getIs_use_h5_recharge() {
        return is_use_h5_recharge;
    }

    public void setIs_use_h5_recharge(Integer is_use_h5_recharge) {
        this.is_use_h5_recharge = is_use_h5_recharge;
    }

    public Integer getRedpack() {
        return redpack;
    }

    public void setRedpack(Integer redpack) {
        this.redpack = redpack;
    }

    public Integer getAnchor_revenue() {
        return anchor_revenue;
    }

    public void setAnchor_revenue(Integer anchor_revenue) {
        this.anchor_revenue = anchor_revenue;
    }

    public CustomerServiceBean getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(CustomerServiceBean customer_service) {
        this.customer_service = customer_service;
    }


    public PayType getPay_type() {
        return pay_type;
    }

    public void setPay_type(PayType pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * gift_lock_level and the other numeric settings carry no range check; whatever integer the
     * JSON holds is exposed as is.
     */
    public Integer getGift_lock_level() {
        return gift_lock_level;
    }

    public void setGift_lock_level(Integer gift_lock_level) {
        this.gift_lock_level = gift_lock_level;
    }

    public Integer getList_entry() {
        return list_entry;
    }

    public void setList_entry(Integer list_entry) {
        this.list_entry = list_entry;
    }

    public Integer getSign_window() {
        return sign_window;
    }

    public void setSign_window(Integer sign_window) {
        this.sign_window = sign_window;
    }


    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * Fixed two-slot mapping of payment entries: only the JSON keys "110" and "100" are read, into
     * wx and zfb, and Gson drops any other key in that object, which is where
     * AppConfigEntityRoom's map-based pay_type differs.
     */
    public static class PayType {

        /**
         * Gson fills this field from the key "110", not from its own name, so renaming the field
         * leaves binding intact while changing the annotation breaks it.
         */
        @SerializedName("110")
        private PayTypeInfo wx;
        /**
         * Bound to the key "100"; a response lacking it leaves getZfb() returning null.
         */
        @SerializedName("100")
        private PayTypeInfo zfb;

        public PayTypeInfo getZfb() {
            return zfb;
        }

        public void setZfb(PayTypeInfo zfb) {
            this.zfb = zfb;
        }

        /**
         * Returns null when the "110" key was absent; wx and zfb are filled independently, so
         * either can be set without the other.
         */
        public PayTypeInfo getWx() {
            return wx;
        }

        public void setWx(PayTypeInfo wx) {
            this.wx = wx;
        }
    }

    /**
     * Two plain strings; service_time is kept as text and never parsed here.
     */
    public static class CustomerServiceBean {
        private String qq;

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getService_time() {
            return service_time;
        }


        public void setService_time(String service_time) {
            this.service_time = service_time;
        }

        /**
         * Declared after the accessors; Gson binds fields by name regardless of their position in
         * the class.
         */
        private String service_time;
    }

    /**
     * Every field except show_uids is a String stored exactly as received; nothing here parses
     * times, colours or status, so each caller converts the value it reads.
     */
    public static class Theme {

        private String created_time;
        /**
         * List of uid strings, null when the key is absent rather than empty, so iterate only
         * after a null check.
         */
        private List<String> show_uids;
        private String top_part_my_settings;
        private String id;
        private String top_navigation_square_bg;
        private String start_time;
        private String end_time;
        private String top_part_message_settings;
        private String top_part_dynamic_release;
        private String top_navigation_home_bg;
        private String top_navigation_text_dark_color;
        /**
         * Read and written through getIcon_url and setIcon_url, but Gson binds it under the key
         * "logo", so the JSON must use that key.
         */
        private String logo;
        private String status;
        private String update_time;
        private String top_navigation_text_light_color;
        private String top_navigation_message_bg;
        private String name;
        private String top_navigation_my_bg;
        private String top_part_message_clear;
        private String top_part_firend_filter;
        private String top_part_home_search;
        private String home_icon_dark;
        private String home_icon_light;
        private String square_icon_dark;
        private String square_icon_light;
        private String message_icon_dark;
        private String message_icon_light;
        private String my_icon_dark;
        private String my_icon_light;
        private String home_navigation_light;
        private String square_navigation_light;
        private String message_navigation_light;


        /**
         * Returns the logo field; there is no icon_url field, so a JSON key named icon_url would
         * not fill it.
         */
        public String getIcon_url() {
            return logo;
        }

        public void setIcon_url(String logo) {
            this.logo = logo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * start_time and end_time are also raw strings, so any comparison against the current time
         * needs parsing at the call site.
         */
        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Status is a String, not a number or boolean, so compare it by value with equals.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<String> getShow_uids() {
            return show_uids;
        }

        public void setShow_uids(List<String> show_uids) {
            this.show_uids = show_uids;
        }

        /**
         * Colours arrive as plain strings, so parsing them and handling a malformed or null value
         * belong to the caller.
         */
        public String getTop_navigation_text_dark_color() {
            return top_navigation_text_dark_color;
        }

        public void setTop_navigation_text_dark_color(String top_navigation_text_dark_color) {
            this.top_navigation_text_dark_color = top_navigation_text_dark_color;
        }

        public String getTop_navigation_text_light_color() {
            return top_navigation_text_light_color;
        }

        public void setTop_navigation_text_light_color(String top_navigation_text_light_color) {
            this.top_navigation_text_light_color = top_navigation_text_light_color;
        }

        public String getTop_navigation_home_bg() {
            return top_navigation_home_bg;
        }

        public void setTop_navigation_home_bg(String top_navigation_home_bg) {
            this.top_navigation_home_bg = top_navigation_home_bg;
        }

        public String getTop_navigation_square_bg() {
            return top_navigation_square_bg;
        }

        public void setTop_navigation_square_bg(String top_navigation_square_bg) {
            this.top_navigation_square_bg = top_navigation_square_bg;
        }

        public String getTop_navigation_message_bg() {
            return top_navigation_message_bg;
        }

        public void setTop_navigation_message_bg(String top_navigation_message_bg) {
            this.top_navigation_message_bg = top_navigation_message_bg;
        }

        public String getTop_navigation_my_bg() {
            return top_navigation_my_bg;
        }

        public void setTop_navigation_my_bg(String top_navigation_my_bg) {
            this.top_navigation_my_bg = top_navigation_my_bg;
        }

        /**
         * Icon strings come in dark and light pairs for home, square, message and my, each set
         * independently, so one of a pair may be null while the other is set.
         */
        public String getHome_icon_dark() {
            return home_icon_dark;
        }

        public void setHome_icon_dark(String home_icon_dark) {
            this.home_icon_dark = home_icon_dark;
        }

        public String getHome_icon_light() {
            return home_icon_light;
        }

        public void setHome_icon_light(String home_icon_light) {
            this.home_icon_light = home_icon_light;
        }

        public String getSquare_icon_dark() {
            return square_icon_dark;
        }

        public void setSquare_icon_dark(String square_icon_dark) {
            this.square_icon_dark = square_icon_dark;
        }

        public String getSquare_icon_light() {
            return square_icon_light;
        }

        public void setSquare_icon_light(String square_icon_light) {
            this.square_icon_light = square_icon_light;
        }

        public String getMessage_icon_dark() {
            return message_icon_dark;
        }

        public void setMessage_icon_dark(String message_icon_dark) {
            this.message_icon_dark = message_icon_dark;
        }

        public String getMessage_icon_light() {
            return message_icon_light;
        }

        public void setMessage_icon_light(String message_icon_light) {
            this.message_icon_light = message_icon_light;
        }

        public String getMy_icon_dark() {
            return my_icon_dark;
        }

        public void setMy_icon_dark(String my_icon_dark) {
            this.my_icon_dark = my_icon_dark;
        }

        public String getMy_icon_light() {
            return my_icon_light;
        }

        public void setMy_icon_light(String my_icon_light) {
            this.my_icon_light = my_icon_light;
        }

        /**
         * Unlike the icons, these three navigation values exist only in a light form.
         */
        public String getHome_navigation_light() {
            return home_navigation_light;
        }

        public void setHome_navigation_light(String home_navigation_light) {
            this.home_navigation_light = home_navigation_light;
        }

        public String getSquare_navigation_light() {
            return square_navigation_light;
        }

        public void setSquare_navigation_light(String square_navigation_light) {
            this.square_navigation_light = square_navigation_light;
        }

        public String getMessage_navigation_light() {
            return message_navigation_light;
        }

        public void setMessage_navigation_light(String message_navigation_light) {
            this.message_navigation_light = message_navigation_light;
        }


        public String getTop_part_home_search() {
            return top_part_home_search;
        }

        public void setTop_part_home_search(String top_part_home_search) {
            this.top_part_home_search = top_part_home_search;
        }

        /**
         * The key is read exactly as spelled, top_part_firend_filter, so a response using another
         * spelling leaves this null.
         */
        public String getTop_part_firend_filter() {
            return top_part_firend_filter;
        }

        public void setTop_part_firend_filter(String top_part_firend_filter) {
            this.top_part_firend_filter = top_part_firend_filter;
        }

        public String getTop_part_dynamic_release() {
            return top_part_dynamic_release;
        }

        public void setTop_part_dynamic_release(String top_part_dynamic_release) {
            this.top_part_dynamic_release = top_part_dynamic_release;
        }

        public String getTop_part_message_settings() {
            return top_part_message_settings;
        }

        public void setTop_part_message_settings(String top_part_message_settings) {
            this.top_part_message_settings = top_part_message_settings;
        }

        public String getTop_part_message_clear() {
            return top_part_message_clear;
        }

        public void setTop_part_message_clear(String top_part_message_clear) {
            this.top_part_message_clear = top_part_message_clear;
        }

        public String getTop_part_my_settings() {
            return top_part_my_settings;
        }

        public void setTop_part_my_settings(String top_part_my_settings) {
            this.top_part_my_settings = top_part_my_settings;
        }


        /**
         * Creation and update times are opaque strings; nothing here parses them, and they are
         * null when absent.
         */
        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * One payment entry, identical in shape to AppConfigEntityRoom.PayTypeDTO but with snake_case
     * accessors; every value, is_use included, is a String.
     */
    public static class PayTypeInfo {

        private String id;

        private String pay_channel;
        private String pay_third;
        /**
         * is_use is text, so a check on it must compare strings, and an absent key gives null
         * rather than a false value.
         */
        private String is_use;
        private String pay_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPay_channel() {
            return pay_channel;
        }

        public void setPay_channel(String pay_channel) {
            this.pay_channel = pay_channel;
        }

        public String getPay_third() {
            return pay_third;
        }

        public void setPay_third(String pay_third) {
            this.pay_third = pay_third;
        }

        public String getIs_use() {
            return is_use;
        }

        public void setIs_use(String is_use) {
            this.is_use = is_use;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
    }

}
