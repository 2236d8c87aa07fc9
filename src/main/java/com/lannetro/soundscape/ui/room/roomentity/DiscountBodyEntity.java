/*
 * Field-less message body; objectFromData parses JSON into its inherited fields with a fresh Gson.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class DiscountBodyEntity extends BaseMsgBodyEntity {

    public static DiscountBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, DiscountBodyEntity.class);
    }
}
