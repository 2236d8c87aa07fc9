/*
 * Holds six lists of FrameBean items, reachable through per-list getters or by a numeric type
 * through getDataByType. isValid reports whether any of five of those lists has content. FrameBean
 * extends the BaseRecyclerViewAdapterHelper library's SectionEntity, so one item type can act as a
 * section header or as a content row in a sectioned list. Each FrameBean may also carry a list of
 * PriceListBean price/day pairs.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class DressUpRecommondEntity extends BaseEntity {


    /**
     * user_border can be reached through getDataByType(6), but isValid does not look at it.
     */
    private List<FrameBean> user_border;  // 用户边框
    private List<FrameBean> badge;
    private List<FrameBean> frame;  //头像框
    private List<FrameBean> car;
    private List<FrameBean> bubble;
    private List<FrameBean> fancy;

    public List<FrameBean> getUser_border() {
        return user_border;
    }

    public void setUser_border(List<FrameBean> user_border) {
        this.user_border = user_border;
    }

    public List<FrameBean> getBadge() {
        return badge;
    }

    public void setBadge(List<FrameBean> badge) {
        this.badge = badge;
    }

    public List<FrameBean> getFrame() {
        return frame;
    }

    public void setFrame(List<FrameBean> frame) {
        this.frame = frame;
    }

    public List<FrameBean> getCar() {
        return car;
    }

    public void setCar(List<FrameBean> car) {
        this.car = car;
    }

    public List<FrameBean> getBubble() {
        return bubble;
    }

    public void setBubble(List<FrameBean> bubble) {
        this.bubble = bubble;
    }

    public List<FrameBean> getFancy() {
        return fancy;
    }

    public void setFancy(List<FrameBean> fancy) {
        this.fancy = fancy;
    }

    /**
     * Returns true when at least one of badge, frame, car, bubble or fancy is non-null and
     * non-empty, and a null list counts the same as an empty one. For example, if only user_border
     * has items and the other five are null, every clause is true and so is their conjunction. The
     * negation then returns false.
     */
    public boolean isValid() {
        return !((badge == null || badge.isEmpty()) && (frame == null || frame.isEmpty()) && (car == null || car.isEmpty())
                && (bubble == null || bubble.isEmpty())
                && (fancy == null || fancy.isEmpty()));
    }

    /**
     * Maps 1 to badge, 2 to frame, 3 to car, 4 to bubble, 5 to fancy and 6 to user_border, and
     * each case returns, so none falls through. Any other number, such as 0 or 7, reaches the
     * final return and yields null. A matched type can also return null if its list was never set,
     * so callers must check for null in both cases.
     */
    public List<FrameBean> getDataByType(int type) {
        switch (type) {
            case 1:
                return badge;
            case 2:
                return frame;
            case 3:
                return car;
            case 4:
                return bubble;
            case 5:
                return fancy;
            case 6:
                return user_border;
        }
        return null;
    }

    public static class Fancy {

    }

    public static class Bubble {
    }

    public static class Car {
    }

    public static class Frame {
    }

    public static class Badge {
    }

    /**
     * Whether an instance is a header or a content row depends only on which constructor builds
     * it. The fields below describe the dress-up item itself.
     */
    public static class FrameBean extends SectionEntity<Integer> {

        private String link;
        private String type;
        private String dress_up_type;
        private String id;
        private String explain;
        private String desc;
        private String name;
        private String img_url;

        private String car_resource_type;
        private int stock_type;
        private int is_unlock;
        private int is_gold_coin;
        private int expired;
        /**
         * A selection flag that defaults to false; in this class only setCheck changes it.
         */
        private boolean isCheck;
        private List<PriceListBean> price_list;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Builds a header row through the superclass, passing the header text.
         */
        public FrameBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * Builds a content row whose section value is the given Integer.
         */
        public FrameBean(Integer sectionId) {
            super(sectionId);
        }

        /**
         * Unlike most getters here, this accessor pair drops the underscores, but it still reads
         * and writes the dress_up_type field.
         */
        public String getDressUpType() {
            return dress_up_type;
        }

        public void setDressUpType(String dress_up_type) {
            this.dress_up_type = dress_up_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getStock_type() {
            return stock_type;
        }

        public void setStock_type(int stock_type) {
            this.stock_type = stock_type;
        }

        public int getIs_unlock() {
            return is_unlock;
        }

        public void setIs_unlock(int is_unlock) {
            this.is_unlock = is_unlock;
        }

        public int getIs_gold_coin() {
            return is_gold_coin;
        }

        public void setIs_gold_coin(int is_gold_coin) {
            this.is_gold_coin = is_gold_coin;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        public int getExpired() {
            return expired;
        }

        public void setExpired(int expired) {
            this.expired = expired;
        }

        public String getCar_resource_type() {
            return car_resource_type;
        }

        public void setCar_resource_type(String car_resource_type) {
            this.car_resource_type = car_resource_type;
        }

        public List<PriceListBean> getPrice_list() {
            return price_list;
        }

        public void setPrice_list(List<PriceListBean> price_list) {
            this.price_list = price_list;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * One purchase option. price and day are both stored as strings, so any arithmetic on them
         * needs parsing first.
         */
        public static class PriceListBean {
            private String price;
            private String day;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }
}
