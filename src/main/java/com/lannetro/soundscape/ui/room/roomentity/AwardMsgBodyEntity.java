/*
 * Parses a JSON string with Gson into a body with three nested objects. GiftBean holds the time,
 * gift name, multiple, number and total price as strings. AnchorBean and GetterBean each carry
 * only a nickname.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

import java.io.Serializable;

public class AwardMsgBodyEntity extends BaseMsgBodyEntity {

    /**
     * Each nested object is null when its key is missing, so a chained call such as
     * getGift().getGiftname() needs a null check first.
     */
    private GiftBean gift;
    private AnchorBean anchor;
    private GetterBean getter;

    public static AwardMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, AwardMsgBodyEntity.class);
    }

    public GiftBean getGift() {
        return gift;
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    public GetterBean getGetter() {
        return getter;
    }

    public static class GiftBean implements Serializable {

        /**
         * The only field here with a setter, so it alone can be rewritten after parsing.
         */
        private String time;
        private String giftname;
        private String win_multiple;
        private String win_number;
        private String win_total_price;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getWin_multiple() {
            return win_multiple;
        }

        public String getWin_number() {
            return win_number;
        }

        public String getWin_total_price() {
            return win_total_price;
        }
    }

    public static class AnchorBean implements Serializable {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }

    public static class GetterBean implements Serializable {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
