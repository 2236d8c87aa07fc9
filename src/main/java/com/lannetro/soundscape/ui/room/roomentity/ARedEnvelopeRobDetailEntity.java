/*
 * Holds one DataBean with grab_num, total_num and a grab_info list. Each GrabInfoBean gives a
 * grabber's head image, nickname, time, price and is_luck_king value.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ARedEnvelopeRobDetailEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<GrabInfoBean> grab_info;
        private int grab_num;
        /**
         * These two counts are separate ints, so showing progress such as 3 of 10 reads both;
         * nothing here ties either one to the size of grab_info.
         */
        private int total_num;

        public List<GrabInfoBean> getGrab_info() {
            return grab_info;
        }

        public int getGrab_num() {
            return grab_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public static class GrabInfoBean implements Serializable {

            private String grab_headimage;
            private String grab_nickname;
            private String grab_time;
            private String price;
            /**
             * This is an int rather than a boolean, so callers compare it to a number.
             */
            private int is_luck_king;

            public String getGrab_headimage() {
                return grab_headimage;
            }

            public String getGrab_nickname() {
                return grab_nickname;
            }

            public String getGrab_time() {
                return grab_time;
            }

            public String getPrice() {
                return price;
            }

            public int getIs_luck_king() {
                return is_luck_king;
            }
        }
    }
}
