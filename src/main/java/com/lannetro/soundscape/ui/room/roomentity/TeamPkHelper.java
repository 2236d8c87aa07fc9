/*
 * Keeps process-wide team PK state in static fields: topic, end time, result and one shared
 * countdown timer. It also supplies small helpers for mic hat colours and time text.
 * teamPkCountDown starts or restarts the single timer, which posts each tick as an
 * EVENT_UPDATE_TEAM_TIME event on LiveBus. closeTeamTimer stops that timer and clears overTime.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.ConvertUtils;
import com.lannetro.soundscape.data.entity.MicEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.RxTimer;

public class TeamPkHelper {
    public static String topic;
    /**
     * overTime is compared with epoch seconds in getCurrTeamPkTime, so it must be stored in
     * seconds.
     */
    public static long overTime;
    private static int mPkResult;
    private static RxTimer mRxTeamTime;

    public static int getPkResult() {
        return mPkResult;
    }

    public static void setPkResult(int pkResult) {
        mPkResult = pkResult;
    }

    public static String getTopic() {
        return topic;
    }

    public static void setTopic(String topic) {
        TeamPkHelper.topic = topic;
    }

    public static long getOverTime() {
        return overTime;
    }

    public static void setOverTime(long overTime) {
        TeamPkHelper.overTime = overTime;
    }

    /**
     * 红方麦位帽子的样式 粉色(红)，蓝方麦位帽子的样式 蓝色(蓝）
     */

    public static Drawable getMvpHatDrawable(MicEntity entity) {
        if (entity == null) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ConvertUtils.dp2px(5));

        // Mic numbers below 5 get the pink (red team) hat; 5 and above get the blue hat.
        if (entity.getMicNum() < 5) {
            drawable.setColor(Color.parseColor("#FF9EC2"));//粉色(红)
        } else {
            drawable.setColor(Color.parseColor("#59A5EE"));//蓝色(蓝）
        }
        return drawable;
    }

    /**
     * 团战PK时间格式化
     */
    public static String getPKToTime(long totalSecs) {
        if (totalSecs <= 0) {
            return "00:00";
        }

        long totalMins = totalSecs / 60;

        // Under an hour the result is mm:ss; for example, 125 seconds gives 2 minutes and "02:05".
        if (totalMins < 60) {
            long remainderSecs = totalSecs % 60;
            return toFormats(totalMins) + ":" + toFormats(remainderSecs);
        }

        long totalHours = totalMins / 60;
        long remainderMins = totalMins % 60;
        // Worked example: 3725 seconds is 62 minutes, so 1 hour and 2 minutes. Then 3725 - 3600 -
        // 120 leaves 5 seconds, giving "01:02:05".
        long remainderSecs = totalSecs - (totalHours * 3600) - (remainderMins * 60);
        return toFormats(totalHours) + ":" + toFormats(remainderMins) + ":" + toFormats(remainderSecs);
    }

    public static String toFormats(long o) {
        // Only 0 to 9 get a leading zero. Negative values and values of 10 or more print as is.
        if (o >= 0 && o < 10) {
            return "0" + o;
        } else {
            return "" + o;
        }
    }

    public static int getCurrTeamPkTime() {
        // Seconds left until overTime, less one and floored at 0. For example, if overTime is 10
        // seconds ahead, the result is 9; once overTime has passed, the result is 0.
        return Math.max((int) (getOverTime() - System.currentTimeMillis() / 1000) - 1, 0);
    }

    public static void teamPkCountDown(long duration) {
        if (mRxTeamTime == null) {
            mRxTeamTime = new RxTimer();
        }
        // Cancelling first ensures only one countdown runs, so ticks from an earlier call stop
        // before the new one starts.
        mRxTeamTime.cancel();

        mRxTeamTime.rxCountdown(duration, value -> LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UPDATE_TEAM_TIME, value));
    }

    public static void closeTeamTimer() {
        if (mRxTeamTime != null) {
            mRxTeamTime.cancel();
            mRxTeamTime = null;
            // overTime is reset only when a timer existed. If no countdown was ever started,
            // overTime is left as it was.
            overTime = 0;
        }
    }
}
