/*
 * Turns Unix timestamps and durations into display strings, and tests the current wall-clock time
 * against daily windows. The relative-time methods take timestamps in seconds and compare the gap
 * to now against the second-based constants below. For older times they multiply by 1000 and pass
 * milliseconds to the SimpleDateFormat helpers. Formatting uses the default locale and time zone,
 * and each call builds its own formatter, so no formatter state is kept between calls.
 */
package com.lannetro.soundscape.utils;

import android.text.format.DateUtils;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * @Description 提供时间相关的工具类
 */

public class BGATimeUtil {
    public static final String FORMAT_DATE_TIME_SECOND = "yyyy年MM月dd日  HH:mm";
    /**
     * Interval constants are in seconds. FIVE_MINUTE is 30*10 = 300 s, and MONTH and YEAR are
     * fixed 30-day and 365-day approximations.
     */
    private static final int TEN_MINUTE = 60 * 10;
    private static final int HALF_HOUR = TEN_MINUTE * 3;
    private static final int FIVE_MINUTE = 30 * 10;
    private static final int TWENTY_MINUTE = TEN_MINUTE * 2;
    private static final int MINUTE = 60;
    private static final int HOUR = 60 * MINUTE;
    private static final int DAY = 24 * HOUR;
    private static final int MONTH = 30 * DAY;
    private static final int TWO_DAY = 2 * DAY;
    private static final int YEAR = 365 * DAY;

    /**
     * 根据时间戳生成描述性的时间
     *
     * @param timestamp
     * @return
     */
    public static String getDescriptionTimeFromTimestamp(long timestamp) {
        // Timestamps are in seconds, so now is reduced to seconds too. Each branch uses a strict
        // >, so a gap of exactly 60 s still gives '刚刚', and a future timestamp (negative gap) also
        // falls through to '刚刚'. Example: a 7,200 s gap fails YEAR, MONTH and DAY, passes HOUR,
        // and gives 7200/3600 = '2小时前'.
        long currentTime = System.currentTimeMillis() / 1000;
        String timeGap = "";
        long timeGapLong = currentTime - timestamp;
        System.out.println("timeGap: " + timeGapLong);
        if (timeGapLong > YEAR) {
            timeGap = String.valueOf(timeGapLong / YEAR) + "年前";
        } else if (timeGapLong > MONTH) {
            timeGap = String.valueOf(timeGapLong / MONTH) + "个月前";
        } else if (timeGapLong > DAY) {
            timeGap = String.valueOf(timeGapLong / DAY) + "天前";
        } else if (timeGapLong > HOUR) {
            timeGap = String.valueOf(timeGapLong / HOUR) + "小时前";
        } else if (timeGapLong > MINUTE) {
            timeGap = String.valueOf(timeGapLong / MINUTE) + "分钟前";
        } else {
            timeGap = "刚刚";
        }
        return timeGap;
    }

    public static String getDescriptionTimeFromTimestamp2(long timestamp) {
        long currentTime = System.currentTimeMillis() / 1000;
        long timeGapLong = currentTime - timestamp;
        String timeGap = "";
        // Times over a year show a full date, times over two days show a month-day date, and
        // recent times get coarse buckets. Only the date branches convert the seconds value to
        // milliseconds.
        if (timeGapLong > YEAR) {
            timestamp = timestamp * 1000;
            timeGap = getGreaterThanOneYearTime(timestamp);
        } else if (timeGapLong > TWO_DAY) {
            timestamp = timestamp * 1000;
            timeGap = getOneYearTime(timestamp);
        } else if (timeGapLong > DAY) {
            // Separates yesterday from the day before by comparing the gap in whole hours with the
            // hours elapsed today plus 24. Example: at 10:xx, a 30 h gap gives 30 > 34 false, so
            // '昨天 HH:mm'. A 40 h gap is older than yesterday's midnight and gets 'MM-dd HH:mm'.
            if (timeGapLong / HOUR > getCurrentHours(currentTime * 1000) + 24) {
                timestamp = timestamp * 1000;
                timeGap = getOneYearTime(timestamp);
            } else {
                timestamp = timestamp * 1000;
                timeGap = "昨天 " + getLessThanTwoDayTime(timestamp);
            }
        } else if (timeGapLong > HOUR) {
            timestamp = timestamp * 1000;
            // Within the last day the calendar decides: if DateUtils.isToday is true the label is
            // '今天', otherwise the time crossed midnight and is labeled '昨天'.
            if (DateUtils.isToday(timestamp)) {
                timeGap = "今天 " + getLessThanTwoDayTime(timestamp);
            } else {
                timeGap = "昨天 " + getLessThanTwoDayTime(timestamp);
            }
        } else if (timeGapLong > HALF_HOUR) {
            // Below an hour the text is a fixed bucket, not the exact count. For example, a 1,500
            // s gap is not over HALF_HOUR but passes TWENTY_MINUTE, so it shows '半小时前'.
            timeGap = "1小时前";
        } else if (timeGapLong > TWENTY_MINUTE) {
            timeGap = "半小时前";
        } else if (timeGapLong > TEN_MINUTE) {
            timeGap = "20分钟前";
        } else if (timeGapLong > FIVE_MINUTE) {
            timeGap = "10分钟前";
        } else if (timeGapLong > MINUTE) {
            timeGap = "5分钟前";
        } else {
            timeGap = "刚刚";
        }
        return timeGap;
    }

    /**
     * 返回主播的在线说话时长录制的描述信息
     *
     * @param time
     * @return
     */
    public static String getAnchorPlayTime(long time) {
        String timeGap = "";
        // time is in seconds, and only the largest unit is shown, truncated. For example, 5,400
        // gives '1小时' and 90 gives '1分钟'; anything up to 60, including 0 or negative values, is
        // reported as '1分钟'.
        if (time > HOUR) {
            timeGap += (time / HOUR) + "小时";
        } else if (time > MINUTE) {
            timeGap += (time / MINUTE) + "分钟";
        } else {
            timeGap = "1分钟";
        }
        return timeGap;
    }

    /**
     * 将时间戳转成yyyy年MM月dd日 HH:mm
     *
     * @param time
     * @return
     */
    public static String getTime(long time) {
        // Unlike the relative-time methods, time here and in the formatters below is in
        // milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * 将当天内的话的时间返回HH:mm
     *
     * @param time
     * @return
     */
    public static String getLessThanTwoDayTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * 将时间不到大于两天小于一年的线上的时间返回为MM-dd HH:mm
     *
     * @param time
     * @return
     */

    public static String getOneYearTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * 将超过一年的时间返回为yyyy-MM-dd HH:mm
     *
     * @return
     */

    public static String getGreaterThanOneYearTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * 获取当前时间戳是几点钟
     *
     * @param time
     * @return
     */
    public static int getCurrentHours(long time) {
        Date date = new Date(time);
        // Date.getHours gives the hour, 0 to 23, in the default time zone.
        return date.getHours();
    }


    /**
     * 开始时间包不包含括在内
     *
     * @return
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        // Both bounds take today's date with the given hour and minute and keep the current
        // seconds; both ends are inclusive. If start is not before end, the window is treated as
        // crossing midnight. The check first covers yesterday's start through today's end, then
        // also accepts any moment at or after today's start. Example for 22:00 to 06:00: at 03:00
        // the first test is true; at 23:30 it fails, but 23:30 is at or after 22:00 today, so the
        // result is true; at 12:00 both fail. Equal bounds match every moment.
        long currentTimeMillis = System.currentTimeMillis();

        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = beginHour;
        startTime.minute = beginMin;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;

        boolean result;
        if (!startTime.before(endTime)) {
            startTime.set(startTime.toMillis(true) - 24 * 3600 * 1000);
            result = !now.before(startTime) && !now.after(endTime);
            Time startTimeInToday = new Time();
            startTimeInToday.set(startTime.toMillis(true) + 24 * 3600 * 1000);
            if (!now.before(startTimeInToday)) {
                result = true;
            }
        } else {
            result = !now.before(startTime) && !now.after(endTime);
        }
        return result;
    }
    
    public static Long[] getTwentyAndSixTime() {
        long now = System.currentTimeMillis();
        // Midnight of the local calendar day, found with the raw zone offset; the raw offset
        // excludes daylight saving.
        long rawOffset = TimeZone.getDefault().getRawOffset();
        // Integer division truncates the shifted time to a whole day count before it is multiplied
        // back into milliseconds.
        long todayStart = (now + rawOffset) / 1000 / 60 / 60 / 24 * 1000 * 60 * 60 * 24
                - rawOffset;
        long todaySix = todayStart + 6 * 1000 * 60 * 60;
        long todayTwentyTwo = todayStart + 22 * 1000 * 60 * 60;

        // Returns today's 22:00 first and 06:00 second, both as epoch milliseconds.
        return new Long[]{todayTwentyTwo, todaySix};
    }

    public static String formatTime(long millis) {

        // Splits millis into days, hours, minutes and seconds, but only minutes and seconds appear
        // in the result, each zero-padded to two digits. For example, 3,725,000 ms (1 h 2 min 5 s)
        // formats as '02:05'.
        long day = millis / (24 * 60 * 60 * 1000);
        millis = millis - (day * 24 * 60 * 60 * 1000);
        long hour = millis / (60 * 60 * 1000);
        millis = millis - (hour * 60 * 60 * 1000);
        long min = millis / (60 * 1000);
        millis = millis - (min * 60 * 1000);
        long s = millis / 1000;

        String dateTime = (min < 10 ? "0" + min : min + "") + ":"
                + (s < 10 ? "0" + s : s + "");
        return dateTime;
    }

    public static int getRemainingTime() {
        Calendar c = Calendar.getInstance();
        // Builds the next full hour from today's fields. At hour 23, HOUR_OF_DAY becomes 24, which
        // the lenient GregorianCalendar rolls over to the next day's midnight. The result is the
        // seconds until then; for example, at 14:45:30 it is 870.
        GregorianCalendar gc = new GregorianCalendar(c.get(c.YEAR),
                c.get(c.MONTH),c.get(c.DATE), c.get(c.HOUR_OF_DAY)+1, 0, 0);
        return (int)(gc.getTimeInMillis() - c.getTimeInMillis())/1000;
    }

    public static String getYearMonthDay(long time) {
        // time is in milliseconds, and the result is the calendar date in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return format.format(date);
    }
}
