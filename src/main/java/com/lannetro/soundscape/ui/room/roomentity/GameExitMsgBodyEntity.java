/*
 * Parses a body made of a uid list, show_time, sub_type, text and a nested receive_info holding a
 * numeric uid, an action and a countdown. Unlike most body types here it extends BaseEntity, not
 * BaseMsgBodyEntity. sub_type and receive_info have setters, so a parsed instance can be given a
 * new sub_type or new receive details before it is used.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GameExitMsgBodyEntity extends BaseEntity {

    /**
     * The top-level uid is a JSON array of strings, while receive_info.uid is a JSON number read
     * into a long; a body such as {"uid":["12"],"receive_info":{"uid":12}} fits both shapes.
     */
    private List<String> uid;
    private String show_time;
    private String sub_type;
    private ReceiveInfo receive_info;
    private String text;

    public static GameExitMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, GameExitMsgBodyEntity.class);
    }

    public List<String> getUid() {
        return uid;
    }

    public String getShow_time() {
        return show_time;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public ReceiveInfo getReceive_info() {
        return receive_info;
    }

    public void setReceive_info(ReceiveInfo receive_info) {
        this.receive_info = receive_info;
    }

    public String getText() {
        return text;
    }

    public static class ReceiveInfo implements Serializable {

        private long uid;
        private int action;
        private int countdown;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
    }
}
