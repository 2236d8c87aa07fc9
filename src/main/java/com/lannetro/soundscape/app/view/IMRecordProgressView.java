/*
 * A tap-to-record button that draws a filled base circle and a clockwise time arc from the top. On
 * top of these it draws an expanding wave ring while recording, two pause bars while paused, or a
 * cross once cancelled. Progress is wall-clock seconds since the start minus time spent paused,
 * recomputed about every 16 ms by a Runnable that reposts itself on the view. The flags
 * isRecording, isPaused and isCancelled choose what onDraw shows and which transitions the public
 * methods allow, and each transition reports to an optional OnRecordListener.
 */
package com.lannetro.soundscape.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lannetro.soundscape.R;

public class IMRecordProgressView extends View {
    // 画笔和绘制相关
    private Paint mBasePaint;      // 底圆画笔
    private Paint mProgressPaint;  // 时间进度画笔
    private Paint mWavePaint;      // 波动画笔
    private Paint mPausePaint;     // 暂停标记画笔

    // 颜色配置
    private int mBaseColor = Color.parseColor("#00000000");        // 底圆颜色
    private int mProgressColor = Color.parseColor("#AD82FE");    // 进度条颜色
    private int mWaveColor = Color.parseColor("#F4EFFF");        // 波浪线颜色
    private int mPauseColor = Color.parseColor("#FF6B6B");       // 暂停标记颜色

    // 尺寸配置
    private float mProgressWidth = 20;  // 进度条宽度
    /**
     * Sizes the base circle, the wave range and both marks.
     */
    private float mMaxRadius;      // 最大半径

    // 状态变量
    private boolean isRecording = false;     // 是否正在录音
    private boolean isPaused = false;        // 是否暂停
    private boolean isCancelled = false;     // 是否取消

    // 进度相关
    private float mCurrentProgress = 0;      // 当前进度值(秒)
    private int mMaxProgress = 100;          // 最大进度值

    // 同步相关
    private ValueAnimator mWaveAnimator;     // 波浪动画
    private Runnable mProgressRunnable;      // 进度更新任务
    private float mWaveRadius = 0;           // 波动幅度
    private RectF mProgressRect = new RectF(); // 进度条绘制区域

    // 计时相关
    private long mPauseTime = 0;             // 暂停开始时间（系统时间）
    private long mTotalPausedTime = 0;       // 累计暂停时间（毫秒）
    /**
     * Zero means no session timing yet: startProgressUpdate only takes a fresh timestamp when it
     * is zero, and resetAnimations sets it back to zero.
     */
    private long mProgressStartTime = 0;     // 进度起始时间（系统时间）
    /**
     * Gate for the tick Runnable; clearing it ends the loop even when a tick reposts itself after
     * removeCallbacks has run.
     */
    private boolean mProgressRunning = false;

    // 回调接口
    private OnRecordListener mRecordListener;  // 录制事件监听器

    /**
     * 录制事件回调接口
     */
    public interface OnRecordListener {
        void onRecordStart();            // 开始录制
        void onRecordPause(float progress);  // 暂停录制
        void onRecordResume(float progress); // 继续录制
        void onRecordStop(float progress, boolean isCancel); // 结束录制
        void onRecordCancel();           // 取消录制
        void onRecordReset();            // 重置
    }

    public IMRecordProgressView(Context context) {
        super(context);
        init();
    }

    public IMRecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, which copies the colours and width into the paints.
        initAttributes(context, attrs);
        init();
    }

    /**
     * 初始化自定义属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // The one-argument constructor skips this and keeps the same defaults from the fields;
        // getDimension returns the width in pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecordProgressView);
        mBaseColor = a.getColor(R.styleable.RecordProgressView_baseColor, Color.parseColor("#00000000"));
        mProgressColor = a.getColor(R.styleable.RecordProgressView_progressColor, Color.parseColor("#AD82FE"));
        mWaveColor = a.getColor(R.styleable.RecordProgressView_waveColor, Color.parseColor("#F4EFFF"));
        mPauseColor = a.getColor(R.styleable.RecordProgressView_pauseColor, Color.parseColor("#FF6B6B"));
        mProgressWidth = a.getDimension(R.styleable.RecordProgressView_progressWidth, 20); // 进度条宽度
        mMaxProgress = a.getInteger(R.styleable.RecordProgressView_maxProgress, 100);
        a.recycle();
    }

    /**
     * 初始化画笔和动画
     */
    private void init() {
        // 底圆画笔
        mBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBasePaint.setStyle(Paint.Style.FILL);
        mBasePaint.setColor(mBaseColor);

        // 进度条画笔
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(mProgressColor);

        // 波浪线画笔
        mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWavePaint.setStyle(Paint.Style.STROKE);
        mWavePaint.setStrokeWidth(mProgressWidth / 2);
        mWavePaint.setColor(mWaveColor);

        // 暂停/取消标记画笔
        mPausePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPausePaint.setStyle(Paint.Style.STROKE);
        mPausePaint.setStrokeWidth(mProgressWidth);
        mPausePaint.setStrokeCap(Paint.Cap.ROUND);
        mPausePaint.setColor(mPauseColor);

        // 进度更新任务
        mProgressRunnable = new Runnable() {
            @Override
            public void run() {
                // Clearing any of these three conditions ends the loop at the next run.
                if (mProgressRunning && isRecording && !isPaused) {
                    updateProgress();
                    postDelayed(this, 16); // 约60fps
                }
            }
        };
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // mMaxRadius is 70% of half the smaller side: 200 x 300 px gives 200 / 2 * 0.7 = 70 px.
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算最大半径(控件半径的70%)
        mMaxRadius = Math.min(w, h) / 2f * 0.7f;

        // 设置进度条绘制区域
        float padding = mProgressWidth / 2;
        // Inset by half the stroke so the arc stays inside the view: width 20 on 200 x 300 gives
        // (10, 10, 190, 290). A non-square view therefore draws an oval arc.
        mProgressRect.set(padding, padding, w - padding, h - padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // 1. 绘制底圆(恒定大小，固定填充色)
        canvas.drawCircle(centerX, centerY, mMaxRadius, mBasePaint);

        // 2. 绘制时间进度条
        float sweepAngle = (mCurrentProgress / mMaxProgress) * 360f;
        // Example: 30 s of a 60 s maximum gives 180 degrees; -90 starts the arc at the top,
        // sweeping clockwise.
        canvas.drawArc(mProgressRect, -90, sweepAngle, false, mProgressPaint);

        // 3. 暂停状态下绘制暂停标记
        if (isPaused && !isCancelled) {
            // With mMaxRadius 70 this is 16.8 px, so the bars stand 33.6 px apart and 33.6 px
            // tall.
            float sign = mMaxRadius * 0.8f * 0.3f; // 标记尺寸
            // 左侧竖线
            canvas.drawLine(
                    centerX - sign, centerY - sign,
                    centerX - sign, centerY + sign,
                    mPausePaint
            );
            // 右侧竖线
            canvas.drawLine(
                    centerX + sign, centerY - sign,
                    centerX + sign, centerY + sign,
                    mPausePaint
            );
        }

        // 4. 非暂停、非取消状态下绘制波浪圆(无颜色填充)
        if (isRecording && !isPaused && !isCancelled) {
            canvas.drawCircle(centerX, centerY, mWaveRadius, mWavePaint);
        }

        // 5. 取消状态下绘制取消标记(交叉线)
        if (isCancelled) {
            // cancelRecording leaves isPaused as it was, which is why the pause bars above also
            // test isCancelled; the cross uses 0.32 of the radius.
            float sign = mMaxRadius * 0.8f * 0.4f;
            // 斜线1
            canvas.drawLine(
                    centerX - sign, centerY - sign,
                    centerX + sign, centerY + sign,
                    mPausePaint
            );
            // 斜线2
            canvas.drawLine(
                    centerX + sign, centerY - sign,
                    centerX - sign, centerY + sign,
                    mPausePaint
            );
        }
    }

    /**
     * 开始录制
     */
    public void startRecording() {
        isRecording = true;
        isPaused = false;
        isCancelled = false;
        mCurrentProgress = 0;
        // mProgressStartTime is left alone here. It is zero on first use and after any stop,
        // cancel or reset, so startProgressUpdate takes a new start time then.
        mTotalPausedTime = 0;

        startWaveAnimation();
        startProgressUpdate();

        if (mRecordListener != null) {
            mRecordListener.onRecordStart();
        }
    }

    /**
     * 结束录制
     */
    public void stopRecording() {
        isRecording = false;
        isPaused = false;
        // mCurrentProgress is kept, so the arc and getCurrentProgress show the final length after
        // stopping.
        resetAnimations();

        if (mRecordListener != null) {
            // isCancelled is passed as it stands; it is true only if cancelRecording ran since the
            // last start or reset.
            mRecordListener.onRecordStop(mCurrentProgress, isCancelled);
        }
    }

    /**
     * 暂停录制
     */
    public void pauseRecording() {
        if (isRecording && !isPaused) {
            isPaused = true;
            mPauseTime = System.currentTimeMillis();

            pauseWaveAnimation();
            stopProgressUpdate();

            if (mRecordListener != null) {
                mRecordListener.onRecordPause(mCurrentProgress);
            }
        }
    }

    /**
     * 继续录制
     */
    public void resumeRecording() {
        if (isRecording && isPaused) {
            isPaused = false;
            // Example: paused at 5,000 ms and resumed at 8,000 ms adds 3,000 ms, which
            // updateProgress subtracts from the elapsed time.
            mTotalPausedTime += (System.currentTimeMillis() - mPauseTime);

            resumeWaveAnimation();
            startProgressUpdate();

            if (mRecordListener != null) {
                mRecordListener.onRecordResume(mCurrentProgress);
            }
        }
    }

    /**
     * 取消录制
     */
    public void cancelRecording() {
        // The listener gets onRecordCancel, not onRecordStop, and the arc stays at its last value
        // under the cross.
        isCancelled = true;
        isRecording = false;

        resetAnimations();

        if (mRecordListener != null) {
            mRecordListener.onRecordCancel();
        }
    }

    /**
     * 重置控件状态
     */
    public void resetRecording() {
        isRecording = false;
        isPaused = false;
        isCancelled = false;
        mCurrentProgress = 0;
        mTotalPausedTime = 0;

        resetAnimations();
        invalidate();

        if (mRecordListener != null) {
            mRecordListener.onRecordReset();
        }
    }

    /**
     * 启动波浪动画
     */
    private void startWaveAnimation() {
        // Reads mMaxRadius at call time, so a start before the first layout animates a zero
        // radius. The wave runs from 0 to 1.2 times mMaxRadius, past the base circle.
        mWaveAnimator = ValueAnimator.ofFloat(0, mMaxRadius * 1.2f);
        mWaveAnimator.setDuration(1500);
        mWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mWaveAnimator.setInterpolator(new LinearInterpolator());
        mWaveAnimator.addUpdateListener(animation -> {
            mWaveRadius = (float) animation.getAnimatedValue();
            invalidate();
        });
        mWaveAnimator.start();
    }

    /**
     * 启动进度更新(时间驱动)
     */
    private void startProgressUpdate() {
        if (mProgressStartTime == 0) {
            mProgressStartTime = System.currentTimeMillis();
        }

        mProgressRunning = true;
        post(mProgressRunnable);
    }

    /**
     * 停止进度更新
     */
    private void stopProgressUpdate() {
        mProgressRunning = false;
        // The cleared flag also covers the repost that run() makes right after updateProgress has
        // ended the recording.
        removeCallbacks(mProgressRunnable);
    }

    /**
     * 更新进度(基于系统时间)
     */
    private void updateProgress() {
        if (!isRecording || isPaused) {
            return;
        }

        // 计算总耗时(当前时间 - 开始时间 - 累计暂停时间)
        long elapsedTime = System.currentTimeMillis() - mProgressStartTime - mTotalPausedTime;
        float progress = (elapsedTime / 1000f); // 转换为秒

        // 限制在最大进度内
        mCurrentProgress = Math.min(progress, mMaxProgress);
        invalidate();

        // 时间到达上限，结束录制
        if (mCurrentProgress >= mMaxProgress) {
            stopRecording();
        }
    }

    /**
     * 暂停波浪动画
     */
    private void pauseWaveAnimation() {
        if (mWaveAnimator != null && mWaveAnimator.isRunning()) {
            // mWaveRadius keeps its last value, but onDraw hides the wave while paused.
            mWaveAnimator.cancel();
        }
        invalidate(); // 刷新画面
    }

    /**
     * 恢复波浪动画
     */
    private void resumeWaveAnimation() {
        startWaveAnimation();
    }

    /**
     * 重置所有动画和状态
     */
    private void resetAnimations() {
        stopProgressUpdate();
        if (mWaveAnimator != null) {
            mWaveAnimator.cancel();
            mWaveRadius = 0;
        }
        mProgressStartTime = 0;
        mTotalPausedTime = 0;
        invalidate();
    }

    // 交互逻辑处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Consuming DOWN is what lets the view receive the matching UP.
            return true;
        }
        // A tap never pauses or resumes. After a cancel isRecording is false, so a tap starts a
        // fresh session and clears the cross.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 点击开始/结束录制
            if (!isRecording) {
                startRecording();
            } else {
                stopRecording();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    // 对外API
    /**
     * 设置最大进度(秒)
     */
    public void setMaxProgress(int maxProgress) {
        // While recording and not paused, a maximum below the current time ends the recording at
        // the next tick, with progress clamped to the new value.
        mMaxProgress = maxProgress;
        invalidate();
    }

    /**
     * 获取当前进度(秒)
     */
    public float getCurrentProgress() {
        return mCurrentProgress;
    }

    /**
     * 获取进度百分比(0-1)
     */
    public float getProgressPercentage() {
        return mCurrentProgress / mMaxProgress;
    }

    /**
     * 设置录制监听器
     */
    public void setOnRecordListener(OnRecordListener listener) {
        mRecordListener = listener;
    }

    /**
     * 获取录制状态
     */
    public boolean isRecording() {
        return isRecording;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks and the wave after detach; the flags and progress keep their values.
        resetAnimations();
    }
}
