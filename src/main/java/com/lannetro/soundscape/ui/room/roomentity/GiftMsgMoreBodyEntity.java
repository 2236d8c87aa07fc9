/*
 * Carries a message in which one sender rewards several people at once, parsed from JSON by Gson
 * in objectFromData. sender is a plain user, getter is a GiftMoreUserEntity standing for the group
 * of receivers, and gift describes the gift. is_all picks between all mics and one row of mics,
 * per its comment.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.data.entity.UserEntity;

/**
 * 一人打赏N人
 *
 */
public class GiftMsgMoreBodyEntity extends BaseMsgBodyEntity {

    private UserEntity sender;  //赠送人
    private GiftMoreUserEntity getter;   //接受人集合
    private GiftMoreEntity gift;  //礼物信息

    /**
     * Starts false, and Gson overwrites it only when the JSON has an is_all key.
     */
    private boolean is_all = false;  //true 全麦 false 单人一排麦


    public static GiftMsgMoreBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, GiftMsgMoreBodyEntity.class);
    }

    public UserEntity getSender() {
        return sender;
    }

    public void setSender(UserEntity sender) {
        this.sender = sender;
    }

    public GiftMoreUserEntity getGetter() {
        return getter;
    }

    public void setGetter(GiftMoreUserEntity getter) {
        this.getter = getter;
    }

    public GiftMoreEntity getGift() {
        return gift;
    }

    public void setGift(GiftMoreEntity gift) {
        this.gift = gift;
    }

    public boolean isIs_all() {
        return is_all;
    }

    public void setIs_all(boolean is_all) {
        this.is_all = is_all;
    }
}
