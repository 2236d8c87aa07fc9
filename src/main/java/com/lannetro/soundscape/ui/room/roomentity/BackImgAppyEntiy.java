/*
 * Holds a list of Item0 entries, each with an image URL, nickname, add and update times, an int
 * status and a review_desc string.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class BackImgAppyEntiy extends BaseEntity {

    /**
     * Null when it was never set, so callers must check it before iterating.
     */
    private List<Item0> list;

    public List<Item0> getList() {
        return list;
    }

    public static class Item0 implements Serializable {

        /**
         * The times are strings, so ordering entries by time needs parsing first.
         */
        private String image_url;
        private String nickname;
        private String add_time;
        private String update_time;
        private int status;
        private String review_desc;

        public String getImage_url() {
            return image_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getStatus() {
            return status;
        }

        public String getReview_desc() {
            return review_desc;
        }
    }

    public static class ListBean implements Serializable {
    }
}
