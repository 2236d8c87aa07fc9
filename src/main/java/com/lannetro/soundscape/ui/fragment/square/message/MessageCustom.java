/*
 * Mutable holder of a custom message's business ID, operating user, content, data and version,
 * which starts at 0.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

public class MessageCustom {

    public static final String BUSINESS_ID_GROUP_CREATE     = "group_create";

    public String businessID;
    public String opUser;
    public String content;
    public String data;
    public int version = 0;
}
