/*
 * Parses JSON with Gson into a message body that adds one boolean, is_chat, which reads false when
 * the key is absent.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class BannedSpeakEntity extends BaseMsgBodyEntity {

    private boolean is_chat;

    public static BannedSpeakEntity objectFromData(String str) {
        return new Gson().fromJson(str, BannedSpeakEntity.class);
    }

    public boolean getIs_chat() {
        return is_chat;
    }
}
