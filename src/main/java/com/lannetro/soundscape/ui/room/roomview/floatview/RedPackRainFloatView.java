/*
 * A draggable floating button that counts down to a red-pack event and closes itself when the
 * countdown ends. show inflates the layout, restarts a one-second CountDownTimer that rewrites the
 * time text, and attaches a full-screen RelativeLayout holder to the activity content only on the
 * first call. dismiss cancels the timer and hides the view, but leaves it attached so a later show
 * can reuse it.
 */
package com.lannetro.soundscape.ui.room.roomview.floatview;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lannetro.soundscape.R;

public class RedPackRainFloatView extends DragViewLayout {

    private RelativeLayout mFloatContainer;
    /**
     * Becomes true once the holder is added to the activity; a second addView of this view would
     * throw, because it already has a parent.
     */
    private boolean isAddView = false;
    private CountDownTimer mCountDownTimer;

    public RedPackRainFloatView(Context context) {
        super(context);
        setClickable(true);

    }

    public RedPackRainFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public RedPackRainFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    /**
     * Whole seconds are held in minute. 5000 ms gives "0:05后", and 75000 ms gives 75 s, so seconds
     * is 15 and minute is 1, yielding "1:15后".
     */
    public String timeParse(long duration) {
        String time = "";
        long minute = duration / 1000;
        if (minute < 60) {
            if(minute<10){
                time = "0:" +"0" +minute + "后";
            }else{
                time = "0:" +minute + "后";
            }

        } else {
            long seconds = minute % 60;
            minute = minute / 60;
            if (seconds < 10) {
                time = minute + ":" +"0" +seconds + "后";
            } else {
                time = minute + ":" +seconds + "后";
            }
        }
        return time;
    }

    /**
     * endTime is in seconds. Calling this again replaces the child view and restarts the
     * countdown.
     */
    public void show(final Activity activity, long endTime, DragViewLayout.OnClickListener onClickListener) {
        final View inflate = inflate(activity, R.layout.red_pack_rain_float, null);
        setOnClickListener(onClickListener);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(60f),SizeUtils.dp2px(60f));
        // Cancels the previous countdown so an older timer cannot keep ticking into a view that is
        // about to be removed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        removeAllViews();
        addView(inflate,layoutParams);
        mCountDownTimer = new CountDownTimer(endTime* 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
               String timeText = timeParse(millisUntilFinished);
               TextView tvTime = inflate.findViewById(R.id.tv);
               tvTime.setText(timeText);
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();

        if (!isAddView) {
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (mFloatContainer == null) mFloatContainer = new RelativeLayout(activity);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The left margin is the screen width minus 60 dp, which places the 60 dp button
            // against the right edge at half the screen height.
            layoutParams2.setMargins( mScreenWidth - SizeUtils.dp2px(60f), (int) (mScreenHeight * 0.5), 0, 0);
            mFloatContainer.addView(this, layoutParams2);
            activity.addContentView(mFloatContainer, layoutParams1);
            isAddView = true;
        }
        // Restores the view that dismiss hid, since the view stays attached between shows.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Also runs from onFinish when the countdown reaches zero.
     */
    public void dismiss() {
        if(mCountDownTimer !=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        removeOnClickListener();
        removeAllViews();
        setVisibility(GONE);
    }
}
