/*
 * Holds a DataBean with a price string, plus a code and a message. Unlike data, the code and
 * message have setters, so they can be overwritten after the object is filled.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;

public class ARedEnvelopeRobEntity extends BaseEntity {

    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * Kept as a string, so any sum or comparison needs parsing first.
         */
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
