/*
 * Event keys for chat sound upload result and failure, sound copy text, recording finish and
 * activity close. Each key comes from EventKeyUtil.getShortEventKey with the same argument.
 */
package com.lannetro.soundscape.utils;

import com.lannetro.soundscape.event.EventKeyUtil;

public class FindFriendEventUtil {

    public final static String EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_CHAT_GET_UPLOAD_USER_SOUND_FAIL = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_CHAT_GET_SOUND_COPY_WRITING = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_RECORD_FINISH = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_CLOSE_ACTIVITY = EventKeyUtil.getShortEventKey("ui");
}
