package com.lannetro.soundscape.app.sourece

import com.lannetro.soundscape.event.EventKeyUtil

/** App event keys posted on LiveBus. */
class ComEvent {
    companion object {
        val EVENT_CAR_EFFECT: String = EventKeyUtil.getShortEventKey("ui")
    }
}
