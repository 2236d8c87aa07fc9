/*
 * Carries the data for a love-declaration edit dialog, decoded from JSON by Gson. love_talk is a
 * list of lines, defult_love_talk a single default line, and type selects one of the cases listed
 * beside that field. The sender id arrives as a String while the receiver id is an Integer, so
 * comparing the two needs a conversion.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

import java.util.List;

public class LoveDeclarationEditDialogBodyEntity extends BaseMsgBodyEntity {

    private List<String> love_talk;
    private String defult_love_talk;
    /**
     * The codes group by thousands: 1 to 3 are the off-mic cases, 1001 to 1003 the same three on
     * the mic, and 2001 to 2003 the refusal or not-yet-declared cases. As an Integer, it stays
     * null when the key is absent.
     */
    private Integer type; //"type":1,   1:女神(麦下) 2:男神(麦下)  3:告白(麦下) 1001：女神(麦上)  1002：男神(麦上)，1003：告白(麦上) 2001：女神拒绝，2002：男神拒绝,2003：还没告白，不能推送编辑列表
    private String srcuid;
    private Integer dstuid;
    private String msg_key;//"msgid":"消息id",

    public static LoveDeclarationEditDialogBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, LoveDeclarationEditDialogBodyEntity.class);
    }

    public List<String> getLove_talk() {
        return love_talk;
    }

    public void setLove_talk(List<String> love_talk) {
        this.love_talk = love_talk;
    }

    public String getDefult_love_talk() {
        return defult_love_talk;
    }

    public void setDefult_love_talk(String defult_love_talk) {
        this.defult_love_talk = defult_love_talk;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSrcuid() {
        return srcuid;
    }

    public void setSrcuid(String srcuid) {
        this.srcuid = srcuid;
    }

    public Integer getDstuid() {
        return dstuid;
    }

    public void setDstuid(Integer dstuid) {
        this.dstuid = dstuid;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    /**
     * Prints all six fields; love_talk appears through List.toString as bracketed, comma-separated
     * items.
     */
    @Override
    public String toString() {
        return "DeclarationEditDialogBodyEntity{" +
                "love_talk=" + love_talk +
                ", defult_love_talk='" + defult_love_talk + '\'' +
                ", type=" + type +
                ", srcuid='" + srcuid + '\'' +
                ", dstuid=" + dstuid +
                ", msg_key='" + msg_key + '\'' +
                '}';
    }
}
