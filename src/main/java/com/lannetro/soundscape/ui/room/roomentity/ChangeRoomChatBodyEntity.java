/*
 * Message body that carries a single chat-type code and is parsed from JSON by Gson.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

//修改单人室，开放麦消息体
public class ChangeRoomChatBodyEntity extends BaseMsgBodyEntity {


    /**
     * Filled from the "chat_type" key and stays 0 when that key is absent.
     */
    private int chat_type;

    public static ChangeRoomChatBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, ChangeRoomChatBodyEntity.class);
    }


    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }
}
