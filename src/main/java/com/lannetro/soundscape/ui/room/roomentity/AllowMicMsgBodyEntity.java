/*
 * Parses JSON with Gson into a message body whose only added field is the int allow_mic, which
 * stays 0 when the key is absent.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class AllowMicMsgBodyEntity extends BaseMsgBodyEntity {

    private int allow_mic;

    public static AllowMicMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, AllowMicMsgBodyEntity.class);
    }

    public int getAllow_mic() {
        return allow_mic;
    }
}
