/*
 * Adds no fields to BaseEntity, so it carries only what BaseEntity holds.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class RoomCurrBgEntity extends BaseEntity {
}
