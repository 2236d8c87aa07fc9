/*
 * Holds a code and one DataBean with a nickname, head image, grab flag, grab price string, int
 * status and anchor nickname, all exposed through getters only.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;

public class ARedEnvelopeCheckIsRobEntity extends BaseEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Implements Serializable, so every field it holds must be serializable too; here they are all
     * strings, ints or a boolean.
     */
    public static class DataBean implements Serializable {

        private String headimage;
        private String nickname;
        private boolean is_grab;
        private String grab_price;
        private int red_pack_status;
        private String anchor_nickname;

        public String getHeadimage() {
            return headimage;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean getIs_grab() {
            return is_grab;
        }

        public String getGrab_price() {
            return grab_price;
        }

        public int getRed_pack_status() {
            return red_pack_status;
        }

        public String getAnchor_nickname() {
            return anchor_nickname;
        }
    }
}
