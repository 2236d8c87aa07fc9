/*
 * Draws a round record button with three layers: a base circle filling half the smaller side, a
 * pie sector from twelve o'clock that grows clockwise with progress, and, while recording, a
 * stroked ring that keeps expanding from the centre. Pressing the view starts two linear
 * ValueAnimators, one for the ring radius and one for progress, which runs from 0 to the maximum
 * over that many seconds. Each animator stores its value in a field and calls invalidate so that
 * onDraw reads it. Releasing or cancelling the touch, calling stopRecording, or detaching cancels
 * both animators and zeroes the state. Radii and the sector rectangle come from the view size and
 * the sector scale in updateRadii.
 */
package com.lannetro.soundscape.ui.weiget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lannetro.soundscape.R;

public class RecordProgressView extends View {

    // 画笔
    private Paint mBasePaint;      // 底部圆形画笔
    private Paint mProgressPaint;   // 进度扇形画笔
    private Paint mWavePaint;       // 波纹扩散画笔

    // 颜色配置（可结合XML属性设置）
    private int mBaseColor = Color.parseColor("#00000000");       // 底部圆底色（透明）
    private int mProgressColor = Color.parseColor("#AD82FE");     // 进度扇形颜色
    private int mWaveColor = Color.parseColor("#F4EFFF");         // 波纹颜色
    /**
     * When set from XML this is in pixels from getDimension; only init reads it, so the default of
     * 20 gives a 10 px ring stroke.
     */
    private float mProgressWidth = 20;          // 进度宽度（波纹线宽取其一半）

    // 尺寸参数
    private RectF mSectorRect = new RectF();
    private float mSectorRadiusScale = 0.6f;   // 扇形半径的缩放比例（0最小 ～ 1最大）
    private float mBaseRadius;                   // 底部圆半径
    private float mSectorRadius;                 // 扇形半径
    private boolean isRecording = false;         // 是否正在录制
    /**
     * Stays at the animator's end value once the progress animation finishes, so the sector
     * remains a full circle until stopRecording puts it back to 0.
     */
    private float mCurrentProgress = 0;          // 当前进度（0-最大进度）
    private int mMaxProgress = 100;              // 最大进度（总时长，单位：秒）
    private ValueAnimator mProgressAnimator;     // 进度条动画
    private ValueAnimator mWaveAnimator;         // 波纹扩散动画
    private float mWaveRadius = 0;               // 波纹当前半径（从0扩散到最大半径）

    public RecordProgressView(Context context) {
        super(context);
        init();
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);  // 处理自定义属性
        init();
    }

    public RecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        init();
    }

    // 处理XML中自定义属性（如颜色、宽度等）
    private void initAttributes(Context context, AttributeSet attrs) {
        // Each attribute falls back to the field's current value when the XML omits it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordProgressView);
        mBaseColor = typedArray.getColor(R.styleable.RecordProgressView_baseColor, mBaseColor);
        mProgressColor = typedArray.getColor(R.styleable.RecordProgressView_progressColor, mProgressColor);
        mWaveColor = typedArray.getColor(R.styleable.RecordProgressView_waveColor, mWaveColor);
        mProgressWidth = typedArray.getDimension(R.styleable.RecordProgressView_progressWidth, mProgressWidth);
        mMaxProgress = typedArray.getInteger(R.styleable.RecordProgressView_maxProgress, mMaxProgress);
        mSectorRadiusScale = typedArray.getFloat(R.styleable.RecordProgressView_sectorRadiusScale, 0.6f);

        typedArray.recycle();
    }

    // 初始化画笔
    private void init() {
        // Must run after initAttributes so the paints take the XML colors and width; the paints
        // are never rebuilt, so they keep these values afterwards.
        mBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBasePaint.setStyle(Paint.Style.FILL);
        mBasePaint.setColor(mBaseColor);

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(mProgressColor);

        mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWavePaint.setStyle(Paint.Style.STROKE);
        mWavePaint.setStrokeWidth(mProgressWidth / 2);  // 波纹线宽
        mWavePaint.setColor(mWaveColor);
    }

    // 控件尺寸变化时（初始化或尺寸调整）重新计算尺寸参数
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radii depend on the measured size, which is zero until the first layout, so they are
        // derived here rather than in the constructors.
        updateRadii();
    }

    // 根据控件尺寸更新半径参数
    private void updateRadii() {
        // 底部圆半径 = 控件最小边的 1/2
        mBaseRadius = Math.min(getWidth(), getHeight()) / 2.0f;
        // 扇形半径 = 底部圆半径 × 缩放比例
        mSectorRadius = mBaseRadius * mSectorRadiusScale;

        // 更新扇形绘制区域
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        // For a 300×200 view the base radius is 100; at a scale of 0.6 the rect is (90, 40, 210, 160). This also
        // replaces any radius set through setSectorRadius.
        mSectorRect.set(
                centerX - mSectorRadius,
                centerY - mSectorRadius,
                centerX + mSectorRadius,
                centerY + mSectorRadius
        );
    }

    // 绘制视图内容
    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;

        // 1. 绘制底部透明圆
        canvas.drawCircle(centerX, centerY, mBaseRadius, mBasePaint);

        // 2. 绘制进度扇形（位于底部圆内部的同心圆区域）
        if (mCurrentProgress > 0) {
            // Turns the fraction of the maximum into degrees: with a maximum of 100 and progress
            // 25 the sweep is 90, drawn clockwise from -90 (twelve o'clock). useCenter true closes
            // it into a pie wedge.
            float sweepAngle = (mCurrentProgress / mMaxProgress) * 360;
            canvas.drawArc(mSectorRect, -90, sweepAngle, true, mProgressPaint);
        }

        // 3. 绘制录制中波纹扩散效果
        if (isRecording) {
            canvas.drawCircle(centerX, centerY, mWaveRadius, mWavePaint);
        }
    }

    // 开始录制（进度渐变递增）
    public void startRecording() {
        isRecording = true;
        // Calling this while already recording restarts both animations from zero, because each
        // start method cancels its running animator first.
        startWaveAnimation();
        startProgressAnimation();
    }

    // 停止录制
    public void stopRecording() {
        isRecording = false;
        resetAnimations();
    }

    // 波纹扩散动画（从中心到最大范围循环扩散）
    private void startWaveAnimation() {
        if (mWaveAnimator != null && mWaveAnimator.isRunning()) {
            mWaveAnimator.cancel();
        }

        // 波纹从中心扩散到最大半径（1.2倍底部圆半径）
        mWaveAnimator = ValueAnimator.ofFloat(0, mBaseRadius * 1.2f);
        mWaveAnimator.setDuration(1500);  // 动画时长（毫秒）
        mWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mWaveAnimator.setInterpolator(new LinearInterpolator());  // 匀速扩散

        mWaveAnimator.addUpdateListener(animation -> {
            mWaveRadius = (float) animation.getAnimatedValue();
            invalidate();
        });

        mWaveAnimator.start();
    }

    // 进度渐变递增动画（从0到最大进度）
    private void startProgressAnimation() {
        if (mProgressAnimator != null && mProgressAnimator.isRunning()) {
            mProgressAnimator.cancel();
        }

        // Progress counts seconds: a maximum of 100 animates from 0 to 100 over 100,000 ms, one
        // unit per second.
        mProgressAnimator = ValueAnimator.ofFloat(0, mMaxProgress);
        mProgressAnimator.setDuration(mMaxProgress * 1000L);  // 进度动画时长
        mProgressAnimator.setInterpolator(new LinearInterpolator());  // 匀速递增

        mProgressAnimator.addUpdateListener(animation -> {
            mCurrentProgress = (float) animation.getAnimatedValue();
            invalidate();
        });

        mProgressAnimator.start();
    }

    // 重置动画
    private void resetAnimations() {
        // Each field is zeroed only if its animator exists, so a value set through
        // setCurrentProgress before any recording survives stopRecording.
        if (mWaveAnimator != null) {
            mWaveAnimator.cancel();
            mWaveRadius = 0;
        }

        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
            mCurrentProgress = 0;
        }

        invalidate();
    }

    // 点击事件（开始/停止录制）
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN keeps the gesture on this view, so the later ACTION_UP or
        // ACTION_CANCEL arrives here. A DOWN while already recording, and any other action, go to
        // the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isRecording) {
                startRecording();
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isRecording) {
                stopRecording();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    // 设置最大进度（总时长，单位：秒）
    public void setMaxProgress(int maxProgress) {
        // A running progress animator keeps its old end value and duration, while the sweep is
        // computed against the new maximum at once.
        mMaxProgress = maxProgress;
        invalidate();
    }

    // 获取当前进度
    public float getCurrentProgress() {
        return mCurrentProgress;
    }

    // 设置当前进度
    public void setCurrentProgress(float progress) {
        mCurrentProgress = progress;
        invalidate();
    }

    // 设置扇形半径缩放比例（0.0 ~ 1.0）
    public void setSectorRadiusScale(float scale) {
        // 限制范围在0~1之间
        scale = Math.max(0, Math.min(1, scale));
        mSectorRadiusScale = scale;
        updateRadii(); // 重新计算半径
        invalidate();  // 刷新视图
    }
    /**
     * 手动设置扇形半径
     * @param radius 扇形半径（单位：像素）
     */
    public void setSectorRadius(float radius) {
        // 校验：扇形半径不能大于底部圆半径（避免超出）
        if (radius > mBaseRadius) {
            radius = mBaseRadius * 0.9f; // 限制在底部圆90%以内
        }
        // Only radii strictly above the base are cut, to 90% of it: for a base of 100, 150 becomes
        // 90 and 100 stays 100. Before layout the base is 0, so any positive request becomes 0 and
        // the scale is left as it was. The next onSizeChanged then rebuilds the radius from that
        // scale.
        mSectorRadius = radius;
        // 同步更新缩放比例（未布局时底部圆半径为0，保留原比例）
        if (mBaseRadius > 0) {
            mSectorRadiusScale = mSectorRadius / mBaseRadius;
        }
        // 重新计算扇形绘制区域
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        mSectorRect.set(
                centerX - mSectorRadius,
                centerY - mSectorRadius,
                centerX + mSectorRadius,
                centerY + mSectorRadius
        );
        invalidate(); // 刷新视图
    }

    // 通过dp设置半径（适配不同屏幕）
    public void setSectorRadiusDp(float dp) {
        float pxRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
        setSectorRadius(pxRadius);
    }

    /**
     * 获取当前扇形半径
     */
    public float getSectorRadius() {
        return mSectorRadius;
    }

    /**
     * 获取底部圆的半径
     */
    public float getBaseRadius() {
        return mBaseRadius;
    }

    /**
     * 获取扇形半径缩放比例
     */
    public float getSectorRadiusScale() {
        return mSectorRadiusScale;
    }

    // 是否正在录制
    public boolean isRecording() {
        return isRecording;
    }

    // 视图从窗口移除时停止动画
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels both animators and zeroes the state, so a view attached again starts idle and no
        // update listener keeps invalidating it after removal.
        stopRecording();
    }
}
