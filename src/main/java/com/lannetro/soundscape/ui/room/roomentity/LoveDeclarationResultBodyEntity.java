/*
 * Field-less message body; objectFromData parses JSON with a fresh Gson, so only inherited fields
 * can receive values.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class LoveDeclarationResultBodyEntity extends BaseMsgBodyEntity {

    public static LoveDeclarationResultBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, LoveDeclarationResultBodyEntity.class);
    }
}
