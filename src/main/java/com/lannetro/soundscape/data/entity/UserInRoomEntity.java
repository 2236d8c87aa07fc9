/*
 * Records one user's standing in a room as separate int fields, each with a plain getter and
 * setter and no validation, so any integer can be stored. Markers such as is_black, is_follow,
 * is_manager, is_banspeek, is_truelove and is_guard are ints rather than booleans, so callers test
 * them against numbers.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class UserInRoomEntity extends BaseEntity {

	private int uid;//用户id

	private int is_black;//是否加入攻击名单，1已加入，0未加入

	private int is_follow;//是否关注，1已关注，0未关注

	private int is_manager;//是否管理，1是，0否

	private int is_banspeek;//是被屏蔽，1是，0否

	private int is_truelove;//是否是真爱(0 否,1真爱)

	private int truelove_level;//真爱 (-1 不解锁真爱,0普通等级,1高级)

	/**
	 * truelove_brage is a String while truelove_level beside it is an int, so the two values are
	 * read and stored separately.
	 */
	private String truelove_brage;//真爱等级

	private int is_guard;//是否是公爵（1是，0否）

	private int guard_level;//公爵等级

	/**
	 * guard_gid is an int id kept apart from uid, and nothing in this class links it to any room
	 * object.
	 */
	private int guard_gid;//公爵 roomId

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getIs_black() {
		return is_black;
	}

	public void setIs_black(int is_black) {
		this.is_black = is_black;
	}

	public int getIs_follow() {
		return is_follow;
	}

	public void setIs_follow(int is_follow) {
		this.is_follow = is_follow;
	}

	public int getIs_manager() {
		return is_manager;
	}

	public void setIs_manager(int is_manager) {
		this.is_manager = is_manager;
	}

	public int getIs_banspeek() {
		return is_banspeek;
	}

	public void setIs_banspeek(int is_banspeek) {
		this.is_banspeek = is_banspeek;
	}

	public int getIs_truelove() {
		return is_truelove;
	}

	public void setIs_truelove(int is_truelove) {
		this.is_truelove = is_truelove;
	}

	public int getTruelove_level() {
		return truelove_level;
	}

	public void setTruelove_level(int truelove_level) {
		this.truelove_level = truelove_level;
	}

	public String getTruelove_brage() {
		return truelove_brage;
	}

	public void setTruelove_brage(String truelove_brage) {
		this.truelove_brage = truelove_brage;
	}

	public int getIs_guard() {
		return is_guard;
	}

	public void setIs_guard(int is_guard) {
		this.is_guard = is_guard;
	}

	public int getGuard_level() {
		return guard_level;
	}

	public void setGuard_level(int guard_level) {
		this.guard_level = guard_level;
	}

	public int getGuard_gid() {
		return guard_gid;
	}

	public void setGuard_gid(int guard_gid) {
		this.guard_gid = guard_gid;
	}
}
