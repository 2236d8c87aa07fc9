/*
 * Pairs a badge id with a badge URL. The only constructor takes both values, so every instance
 * starts with both set, and the setters can change either one later.
 */
package com.lannetro.soundscape.data.entity;

public class UserUseBadgeEntity {

	private String badge_id;
	private String badge_url;

	public UserUseBadgeEntity(String badge_id, String badge_url) {
		this.badge_id = badge_id;
		this.badge_url = badge_url;
	}

	public String getBadge_id() {
		return badge_id;
	}

	public void setBadge_id(String badge_id) {
		this.badge_id = badge_id;
	}

	public String getBadge_url() {
		return badge_url;
	}

	public void setBadge_url(String badge_url) {
		this.badge_url = badge_url;
	}

	/**
	 * Quotes badge_url but not badge_id in the output, though both are Strings.
	 */
	@Override
	public String toString() {
		return "UserUseBadgeEntity{" +
				"badge_id=" + badge_id +
				", badge_url='" + badge_url + '\'' +
				'}';
	}
}
