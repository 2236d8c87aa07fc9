/*
 * Holds the body of a show-red-pack message. It carries a red type and two integer timings parsed
 * by Gson. toString prints all three for logging.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class ShowRedPackBodyEntity extends BaseMsgBodyEntity {
    private String redtype;
    /**
     * Both timings are primitives, so a missing key gives 0 rather than null.
     */
    private int show_time;
    private int red_show_time;

    public String getRedtype() {
        return redtype;
    }

    public void setRedtype(String redtype) {
        this.redtype = redtype;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public int getRed_show_time() {
        return red_show_time;
    }

    public void setRed_show_time(int red_show_time) {
        this.red_show_time = red_show_time;
    }


    /**
     * Gson returns null for null or empty input, so the result needs a null check.
     */
    public static ShowRedPackBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, ShowRedPackBodyEntity.class);
    }

    @Override
    public String toString() {
        return "ShowRedPackBodyEntity{" +
                "redtype=" + redtype +
                ", show_time=" + show_time +
                ", red_show_time=" + red_show_time +
                '}';
    }
}
