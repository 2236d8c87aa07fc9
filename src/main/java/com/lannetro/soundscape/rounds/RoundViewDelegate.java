/*
 * Reads background colour, corner radius, stroke and two flags from the RoundViewDelegate
 * styleable. setBgSelector turns the stored values into a new GradientDrawable and sets it as the
 * host view's background. The setters redraw at once. The host views read the flags to square
 * their measure and to derive the radius from their height.
 */
package com.lannetro.soundscape.rounds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lannetro.soundscape.R;

/** Gives a view a rounded, optionally stroked, solid background read from the RoundViewDelegate attrs. */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private final boolean isRadiusHalfHeight;
    private final boolean isWidthHeightEqual;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // Missing attributes fall back to 0 or false, which means a transparent colour, square
        // corners and no stroke.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundViewDelegate);
        backgroundColor = ta.getColor(R.styleable.RoundViewDelegate_rv_backgroundColor, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundViewDelegate_rv_strokeColor, 0);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundViewDelegate_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundViewDelegate_rv_isWidthHeightEqual, false);
        // Recycled once every value has been copied into fields, so the TypedArray is not used
        // after this.
        ta.recycle();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    /**
     * Each call builds a fresh drawable, so field changes appear only after this runs; a stroke
     * width of 0 draws no border.
     */
    public void setBgSelector() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(cornerRadius);
        bg.setStroke(strokeWidth, strokeColor);
        view.setBackground(bg);
    }
}
