/*
 * Adds nothing beyond BaseEntity; it declares no fields or methods.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DynamicTopicEntity extends BaseEntity {
}
