/*
 * Declares event keys, each taken from EventKeyUtil.getEventKey() once during class
 * initialization, in declaration order, and then fixed as a final constant.
 */
package com.lannetro.soundscape.ui.fragment.message.entity;

import com.lannetro.soundscape.event.EventKeyUtil;

public class ImPushEventUtil {

    /**
     * Reordering these declarations changes the order of the getEventKey calls.
     */
    public static final String EVENT_INFORM_CHECK_PSD = EventKeyUtil.getEventKey();

    public static final String EVENT_SOUCE_PALY_ANMATION = EventKeyUtil.getEventKey();

    public static final String EVENT_IS_FOLLOW = EventKeyUtil.getEventKey();

    public static final String EVENT_ADD_USER = EventKeyUtil.getEventKey();

    public static final String EVENT_CHAT_TEASE = EventKeyUtil.getEventKey();

    public static final String EVENT_CHOOSE_TOPIC = EventKeyUtil.getEventKey();
}
