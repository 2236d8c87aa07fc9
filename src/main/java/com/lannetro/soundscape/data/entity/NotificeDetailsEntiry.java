/*
 * Push details with a setter for every field, so code can fill it one field at a time; toString
 * prints all five fields.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

/** What a system push opens: msgtype with a room id or a link, and its title and text. */
public class NotificeDetailsEntiry extends BaseEntity {
    /**
     * msgtype is 0 and every String is null until set.
     */
    private int msgtype;
    private String rid, url, title, text;

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Nulls print inside the quotes: msgtype 2 with only rid "15" set gives
        // NotificeDetailsEntiry{msgtype=2, rid='15', url='null', title='null', text='null'}.
        return "NotificeDetailsEntiry{msgtype=" + msgtype + ", rid='" + rid + "', url='" + url + "', title='" + title + "', text='" + text + "'}";
    }
}
