/*
 * Holds a msg_key and status string pair as a plain mutable bean; both fields stay null until
 * their setters are called.
 */
package com.lannetro.soundscape.ui.fragment.square.entity;

public class BurnImageStatusBean {

    private String msg_key;
    private String status;

    public String getMsg_key() {
        return msg_key;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
