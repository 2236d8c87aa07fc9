/*
 * Subtype of BaseMsgBodyEntity that adds no fields or behaviour.
 */
package com.lannetro.soundscape.ui.room.roomentity;

public class RedPackMsgEntity extends BaseMsgBodyEntity {
}
