/*
 * Converts dp to pixels and reads display sizes.
 */
package com.lannetro.soundscape.utils

import android.content.Context

class ScreenUtils {
    companion object {
        /**
         * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
         * 27.5 + 0.5, so 28.
         */
        fun dip2px(context: Context, dp: Float): Int =
            (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
    }
}
