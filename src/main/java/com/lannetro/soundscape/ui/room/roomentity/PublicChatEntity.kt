/*
 * Entity holding one nullable notice string, which is null until assigned.
 */
package com.lannetro.soundscape.ui.room.roomentity

import com.lannetro.soundscape.app.base.BaseEntity

class PublicChatEntity : BaseEntity() {
    /**
     * 消息
     */
    var pub_notice: String? = null
}
