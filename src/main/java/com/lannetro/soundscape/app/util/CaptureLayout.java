/*
 * Draws a shutter button of two concentric circles centred in the view.
 */
package com.lannetro.soundscape.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Bottom bar of the camera view with a round shutter button drawn in its centre. */
public class CaptureLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so without this line the circles would never be
        // drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outer radius is a quarter of the shorter side, and the inner white circle is three
        // quarters of that. Example: a 400×200 view gives radii of 50 and 37.5.
        float r = Math.min(getWidth(), getHeight()) / 4f;
        paint.setColor(0xCCDDDDDD);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.75f, paint);
    }
}
