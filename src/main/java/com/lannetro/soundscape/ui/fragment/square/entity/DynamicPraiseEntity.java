/*
 * Declares nothing beyond what it inherits from BaseEntity.
 */
package com.lannetro.soundscape.ui.fragment.square.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DynamicPraiseEntity extends BaseEntity {
}
