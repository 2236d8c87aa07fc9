/*
 * Parses a message body that only reports whether a red packet is present, reading the have_red
 * key with Gson.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class NewRedPackBodyEntity extends BaseMsgBodyEntity {


    /**
     * have_red : true
     */

    private Boolean have_red;

    /**
     * Returns null, not false, when have_red is missing, so check before unboxing.
     */
    public Boolean getHave_red() {
        return have_red;
    }

    public void setHave_red(Boolean have_red) {
        this.have_red = have_red;
    }

    public static NewRedPackBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, NewRedPackBodyEntity.class);
    }
}
