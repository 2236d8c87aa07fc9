/*
 * Notice that the public screen was cleared, with a room id, a clear flag and the uid of whoever
 * cleared it, all parsed from JSON by Gson.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

//公屏被清空通知
public class ClearScoreBodyEntity extends BaseMsgBodyEntity {

    private int rid;
    private int isclear;

    public static ClearScoreBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, ClearScoreBodyEntity.class);
    }


    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getIsclear() {
        return isclear;
    }
    /**
     * Because this field is a boxed Integer, it stays null when "clear_uid" is absent, while the
     * int fields default to 0. Check it for null before unboxing.
     */
    @SerializedName("clear_uid")
    public Integer clearUid;

    public Integer getClearUid() {
        return clearUid;
    }

    public void setClearUid(Integer clearUid) {
        this.clearUid = clearUid;
    }

    public void setIsclear(int isclear) {
        this.isclear = isclear;
    }
}
