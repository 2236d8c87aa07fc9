/*
 * Maps numeric levels for VIP, medal, gift, charm, wealth and guard badges to Android drawable
 * resource IDs, and for two VIP tables to color ints. One set of levels is served from static
 * SparseIntArray tables that the static initializer fills once when the class loads; their getters
 * do a plain lookup that yields 0 for any key the table lacks. Another set is served by
 * switch-based methods that test the range first and return a fixed fallback drawable, so they
 * never yield 0. parseVipLevel turns raw text into a level clamped to 1..10, which is exactly the
 * key range of VIP_ICON_MAP and both VIP text-color tables. Its result can go straight into
 * getVipIconRes, getVipInfoGrowthText or getVipInfoLevelText.
 */
package com.lannetro.soundscape.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.lannetro.soundscape.R;

public class VipUtils {
	/**
	 * Resource IDs for the six icon bands that the static block stores per level in WEALTH_LEVEL.
	 * Each constant holds the same ID as one band of that table.
	 */
	public static final int	WEALTH_LEVEL_1_20	= R.mipmap.ic_charm;
	public static final int	WEALTH_LEVEL_21_29	= R.mipmap.ic_charm_11_20;
	public static final int	WEALTH_LEVEL_30_38	= R.mipmap.ic_charm_21_30;
	public static final int	WEALTH_LEVEL_39_47	= R.mipmap.ic_charm_31_40;
	public static final int	WEALTH_LEVEL_48_100	= R.mipmap.ic_charm_41_45;
	public static final int	WEALTH_LEVEL_46_50	= R.mipmap.ic_charm_46_50;
	
	/**
	 * Resource IDs for the six icon bands that the static block stores per level in CHARM_LEVEL.
	 */
	public static final int	CHARM_LEVEL_1_20	= R.mipmap.ic_chat_wealth;
	public static final int	CHARM_LEVEL_21_29	= R.mipmap.ic_chat_wealth_11_20;
	public static final int	CHARM_LEVEL_30_38	= R.mipmap.ic_chat_wealth_21_30;
	public static final int	CHARM_LEVEL_39_47	= R.mipmap.ic_chat_wealth_31_40;
	public static final int	CHARM_LEVEL_48_100	= R.mipmap.ic_chat_wealth_40_45;
	public static final int	CHARM_LEVEL_46_50	= R.mipmap.ic_chat_wealth_46_50;
	
	/**
	 * Each table is keyed by a level number and holds a resource ID or color int.
	 * SparseIntArray.get(key) returns 0 for a key that was never put, so every getter below turns
	 * an unknown level into 0 rather than throwing.
	 */
	private static final SparseIntArray VIP_ICON_MAP = new SparseIntArray();
	private static final SparseIntArray VIP_BORDER_MAP = new SparseIntArray();
	private static final SparseIntArray VIP_SIDE_MAP = new SparseIntArray();
	private static final SparseIntArray VIP_ROOM_HEAD_MAP = new SparseIntArray();
	private static final SparseIntArray VIP_ROOM_LINE_MAP = new SparseIntArray();
	private static final SparseIntArray VIP_GIFT_HEAD_MAP = new SparseIntArray();
	private static final SparseIntArray VIP_GIFT_LINE_MAP = new SparseIntArray();
	private static final SparseIntArray VIP_INFO_HEAD = new SparseIntArray();
	private static final SparseIntArray VIP_INFO_BG = new SparseIntArray();
	private static final SparseIntArray VIP_INFO_LEVEL_BG = new SparseIntArray();
	private static final SparseIntArray VIP_INFO_GROWTH_ICON = new SparseIntArray();
	private static final SparseIntArray VIP_INFO_LEVEL_ICON = new SparseIntArray();
	private static final SparseIntArray VIP_INFO_GROWTH_TEXT = new SparseIntArray();
	private static final SparseIntArray VIP_INFO_LEVEL_TEXT = new SparseIntArray();
	private static final SparseIntArray MEDAL_LEVEL_ICON = new SparseIntArray();
	private static final SparseIntArray CARE_MEDAL_LEVEL_ICON=new SparseIntArray();
	private static final SparseIntArray MEDAL_LEVEL_FRAME = new SparseIntArray();
	private static final SparseIntArray MEDAL_LEVEL_FRAME_NEW=new SparseIntArray();
	private static final SparseIntArray MEDAL_LEVEL_LABEL = new SparseIntArray();
	private static final SparseIntArray GIFT_LEVEL=new SparseIntArray();
	private static final SparseIntArray WEALTH_LEVEL=new SparseIntArray();
	private static final SparseIntArray CHARM_LEVEL=new SparseIntArray();

	static{
		// Each loop writes one shared icon ID under every level in its range, which turns a band
		// of levels into a per-level table that needs no arithmetic at lookup time.
		for (int i = 1; i <= 10; i++) {
			CHARM_LEVEL.put(i, R.mipmap.ic_chat_wealth);
		}
		for (int i = 11; i <= 20; i++) {
			CHARM_LEVEL.put(i, R.mipmap.ic_chat_wealth_11_20);
		}
		for (int i = 21; i <= 30; i++) {
			CHARM_LEVEL.put(i, R.mipmap.ic_chat_wealth_21_30);
		}
		for (int i = 31; i <= 40; i++) {
			CHARM_LEVEL.put(i, R.mipmap.ic_chat_wealth_31_40);
		}
		for (int i = 40; i <= 45; i++) {
			CHARM_LEVEL.put(i, R.mipmap.ic_chat_wealth_40_45);
		}
		for (int i = 46; i <= 50; i++) {
			CHARM_LEVEL.put(i, R.mipmap.ic_chat_wealth_46_50);
		}
		// Keys 1..50 in six bands of 10, 10, 10, 10, 5 and 5 levels. For example, level 27 falls
		// in the 21..30 loop and gets ic_charm_21_30, and level 43 falls in the 41..45 loop and
		// gets ic_charm_41_45.
		for (int i = 1; i <= 10; i++) {
			WEALTH_LEVEL.put(i, R.mipmap.ic_charm);
		}
		for (int i = 11; i <= 20; i++) {
			WEALTH_LEVEL.put(i, R.mipmap.ic_charm_11_20);
		}
		for (int i = 21; i <= 30; i++) {
			WEALTH_LEVEL.put(i, R.mipmap.ic_charm_21_30);
		}
		for (int i = 31; i <= 40; i++) {
			WEALTH_LEVEL.put(i, R.mipmap.ic_charm_31_40);
		}
		for (int i = 41; i <= 45; i++) {
			WEALTH_LEVEL.put(i, R.mipmap.ic_charm_41_45);
		}
		for (int i = 46; i <= 50; i++) {
			WEALTH_LEVEL.put(i, R.mipmap.ic_charm_46_50);
		}
		// Keys 1..10 match the range that parseVipLevel returns, so a parsed level always finds an
		// icon here.
		VIP_ICON_MAP.put(1, R.mipmap.icon_vip_1);
		VIP_ICON_MAP.put(2, R.mipmap.icon_vip_2);
		VIP_ICON_MAP.put(3, R.mipmap.icon_vip_3);
		VIP_ICON_MAP.put(4, R.mipmap.icon_vip_4);
		VIP_ICON_MAP.put(5, R.mipmap.icon_vip_5);
		VIP_ICON_MAP.put(6, R.mipmap.icon_vip_6);
		VIP_ICON_MAP.put(7, R.mipmap.icon_vip_7);
		VIP_ICON_MAP.put(8, R.mipmap.icon_vip_8);
		VIP_ICON_MAP.put(9, R.mipmap.icon_vip_9);
		VIP_ICON_MAP.put(10, R.mipmap.icon_vip_10);

		// Color.parseColor reads "#RRGGBB" as a fully opaque ARGB int, so these values are colors,
		// not resource IDs. A caller must apply them as colors, for example with setTextColor, and
		// must not pass them to a resource loader.
		VIP_INFO_GROWTH_TEXT.put(1, Color.parseColor("#949AA2"));
		VIP_INFO_GROWTH_TEXT.put(2, Color.parseColor("#5B5A66"));
		VIP_INFO_GROWTH_TEXT.put(3, Color.parseColor("#DA9C96"));
		VIP_INFO_GROWTH_TEXT.put(4, Color.parseColor("#78A182"));
		VIP_INFO_GROWTH_TEXT.put(5, Color.parseColor("#87A1D8"));
		VIP_INFO_GROWTH_TEXT.put(6, Color.parseColor("#7CFCBC"));
		VIP_INFO_GROWTH_TEXT.put(7, Color.parseColor("#71BFEA"));
		VIP_INFO_GROWTH_TEXT.put(8, Color.parseColor("#8E64FC"));
		VIP_INFO_GROWTH_TEXT.put(9, Color.parseColor("#EC4C50"));
		VIP_INFO_GROWTH_TEXT.put(10, Color.parseColor("#F9B563"));

		// Holds the same color per level as VIP_INFO_GROWTH_TEXT, but in a separate table, so
		// editing one table leaves the other unchanged.
		VIP_INFO_LEVEL_TEXT.put(1, Color.parseColor("#949AA2"));
		VIP_INFO_LEVEL_TEXT.put(2, Color.parseColor("#5B5A66"));
		VIP_INFO_LEVEL_TEXT.put(3, Color.parseColor("#DA9C96"));
		VIP_INFO_LEVEL_TEXT.put(4, Color.parseColor("#78A182"));
		VIP_INFO_LEVEL_TEXT.put(5, Color.parseColor("#87A1D8"));
		VIP_INFO_LEVEL_TEXT.put(6, Color.parseColor("#7CFCBC"));
		VIP_INFO_LEVEL_TEXT.put(7, Color.parseColor("#71BFEA"));
		VIP_INFO_LEVEL_TEXT.put(8, Color.parseColor("#8E64FC"));
		VIP_INFO_LEVEL_TEXT.put(9, Color.parseColor("#EC4C50"));
		VIP_INFO_LEVEL_TEXT.put(10, Color.parseColor("#F9B563"));
		
		
		
		// Keys start at 0 here, unlike the frame and label tables, so a medal level of 0 still
		// gets an icon.
		MEDAL_LEVEL_ICON.put(0, R.mipmap.ic_care_gift_medal_0);
		MEDAL_LEVEL_ICON.put(1, R.mipmap.ic_care_gift_medal_1);
		MEDAL_LEVEL_ICON.put(2, R.mipmap.ic_care_gift_medal_2);
		MEDAL_LEVEL_ICON.put(3, R.mipmap.ic_care_gift_medal_3);
		MEDAL_LEVEL_ICON.put(4, R.mipmap.ic_care_gift_medal_4);
		MEDAL_LEVEL_ICON.put(5, R.mipmap.ic_care_gift_medal_5);
		MEDAL_LEVEL_ICON.put(6, R.mipmap.ic_care_gift_medal_6);
		MEDAL_LEVEL_ICON.put(7, R.mipmap.ic_care_gift_medal_7);

		// Holds the same IDs under the same keys 0..7 as MEDAL_LEVEL_ICON, but as its own table,
		// so either one can change without affecting the other.
		CARE_MEDAL_LEVEL_ICON.put(0,R.mipmap.ic_care_gift_medal_0);
		CARE_MEDAL_LEVEL_ICON.put(1,R.mipmap.ic_care_gift_medal_1);
		CARE_MEDAL_LEVEL_ICON.put(2,R.mipmap.ic_care_gift_medal_2);
		CARE_MEDAL_LEVEL_ICON.put(3,R.mipmap.ic_care_gift_medal_3);
		CARE_MEDAL_LEVEL_ICON.put(4,R.mipmap.ic_care_gift_medal_4);
		CARE_MEDAL_LEVEL_ICON.put(5,R.mipmap.ic_care_gift_medal_5);
		CARE_MEDAL_LEVEL_ICON.put(6,R.mipmap.ic_care_gift_medal_6);
		CARE_MEDAL_LEVEL_ICON.put(7,R.mipmap.ic_care_gift_medal_7);

		// Keys 1..7 only: a medal level of 0 has no frame and getMedalLevelFrame returns 0 for it.
		MEDAL_LEVEL_FRAME.put(1, R.mipmap.ic_gift_wall_frame_1);
		MEDAL_LEVEL_FRAME.put(2, R.mipmap.ic_gift_wall_frame_2);
		MEDAL_LEVEL_FRAME.put(3, R.mipmap.ic_gift_wall_frame_3);
		MEDAL_LEVEL_FRAME.put(4, R.mipmap.ic_gift_wall_frame_4);
		MEDAL_LEVEL_FRAME.put(5, R.mipmap.ic_gift_wall_frame_5);
		MEDAL_LEVEL_FRAME.put(6, R.mipmap.ic_gift_wall_frame_6);
		MEDAL_LEVEL_FRAME.put(7, R.mipmap.ic_gift_wall_frame_7);

		// Uses the same key range 1..7 as MEDAL_LEVEL_FRAME, with the alternate frame drawables.
		MEDAL_LEVEL_FRAME_NEW.put(1,R.mipmap.ic_gift_wall_frame_new_1);
		MEDAL_LEVEL_FRAME_NEW.put(2,R.mipmap.ic_gift_wall_frame_new_2);
		MEDAL_LEVEL_FRAME_NEW.put(3,R.mipmap.ic_gift_wall_frame_new_3);
		MEDAL_LEVEL_FRAME_NEW.put(4,R.mipmap.ic_gift_wall_frame_new_4);
		MEDAL_LEVEL_FRAME_NEW.put(5,R.mipmap.ic_gift_wall_frame_new_5);
		MEDAL_LEVEL_FRAME_NEW.put(6,R.mipmap.ic_gift_wall_frame_new_6);
		MEDAL_LEVEL_FRAME_NEW.put(7,R.mipmap.ic_gift_wall_frame_new_7);

		// Keys 1..6 only, one fewer than the frame tables, so a medal level of 7 gets a frame but
		// getMedalLevelLabel returns 0 for its label.
		MEDAL_LEVEL_LABEL.put(1, R.mipmap.ic_gift_label_1);
		MEDAL_LEVEL_LABEL.put(2, R.mipmap.ic_gift_label_2);
		MEDAL_LEVEL_LABEL.put(3, R.mipmap.ic_gift_label_3);
		MEDAL_LEVEL_LABEL.put(4, R.mipmap.ic_gift_label_4);
		MEDAL_LEVEL_LABEL.put(5, R.mipmap.ic_gift_label_5);
		MEDAL_LEVEL_LABEL.put(6, R.mipmap.ic_gift_label_6);

		// Holds the same IDs under keys 0..7 as the two medal icon tables, read through
		// getGiftLevel.
		GIFT_LEVEL.put(0,R.mipmap.ic_care_gift_medal_0);
		GIFT_LEVEL.put(1,R.mipmap.ic_care_gift_medal_1);
		GIFT_LEVEL.put(2,R.mipmap.ic_care_gift_medal_2);
		GIFT_LEVEL.put(3,R.mipmap.ic_care_gift_medal_3);
		GIFT_LEVEL.put(4,R.mipmap.ic_care_gift_medal_4);
		GIFT_LEVEL.put(5,R.mipmap.ic_care_gift_medal_5);
		GIFT_LEVEL.put(6,R.mipmap.ic_care_gift_medal_6);
		GIFT_LEVEL.put(7,R.mipmap.ic_care_gift_medal_7);
	}
	
	/**
	 * Converts a level from text into a VIP level that is always between 1 and 10 inclusive,
	 * falling back to 1 on any input it cannot use.
	 */
	public static int parseVipLevel(String vipLevel) {
		// TextUtils.isEmpty is true for both null and "", so neither input reaches parseInt.
		if (TextUtils.isEmpty(vipLevel)) {
			return 1;
		} else {
			try {
				int level = Integer.parseInt(vipLevel);
				// Clamps the parsed value into 1..10. For example, "15" gives min(10, 15) = 10,
				// then max(1, 10) = 10. "-3" gives min(10, -3) = -3, then max(1, -3) = 1.
				return Math.max(1, Math.min(10, level));
			} catch (NumberFormatException nfe) {
				return 1;
			}
		}
	}

	/**
	 * Returns a VIP badge drawable for levels 1..10 and 0 for any other level, so callers should
	 * pass a value from parseVipLevel or check for 0 before setting an image.
	 */
	public static int getVipIconRes(int vipLevel) {
		return VIP_ICON_MAP.get(vipLevel);
	}
	/**
	 * Each getter from here to getVipInfoCard is a single SparseIntArray lookup. It returns the
	 * stored value for its level, or 0 when the table holds no entry for that level.
	 */
	public static int getSideRes(int vipLevel) {
		return VIP_SIDE_MAP.get(vipLevel);
	}
	public static int getRoomHeadRes(int vipLevel) {
		return VIP_ROOM_HEAD_MAP.get(vipLevel);
	}
	public static int getRoomLineRes(int vipLevel) {
		return VIP_ROOM_LINE_MAP.get(vipLevel);
	}
	public static int getGiftHeadRes(int vipLevel) {
		return VIP_GIFT_HEAD_MAP.get(vipLevel);
	}
	public static int getGiftLineRes(int vipLevel) {
		return VIP_GIFT_LINE_MAP.get(vipLevel);
	}

	public static int getVipInfoHead(int vipLevel) {
		return VIP_INFO_HEAD.get(vipLevel);
	}
	public static int getVipInfoBg(int vipLevel) {
		return VIP_INFO_BG.get(vipLevel);
	}
	public static int getVipInfoLevelBg(int vipLevel) {
		return VIP_INFO_LEVEL_BG.get(vipLevel);
	}
	public static int getVipInfoGrowthIcon(int vipLevel) {
		return VIP_INFO_GROWTH_ICON.get(vipLevel);
	}
	public static int getVipInfoLevelIcon(int vipLevel) {
		return VIP_INFO_LEVEL_ICON.get(vipLevel);
	}
	/**
	 * Returns an opaque color int for levels 1..10. Any other level gives 0, which as a color is
	 * fully transparent black, so text drawn with it would not show.
	 */
	public static int getVipInfoGrowthText(int vipLevel) {
		return VIP_INFO_GROWTH_TEXT.get(vipLevel);
	}
	public static int getVipInfoLevelText(int vipLevel) {
		return VIP_INFO_LEVEL_TEXT.get(vipLevel);
	}
	public static int getVipInfoCard(int vipLevel) {
		return VIP_BORDER_MAP.get(vipLevel);
	}

	/**
	 * Valid for medal levels 0..7; other values return 0.
	 */
	public static int getMedalLevelIcon(int medalLevel) {
		return MEDAL_LEVEL_ICON.get(medalLevel);
	}

	public static int getCareMedalLevelIcon(int medalLevel){return CARE_MEDAL_LEVEL_ICON.get(medalLevel);}

	/**
	 * Valid for medal levels 1..7. Level 0 and values above 7 return 0.
	 */
	public static int getMedalLevelFrame(int medalLevel) {
		return MEDAL_LEVEL_FRAME.get(medalLevel);
	}

	public static int getMedalLevelFrameNew(int medalLevel){return MEDAL_LEVEL_FRAME_NEW.get(medalLevel);}

	/**
	 * Valid for medal levels 1..6; other values return 0.
	 */
	public static int getMedalLevelLabel(int medalLevel) {
		return MEDAL_LEVEL_LABEL.get(medalLevel);
	}

	/**
	 * Valid for gift levels 0..7 and returns the same IDs as getMedalLevelIcon for those levels.
	 * Other values return 0.
	 */
	public static int getGiftLevel(int level){return GIFT_LEVEL.get(level);}

	/**
	 * Resolves a level code to its drawable by exact match. A code is "lv", then a number 1..20,
	 * then "d" or "l", then a digit 0..5, as in "lv12d3" or "lv7l0". Any code outside these forms
	 * falls through to lv1d0.
	 */
	public static int getCharmLevelIconManOptimized(String level){
		// Calling toString on a String returns the same string. A null argument throws
		// NullPointerException here, and the switch itself compares with equals, so case matters.
		switch (level.toString()){
			case "lv1d0":return R.mipmap.lv1d0;
			case "lv1d1":return R.mipmap.lv1d1;
			case "lv1d2":return R.mipmap.lv1d2;
			case "lv1d3":return R.mipmap.lv1d3;
			case "lv1d4":return R.mipmap.lv1d4;
			case "lv1d5":return R.mipmap.lv1d5;

			case "lv2d0":return R.mipmap.lv2d0;
			case "lv2d1":return R.mipmap.lv2d1;
			case "lv2d2":return R.mipmap.lv2d2;
			case "lv2d3":return R.mipmap.lv2d3;
			case "lv2d4":return R.mipmap.lv2d4;
			case "lv2d5":return R.mipmap.lv2d5;

			case "lv3d0":return R.mipmap.lv3d0;
			case "lv3d1":return R.mipmap.lv3d1;
			case "lv3d2":return R.mipmap.lv3d2;
			case "lv3d3":return R.mipmap.lv3d3;
			case "lv3d4":return R.mipmap.lv3d4;
			case "lv3d5":return R.mipmap.lv3d5;

			case "lv4d0":return R.mipmap.lv4d0;
			case "lv4d1":return R.mipmap.lv4d1;
			case "lv4d2":return R.mipmap.lv4d2;
			case "lv4d3":return R.mipmap.lv4d3;
			case "lv4d4":return R.mipmap.lv4d4;
			case "lv4d5":return R.mipmap.lv4d5;

			case "lv5d0":return R.mipmap.lv5d0;
			case "lv5d1":return R.mipmap.lv5d1;
			case "lv5d2":return R.mipmap.lv5d2;
			case "lv5d3":return R.mipmap.lv5d3;
			case "lv5d4":return R.mipmap.lv5d4;
			case "lv5d5":return R.mipmap.lv5d5;

			case "lv6d0":return R.mipmap.lv6d0;
			case "lv6d1":return R.mipmap.lv6d1;
			case "lv6d2":return R.mipmap.lv6d2;
			case "lv6d3":return R.mipmap.lv6d3;
			case "lv6d4":return R.mipmap.lv6d4;
			case "lv6d5":return R.mipmap.lv6d5;

			case "lv7d0":return R.mipmap.lv7d0;
			case "lv7d1":return R.mipmap.lv7d1;
			case "lv7d2":return R.mipmap.lv7d2;
			case "lv7d3":return R.mipmap.lv7d3;
			case "lv7d4":return R.mipmap.lv7d4;
			case "lv7d5":return R.mipmap.lv7d5;

			case "lv8d0":return R.mipmap.lv8d0;
			case "lv8d1":return R.mipmap.lv8d1;
			case "lv8d2":return R.mipmap.lv8d2;
			case "lv8d3":return R.mipmap.lv8d3;
			case "lv8d4":return R.mipmap.lv8d4;
			case "lv8d5":return R.mipmap.lv8d5;
			case "lv9d0":return R.mipmap.lv9d0;
			case "lv9d1":return R.mipmap.lv9d1;
			case "lv9d2":return R.mipmap.lv9d2;
			case "lv9d3":return R.mipmap.lv9d3;
			case "lv9d4":return R.mipmap.lv9d4;
			case "lv9d5":return R.mipmap.lv9d5;

			case "lv10d0":return R.mipmap.lv10d0;
			case "lv10d1":return R.mipmap.lv10d1;
			case "lv10d2":return R.mipmap.lv10d2;
			case "lv10d3":return R.mipmap.lv10d3;
			case "lv10d4":return R.mipmap.lv10d4;
			case "lv10d5":return R.mipmap.lv10d5;

			case "lv11d0":return R.mipmap.lv11d0;
			case "lv11d1":return R.mipmap.lv11d1;
			case "lv11d2":return R.mipmap.lv11d2;
			case "lv11d3":return R.mipmap.lv11d3;
			case "lv11d4":return R.mipmap.lv11d4;
			case "lv11d5":return R.mipmap.lv11d5;

			case "lv12d0":return R.mipmap.lv12d0;
			case "lv12d1":return R.mipmap.lv12d1;
			case "lv12d2":return R.mipmap.lv12d2;
			case "lv12d3":return R.mipmap.lv12d3;
			case "lv12d4":return R.mipmap.lv12d4;
			case "lv12d5":return R.mipmap.lv12d5;

			case "lv13d0":return R.mipmap.lv13d0;
			case "lv13d1":return R.mipmap.lv13d1;
			case "lv13d2":return R.mipmap.lv13d2;
			case "lv13d3":return R.mipmap.lv13d3;
			case "lv13d4":return R.mipmap.lv13d4;
			case "lv13d5":return R.mipmap.lv13d5;

			case "lv14d0":return R.mipmap.lv14d0;
			case "lv14d1":return R.mipmap.lv14d1;
			case "lv14d2":return R.mipmap.lv14d2;
			case "lv14d3":return R.mipmap.lv14d3;
			case "lv14d4":return R.mipmap.lv14d4;
			case "lv14d5":return R.mipmap.lv14d5;

			case "lv15d0":return R.mipmap.lv15d0;
			case "lv15d1":return R.mipmap.lv15d1;
			case "lv15d2":return R.mipmap.lv15d2;
			case "lv15d3":return R.mipmap.lv15d3;
			case "lv15d4":return R.mipmap.lv15d4;
			case "lv15d5":return R.mipmap.lv15d5;

			case "lv16d0":return R.mipmap.lv16d0;
			case "lv16d1":return R.mipmap.lv16d1;
			case "lv16d2":return R.mipmap.lv16d2;
			case "lv16d3":return R.mipmap.lv16d3;
			case "lv16d4":return R.mipmap.lv16d4;
			case "lv16d5":return R.mipmap.lv16d5;

			case "lv17d0":return R.mipmap.lv17d0;
			case "lv17d1":return R.mipmap.lv17d1;
			case "lv17d2":return R.mipmap.lv17d2;
			case "lv17d3":return R.mipmap.lv17d3;
			case "lv17d4":return R.mipmap.lv17d4;
			case "lv17d5":return R.mipmap.lv17d5;

			case "lv18d0":return R.mipmap.lv18d0;
			case "lv18d1":return R.mipmap.lv18d1;
			case "lv18d2":return R.mipmap.lv18d2;
			case "lv18d3":return R.mipmap.lv18d3;
			case "lv18d4":return R.mipmap.lv18d4;
			case "lv18d5":return R.mipmap.lv18d5;

			case "lv19d0":return R.mipmap.lv19d0;
			case "lv19d1":return R.mipmap.lv19d1;
			case "lv19d2":return R.mipmap.lv19d2;
			case "lv19d3":return R.mipmap.lv19d3;
			case "lv19d4":return R.mipmap.lv19d4;
			case "lv19d5":return R.mipmap.lv19d5;

			case "lv20d0":return R.mipmap.lv20d0;
			case "lv20d1":return R.mipmap.lv20d1;
			case "lv20d2":return R.mipmap.lv20d2;
			case "lv20d3":return R.mipmap.lv20d3;

			case "lv20d4":return R.mipmap.lv20d4;
			case "lv20d5":return R.mipmap.lv20d5;
		
			case "lv1l0":return R.mipmap.lv1l0;
			case "lv1l1":return R.mipmap.lv1l1;
			case "lv1l2":return R.mipmap.lv1l2;
			case "lv1l3":return R.mipmap.lv1l3;
			case "lv1l4":return R.mipmap.lv1l4;
			case "lv1l5":return R.mipmap.lv1l5;

			case "lv2l0":return R.mipmap.lv2l0;
			case "lv2l1":return R.mipmap.lv2l1;
			case "lv2l2":return R.mipmap.lv2l2;
			case "lv2l3":return R.mipmap.lv2l3;
			case "lv2l4":return R.mipmap.lv2l4;
			case "lv2l5":return R.mipmap.lv2l5;
			
			case "lv3l0":return R.mipmap.lv3l0;
			case "lv3l1":return R.mipmap.lv3l1;
			case "lv3l2":return R.mipmap.lv3l2;
			case "lv3l3":return R.mipmap.lv3l3;
			case "lv3l4":return R.mipmap.lv3l4;
			case "lv3l5":return R.mipmap.lv3l5;
			case "lv4l0":return R.mipmap.lv4l0;
			case "lv4l1":return R.mipmap.lv4l1;
			case "lv4l2":return R.mipmap.lv4l2;
			case "lv4l3":return R.mipmap.lv4l3;
			case "lv4l4":return R.mipmap.lv4l4;
			case "lv4l5":return R.mipmap.lv4l5;

			case "lv5l0":return R.mipmap.lv5l0;
			case "lv5l1":return R.mipmap.lv5l1;
			case "lv5l2":return R.mipmap.lv5l2;
			case "lv5l3":return R.mipmap.lv5l3;
			case "lv5l4":return R.mipmap.lv5l4;
			case "lv5l5":return R.mipmap.lv5l5;

			case "lv6l0":return R.mipmap.lv6l0;
			case "lv6l1":return R.mipmap.lv6l1;
			case "lv6l2":return R.mipmap.lv6l2;
			case "lv6l3":return R.mipmap.lv6l3;
			case "lv6l4":return R.mipmap.lv6l4;
			case "lv6l5":return R.mipmap.lv6l5;

			case "lv7l0":return R.mipmap.lv7l0;
			case "lv7l1":return R.mipmap.lv7l1;
			case "lv7l2":return R.mipmap.lv7l2;
			case "lv7l3":return R.mipmap.lv7l3;
			case "lv7l4":return R.mipmap.lv7l4;
			case "lv7l5":return R.mipmap.lv7l5;

			case "lv8l0":return R.mipmap.lv8l0;
			case "lv8l1":return R.mipmap.lv8l1;
			case "lv8l2":return R.mipmap.lv8l2;
			case "lv8l3":return R.mipmap.lv8l3;
			case "lv8l4":return R.mipmap.lv8l4;
			case "lv8l5":return R.mipmap.lv8l5;
			case "lv9l0":return R.mipmap.lv9l0;
			case "lv9l1":return R.mipmap.lv9l1;
			case "lv9l2":return R.mipmap.lv9l2;
			case "lv9l3":return R.mipmap.lv9l3;
			case "lv9l4":return R.mipmap.lv9l4;
			case "lv9l5":return R.mipmap.lv9l5;

			case "lv10l0":return R.mipmap.lv10l0;
			case "lv10l1":return R.mipmap.lv10l1;
			case "lv10l2":return R.mipmap.lv10l2;
			case "lv10l3":return R.mipmap.lv10l3;
			case "lv10l4":return R.mipmap.lv10l4;
			case "lv10l5":return R.mipmap.lv10l5;

			case "lv11l0":return R.mipmap.lv11l0;
			case "lv11l1":return R.mipmap.lv11l1;
			case "lv11l2":return R.mipmap.lv11l2;
			case "lv11l3":return R.mipmap.lv11l3;
			case "lv11l4":return R.mipmap.lv11l4;
			case "lv11l5":return R.mipmap.lv11l5;

			case "lv12l0":return R.mipmap.lv12l0;
			case "lv12l1":return R.mipmap.lv12l1;
			case "lv12l2":return R.mipmap.lv12l2;
			case "lv12l3":return R.mipmap.lv12l3;
			case "lv12l4":return R.mipmap.lv12l4;
			case "lv12l5":return R.mipmap.lv12l5;

			case "lv13l0":return R.mipmap.lv13l0;
			case "lv13l1":return R.mipmap.lv13l1;
			case "lv13l2":return R.mipmap.lv13l2;
			case "lv13l3":return R.mipmap.lv13l3;
			case "lv13l4":return R.mipmap.lv13l4;
			case "lv13l5":return R.mipmap.lv13l5;

			case "lv14l0":return R.mipmap.lv14l0;
			case "lv14l1":return R.mipmap.lv14l1;
			case "lv14l2":return R.mipmap.lv14l2;
			case "lv14l3":return R.mipmap.lv14l3;
			case "lv14l4":return R.mipmap.lv14l4;
			case "lv14l5":return R.mipmap.lv14l5;

			case "lv15l0":return R.mipmap.lv15l0;
			case "lv15l1":return R.mipmap.lv15l1;
			case "lv15l2":return R.mipmap.lv15l2;
			case "lv15l3":return R.mipmap.lv15l3;
			case "lv15l4":return R.mipmap.lv15l4;
			case "lv15l5":return R.mipmap.lv15l5;

			case "lv16l0":return R.mipmap.lv16l0;
			case "lv16l1":return R.mipmap.lv16l1;
			case "lv16l2":return R.mipmap.lv16l2;
			case "lv16l3":return R.mipmap.lv16l3;
			case "lv16l4":return R.mipmap.lv16l4;
			case "lv16l5":return R.mipmap.lv16l5;

			case "lv17l0":return R.mipmap.lv17l0;
			case "lv17l1":return R.mipmap.lv17l1;
			case "lv17l2":return R.mipmap.lv17l2;
			case "lv17l3":return R.mipmap.lv17l3;
			case "lv17l4":return R.mipmap.lv17l4;
			case "lv17l5":return R.mipmap.lv17l5;

			case "lv18l0":return R.mipmap.lv18l0;
			case "lv18l1":return R.mipmap.lv18l1;
			case "lv18l2":return R.mipmap.lv18l2;
			case "lv18l3":return R.mipmap.lv18l3;
			case "lv18l4":return R.mipmap.lv18l4;
			case "lv18l5":return R.mipmap.lv18l5;

			case "lv19l0":return R.mipmap.lv19l0;
			case "lv19l1":return R.mipmap.lv19l1;
			case "lv19l2":return R.mipmap.lv19l2;
			case "lv19l3":return R.mipmap.lv19l3;
			case "lv19l4":return R.mipmap.lv19l4;
			case "lv19l5":return R.mipmap.lv19l5;

			case "lv20l0":return R.mipmap.lv20l0;
			case "lv20l1":return R.mipmap.lv20l1;
			case "lv20l2":return R.mipmap.lv20l2;
			case "lv20l3":return R.mipmap.lv20l3;
			case "lv20l4":return R.mipmap.lv20l4;
			case "lv20l5":return R.mipmap.lv20l5;
		}
		// Fallback for every unmatched code. For example, "lv21d0" (number above 20), "lv1d6"
		// (digit above 5) and "LV1d0" (wrong case) all return lv1d0.
		return R.mipmap.lv1d0;
	}

	/**
	 * Int overload of the method above: maps levels 1..50 to one drawable each and returns
	 * ic_scholar for any other value.
	 */
	public static int getCharmLevelIconManOptimized(int level){
		if( level == 0){
			return R.mipmap.ic_scholar;
		}
		// Negative values and values above 50 get the same ic_scholar fallback as level 0. After
		// this check, only 1..50 can reach the switch.
		if(level<1 ||level>50){
			return R.mipmap.ic_scholar;
		}
		// Levels form five-badge-family bands of 10 levels and two of 5. For example, 37 falls in
		// the 31..40 band at position 37 - 30 = 7 and returns ic_metropolitan7, and 43 falls in
		// the 41..45 band at position 3 and returns ic_tan3.
		switch (level){
			case 1:return R.mipmap.ic_scholar1;
			case 2:return R.mipmap.ic_scholar2;
			case 3:return R.mipmap.ic_scholar3;
			case 4:return R.mipmap.ic_scholar4;
			case 5:return R.mipmap.ic_scholar5;
			case 6:return R.mipmap.ic_scholar6;
			case 7:return R.mipmap.ic_scholar7;
			case 8:return R.mipmap.ic_scholar8;
			case 9:return R.mipmap.ic_scholar9;
			case 10:return R.mipmap.ic_scholar10;

			case 11:return R.mipmap.ic_juren1;
			case 12:return R.mipmap.ic_juren2;
			case 13:return R.mipmap.ic_juren3;
			case 14:return R.mipmap.ic_juren4;
			case 15:return R.mipmap.ic_juren5;
			case 16:return R.mipmap.ic_juren6;
			case 17:return R.mipmap.ic_juren7;
			case 18:return R.mipmap.ic_juren8;
			case 19:return R.mipmap.ic_juren9;
			case 20:return R.mipmap.ic_juren10;
			case 21:return R.mipmap.ic_tribute1;
			case 22:return R.mipmap.ic_tribute2;
			case 23:return R.mipmap.ic_tribute3;
			case 24:return R.mipmap.ic_tribute4;
			case 25:return R.mipmap.ic_tribute5;
			case 26:return R.mipmap.ic_tribute6;
			case 27:return R.mipmap.ic_tribute7;
			case 28:return R.mipmap.ic_tribute8;
			case 29:return R.mipmap.ic_tribute9;
			case 30:return R.mipmap.ic_tribute10;
			case 31:return R.mipmap.ic_metropolitan1;
			case 32:return R.mipmap.ic_metropolitan2;
			case 33:return R.mipmap.ic_metropolitan3;
			case 34:return R.mipmap.ic_metropolitan4;
			case 35:return R.mipmap.ic_metropolitan5;
			case 36:return R.mipmap.ic_metropolitan6;
			case 37:return R.mipmap.ic_metropolitan7;
			case 38:return R.mipmap.ic_metropolitan8;
			case 39:return R.mipmap.ic_metropolitan9;
			case 40:return R.mipmap.ic_metropolitan10;
			case 41:return R.mipmap.ic_tan1;
			case 42:return R.mipmap.ic_tan2;
			case 43:return R.mipmap.ic_tan3;
			case 44:return R.mipmap.ic_tan4;
			case 45:return R.mipmap.ic_tan5;
			case 46:return R.mipmap.ic_zhuang1;
			case 47:return R.mipmap.ic_zhuang2;
			case 48:return R.mipmap.ic_zhuang3;
			case 49:return R.mipmap.ic_zhuang4;
			case 50:return R.mipmap.ic_zhuang5;

		}
		// The switch has no default, so the compiler requires this return even though the range
		// check above limits level to the cases listed.
		return R.mipmap.ic_scholar;
	}
	
	/**
	 * Same range rules as the int overload above, but with charm badges and ic_chat_wealth as the
	 * fallback. For example, level 27 falls in the 21..30 band and returns ic_often_in7.
	 */
	public static int getCharmLevelIconOptimized(int level){
		if( level == 0){
			return R.mipmap.ic_chat_wealth;
		}
		if(level<1 ||level>50){
			return R.mipmap.ic_chat_wealth;
		}
		switch (level){
			case 1:return R.mipmap.ic_beauty_candidates1;
			case 2:return R.mipmap.ic_beauty_candidates2;
			case 3:return R.mipmap.ic_beauty_candidates3;
			case 4:return R.mipmap.ic_beauty_candidates4;
			case 5:return R.mipmap.ic_beauty_candidates5;
			case 6:return R.mipmap.ic_beauty_candidates6;
			case 7:return R.mipmap.ic_beauty_candidates7;
			case 8:return R.mipmap.ic_beauty_candidates8;
			case 9:return R.mipmap.ic_beauty_candidates9;
			case 10:return R.mipmap.ic_beauty_candidates10;

			case 11:return R.mipmap.ic_promise1;
			case 12:return R.mipmap.ic_promise2;
			case 13:return R.mipmap.ic_promise3;
			case 14:return R.mipmap.ic_promise4;
			case 15:return R.mipmap.ic_promise5;
			case 16:return R.mipmap.ic_promise6;
			case 17:return R.mipmap.ic_promise7;
			case 18:return R.mipmap.ic_promise8;
			case 19:return R.mipmap.ic_promise9;
			case 20:return R.mipmap.ic_promise10;
			case 21:return R.mipmap.ic_often_in1;
			case 22:return R.mipmap.ic_often_in2;
			case 23:return R.mipmap.ic_often_in3;
			case 24:return R.mipmap.ic_often_in4;
			case 25:return R.mipmap.ic_often_in5;
			case 26:return R.mipmap.ic_often_in6;
			case 27:return R.mipmap.ic_often_in7;
			case 28:return R.mipmap.ic_often_in8;
			case 29:return R.mipmap.ic_often_in9;
			case 30:return R.mipmap.ic_often_in10;
			case 31:return R.mipmap.ic_official_rank1;
			case 32:return R.mipmap.ic_official_rank2;
			case 33:return R.mipmap.ic_official_rank3;
			case 34:return R.mipmap.ic_official_rank4;
			case 35:return R.mipmap.ic_official_rank5;
			case 36:return R.mipmap.ic_official_rank6;
			case 37:return R.mipmap.ic_official_rank7;
			case 38:return R.mipmap.ic_official_rank8;
			case 39:return R.mipmap.ic_official_rank9;
			case 40:return R.mipmap.ic_official_rank10;
			case 41:return R.mipmap.ic_imperial_concubine1;
			case 42:return R.mipmap.ic_imperial_concubine2;
			case 43:return R.mipmap.ic_imperial_concubine3;
			case 44:return R.mipmap.ic_imperial_concubine4;
			case 45:return R.mipmap.ic_imperial_concubine5;
			case 46:return R.mipmap.ic_queen1;
			case 47:return R.mipmap.ic_queen2;
			case 48:return R.mipmap.ic_queen3;
			case 49:return R.mipmap.ic_queen4;
			case 50:return R.mipmap.ic_queen5;

		}
		return R.mipmap.ic_chat_wealth;
	}
	
	public static String getCharmLevelStr(int level){
		return "";
	}
	
	/**
	 * Returns one of ten guard drawables. Any index outside 1..10 is reset to 1 and not to the
	 * nearest end, so both 0 and 11 return ic_guar1, not ic_guar10.
	 */
	public static int getGuard(int index){
		if(index <1 || index > 10){
			index =1;
		}
		switch (index) {
		case 1:
			return R.mipmap.ic_guar1;
		case 2:
			return R.mipmap.ic_guar2;
		case 3:
			return R.mipmap.ic_guar3;
		case 4:
			return R.mipmap.ic_guar4;
		case 5:
			return R.mipmap.ic_guar5;
		case 6:
			return R.mipmap.ic_guar6;
		case 7:
			return R.mipmap.ic_guar7;
		case 8:
			return R.mipmap.ic_guar8;
		case 9:
			return R.mipmap.ic_guar9;
		case 10:
			return R.mipmap.ic_guar10;

		// After the reset above, index is always 1..10, so this branch only repeats the level-1
		// result.
		default:
			return R.mipmap.ic_guar1;
		}
	}
	
	/**
	 * Same scheme as getGuard, but over indexes 1..12 and the ic_guard drawables. For example, 13
	 * is reset to 1 and returns ic_guard1.
	 */
	public static int getLiveGuard(int index){
		if(index <1 || index > 12){
			index =1;
		}
		switch (index) {
		case 1:
			return R.mipmap.ic_guard1;
		case 2:
			return R.mipmap.ic_guard2;
		case 3:
			return R.mipmap.ic_guard3;
		case 4:
			return R.mipmap.ic_guard4;
		case 5:
			return R.mipmap.ic_guard5;
		case 6:
			return R.mipmap.ic_guard6;
		case 7:
			return R.mipmap.ic_guard7;
		case 8:
			return R.mipmap.ic_guard8;
		case 9:
			return R.mipmap.ic_guard9;
		case 10:
			return R.mipmap.ic_guard10;
		case 11:
			return R.mipmap.ic_guard11;
		case 12:
			return R.mipmap.ic_guard12;

		default:
			return R.mipmap.ic_guard1;
		}
	}
	
	
	/**
	 * Maps wealth levels 1..50 to one drawable each, banded like the charm methods. For example,
	 * 46 returns ic_emperor1 and 20 returns ic_crown_prince10.
	 */
	public static int getWealthLevelIconOptimized(int level){
		// Level 0 returns ic_charm, while the range check below sends negative values and values
		// above 50 to ic_chat_wealth, so those two cases draw different icons.
		if( level == 0){
			return R.mipmap.ic_charm;
		}
		if(level<1 ||level>50){
			return R.mipmap.ic_chat_wealth;
		}
		switch (level){
			case 1:return R.mipmap.ic_young_master1;
			case 2:return R.mipmap.ic_young_master2;
			case 3:return R.mipmap.ic_young_master3;
			case 4:return R.mipmap.ic_young_master4;
			case 5:return R.mipmap.ic_young_master5;
			case 6:return R.mipmap.ic_young_master6;
			case 7:return R.mipmap.ic_young_master7;
			case 8:return R.mipmap.ic_young_master8;
			case 9:return R.mipmap.ic_young_master9;
			case 10:return R.mipmap.ic_young_master10;

			case 11:return R.mipmap.ic_crown_prince1;
			case 12:return R.mipmap.ic_crown_prince2;
			case 13:return R.mipmap.ic_crown_prince3;
			case 14:return R.mipmap.ic_crown_prince4;
			case 15:return R.mipmap.ic_crown_prince5;
			case 16:return R.mipmap.ic_crown_prince6;
			case 17:return R.mipmap.ic_crown_prince7;
			case 18:return R.mipmap.ic_crown_prince8;
			case 19:return R.mipmap.ic_crown_prince9;
			case 20:return R.mipmap.ic_crown_prince10;
			case 21:return R.mipmap.ic_general1;
			case 22:return R.mipmap.ic_general2;
			case 23:return R.mipmap.ic_general3;
			case 24:return R.mipmap.ic_general4;
			case 25:return R.mipmap.ic_general5;
			case 26:return R.mipmap.ic_general6;
			case 27:return R.mipmap.ic_general7;
			case 28:return R.mipmap.ic_general8;
			case 29:return R.mipmap.ic_general9;
			case 30:return R.mipmap.ic_general10;
			case 31:return R.mipmap.ic_wang1;
			case 32:return R.mipmap.ic_wang2;
			case 33:return R.mipmap.ic_wang3;
			case 34:return R.mipmap.ic_wang4;
			case 35:return R.mipmap.ic_wang5;
			case 36:return R.mipmap.ic_wang6;
			case 37:return R.mipmap.ic_wang7;
			case 38:return R.mipmap.ic_wang8;
			case 39:return R.mipmap.ic_wang9;
			case 40:return R.mipmap.ic_wang10;
			case 41:return R.mipmap.ic_ye1;
			case 42:return R.mipmap.ic_ye2;
			case 43:return R.mipmap.ic_ye3;
			case 44:return R.mipmap.ic_ye4;
			case 45:return R.mipmap.ic_ye5;
			case 46:return R.mipmap.ic_emperor1;
			case 47:return R.mipmap.ic_emperor2;
			case 48:return R.mipmap.ic_emperor3;
			case 49:return R.mipmap.ic_emperor4;
			case 50:return R.mipmap.ic_emperor5;

		}
		// Reached only if a level in 1..50 had no case. It returns the same fallback as
		// out-of-range input.
		return R.mipmap.ic_chat_wealth;
	}
	
	public static String getWealthLevelStr(int level){
		return "";
	}
}
