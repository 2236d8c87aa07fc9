/*
 * A RelativeLayout whose rounded background comes from a RoundViewDelegate built from the same XML
 * attributes. Measuring can force a square, and each layout pass either sets the corner radius to
 * half the height or reapplies the delegate's background selector.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lannetro.soundscape.rounds.RoundViewDelegate;

public class RoundRelativeLayout extends RelativeLayout {

    private final RoundViewDelegate mDelegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mDelegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return mDelegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth and getHeight come from the previous layout, so squaring starts after the first
        // layout. For example, 200×120 is measured again as exactly 200×200.
        if (mDelegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
            int max = Math.max(getWidth(), getHeight());
            int measureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The radius is set here because the final height is only known after layout. A height of
        // 48 px gives a radius of 24, which makes pill-shaped ends.
        if (mDelegate.isRadiusHalfHeight()) {
            mDelegate.setCornerRadius(getHeight() / 2);
        } else {
            mDelegate.setBgSelector();
        }
    }


}
