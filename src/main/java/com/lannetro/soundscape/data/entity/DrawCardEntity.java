/*
 * Message body for a drawn card: the card and penalty ids, a type code, material image URLs and a
 * display_time, each with a plain getter and setter.
 */
package com.lannetro.soundscape.data.entity;

import com.google.gson.Gson;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;

public class DrawCardEntity  extends BaseMsgBodyEntity{

    /**
     * card_id : 1
     * type : 5
     * penalty_id : 23
     * display_time : 6
     */

    private int card_id;
    private int type;
    private int penalty_id;
    private String material_url;
    private String material_icon_url;
    private int display_time;

    /**
     * Creates a new Gson on each call and maps JSON keys onto the fields by their exact names, so
     * the key must be card_id, not cardId. Absent keys leave numbers at 0 and strings null, and
     * malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static DrawCardEntity objectFromData(String str) {
        return new Gson().fromJson(str, DrawCardEntity.class);
    }

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPenalty_id() {
        return penalty_id;
    }

    public void setPenalty_id(int penalty_id) {
        this.penalty_id = penalty_id;
    }

    public String getMaterial_url() {
        return material_url;
    }

    public void setMaterial_url(String material_url) {
        this.material_url = material_url;
    }

    public String getMaterial_icon_url() {
        return material_icon_url;
    }

    public void setMaterial_icon_url(String material_icon_url) {
        this.material_icon_url = material_icon_url;
    }

    public int getDisplay_time() {
        return display_time;
    }

    public void setDisplay_time(int display_time) {
        this.display_time = display_time;
    }
}
