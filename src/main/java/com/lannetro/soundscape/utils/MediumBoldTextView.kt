/*
 * Renders text at medium weight, applied once at construction: API 28+ asks the current typeface
 * for weight 500; older versions fake it with a thin bold stroke.
 */
package com.lannetro.soundscape.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MediumBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    companion object {
        private const val MEDIUM_WEIGHT = 500
    }

    init {
        applyMediumStyle()
    }

    private fun applyMediumStyle() {
        if (Build.VERSION.SDK_INT >= 28) {
            typeface = Typeface.create(typeface, MEDIUM_WEIGHT, false)
        } else {
            paint.isFakeBoldText = true
            // Stroke is 3% of text size when constructed, e.g. 20 px text gives 0.6 px.
            paint.strokeWidth = paint.textSize * 0.03f
            paint.style = Paint.Style.FILL_AND_STROKE
        }
    }
}
