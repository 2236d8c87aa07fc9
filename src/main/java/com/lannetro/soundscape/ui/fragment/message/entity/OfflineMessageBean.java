package com.lannetro.soundscape.ui.fragment.message.entity;

/** Payload of an IM offline push as the phone's push channel hands it over. */
public class OfflineMessageBean {
    public int msgtype;
    public int sub_type;
    public String text;
    public String rid;
    public String url;
    public String title;
}
