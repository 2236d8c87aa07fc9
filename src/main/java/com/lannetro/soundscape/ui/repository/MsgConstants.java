/*
 * Holds event keys, each taken from EventKeyUtil once when the class is initialised and fixed from
 * then on.
 */
package com.lannetro.soundscape.ui.repository;

import com.lannetro.soundscape.event.EventKeyUtil;

public class MsgConstants {
    /**
     * These five are short keys built from the "ui" argument; the three below use the full
     * getEventKey form with "im".
     */
    public static final String EVENT_KEY_REFRESH_MSGCTER_EMPTY =  EventKeyUtil.getShortEventKey("ui");
    public static final String EVENT_KEY_GET_NOTICE_NUM =  EventKeyUtil.getShortEventKey("ui");
    public static final String EVENT_KEY_UPDATE_NOTICE_NUM =  EventKeyUtil.getShortEventKey("ui");
    public static final String EVENT_KEY_GET_LIKE_ME_NUM =  EventKeyUtil.getShortEventKey("ui");
    public static final String EVENT_KEY_REPLY_TRUTH =  EventKeyUtil.getShortEventKey("ui");

    public static final String EVENT_KEY_COMMONWORDS =  EventKeyUtil.getEventKey("im");
    public static final String EVENT_KEY_NEWMESSAFE =  EventKeyUtil.getEventKey("im");
    public static final String EVENT_KEY_CONVERSATION_CHANGED =  EventKeyUtil.getEventKey("im");
}
