/*
 * Draws a circular progress ring: a full circle in the background colour and, over it, a clockwise
 * arc from the top whose sweep is progress out of 100 times 360 degrees. onMeasure fixes the
 * centre and radius that onDraw reads. setProgress stores a value, redraws and tells an optional
 * listener. The showAnimation overloads feed setProgress from a ValueAnimator.
 */
package com.lannetro.soundscape.app.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class CircleProgressView extends View {

    private Paint mPaint;
    private float mStrokeWidth;
    private float mCircleCenterX, mCircleCenterY;
    private float mRadius, mCirclePadding, mFinishStrokeWidth;
    /**
     * Progress is not clamped; mProgressPercent is its truncated percentage, which equals
     * mProgress while mMax is 100.
     */
    private int mProgress = 0, mProgressPercent;
    private final int mMax = 100;
    private OnChangeListener mOnChangeListener;
    private Canvas mCanvas;
    private int mNormalColor = Color.TRANSPARENT;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so 270 puts the start of the arc at
     * the top, and a 360 sweep is the full background circle.
     */
    private final int mStartAngle = 270, mSweepAngle = 360;
    private ValueAnimator mValueAnimator;
    private int mDuration = 500;
    private int mProgressColor = 0xff4feaac;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //默认75dp的圆的宽度和高度
        int mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75.3f, getDisplayMetrics());
        //最终宽高度
        int width = measureHandler(widthMeasureSpec, mWidth);
        int height = measureHandler(heightMeasureSpec, mWidth);

        //中心坐标
        mCircleCenterX = (width + getPaddingLeft() - getPaddingRight()) / 2f;
        // Each centre coordinate moves by half the difference of opposite paddings: left 20 and
        // right 0 on a 200 px width gives x = 110.
        mCircleCenterY = (height + getPaddingTop() - getPaddingBottom()) / 2f;
        //半径计算
        int coefficient = Math.max(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
        // Strokes straddle the path, so half a stroke is left free on each side. With a 200 px
        // width, 10 px padding all round and a 6 px stroke, the radius is (200 - 20 - 6) / 2 = 87
        // px. Only the width feeds the radius.
        mRadius = (width - coefficient - mStrokeWidth) / 2f - mCirclePadding;

        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the spec size, AT_MOST takes the smaller of the 75.3 dp default and the spec
     * size, and UNSPECIFIED takes the default.
     */
    private int measureHandler(int measureSpec, int initWidth) {
        int value;
        int defaultValue = initWidth;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            value = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            value = Math.min(defaultValue, specSize);
        } else {
            value = defaultValue;
        }
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;
        //画进度条
        drawArc(mCanvas);

    }

    private void init(Context context, AttributeSet attrs) {
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getDisplayMetrics());
        mProgressPercent = (int) (mProgress * 100f / mMax);
        mPaint = new Paint();
    }

    public void reSet() {
        setProgress(0);
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        //转化得到百分比
        mProgressPercent = (int) (mProgress * 100f / mMax);
        invalidate();
        if (null != mOnChangeListener) {
            // The max handed to the listener is always the literal 100.
            mOnChangeListener.onProgressChanged(mProgress, 100);
        }
    }

    private void drawArc(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setShader(null);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPaint.setColor(mNormalColor);
        float width = mRadius * 2;
        RectF oval = new RectF(mCircleCenterX - mRadius, mCircleCenterY - mRadius, mCircleCenterX - mRadius + width, mCircleCenterY - mRadius + width);
        canvas.drawArc(oval, mStartAngle, mSweepAngle, false, mPaint);
        mPaint.setColor(mProgressColor);//已画部分
        // Progress 25 sweeps 90 degrees, from the top to three o'clock; 100 or more draws the
        // whole circle.
        canvas.drawArc(oval, mStartAngle, getRatio() * mSweepAngle, false, mPaint);
    }

    private float getRatio() {
        return mProgress * 1.0f / mMax;
    }

    public void showAnimation(int duration, int targetSweep) {
        showAnimation(0, duration, targetSweep);
    }

    public void showAnimation(int startSweep, int duration, int targetSweep) {
        showAnimation(startSweep, targetSweep, duration, null);
    }

    /**
     * The argument orders differ between overloads: the two-int one takes duration then target,
     * the three-int one takes start, duration, target, and this one takes start, target, duration.
     */
    public void showAnimation(int startSweep, int targetSweep, int duration, Animator.AnimatorListener animatorListener) {
        mDuration = duration;
        mProgress = startSweep;
        mValueAnimator = ValueAnimator.ofInt(startSweep, targetSweep);
        mValueAnimator.setDuration(mDuration);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setProgress(value);
            }
        });
        if (null != animatorListener) {
            mValueAnimator.addListener(animatorListener);
        }
        mValueAnimator.start();

    }

    public void cancelAnimation() {
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            // end() jumps to the target value, so the last update still sets the full target
            // progress.
            mValueAnimator.end();
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.mOnChangeListener = listener;
    }

    public void release() {
        if (mValueAnimator != null) {
            // cancel() stops at the current value, and removing the update listeners keeps this
            // animator from calling setProgress again.
            mValueAnimator.cancel();
            mValueAnimator.removeAllUpdateListeners();
        }
    }

    public int getmProgressColor() {
        return mProgressColor;
    }

    public void setmProgressColor(int mProgressColor) {
        this.mProgressColor = mProgressColor;
    }

    public int getmNormalColor() {
        return mNormalColor;
    }

    public void setmNormalColor(int mNormalColor) {
        this.mNormalColor = mNormalColor;
    }

    public float getmStrokeWidth() {
        return mStrokeWidth;
    }

    /**
     * Nothing is re-measured here, so drawArc uses the new width at once while the radius keeps
     * the old stroke allowance until the next onMeasure.
     */
    public void setmStrokeWidth(float mStrokeWidth) {
        this.mStrokeWidth = mStrokeWidth;
    }

    public interface OnChangeListener {
        void onProgressChanged(float progress, float max);
    }

}
