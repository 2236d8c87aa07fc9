/*
 * Carries an unread count and a notice string as public fields with no accessors.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class UnreadLatestNoticeEntity extends BaseEntity {

	public int num;
	public String notice;//提示语
}
