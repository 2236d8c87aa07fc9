/*
 * Read-only message body carrying a nickname and uid, built by objectFromData, where JSON keys
 * must match the field names exactly.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class CollectionSendSocketEntity extends BaseMsgBodyEntity {

    private String nickname;
    private String uid;

    /**
     * Gson throws JsonSyntaxException on malformed JSON, and a key absent from the input leaves
     * the matching field null.
     */
    public static CollectionSendSocketEntity objectFromData(String str) {
        return new Gson().fromJson(str, CollectionSendSocketEntity.class);
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }
}
