/*
 * Declares no fields; objectFromData builds an instance from JSON with a fresh Gson per call, so
 * only fields inherited from BaseMsgBodyEntity get filled.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class ClickMengChongGameResultBodyEntity extends BaseMsgBodyEntity {

    public static ClickMengChongGameResultBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, ClickMengChongGameResultBodyEntity.class);
    }
}
