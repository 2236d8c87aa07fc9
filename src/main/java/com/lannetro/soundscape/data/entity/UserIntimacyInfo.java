/*
 * Holds intimacy details between two users: an overall intimacy value, the value in each
 * direction, the current and next level with their scores, unlock data for a QR code and for video
 * chat, and mutual-follow and mutual-guard markers. Almost every value is a String, even scores
 * and levels, so callers must parse before comparing. The one exception is
 * open_wechat_qrcode_need, a float.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class UserIntimacyInfo extends BaseEntity {

	/*旺旺号*/
	private String open_wechat_qrcode;

	/**
	 * about_uid and otherUid are two separate String ids that are set independently, and nothing
	 * here keeps them consistent.
	 */
	private String about_uid;

	/*开通旺旺号需要亲密度*/
	private float open_wechat_qrcode_need;

	private String level_score;

	public String getAbout_uid() {
		return about_uid;
	}

	public void setAbout_uid(String about_uid) {
		this.about_uid = about_uid;
	}

	public String getOpen_wechat_qrcode() {
		return open_wechat_qrcode;
	}

	public void setOpen_wechat_qrcode(String open_wechat_qrcode) {
		this.open_wechat_qrcode = open_wechat_qrcode;
	}

	public float getOpen_wechat_qrcode_need() {
		return open_wechat_qrcode_need;
	}

	public void setOpen_wechat_qrcode_need(float open_wechat_qrcode_need) {
		this.open_wechat_qrcode_need = open_wechat_qrcode_need;
	}

	public String getOtherUid() {
		return otherUid;
	}

	public void setOtherUid(String otherUid) {
		this.otherUid = otherUid;
	}

	private String otherUid;

	public String getLevel_score() {
		return level_score;
	}

	public void setLevel_score(String level_score) {
		this.level_score = level_score;
	}

	public String getIntimacy() {
		return intimacy;
	}

	public void setIntimacy(String intimacy) {
		this.intimacy = intimacy;
	}

	public String getFrom_to_to_intimacy() {
		return from_to_to_intimacy;
	}

	public void setFrom_to_to_intimacy(String from_to_to_intimacy) {
		this.from_to_to_intimacy = from_to_to_intimacy;
	}

	public String getTo_to_from_intimacy() {
		return to_to_from_intimacy;
	}

	public void setTo_to_from_intimacy(String to_to_from_intimacy) {
		this.to_to_from_intimacy = to_to_from_intimacy;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getNext_level() {
		return next_level;
	}

	public void setNext_level(String next_level) {
		this.next_level = next_level;
	}

	public String getNext_level_score() {
		return next_level_score;
	}

	public void setNext_level_score(String next_level_score) {
		this.next_level_score = next_level_score;
	}

	public String getOpen_video_chat() {
		return open_video_chat;
	}

	public void setOpen_video_chat(String open_video_chat) {
		this.open_video_chat = open_video_chat;
	}

	public String getOpen_video_chat_need() {
		return open_video_chat_need;
	}

	public void setOpen_video_chat_need(String open_video_chat_need) {
		this.open_video_chat_need = open_video_chat_need;
	}

	public String getIf_attention_each() {
		return if_attention_each;
	}

	public void setIf_attention_each(String if_attention_each) {
		this.if_attention_each = if_attention_each;
	}

	public String getGuard_each() {
		return guard_each;
	}

	public void setGuard_each(String guard_each) {
		this.guard_each = guard_each;
	}

	/**
	 * intimacy is stored apart from the two directional values, and nothing here derives one from
	 * the others.
	 */
	private String intimacy;

	private String from_to_to_intimacy;

	private String to_to_from_intimacy;

	private String level;

	private String next_level;

	private String next_level_score;

	private String open_video_chat;

	/**
	 * open_video_chat_need is a String while the QR code's threshold is a float, so the two
	 * thresholds need different handling when compared.
	 */
	private String open_video_chat_need;

	private String if_attention_each;

	private String guard_each;


}
