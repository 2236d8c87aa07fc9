/*
 * Text view that paints a rounded rectangle in a fill colour behind its text. The colour and
 * corner radius come from styleable indices 1 and 0; without attributes, the fill is colour 0 with
 * square corners. setFillColor expects a colour resource id, which it resolves before repainting.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lannetro.soundscape.R;

public class BgCornerTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private final float radius;

    public BgCornerTextView(Context context) {
        this(context, null);
    }

    public BgCornerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = attrs == null ? null : context.getResources().obtainAttributes(attrs, R.styleable.BgCornerTextView);
        color = array == null ? 0 : array.getColor(1, 0);
        radius = array == null ? 0.0f : array.getDimension(0, 0.0f);
        if (array != null) array.recycle();
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is drawn before super.onDraw, so the text appears above the fill.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        super.onDraw(canvas);
    }

    public void setFillColor(int color) {
        paint.setColor(getResources().getColor(color));
        invalidate();
    }
}
