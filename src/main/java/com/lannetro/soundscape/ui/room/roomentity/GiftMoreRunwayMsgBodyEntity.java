/*
 * Bundles one message body: the sending UserEntity, a GiftMoreRunwayUserEntity for the receiving
 * side, the RoomInfoEntity, the GiftEntity sent and an is_all flag. objectFromData() parses all of
 * these from JSON with a new Gson, and any further fields come from BaseHeadLineMsgBodyEntity.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;

public class GiftMoreRunwayMsgBodyEntity extends BaseHeadLineMsgBodyEntity {
    private UserEntity sender;

    /**
     * Starts false for an instance built with new, and isIs_all() returns it as stored.
     */
    private boolean is_all=false;//true普通礼物 false分组礼物

    public static GiftMoreRunwayMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, GiftMoreRunwayMsgBodyEntity.class);
    }

    public UserEntity getSender() {
        return sender;
    }

    public void setSender(UserEntity sender) {
        this.sender = sender;
    }

    public boolean isIs_all() {
        return is_all;
    }

    public void setIs_all(boolean is_all) {
        this.is_all = is_all;
    }

    /**
     * Typed as GiftMoreRunwayUserEntity, unlike the UserEntity getter in GiftMsgBodyEntity. The
     * JSON under getter must therefore match that other class's shape.
     */
    private GiftMoreRunwayUserEntity getter;

    public GiftMoreRunwayUserEntity getGetter() {
        return getter;
    }

    public void setGetter(GiftMoreRunwayUserEntity getter) {
        this.getter = getter;
    }

    private RoomInfoEntity roominfo;
    private GiftEntity gift;

    public RoomInfoEntity getRoominfo() {
        return roominfo;
    }

    public void setRoominfo(RoomInfoEntity roominfo) {
        this.roominfo = roominfo;
    }

    public GiftEntity getGift() {
        return gift;
    }

    public void setGift(GiftEntity gift) {
        this.gift = gift;
    }
}
