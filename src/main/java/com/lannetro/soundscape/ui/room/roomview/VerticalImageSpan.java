/*
 * Both getSize and draw use the same centre, the midpoint of the paint's ascent and descent, so
 * the image's middle lines up with the text's middle. getSize widens the line metrics when the
 * image is taller than the text, and draw translates the canvas to that position.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/** ImageSpan centred vertically on the text line. */
public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    /**
     * fm may be null when only the width is needed, so metrics change only when it is given.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int center = pfm.ascent + (pfm.descent - pfm.ascent) / 2;
            // Ascent -40 and descent 10 give centre -15; a 60px image raises ascent to -45 and
            // descent to 15, growing the line.
            fm.ascent = fm.top = Math.min(pfm.ascent, center - rect.height() / 2);
            fm.descent = fm.bottom = Math.max(pfm.descent, center + rect.height() / 2);
        }
        // The width taken is the drawable's right bound, equal to its width when bounds start at
        // 0.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // From baseline y, moves to the text centre and back half the image height: y 100, centre
        // -15, height 60 gives 55.
        int transY = y + fm.ascent + (fm.descent - fm.ascent) / 2 - d.getBounds().height() / 2;
        // Save and restore keep the translation from affecting later spans drawn on this canvas.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
