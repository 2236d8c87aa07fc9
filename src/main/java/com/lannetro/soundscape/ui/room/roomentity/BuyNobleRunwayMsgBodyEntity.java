/*
 * Message body type with no fields of its own; objectFromData parses JSON with a new Gson each
 * call, so only inherited fields can get values.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class BuyNobleRunwayMsgBodyEntity extends BaseMsgBodyEntity {

    public static BuyNobleRunwayMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, BuyNobleRunwayMsgBodyEntity.class);
    }
}
