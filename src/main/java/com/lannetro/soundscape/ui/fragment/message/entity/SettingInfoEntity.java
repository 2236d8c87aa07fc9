package com.lannetro.soundscape.ui.fragment.message.entity;

/** Result of changing one setting: the server's code and message, and which setting (type). */
public class SettingInfoEntity {
    private int code, type;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
