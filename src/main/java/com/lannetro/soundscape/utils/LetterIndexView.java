/*
 * Draws 27 index characters in equal-height cells down the view, each centered in its cell.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Vertical A-Z and # letter index drawn down the side of a list. */
public class LetterIndexView extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One cell per character. For example, 540 px of height gives 20 px cells and a 16 px text
        // size, unless 0.8 of the width is smaller.
        float cell = (float) getHeight() / LETTERS.length();
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length(); i++) {
            // Subtracting half of descent plus ascent centers each glyph vertically on its cell's
            // middle, cell * (i + 0.5).
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
