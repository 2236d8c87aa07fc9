package com.lannetro.soundscape.utils;

public class TUIChatUtils {

    /** The IM conversation id of a user or group chat ("c2c_<id>" / "group_<id>"). */
    public static String getConversationIdByUserId(String id, boolean isGroup) {
        return (isGroup ? "group_" : "c2c_") + id;
    }
}
