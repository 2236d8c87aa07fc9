/*
 * Draws a faint full ring, a coloured progress arc from twelve o'clock and a seconds label in the
 * centre. Each setter changes one value and invalidates, so onDraw rebuilds everything from the
 * current fields.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Countdown ring: the arc shows progress out of maxProgress, the centre shows the seconds left. */
public class CircleGressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100; 0 disables the arc rather than dividing by zero.
     */
    private int maxProgress = 100;
    private int progress;
    private String timeText = "";

    public CircleGressBar(Context context) {
        this(context, null);
    }

    public CircleGressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Formats the label as the number followed by s, for example 12 becomes 12s.
     */
    public void setTime(int seconds) {
        timeText = seconds + "s";
        invalidate();
    }

    /** Nothing left: clears the time and empties the ring. */
    public void setOverRemain() {
        timeText = "";
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 3dp stroke in pixels, recomputed each draw from display density.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight());
        // Inset by the stroke width so the ring stays inside the square.
        oval.set(stroke, stroke, size - stroke, size - stroke);
        // Centres the square in a non-square view: a 200 by 120 view gets a 120 square shifted 40
        // right.
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x66FFFFFF);
        // Background track is white at 0x66 alpha, about 40 percent opacity.
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FF6E9B"));
        // Sweep starts at -90 degrees, the top: progress 25 of 100 sweeps 90 degrees clockwise;
        // sweeps of 360 or more draw a full ring.
        canvas.drawArc(oval, -90, maxProgress > 0 ? 360f * progress / maxProgress : 0, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Label size is a quarter of the square's side.
        paint.setTextSize(size / 4);
        // Shifting by half of descent plus ascent puts the text's visual centre on the view
        // centre.
        canvas.drawText(timeText, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
