/*
 * Describes one pop-up window: its window type and sub-type, a Data payload with the content to
 * show, and a list of daily recharge offers. Unlike the other entities it does not extend
 * BaseEntity and implements Serializable itself. The nested types hold display content: dress-up
 * items, a guard and ward pair of users, a badge config and reward lists.
 */
package com.lannetro.soundscape.data.entity;

import java.io.Serializable;
import java.util.List;

/** A server pop-up order (IM system notice): which window, its sub-type and what it shows. */
public class PopWindowsCommon implements Serializable {
    /**
     * pop_sub_type, window_type and the recharge list have setters, so a caller can change them
     * after the object is filled; pop_sub_type reads as 0 when absent.
     */
    private int pop_sub_type;
    private String window_type;
    private long date;
    private Data data;
    private List<DailyRechargeData> daily_recharge_data;

    public int getPop_sub_type() {
        return pop_sub_type;
    }

    public void setPop_sub_type(int pop_sub_type) {
        this.pop_sub_type = pop_sub_type;
    }

    public String getWindow_type() {
        return window_type;
    }

    public void setWindow_type(String window_type) {
        this.window_type = window_type;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public Data getData() {
        return data;
    }

    public List<DailyRechargeData> getDaily_recharge_data() {
        return daily_recharge_data;
    }

    public void setDaily_recharge_data(List<DailyRechargeData> daily_recharge_data) {
        this.daily_recharge_data = daily_recharge_data;
    }

    /**
     * Gathers every field a pop-up may use; fields that a given payload lacks stay null, or 0 for
     * duration.
     */
    public static class Data implements Serializable {
        private String id, image_url, url, name, day, background_url, text;
        private int duration;
        private Framedata frame;
        private Bubble bubble;
        /**
         * Both users share the User type, which holds a nickname and a head image.
         */
        private User guard_user, ward_user;
        private GuardConfig guard_config;

        public String getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getDay() {
            return day;
        }

        public String getBackground_url() {
            return background_url;
        }

        public String getText() {
            return text;
        }

        public int getDuration() {
            return duration;
        }

        public Framedata getFrame() {
            return frame;
        }

        public Bubble getBubble() {
            return bubble;
        }

        public User getGuard_user() {
            return guard_user;
        }

        public User getWard_user() {
            return ward_user;
        }

        public GuardConfig getGuard_config() {
            return guard_config;
        }
    }

    /** A dress-up item given with the pop-up (avatar frame, chat bubble). */
    public static class Framedata implements Serializable {
        private String name, day, image_url;

        public String getName() {
            return name;
        }

        public String getDay() {
            return day;
        }

        public String getImage_url() {
            return image_url;
        }
    }

    /**
     * Adds no members, so a bubble carries the same name, day and image_url as Framedata but
     * remains a distinct type for the bubble field.
     */
    public static class Bubble extends Framedata {
    }

    /**
     * Implements Serializable like the other nested types, because serializing the outer object
     * also writes these fields, and a non-serializable one would raise NotSerializableException.
     */
    public static class User implements Serializable {
        private String nickname, headimage;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimage() {
            return headimage;
        }
    }

    public static class GuardConfig implements Serializable {
        private String big_badge_url;

        public String getBig_badge_url() {
            return big_badge_url;
        }
    }

    /** One daily-recharge offer: price, original price and its rewards. */
    public static class DailyRechargeData implements Serializable {
        private String money, original_price, sub_type;
        /**
         * is_rewarded is an int, while the prices are Strings, so comparing money with
         * original_price needs parsing first.
         */
        private int is_rewarded;
        private List<RewardItem> reward_list;

        public String getMoney() {
            return money;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getSub_type() {
            return sub_type;
        }

        public int getIs_rewarded() {
            return is_rewarded;
        }

        public List<RewardItem> getReward_list() {
            return reward_list;
        }
    }

    /**
     * Every reward field is a String, including value and validity.
     */
    public static class RewardItem implements Serializable {
        private String name, image, value, validity;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getValue() {
            return value;
        }

        public String getValidity() {
            return validity;
        }
    }
}
