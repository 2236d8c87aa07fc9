/*
 * Builds SpannableStrings that recolor ranges of a text with ForegroundColorSpans, either one
 * range given as indices or several ranges parsed from a compact descriptor string.
 */
package com.lannetro.soundscape.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class TextColorUtils {


    /**
     * 设置部分文本的颜色
     */
    public static SpannableString colorText(String source, int star, int end, int color) {
        SpannableString spannableString = new SpannableString(source);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // start is inclusive and end exclusive; SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing when text is inserted exactly at either edge.
        spannableString.setSpan(colorSpan, star, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置多段文本的颜色
     * @param source - 要设置颜色的文本
     * @param selectstring - 要设置颜色的选择字段，(示例 0,2,#FF00F3;12,15,#FF00F3)
     */
    public static SpannableString multiColorText(String source, String selectstring) {
        SpannableString spannableString = new SpannableString(source);

        // 使用分号分割每个设置
        String[] sets = selectstring.split(";");

        // 遍历每个设置
        for (String set : sets) {
            // 使用逗号分割字符串
            String[] parts = set.split(",");

            // 确保设置为 [start, end, color] 格式
            if (parts.length == 3) {
                // Entries that do not split into exactly three parts are skipped silently, while a
                // non-numeric index or an unparsable color throws; for example "0,2,#FF00F3"
                // colors characters 0 and 1.
                int start = Integer.parseInt(parts[0]);
                int end = Integer.parseInt(parts[1]);
                String  colorStr  = parts[2];
                int color = Color.parseColor(colorStr);

                // 设置对应的文本颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }
}
