/*
 * Gift message body parsed from JSON: a type string with gift id, count and total price as ints.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class StockGiftMsgEntity extends BaseMsgBodyEntity {

    private String type;
    private int gid;
    private int nums;
    private int total_price;

    /**
     * A new default Gson maps JSON keys to same-named fields; absent int keys read as 0, null
     * input returns null, and malformed JSON throws.
     */
    public static StockGiftMsgEntity objectFromData(String str) {
        return new Gson().fromJson(str, StockGiftMsgEntity.class);
    }

    public String getType() {
        return type;
    }

    public int getGid() {
        return gid;
    }

    public int getNums() {
        return nums;
    }

    public int getTotal_price() {
        return total_price;
    }
}
