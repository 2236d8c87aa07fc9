/*
 * Models a collection listing as a count plus a list of CollectBean records, each of which may
 * hold one AlltagBean. All three classes implement Serializable, so a whole listing serializes as
 * one object graph, provided the list set into it is serializable too. The count and the list are
 * set independently, so collectNum need not equal the list size and nothing here keeps them in
 * step. No serialVersionUID is declared, so the runtime derives one from each class's shape, and
 * any member change makes earlier serialized forms unreadable.
 */
package com.lannetro.soundscape.ui.fragment.recommend.entity;

import java.io.Serializable;
import java.util.List;

public class MyCollectionListEntity  implements Serializable {

    private int collectNum;
    /**
     * Null until setCollect runs; the setter keeps the given reference, so later changes to that
     * list show through getCollect.
     */
    private List<CollectBean> collect;

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public List<CollectBean> getCollect() {
        return collect;
    }

    public void setCollect(List<CollectBean> collect) {
        this.collect = collect;
    }

    /**
     * One entry in the list; being a static nested class, it needs no enclosing
     * MyCollectionListEntity instance and can be created and serialized on its own.
     */
    public static class CollectBean  implements Serializable {

        private String gameTag;
        private long hot_value;
        private boolean is_red;
        /**
         * The only field here with an initializer, so a new entry starts selected (true) while
         * is_red starts false.
         */
        private boolean isSelect=true;
        private String room_border;

        /**
         * This getter and is_red() further down read the same field, so either one gives the same
         * answer.
         */
        public boolean isIs_red() {
            return is_red;
        }

        public AlltagBean getAll_tag() {
            return all_tag;
        }

        public void setAll_tag(AlltagBean all_tag) {
            this.all_tag = all_tag;
        }

        public String getRoom_border() {
            return room_border;
        }

        public void setRoom_border(String room_border) {
            this.room_border = room_border;
        }

        /**
         * Null until setAll_tag runs; its room_border is a separate field from this entry's own
         * room_border, so setting one leaves the other unchanged.
         */
        private AlltagBean all_tag;
        private String phonehallposter;
        /**
         * Stored as a primitive int, so it reads 0 before any setter runs and can never hold null.
         */
        private int rid;
        private String room_tab;
        private String room_tab_image;
        private String room_tab_title;
        private int room_type;
        private String short_rid;
        private String sort;
        private String status;
        private String tag;
        private String tag_background;
        private String tag_name;
        private String tag_new_name;
        /**
         * A Long wrapper rather than long, so it stays null until set, and unboxing it while null
         * throws NullPointerException.
         */
        private Long collectTime;
        private String mobilelivetitle;

        /**
         * Overloaded with setRid(Integer): setRid(7) binds here, while an Integer argument binds
         * to the other version.
         */
        public void setRid(int rid) {
            this.rid = rid;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean is_red() {
            return is_red;
        }

        public void setIs_red(boolean is_red) {
            this.is_red = is_red;
        }

        public String getRoom_tab_image() {
            return room_tab_image;
        }

        public void setRoom_tab_image(String room_tab_image) {
            this.room_tab_image = room_tab_image;
        }

        public String getRoom_tab_title() {
            return room_tab_title;
        }

        public void setRoom_tab_title(String room_tab_title) {
            this.room_tab_title = room_tab_title;
        }

        public String getRoom_tab() {
            return room_tab;
        }

        public void setRoom_tab(String room_tab) {
            this.room_tab = room_tab;
        }

        public int getRoom_type() {
            return room_type;
        }

        public void setRoom_type(int room_type) {
            this.room_type = room_type;
        }

        public String getShort_rid() {
            return short_rid;
        }

        public void setShort_rid(String short_rid) {
            this.short_rid = short_rid;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getGameTag() {
            return gameTag;
        }

        public void setGameTag(String gameTag) {
            this.gameTag = gameTag;
        }

        public String getTag_background() {
            return tag_background;
        }

        public void setTag_background(String tag_background) {
            this.tag_background = tag_background;
        }

        public String getTag_new_name() {
            return tag_new_name;
        }

        public void setTag_new_name(String tag_new_name) {
            this.tag_new_name = tag_new_name;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public long getHot_value() {
            return hot_value;
        }

        public void setHot_value(long hot_value) {
            this.hot_value = hot_value;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPhonehallposter() {
            return phonehallposter;
        }

        public void setPhonehallposter(String phonehallposter) {
            this.phonehallposter = phonehallposter;
        }

        public String getMobilelivetitle() {
            return mobilelivetitle;
        }

        public void setMobilelivetitle(String mobilelivetitle) {
            this.mobilelivetitle = mobilelivetitle;
        }

        public Long getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(Long collectTime) {
            this.collectTime = collectTime;
        }

        /**
         * Boxes the int field, so the result is never null; an unset entry returns 0.
         */
        public Integer getRid() {
            return rid;
        }

        /**
         * Unboxes into the int field, so a null argument throws NullPointerException before
         * anything is stored.
         */
        public void setRid(Integer rid) {
            this.rid = rid;
        }


         /**
          * Static and Serializable, so it can travel inside a serialized CollectBean. It is a
          * distinct type from SearchRoomRecommendEntity.AlltagBean despite the same fields, so
          * values move between the two only field by field.
          */
         public static class AlltagBean implements Serializable {
            private String left_tag;
            private List<String> middle_tag;
            private String bottom_tag;
            private String room_border;

            public String getLeft_tag() {
                return left_tag;
            }

            public void setLeft_tag(String left_tag) {
                this.left_tag = left_tag;
            }

            public List<String> getMiddle_tag() {
                return middle_tag;
            }

            /**
             * Keeps the given list reference rather than copying it, and accepts null.
             */
            public void setMiddle_tag(List<String> middle_tag) {
                this.middle_tag = middle_tag;
            }

            public String getBottom_tag() {
                return bottom_tag;
            }

            public void setBottom_tag(String bottom_tag) {
                this.bottom_tag = bottom_tag;
            }

            public String getRoom_border() {
                return room_border;
            }

            public void setRoom_border(String room_border) {
                this.room_border = room_border;
            }
        }
    }
}
