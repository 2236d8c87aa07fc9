/*
 * Bundles a user's do-not-disturb settings: a nested ConfinfoBean with three message and room
 * switches, a friend marker and a match switch. Every value is a plain field with a getter and a
 * setter, and none is parsed or checked here. Callers compare the raw strings themselves and must
 * handle a null confinfo.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class NoDisturbSettingEntity extends BaseEntity {

    private ConfinfoBean confinfo;
    /**
     * Boxed Integer, so it is null when unset, and unboxing it before it is set throws
     * NullPointerException.
     */
    private Integer is_friend;
    /**
     * Kept as a String, like the confinfo switches, rather than as a boolean.
     */
    private String match_switch;

    public ConfinfoBean getConfinfo() {
        return confinfo;
    }

    public void setConfinfo(ConfinfoBean confinfo) {
        this.confinfo = confinfo;
    }

    public Integer getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(Integer is_friend) {
        this.is_friend = is_friend;
    }

    public String getMatch_switch() {
        return match_switch;
    }

    public void setMatch_switch(String match_switch) {
        this.match_switch = match_switch;
    }

    /**
     * Static nested class, so it can be built without an outer instance. Its three switches are
     * Strings, not booleans, and hold whatever values they are given.
     */
    public static class ConfinfoBean {

        private String folding_stranger_messages;//折叠陌生人消息
        private String refuse_stranger_chat; //拒绝接收陌生人单聊资讯
        private String allow_followed_into_room;//允许回关人员进入房间对聊

        public String getFolding_stranger_messages() {
            return folding_stranger_messages;
        }

        public void setFolding_stranger_messages(String folding_stranger_messages) {
            this.folding_stranger_messages = folding_stranger_messages;
        }

        public String getRefuse_stranger_chat() {
            return refuse_stranger_chat;
        }

        public void setRefuse_stranger_chat(String refuse_stranger_chat) {
            this.refuse_stranger_chat = refuse_stranger_chat;
        }

        public String getAllow_followed_into_room() {
            return allow_followed_into_room;
        }

        public void setAllow_followed_into_room(String allow_followed_into_room) {
            this.allow_followed_into_room = allow_followed_into_room;
        }
    }
}
