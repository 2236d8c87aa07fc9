/*
 * Activity message parsed from JSON: a nickname and step name, with room id and room type as ints.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class ValentineActivityBodyEntity extends BaseMsgBodyEntity {

    private String nickname;
    private String step_name;
    /**
     * Primitive ints; missing rid or room_type read as 0.
     */
    private int rid;
    private int room_type;

    public static ValentineActivityBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, ValentineActivityBodyEntity.class);
    }

    public String getNickname() {
        return nickname;
    }

    public String getStep_name() {
        return step_name;
    }

    public int getRid() {
        return rid;
    }

    public int getRoom_type() {
        return room_type;
    }
}
