/*
 * Resolves level-dependent icon, background and color resources by building resource names and
 * looking them up at runtime. It also styles TextViews with an orange-to-gold gradient and
 * supplies level-based room-entry phrases. Name-based lookups go through Resources.getIdentifier,
 * which returns 0 when no resource of that name exists.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.TextView;

import com.lannetro.soundscape.R;

public class ResourceUtils {

    private static final int[] nobleNameColor = {
            R.color.noble_name_color_6,
            R.color.noble_name_color_7,
            R.color.noble_name_color_8};

    /**
     * 0:表示财富 1：表示主播
     */
    public static int getUserLevel(Context context, int level, int type) {
        // Levels above 50 are capped, so level 70 with type 0 looks up "wealth_50".
        if (level > 50) {
            level = 50;
        }

        String wealth = "";
        if (type == 0) {
            wealth = "wealth_" + level;
        }
        String anchor = "";
        if (type == 1) {
            anchor = "ic_anchor_level_" + level;
        }

        // A type other than 0 or 1 looks up an empty name.
        return context.getResources().getIdentifier(type == 0 ? wealth : anchor, "mipmap", context.getPackageName());
    }

    public static int getLove(Context context, String level) {
        String icLove = "ic_love_";
        // A level of "0" shares the icon of level 1.
        if (TextUtils.equals(level, "0")) {
            icLove += "1";
        } else {
            icLove += level;
        }
        return context.getResources().getIdentifier(icLove, "mipmap", context.getPackageName());
    }

    public static int getNoble(Context context, int level) {
        String icNoble = "noble_icon_" + level;
        return context.getResources().getIdentifier(icNoble, "mipmap", context.getPackageName());
    }

    public static int getNoble(Context context, int level, int type) {
        if (type == 0) {
            return getNoble(context, level);
        } else {
            // Any non-zero type returns one fixed image regardless of level.
            return R.mipmap.add_upd_piclist;
        }
    }

    public static int getNobleChatBg(Context context, int level) {
        String bgNoble = "room_chat_noble_bg_" + level;
        return context.getResources().getIdentifier(bgNoble, "drawable", context.getPackageName());
    }

    public static int getNobleNameColor(int level) {
        // Only levels 6 to 8 are covered, so level 7 maps to index 1. Other levels throw
        // ArrayIndexOutOfBoundsException.
        return nobleNameColor[level - 6];
    }

    /**
     * 设置TextView为渐变样式
     *
     * @param text 要设置的TextView
     */
    public static void setTextViewStyles(TextView text) {
        // The gradient width approximates the text width as text size times character count, and
        // CLAMP keeps the end color beyond that width.
        LinearGradient linearGradient = new LinearGradient(0, 0, text.getPaint().getTextSize() * text.getText().length(),
                0, Color.parseColor("#FF9A2F"), Color.parseColor("#FFD773"),
                Shader.TileMode.CLAMP);
        text.getPaint().setShader(linearGradient);
        text.invalidate();
    }

    /**
     * 取消渐变色
     *
     * @param text 要设置的TextView
     */
    public static void clearTextStyle(TextView text) {
        text.getPaint().setShader(null);
        text.invalidate();
    }

    /**
     * Indexed directly by level from 0 to 8, and index 0 is empty.
     */
    public static String[] enterInfos = {
            "",
            "进入房间",
            "进入房间",
            "闪亮登场",
            "闪耀登场",
            "亲临现场",
            "亲临现场",
            "亲临现场",
            "莅临指导",
    };

    public static String enterInfo(int level, int specialType) {
        if (specialType == 1) {
            return "神秘大咖 进入房间";
        } else {
            // A level outside 0 to 8 throws ArrayIndexOutOfBoundsException.
            return enterInfos[level];
        }
    }

}
