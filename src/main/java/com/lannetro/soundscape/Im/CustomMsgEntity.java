package com.lannetro.soundscape.Im;

/** Custom IM message body: {"type": n, "data": {...}}. */
public class CustomMsgEntity {
    private int type;
    private Object data;

    public void setType(int type) {
        this.type = type;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
