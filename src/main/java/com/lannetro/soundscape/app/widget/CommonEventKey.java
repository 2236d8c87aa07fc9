package com.lannetro.soundscape.app.widget;

import com.lannetro.soundscape.event.EventKeyUtil;

/** Event-bus keys shared by the friend lists, dynamics and the user profile. */
public class CommonEventKey {
    public static final String UPDATE_USER_INFO = EventKeyUtil.getEventKey();
    public static final String REFRESH_FRIEND = EventKeyUtil.getEventKey();
    public static final String REFRESH_FANS_RE = EventKeyUtil.getEventKey();
    public static final String REFRESH_FOUSE_RE = EventKeyUtil.getEventKey();
    public static final String DYNAMIC_COMMENT = EventKeyUtil.getEventKey();
}
