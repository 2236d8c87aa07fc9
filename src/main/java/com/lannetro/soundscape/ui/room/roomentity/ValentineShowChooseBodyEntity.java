/*
 * Declares no fields, so parsing yields an object holding only what BaseMsgBodyEntity declares.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class ValentineShowChooseBodyEntity extends BaseMsgBodyEntity {

    public static ValentineShowChooseBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, ValentineShowChooseBodyEntity.class);
    }
}
