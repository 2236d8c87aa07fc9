/*
 * Companion helpers that build button-state colour lists, check strings for digits or Latin
 * letters, convert dp to pixels and shorten money amounts with 万 and 亿 units; each method stands
 * alone and keeps no state.
 */
package com.lannetro.soundscape.utils

import android.content.Context
import android.content.res.ColorStateList
import java.util.regex.Pattern

class Utils {
    companion object {
        /**
         * 把4个Color值转成getColorStateList.
         *
         * @param normalColor 正常的颜色
         * @param pressedColor 按下和选中的颜色
         * @param focusedColor 获得焦点的颜色
         * @param unableColor 表示不可用的颜色
         */
        fun toColorStateList(
            normalColor: Int, pressedColor: Int,
            focusedColor: Int, unableColor: Int
        ): ColorStateList {
            val colors = intArrayOf(
                pressedColor, focusedColor,
                normalColor, focusedColor, unableColor,
                normalColor
            )
            // ColorStateList takes the first state set that matches, so order decides the colour:
            // pressed and enabled gives pressedColor, enabled with focus gives focusedColor, plain
            // enabled gives normalColor, a disabled focused view gets focusedColor, window focus
            // alone gets unableColor, and the empty set catches the rest with normalColor.
            val states = arrayOfNulls<IntArray>(6)
            states[0] = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
            states[1] = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused)
            states[2] = intArrayOf(android.R.attr.state_enabled)
            states[3] = intArrayOf(android.R.attr.state_focused)
            states[4] = intArrayOf(android.R.attr.state_window_focused)
            states[5] = intArrayOf()
            return ColorStateList(states, colors)
        }

        /**
         * 把2个Color值转成getColorStateList.
         *
         * @param normalColor 正常的颜色
         * @param pressedColor 按下和选中的颜色
         */
        fun toColorStateList(
            normalColor: Int,
            pressedColor: Int
        ): ColorStateList {
            // Focus reuses the pressed colour, and the disabled slot reuses the normal colour.
            return toColorStateList(
                normalColor, pressedColor,
                pressedColor, normalColor
            )
        }
        //是否是数字
        fun isNumeric(str: String): Boolean {
            // The star allows zero digits, so an empty string counts as numeric; signs, decimal
            // points and non-ASCII digits do not.
            val pattern = Pattern.compile("[0-9]*")
            val isNum = pattern.matcher(str)
            return isNum.matches()
        }

        //是否是英文名或汉语拼音
        fun isPhonticName(str: String): Boolean {
            // '{' and '[' are the characters right after 'z' and 'Z', so only ASCII letters pass;
            // spaces fail, and an empty string passes because all on an empty list is true.
            var result = str.toCharArray().map {
                (('a' <= it && it < '{')
                        || ('A' <= it && it < '['))
            }
            return result.all { it }
        }

        /**
         * 根据手机的分辨率从 dip 的单位 转成为 px
         */
        fun dip2px(context: Context?, dpValue: Float): Int {
            if (context == null||context.getResources() == null) {
                return 0
            }
            val scale = context.getResources().displayMetrics.density
            // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
            // density 2.75 gives 27.5 plus 0.5, so 28.
            return (dpValue * scale + 0.5f).toInt()
        }

        //余额转换
        fun balanceConversion(much: Double): String {
            // Nonzero amounts below 10000, negatives included, come back as raw Double text such
            // as 9999.5; exactly 10000 and 100000000 get whole units, larger amounts go through
            // UtilsArith.div with the argument 2, and zero or NaN fall through to 0.
            return when {
                much != 0.0 && much < 10000 -> much.toString()
                much == 10000.0 -> "1万"
                (much > 10000) && ((much < 100000000)) -> "${UtilsArith.div(much, 10000.0, 2)}万"
                much == 100000000.0 -> "1亿"
                (much > 100000000) -> "${UtilsArith.div(much, 100000000.0, 2)}亿"
                else -> "0"
            }
        }
    }
}
