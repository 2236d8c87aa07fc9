/*
 * Carries the sending and receiving UserEntity and the GiftEntity for one gift message, on top of
 * what BaseMsgBodyEntity supplies. objectFromData() parses it from JSON with a new Gson each call,
 * and null input returns null.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.data.entity.UserEntity;

public class GiftMsgBodyEntity extends BaseMsgBodyEntity {
    public static GiftMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, GiftMsgBodyEntity.class);
    }

    private UserEntity sender;
    private UserEntity getter;
    private GiftEntity gift;
    public UserEntity getSender() {
        return sender;
    }

    public void setSender(UserEntity sender) {
        this.sender = sender;
    }

    public UserEntity getGetter() {
        return getter;
    }

    public void setGetter(UserEntity getter) {
        this.getter = getter;
    }

    public GiftEntity getGift() {
        return gift;
    }

    public void setGift(GiftEntity gift) {
        this.gift = gift;
    }
}
