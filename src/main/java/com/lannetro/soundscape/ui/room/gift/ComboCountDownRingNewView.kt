/*
 * Draws a circular countdown ring: a faint full track plus a rounded arc that starts at twelve
 * o'clock and sweeps clockwise by the progress fraction. setProgress and setRingColor redraw only
 * when a value really changes.
 */
package com.lannetro.soundscape.ui.room.gift

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

//new_环形进度条

class ComboCountDownRingNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val RING_COLOR = 0xFFFEB636.toInt()
        private const val TRACK_COLOR = 0x33FEB636
    }

    /**
     * Declared before both paints because their initializers read it; 3dp becomes 6px at density
     * 2.
     */
    private val ringStrokeWidth = dp2px(3f)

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

    fun setProgress(fraction: Float) {
        val clamped = fraction.coerceIn(0f, 1f)
        if (clamped != progress) {
            progress = clamped
            invalidate()
        }
    }

    fun setRingColor(color: Int) {
        if (progressPaint.color != color) {
            progressPaint.color = color
            // Keeps the RGB of the new colour and forces alpha 0x33, so 0xFF112233 gives a track
            // of 0x33112233.
            trackPaint.color = color and 0x00FFFFFF or 0x33000000
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke straddles the rect edge, so one stroke width is taken off the square; e.g. a
        // 100x80 view with a 6px stroke gives size 74, left 13, top 3.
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
