/*
 * Lazily creates one shared anti-aliased, bitmap-filtered TextPaint with a stroke width of 3.5.
 * Every caller gets the same object, so any change affects all of them.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.graphics.Paint;
import android.text.TextPaint;

public  class PaintUtils {
    private static TextPaint paint;

    public static TextPaint getPaint() {

        if (paint == null) {
            paint = new TextPaint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setStrokeWidth(3.5f);

        }
        return paint;
    }
}
