/*
 * Holds a code and a list of DataBean entries, each with an id, type, grab time, head image,
 * nickname and price string.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ARedEnvelopeDialogEntity extends BaseEntity {

    private int code;
    /**
     * Stays null when it was never set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String type;
        /**
         * The only numeric field in the entry; it reads 0 when it was never set.
         */
        private long grabtime;
        private String headimage;
        private String nickname;
        private String price;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public long getGrabtime() {
            return grabtime;
        }

        public String getHeadimage() {
            return headimage;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPrice() {
            return price;
        }
    }
}
