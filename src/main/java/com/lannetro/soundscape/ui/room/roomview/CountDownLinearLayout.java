/*
 * Shows a minutes-and-seconds countdown as four single-digit text views and reports progress to an
 * OnCountDownTimerListener. startCountDownAndOnListener styles the digits, stores the end time in
 * epoch seconds and starts a java.util.Timer that ticks once a second on the Timer's own thread.
 * Each tick recomputes the remaining seconds and splits them into digit strings held in fields. It
 * then posts to the UI thread, which either updates the digits and calls onRemain, or stops the
 * timer and calls onFinish. Detaching from the window stops the timer and remembers whether it was
 * running, so attaching again resumes it against the same endTime.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.lannetro.soundscape.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时
 */
public class CountDownLinearLayout extends LinearLayout {

    /**
     * Seconds per minute; getMinute divides by it.
     */
    private static final long minuteLevelValue = 60;
    /**
     * Divisor used by getSecond, so a second count passes through unchanged.
     */
    private static final long secondLevelValue = 1;
    /**
     * True while a Timer and its task are scheduled; it guards stopTimer and keeps a repeated
     * start from scheduling a second timer.
     */
    private boolean isRun = false;
    /**
     * Target moment in epoch seconds, not milliseconds, because each tick compares it with
     * currentTimeMillis()/1000. Every tick reads it, so changing it retargets a running countdown.
     */
    public long endTime = 0L;

    private TextView tvMinuteOne, tvMinuteTwo, tvSecondOne, tvSecondTwo;
    /**
     * Digit strings written by getDifference on the timer thread and read by the UI-thread
     * runnable; each always holds exactly one character.
     */
    private String minute_one = "0", minute_two = "0", second_one = "0", second_two = "0";
    private final String normalAllSainsTextColor = "#FFA85420";
    private final String normalTextColor = "#E05061";
    private final String fansTextColor = "#FF57B4";
    Timer timer;
    /**
     * Set on detach when the timer was running, and cleared on the next attach.
     */
    private boolean restartOnAttach = false;

    private long diffSecond;
    private OnCountDownTimerListener mOnCountDownTimerListener;

    public CountDownLinearLayout(Context context) {
        super(context);
    }

    public CountDownLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_countdown_ll, this);
        tvMinuteOne = (TextView) findViewById(R.id.tv_minute_one);
        tvMinuteTwo = findViewById(R.id.tv_minute_two);
        tvSecondOne = findViewById(R.id.tv_second_one);
        tvSecondTwo = findViewById(R.id.tv_second_two);
    }

    public CountDownLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Picks backgrounds and text colour by type: "2" and "3" each select their own drawable and
     * colour, and any other value, including null, falls back to the default set.
     */
    private void setStyle(String type) {
        String color;
        if (TextUtils.equals(type, "2")) {
            tvMinuteOne.setBackgroundResource(R.drawable.bg_stroke_ffffff_radius_2);
            tvMinuteTwo.setBackgroundResource(R.drawable.bg_stroke_ffffff_radius_2);
            tvSecondOne.setBackgroundResource(R.drawable.bg_stroke_ffffff_radius_2);
            tvSecondTwo.setBackgroundResource(R.drawable.bg_stroke_ffffff_radius_2);
            color = fansTextColor;
        } else if (TextUtils.equals(type, "3")) {// 全服
            tvMinuteOne.setBackgroundResource(R.drawable.bg_stroke_ffffff_radius_2_all_sains);
            tvMinuteTwo.setBackgroundResource(R.drawable.bg_stroke_ffffff_radius_2_all_sains);
            tvSecondOne.setBackgroundResource(R.drawable.bg_stroke_ffffff_radius_2_all_sains);
            tvSecondTwo.setBackgroundResource(R.drawable.bg_stroke_ffffff_radius_2_all_sains);
            color = normalAllSainsTextColor;
        } else {
            tvMinuteOne.setBackgroundResource(R.drawable.bg_solid_ffe3b3_r3);
            tvMinuteTwo.setBackgroundResource(R.drawable.bg_solid_ffe3b3_r3);
            tvSecondOne.setBackgroundResource(R.drawable.bg_solid_ffe3b3_r3);
            tvSecondTwo.setBackgroundResource(R.drawable.bg_solid_ffe3b3_r3);
            color = normalTextColor;
        }
        tvMinuteOne.setTextColor(Color.parseColor(color));
        tvMinuteTwo.setTextColor(Color.parseColor(color));
        tvSecondOne.setTextColor(Color.parseColor(color));
        tvSecondTwo.setTextColor(Color.parseColor(color));
    }


    /**
     * Can be called again while running: the style, endTime and listener are replaced and the
     * existing timer keeps ticking, so no second timer is created.
     */
    public void startCountDownAndOnListener(String type, long endTime, OnCountDownTimerListener onCountDownTimerListener) {
        setStyle(type);
        this.endTime = endTime;
        this.mOnCountDownTimerListener = onCountDownTimerListener;
        if (!isRun) {
            scheduleTicks();
        }
        isRun = true;
    }

    private void getTimeDuration() {
        // Remaining whole seconds, clamped at zero so that an end time already in the past
        // finishes on the first tick.
        diffSecond = (endTime - System.currentTimeMillis() / 1000);
        if (diffSecond < 0) {
            diffSecond = 0;
        }
        getDifference(diffSecond);

        // Listener calls and view updates run on the main thread; the digit fields were already
        // filled above on the timer thread.
        ThreadUtils.runOnUiThread(() -> {
            // All four digits are "0" only when diffSecond is 0, since any positive value gives a
            // non-zero minute or second digit.
            if (TextUtils.equals("0", minute_one) && TextUtils.equals("0", minute_two) && TextUtils.equals("0", second_one) && TextUtils.equals("0", second_two)) {
                stopTimer();
                mOnCountDownTimerListener.onFinish();
            } else {

                mOnCountDownTimerListener.onRemain(diffSecond);
                tvMinuteOne.setText(minute_one);
                tvMinuteTwo.setText(minute_two);
                tvSecondOne.setText(second_one);
                tvSecondTwo.setText(second_two);
            }
        });
    }

    public void stopTimer() {
        // Before the first start, task and timer are still null, so this guard also makes stopping
        // an unstarted countdown do nothing.
        if (isRun) {
            task.cancel();
            // A cancelled Timer cannot take new tasks, so scheduleTicks builds a fresh Timer for
            // every start.
            timer.cancel();
            isRun = false;
        }
    }

    private void scheduleTicks() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                getTimeDuration();
            }
        };
        // A zero delay runs the first tick at once and then every 1000 ms, so the digits appear
        // without waiting a second.
        timer.schedule(task, 0, 1000);
        isRun = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a countdown that was running at detach; one that was finished or stopped
        // stays stopped.
        if (restartOnAttach) {
            restartOnAttach = false;
            if (!isRun) {
                scheduleTicks();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // isRun must be read before stopTimer clears it.
        restartOnAttach = isRun;
        stopTimer();
        super.onDetachedFromWindow();
    }

    // A cancelled TimerTask cannot be scheduled again, so scheduleTicks makes a new one.
    TimerTask task;


    /**
     * Splits a second count into minute and second digits. For example, 754 gives minute 12 and
     * remainder 34, so the fields become "1","2","3","4"; 65 gives "0","1","0","5".
     */
    private String getDifference(long diff) {
        int minute = getMinute(diff);
        long removeMinuteBackData = diff - (minute * 60L);

        int second = getSecond(removeMinuteBackData);
        String timeText = minute + "分" + second + "秒";

        if (("" + minute).length() > 1) {
            minute_one = ("" + minute).substring(0, 1);
            minute_two = ("" + minute).substring(1, 2);
        } else {
            minute_one = "0";
            minute_two = "" + minute;
        }
        if (("" + second).length() > 1) {
            second_one = ("" + second).substring(0, 1);
            second_two = ("" + second).substring(1, 2);
        } else {
            second_one = "0";
            second_two = "" + second;
        }
        return timeText;
    }

    public int getMinute(long diff) {
        return (int) (diff / minuteLevelValue);
    }

    public int getSecond(long seconds) {
        return (int) (seconds / secondLevelValue);
    }
}
