/*
 * Draws the text outline first, by switching the TextView's own paint to stroke style with the
 * outline colour and width, then restores fill style and colour so the normal draw paints the text
 * over it. The outline is skipped while width is 0 or there is no layout.
 */
package com.lannetro.soundscape.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView that draws an outline of the given colour and width behind its text. */
public class StrokeTextView extends AppCompatTextView {
    /**
     * Defaults to 0, which as an ARGB colour is fully transparent.
     */
    private int strokeColor;
    private float strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // No layout exists before the first measure, and a zero width means no outline.
        if (layout != null && strokeWidth > 0) {
            TextPaint p = getPaint();
            // Saved so the text colour can be put back after the outline pass.
            int color = p.getColor();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeWidth(strokeWidth);
            p.setColor(strokeColor);
            canvas.save();
            // Moves to where TextView places its text, past left compound padding and total top
            // padding.
            canvas.translate(getCompoundPaddingLeft(), getTotalPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            // Fill style and original colour restored so super.onDraw paints normal text over the
            // outline.
            p.setStyle(Paint.Style.FILL);
            p.setColor(color);
        }
        super.onDraw(canvas);
    }
}
