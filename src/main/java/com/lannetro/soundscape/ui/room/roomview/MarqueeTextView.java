/*
 * Single-line text view that scrolls its text endlessly as a marquee. A marquee only runs while
 * the view is selected or reports focus, so isMarqueeEnabled drives both. isFocused returns the
 * flag, and the lifecycle callbacks reselect the view on attach and when the window becomes
 * visible.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 设置指定的TextView文字无限滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean isMarqueeEnabled = true;

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1); // 无限循环
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setMarqueeEnabled(boolean enabled) {
        isMarqueeEnabled = enabled;
        // Selection starts or stops the marquee at once, and isFocused follows the same flag.
        setSelected(enabled);
    }

    @Override
    public boolean isFocused() {
        return isMarqueeEnabled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isMarqueeEnabled) {
            setSelected(true);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops selection so the marquee stops while off screen; attach selects the view again if
        // it is still enabled.
        setSelected(false);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (isMarqueeEnabled && visibility == VISIBLE) {
            // Runs 100 ms later on the view's message queue, after this callback has returned.
            postDelayed(() -> {
                setSelected(true);
                requestFocus();
            }, 100);
        }
    }
}
