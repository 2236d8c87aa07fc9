/*
 * Holds a chat message body between a source and a destination user. Top-level src/dst fields are
 * parsed alongside nested sender and getter UserEntity objects and an optional emoji. After
 * parsing, objectFromData copies the flat sender fields onto the nested sender. As a result, later
 * code reading entity.sender sees the uid, nickname and os from the top-level fields. The public
 * fields and the getters and setters reach the same state.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import android.util.Log;

import com.google.gson.Gson;
import com.lannetro.soundscape.data.entity.UserEntity;

public class SpeakMsgBodyEntity extends BaseMsgBodyEntity {
    /**
     * Numeric ids and os codes are primitives, so a missing key leaves 0.
     */
    public int srcuid;
    public int dstuid;
    public int srcos;
    public int dstos;
    public String srcnickname;
    public String dstnickname;
    public String content;//内容

    public UserEntity sender;
    public UserEntity getter;
    public MsgEmojEntity emoj;

    /**
     * extendContent is not printed by toString, unlike the other text fields.
     */
    public String extendContent;

    public String getExtendContent() {
        return extendContent;
    }

    public void setExtendContent(String extendContent) {
        this.extendContent = extendContent;
    }

    public static SpeakMsgBodyEntity objectFromData(String str) {
        SpeakMsgBodyEntity entity = new Gson().fromJson(str, SpeakMsgBodyEntity.class);
        // The copy only happens when the JSON contained a sender object. Otherwise sender stays
        // null and the flat fields are the only source.
        if(entity != null && entity.sender != null){
            // 用外层的发送者字段补全 sender
            entity.sender.setUid(entity.srcuid+"");
            entity.sender.setNickname(entity.srcnickname);
            entity.sender.setOs(entity.srcos);
            // Logs at error level on every parse that has a sender. It reports the guard flag, the
            // guard level and whether fancy info is present.
            Log.e("SpeakMsgBodyEntity", "objectFromData: " +
                "is_guard=" + entity.sender.getIs_guard() +
                ", guard_level=" + entity.sender.getGuard_level() +
                ", fancy_info=" + (entity.sender.getFancyinfo() != null ? "not null" : "null"));
        }
        return entity;
    }

    public int getSrcuid() {
        return srcuid;
    }

    public void setSrcuid(int srcuid) {
        this.srcuid = srcuid;
    }

    public int getDstuid() {
        return dstuid;
    }

    public void setDstuid(int dstuid) {
        this.dstuid = dstuid;
    }

    public int getSrcos() {
        return srcos;
    }

    public void setSrcos(int srcos) {
        this.srcos = srcos;
    }

    public int getDstos() {
        return dstos;
    }

    public void setDstos(int dstos) {
        this.dstos = dstos;
    }

    public String getSrcnickname() {
        return srcnickname;
    }

    public void setSrcnickname(String srcnickname) {
        this.srcnickname = srcnickname;
    }

    public String getDstnickname() {
        return dstnickname;
    }

    public void setDstnickname(String dstnickname) {
        this.dstnickname = dstnickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public MsgEmojEntity getEmoj() {
        return emoj;
    }

    public void setEmoj(MsgEmojEntity emoj) {
        this.emoj = emoj;
    }

    @Override
    public String toString() {
        return "SpeakMsgBodyEntity{" +
                "srcuid=" + srcuid +
                ", dstuid=" + dstuid +
                ", srcos=" + srcos +
                ", dstos=" + dstos +
                ", srcnickname='" + srcnickname + '\'' +
                ", dstnickname='" + dstnickname + '\'' +
                ", content='" + content + '\'' +
                ", sender=" + sender +
                ", getter=" + getter +
                ", emoj=" + emoj +
                '}';
    }
}
