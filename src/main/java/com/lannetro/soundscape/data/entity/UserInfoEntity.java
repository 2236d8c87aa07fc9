/*
 * Extends UserEntity with profile and room-display extras: visit and follow counts, love value and
 * state, avatar like data, titles, a poster, a hot value, and noble and president markers. Most
 * counts and flags are ints, yet the like count, hot value and noble expiry are Strings, so
 * numeric use needs parsing by the caller. Each accessor reads or writes one field.
 */
package com.lannetro.soundscape.data.entity;

public class UserInfoEntity extends UserEntity {
	private int followNum;

	private int access_count;

	/**
	 * 爱心值
	 */
	private int love_fans;//爱心值

	/**
	 * 爱心状态
	 */
	private int is_love;

	/**
	 * This is_banspeek is its own field, independent of the one in UserInRoomEntity, and the two
	 * are never linked here.
	 */
	private int is_banspeek;

	private int noble_entrance;//是否开启贵族入场效果

	private int user_track_show_room_type;//用户轨迹展示类型（1=歌手房间 2=游戏房间 3=展示ta的异地房间）

	private String headimage_like_num;

	private String headimage_is_like;

	private String room_mobile_live_title;

	private String credit_title;

	private String wealth_title;

	private String room_phone_hall_poster;

	private String room_hot_value;

	/**
	 * noble_expire is stored as a raw String, and no parsing is done in this class.
	 */
	private String noble_expire;

	public int getAccess_count() {
		return access_count;
	}

	public void setAccess_count(int access_count) {
		this.access_count = access_count;
	}



	public String getNoble_expire() {
		return noble_expire;
	}

	public void setNoble_expire(String noble_expire) {
		this.noble_expire = noble_expire;
	}

	public int getIs_love() {
		return is_love;
	}

	public void setIs_love(int is_love) {
		this.is_love = is_love;
	}

	public int getLove_fans() {
		return love_fans;
	}

	public void setLove_fans(int love_fans) {
		this.love_fans = love_fans;
	}

	public int getNoble_entrance() {
		return noble_entrance;
	}

	public void setNoble_entrance(int noble_entrance) {
		this.noble_entrance = noble_entrance;
	}

	public int getFollowNum() {
		return followNum;
	}

	public void setFollowNum(int followNum) {
		this.followNum = followNum;
	}

	public int getIs_banspeek() {
		return is_banspeek;
	}

	public void setIs_banspeek(int is_banspeek) {
		this.is_banspeek = is_banspeek;
	}

	/**
	 * isFollowNum returns the same followNum as getFollowNum, as an int despite the is-prefix.
	 */
	public int isFollowNum() {
		return followNum;
	}

	public String getHeadimage_like_num() {
		return headimage_like_num;
	}

	public void setHeadimage_like_num(String headimage_like_num) {
		this.headimage_like_num = headimage_like_num;
	}

	public String getHeadimage_is_like() {
		return headimage_is_like;
	}

	public void setHeadimage_is_like(String headimage_is_like) {
		this.headimage_is_like = headimage_is_like;
	}

	/**
	 * The accessor pair uses the name user_track_room_type while the field is
	 * user_track_show_room_type. Anything that maps by field name sees the longer name, and
	 * anything that maps by accessor sees the shorter one.
	 */
	public int getUser_track_room_type() {
		return user_track_show_room_type;
	}

	public void setUser_track_room_type(int user_track_show_room_type) {
		this.user_track_show_room_type = user_track_show_room_type;
	}

	public String getRoom_mobile_live_title() {
		return room_mobile_live_title;
	}

	public void setRoom_mobile_live_title(String room_mobile_live_title) {
		this.room_mobile_live_title = room_mobile_live_title;
	}

	public String getCredit_title() {
		return credit_title;
	}

	public void setCredit_title(String credit_title) {
		this.credit_title = credit_title;
	}

	public String getWealth_title() {
		return wealth_title;
	}

	public void setWealth_title(String wealth_title) {
		this.wealth_title = wealth_title;
	}

	public String getRoom_phone_hall_poster() {
		return room_phone_hall_poster;
	}

	public void setRoom_phone_hall_poster(String room_phone_hall_poster) {
		this.room_phone_hall_poster = room_phone_hall_poster;
	}

	public String getRoom_hot_value() {
		return room_hot_value;
	}

	public void setRoom_hot_value(String room_hot_value) {
		this.room_hot_value = room_hot_value;
	}

	/**
	 * is_president is the only boolean here, and its getter follows the isXxx pattern, which gives
	 * isIs_president.
	 */
	private boolean is_president;

	public boolean isIs_president() {
		return is_president;
	}

	public void setIs_president(boolean is_president) {
		this.is_president = is_president;
	}
}
