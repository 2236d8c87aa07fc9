/*
 * Draws a circular countdown ring in fixed colours: a faint full-circle track with a rounded arc
 * on top that starts at twelve o'clock and sweeps clockwise by progress. Callers only push
 * progress through setProgress, which clamps it and redraws when it changes.
 */
package com.lannetro.soundscape.ui.room.gift

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

//old_环形进度View

class ComboCountDownRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val RING_COLOR = 0xFFFEB636.toInt()
        private const val TRACK_COLOR = 0x33FEB636
    }

    private val ringStrokeWidth = dp2px(3f)

    /** 当前进度 0.0~1.0，1.0 = 满圈 */
    private var progress: Float = 1.0f

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringStrokeWidth
        color = TRACK_COLOR
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringStrokeWidth
        color = RING_COLOR
        strokeCap = Paint.Cap.ROUND
    }

    private val arcRect = RectF()

    /**
     * 设置进度（0.0~1.0）
     */
    fun setProgress(fraction: Float) {
        // Out-of-range input is pinned, e.g. 1.3 becomes 1.0, and an equal value skips invalidate.
        val clamped = fraction.coerceIn(0f, 1f)
        if (clamped != progress) {
            progress = clamped
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One stroke width is removed because half the stroke falls outside the rect on each side;
        // a 60x60 view with a 6px stroke gives a 54px square at offset 3.
        val size = minOf(width, height) - ringStrokeWidth
        if (size <= 0) return
        val left = (width - size) / 2f
        val top = (height - size) / 2f
        arcRect.set(left, top, left + size, top + size)

        canvas.drawArc(arcRect, 0f, 360f, false, trackPaint)

        if (progress > 0f) {
            canvas.drawArc(arcRect, -90f, progress * 360f, false, progressPaint)
        }
    }

    private fun dp2px(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }
}
