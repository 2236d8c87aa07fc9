/*
 * Wraps a single SpringSportEntity parsed from the JSON key data. The getter exposes it under a
 * different name.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class SpringSportMsgEntity extends BaseMsgBodyEntity {


    private SpringSportEntity data;

    public static SpringSportMsgEntity objectFromData(String str) {

        return new Gson().fromJson(str, SpringSportMsgEntity.class);
    }

    /**
     * Returns null when the JSON had no data key.
     */
    public SpringSportEntity getSpringSportEntity() {
        return data;
    }
}
