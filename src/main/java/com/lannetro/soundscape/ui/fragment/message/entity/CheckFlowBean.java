/*
 * Carries a string flag, is_show, and an integer, show_time, through plain accessors; unset values
 * stay null and 0.
 */
package com.lannetro.soundscape.ui.fragment.message.entity;

public class CheckFlowBean {

    private String is_show;
    private int show_time;

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }
}
