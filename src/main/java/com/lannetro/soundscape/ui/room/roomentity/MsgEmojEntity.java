/*
 * Mutable record of source_url, type, result and id with a getter and setter for each. Its keys
 * are a subset of ExpressionEntity's, which has no setters for source_url, type or id, so only
 * this type lets all four be set from code.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class MsgEmojEntity extends BaseEntity {

    private String source_url;
    private int type;
    private int result;
    private int id;

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
