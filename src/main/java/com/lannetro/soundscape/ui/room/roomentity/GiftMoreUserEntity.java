/*
 * Lists the receivers of a multi-receiver gift and is parsed with Gson by objectFromData(). It
 * holds three maps (avatar address, nickname and mic number) that share order-style keys in the
 * sample JSON, plus a plain list of uids. getAllNickName() flattens the nickname map into one
 * comma-separated string.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;
import java.util.Map;

public class GiftMoreUserEntity extends BaseEntity {


    /**
     * headimage : {"order1":"头像地址","order2":"头像地址"}
     * nickname : {"order1":"张三","order2":"李四"}
     * micnum : {"order1":1,"order2":2}
     * uid : ["19","20"]
     */

    private Map<String, String> headimage;
    private Map<String, String> nickname;
    private Map<String, Integer> micnum;
    /**
     * A list rather than a keyed map, so it carries no order1/order2 keys. Nothing shown here ties
     * a list position to a map key.
     */
    private List<String> uid;

    public Map<String, String> getHeadimage() {
        return headimage;
    }

    public void setHeadimage(Map<String, String> headimage) {
        this.headimage = headimage;
    }

    public static GiftMoreUserEntity objectFromData(String str) {

        return new Gson().fromJson(str, GiftMoreUserEntity.class);
    }


    public Map<String, String> getNickname() {
        return nickname;
    }

    public void setNickname(Map<String, String> nickname) {
        this.nickname = nickname;
    }

    public Map<String, Integer> getMicnum() {
        return micnum;
    }

    public void setMicnum(Map<String, Integer> micnum) {
        this.micnum = micnum;
    }

    public List<String> getUid() {
        return uid;
    }

    public void setUid(List<String> uid) {
        this.uid = uid;
    }

    /**
     * Appends every nickname value followed by a comma, then cuts off the final comma. For
     * example, {"order1":"A","order2":"B"} iterated in that order returns "A,B". A null or empty
     * map returns "", and a null value is appended as the text null.
     */
    public String getAllNickName() {
        if (nickname != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : nickname.keySet()) {
                stringBuffer.append(nickname.get(s)).append(",");
            }
            if (stringBuffer.length() == 0) {
                return "";
            }
            return stringBuffer.toString().substring(0, stringBuffer.length() - 1);
        }
        return "";
    }
}
