/*
 * A ConstraintLayout that, on API 20 and above, records the left, top and right system-window
 * insets and zeroes them. Only the bottom inset then reaches the standard handling.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FitsLayout extends ConstraintLayout {

    /**
     * The order is left, top, right, bottom; index 3 is never written, and getInsets hands out
     * this same array.
     */
    private int[] mInsets = new int[4];

    public FitsLayout(Context context) {
        super(context);
    }

    public FitsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final int[] getInsets() {
        return this.mInsets;
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= 20) {
            this.mInsets[0] = insets.left;
            this.mInsets[1] = insets.top;
            this.mInsets[2] = insets.right;
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }

        return super.fitSystemWindows(insets);
    }

}
