/*
 * Wraps a red-packet message that names two people, a sender and a user. Gson parses each into a
 * SenderBean holding only a nickname, matching the sample JSON in the field comment. Any other
 * keys inside those objects are ignored.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class LuckKingRedPackMsgBodyEntity extends BaseMsgBodyEntity {

    /**
     * sender : {"nickname":"昵称"}
     * user : {"nickname":"昵称"}
     */

    private SenderBean sender;
    private SenderBean user;

    public static LuckKingRedPackMsgBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, LuckKingRedPackMsgBodyEntity.class);
    }

    public SenderBean getSender() {
        return sender;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public SenderBean getUser() {
        return user;
    }

    public void setUser(SenderBean user) {
        this.user = user;
    }

    /**
     * A static nested class, so Gson can build it without an instance of the outer class.
     */
    public static class SenderBean {
        /**
         * nickname : 昵称
         */

        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
