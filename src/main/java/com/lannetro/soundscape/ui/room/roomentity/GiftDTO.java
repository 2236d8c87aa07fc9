/*
 * Wraps a code, a message and a data list of DataDTO groups; each group has a title, totalPrice,
 * type, startTime and endTime strings, and its own data list of GiftEntity. The key data thus
 * appears at two depths, outer for the groups and inner for the items of each group, and the
 * nested class mirrors that shape.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GiftDTO extends BaseEntity {

    private int code;
    private String message;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private String title;
        private int totalPrice;
        private int type;
        private List<GiftEntity> data;
        private String startTime;
        private String endTime;

        public String getTitle() {
            return title;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public int getType() {
            return type;
        }

        public List<GiftEntity> getData() {
            return data;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
