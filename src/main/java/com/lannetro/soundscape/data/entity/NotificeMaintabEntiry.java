/*
 * Holds url, rid, msgtype and room_type for a main-tab notification, and only room_type has a
 * setter.
 */
package com.lannetro.soundscape.data.entity;

public class NotificeMaintabEntiry {

    private String url;
    private String rid;
    private int msgtype;
    private int room_type;

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public String getUrl() {
        return url;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public String getRid() {
        return rid;
    }

    @Override
    public String toString() {
        // Omits room_type, so two entries that differ only there print the same.
        return "NotificeMaintabEntiry{" +
                "url='" + url + '\'' +
                ", rid='" + rid + '\'' +
                ", msgtype=" + msgtype +
                '}';
    }
}
