/*
 * Draws a pulsing ring: two filled circles centred in the view grow and fade on each frame and
 * snap back to their starting sizes every fifth frame. onSizeChanged sets the spacing and builds
 * the circles, start() triggers the first draw, and onDraw schedules the next frame every 110 ms
 * until stop() clears the running flag.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

/**
 * 语音输入动画
 **/

public class SpeechInputWaveView extends View {
    private Paint mPaint;
    private final Circle[] mCircles = new Circle[2];
    private final int mDefaultCount = 5;//一个周期画5次
    private int index;
    private int mDefaultCircleMargin;
    private int mColor = 0x26FFFFFF;
    private boolean isStop = true;

    public SpeechInputWaveView(Context context) {
        this(context, null);
    }

    public SpeechInputWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Spacing is a tenth of the smaller side, so 200x100 gives 10; with width 200 the
            // outer circle then starts at radius 90 and the inner at 80.
            mDefaultCircleMargin = Math.min(w, h) / 10;
            LogUtils.e("SpeechInputWaveView", "onSizeChanged: 2020/4/7" + mDefaultCircleMargin);
            initCircle();
        }
    }

    private void initCircle() {
        Circle circle;
        circle = new Circle();
        // With integer division and spacing 10, the outer alpha is 25*9 = 225.
        circle.alpha = (255 / mDefaultCircleMargin) * (mDefaultCircleMargin - 1);
        circle.radius = getWidth() / 2 - mDefaultCircleMargin;
        circle.color = mColor;
        mCircles[0] = circle;
        circle = new Circle();
        circle.alpha = 255;
        circle.radius = mCircles[0].radius - mDefaultCircleMargin;
        circle.color = mColor;
        mCircles[1] = circle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Circle circle;
        for (int i = 0; i < mCircles.length; i++) {
            circle = mCircles[i];
            mPaint.setColor(circle.color);
            mPaint.setAlpha(circle.alpha);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, circle.radius, mPaint);
            // Each frame lowers alpha by 42 and grows the radius by spacing/5 (2 when spacing is
            // 10), so over five frames the outer circle draws at alpha 225, 183, 141, 99 and 57.
            circle.alpha -= 42;
            circle.radius += mDefaultCircleMargin / mDefaultCount;
        }
        index++;
        if (index == mDefaultCount) {
            mCircles[0].alpha = (255 / mDefaultCircleMargin) * (mDefaultCircleMargin - 1);
            mCircles[0].radius = getWidth() / 2 - mDefaultCircleMargin;
            mCircles[0].color = mColor;
            mCircles[1].alpha = 255;
            mCircles[1].radius = mCircles[0].radius - mDefaultCircleMargin;
            mCircles[1].color = mColor;
            index = 0;
        }
        if (!isStop)
            postInvalidateDelayed(110L);
    }

    /**
     * The circles copy the color only when built or reset, so a new color shows from the next
     * cycle.
     */
    public void setColor(int color) {
        mColor = color;
    }

    public void start() {
        isStop = false;
        invalidate();
    }

    public void stop() {
        // Only clears the flag: a frame already scheduled still draws once and then schedules no
        // more.
        isStop = true;
    }

    public boolean isLoadding() {
        return !isStop;
    }

    class Circle {
        public float radius;
        public int alpha;
        public int color;
    }
}
