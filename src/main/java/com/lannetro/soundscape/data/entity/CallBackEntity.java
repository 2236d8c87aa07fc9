/*
 * Holds a code, a message and a data string, set once through the constructor; there are no
 * setters, so an instance does not change after it is built.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class CallBackEntity extends BaseEntity {

    private int code;
    private String message;
    private String data;

    public CallBackEntity(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

}
