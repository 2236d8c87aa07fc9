/*
 * Data holder for a background-change room message: Gson fills the background fields from the
 * message body's JSON, and callers read them through the getters.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class ChangeBgMsgBody extends BaseMsgBodyEntity {

    private String back_img;
    private String bg_url;
    private String img_extend;
    private int is_ribbon;

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getImg_extend() {
        return img_extend;
    }

    public void setImg_extend(String img_extend) {
        this.img_extend = img_extend;
    }

    public int getIs_ribbon() {
        return is_ribbon;
    }

    public void setIs_ribbon(int is_ribbon) {
        this.is_ribbon = is_ribbon;
    }

    /**
     * Gson matches JSON keys to the field names exactly as written, such as "bg_url" or "back_id".
     * Keys that are absent leave the int fields at 0 and the strings null.
     */
    public static ChangeBgMsgBody objectFromData(String str) {

        return new Gson().fromJson(str, ChangeBgMsgBody.class);
    }
    /*
     * 背景id
     * */
    private int back_id;

    /**
     * Holds 0 when the JSON has no "back_id" key, so 0 cannot be told apart from an id that was
     * never sent.
     */
    public int getBack_id() {
        return back_id;
    }

    public void setBack_id(int back_id) {
        this.back_id = back_id;
    }

}
