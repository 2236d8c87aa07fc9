/*
 * Adds no fields or methods of its own beyond BaseEntity.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class UserGiftWallNewEntity extends BaseEntity {
}
