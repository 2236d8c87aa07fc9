/*
 * Entity holding one integer flag, which stays 0 until assigned.
 */
package com.lannetro.soundscape.ui.room.roomentity

import com.lannetro.soundscape.app.base.BaseEntity

class PKStatus : BaseEntity() {
    /**
     * 房间开启pk
     */
    var is_open: Int = 0
}
