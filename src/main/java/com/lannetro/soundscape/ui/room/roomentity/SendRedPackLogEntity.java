/*
 * Read-only record of one sent red pack: status, remaining and total amounts, time and room name.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class SendRedPackLogEntity extends BaseEntity {

    private String status;
    /**
     * Amounts and time are kept as raw strings; nothing here parses them, so any arithmetic needs
     * a conversion first.
     */
    private String surplus_price;
    private String addtime;
    private String room_name;
    private String price;

    public String getStatus() {
        return status;
    }

    public String getSurplus_price() {
        return surplus_price;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getPrice() {
        return price;
    }
}
