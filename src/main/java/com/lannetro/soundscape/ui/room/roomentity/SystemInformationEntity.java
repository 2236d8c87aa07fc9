/*
 * Holds a system notice body parsed by Gson. It carries a sender, a getter, room info, text
 * content and a numeric time. Each field is bound to its JSON key through @SerializedName. These
 * keys match the field names, so renaming a field stays safe only while the annotation is kept.
 * The nested DTOs are plain holders; only RoominfoDTO has accessors.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SystemInformationEntity extends BaseHeadLineMsgBodyEntity{


    @SerializedName("sender")
    public SenderDTO sender;
    @SerializedName("getter")
    public GetterDTO getter;
    @SerializedName("roominfo")
    public RoominfoDTO roominfo;
    @SerializedName("content")
    public String content;
    /**
     * time is a primitive long, so a missing key yields 0. The unit is whatever the server sends.
     */
    @SerializedName("time")
    public long time;

    /**
     * Returns null for null or empty input, and throws JsonSyntaxException on malformed JSON.
     */
    public static SystemInformationEntity objectFromData(String str) {

        return new Gson().fromJson(str, SystemInformationEntity.class);
    }

    public SenderDTO getSender() {
        return sender;
    }

    public void setSender(SenderDTO sender) {
        this.sender = sender;
    }

    public GetterDTO getGetter() {
        return getter;
    }

    public void setGetter(GetterDTO getter) {
        this.getter = getter;
    }

    public RoominfoDTO getRoominfo() {
        return roominfo;
    }

    public void setRoominfo(RoominfoDTO roominfo) {
        this.roominfo = roominfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * SenderDTO exposes its fields only as public fields, with no getters or setters.
     */
    public static class SenderDTO {

        @SerializedName("uid")
        public String uid;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("headimage")
        public String headimage;
        /**
         * wealth and credit are boxed Integers, so they stay null when absent. Auto-unboxing them
         * would throw NullPointerException.
         */
        @SerializedName("wealth")
        public Integer wealth;
        @SerializedName("credit")
        public Integer credit;
        @SerializedName("identity")
        public String identity;


    }

    public static class GetterDTO {

        @SerializedName("uid")
        public String uid;
        @SerializedName("nickname")
        public String nickname;
    }

    public static class RoominfoDTO {

        /**
         * rid and roomtype are boxed, so null means the key was missing rather than zero.
         */
        @SerializedName("rid")
        public Integer rid;
        @SerializedName("roomtype")
        public Integer roomtype;

        public Integer getRid() {
            return rid;
        }

        public void setRid(Integer rid) {
            this.rid = rid;
        }

        public Integer getRoomtype() {
            return roomtype;
        }

        public void setRoomtype(Integer roomtype) {
            this.roomtype = roomtype;
        }
    }
}
