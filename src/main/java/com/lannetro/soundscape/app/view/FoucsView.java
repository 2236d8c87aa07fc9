/*
 * Draws a yellow stroked rectangle over the view's full bounds, with a 2 dp stroke.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Square frame marking the camera focus point. */
public class FoucsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFEE16);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by half the stroke, because a stroke is centered on its edge: a 6
        // px stroke gets a 3 px inset, which keeps the whole line inside the view.
        float w = paint.getStrokeWidth() / 2;
        canvas.drawRect(w, w, getWidth() - w, getHeight() - w, paint);
    }
}
