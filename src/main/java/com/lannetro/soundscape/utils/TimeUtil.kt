/*
 * Turns second counts and millisecond timestamps into Chinese display strings: relative phrases
 * such as minutes or days ago, fixed date patterns, durations and a same-day check. The two
 * description methods subtract the given seconds from the current clock and pick a branch by
 * testing the gap against the second-based constants, largest first. The second of them passes
 * older moments to the pattern formatters, which take milliseconds, so it multiplies by 1000.
 * Every formatter builds a new SimpleDateFormat per call in the device's default time zone, and
 * isSameData relies on isSameDay for the day comparison.
 */
package com.lannetro.soundscape.utils

import android.annotation.SuppressLint
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtil {

    /**
     * Spans in seconds; year and month are fixed at 365 and 30 days, so a 400-day gap counts as
     * one year and a 59-day gap as one month.
     */
    private const val YEAR = 365 * 24 * 60 * 60;//年
    private const val MONTH = 30 * 24 * 60 * 60;//月
    private const val TWO_DAY = 2 * 24 * 60 * 60;//两天
    private const val DAY = 24 * 60 * 60;//天
    private const val HOUR = 60 * 60;//小时
    private const val HALF_HOUR = 1800;//半小时
    private const val TWENTY_MINUTE = 1200;//二十分钟
    private const val TEN_MINUTE = 600;//十分钟
    private const val FIVE_MINUTE = 300;//五分钟
    private const val MINUTE = 60;//分钟


    val FORMAT_DATE_TIME_SECOND = "yyyy年MM月dd日  HH:mm"

    /**
     * 根据时间戳获取描述性时间，如3分钟前，1天前
     *
     * @param timestamp 时间戳 单位为秒
     * @return 时间字符串
     */
    fun getDescriptionTimeFromTimestamp(timestamp: Long): String {
        // The caller passes seconds, so the clock is cut from milliseconds to seconds; a future
        // timestamp gives a negative gap, which falls through to 刚刚.
        val currentTime = System.currentTimeMillis() / 1000
        var timeGap: Long = currentTime - timestamp//与现在时间相差秒数
        var timeStr: String
        println("timeGap: $timeGap")

        // Branches run from the largest span down with strict comparisons and integer division:
        // exactly 60 seconds is still 刚刚, 90 seconds gives 1分钟前, and 7199 seconds gives 1小时前.
        timeStr = when {
            timeGap > YEAR -> {
                (timeGap / YEAR).toString() + "年前"
            }
            timeGap > MONTH -> {
                (timeGap / MONTH).toString() + "个月前"
            }
            timeGap > DAY -> {
                (timeGap / DAY).toString() + "天前"
            }
            timeGap > HOUR -> {
                (timeGap / HOUR).toString() + "小时前"
            }
            timeGap > MINUTE -> {
                (timeGap / MINUTE).toString() + "分钟前"
            }
            else -> "刚刚"
        }

        return timeStr
    }

    /**
     * 根据时间戳获取描述性时间
     *
     * @param timestamp 时间戳 单位为秒
     * @return 时间字符串
     */
    fun getDescriptionTimeFromTimestamp2(timestamp: Long): String {
        val currentTime = System.currentTimeMillis() / 1000
        val timeGap: Long = currentTime - timestamp//与现在时间相差秒数

        // Older moments become absolute times and recent ones coarse buckets labelled by the
        // bucket's upper bound, so a 25-minute gap reads 半小时前 and a 7-minute gap reads 10分钟前.
        val timeStr: String =
            when {
                //一年以上
                timeGap > YEAR -> {
                    getGreaterThanOneYearTime(timestamp * 1000)
                }
                //两天以上一年以内
                timeGap > TWO_DAY -> {
                    getOneYearTime(timestamp * 1000)
                }
                //两天以内一天以上
                timeGap > DAY -> {
                    val timeHours = timeGap / HOUR
                    //超出24小时则返回前天的时间
                    if (timeHours > getCurrentHours(currentTime * 1000) + 24) {
                        getOneYearTime(timestamp * 1000)
                    } else {
                        "昨天 " + getLessThanTwoDayTime(timestamp * 1000)
                    }

                }
                //一天以内一小时以上
                timeGap > HOUR -> {
                    // A gap of one to 24 hours can reach back into the previous calendar day, so
                    // DateUtils.isToday chooses between the today and yesterday prefixes.
                    if (DateUtils.isToday(timestamp * 1000)) {
                        "今天 " + getLessThanTwoDayTime(timestamp * 1000)
                    } else {
                        "昨天 " + getLessThanTwoDayTime(timestamp * 1000)
                    }

                }
                //一小时内半小时以上
                timeGap > HALF_HOUR -> {
                    "1小时前"
                }
                //半小时内20分钟以上
                timeGap > TWENTY_MINUTE -> {
                    "半小时前"
                }
                //20分钟内10分钟以上
                timeGap > TEN_MINUTE -> {
                    "20分钟前"
                }
                //10分钟内五分钟以上
                timeGap > FIVE_MINUTE -> {
                    "10分钟前"
                }
                //五分钟内
                timeGap > MINUTE -> {
                    "5分钟前"
                }
                else -> {
                    "刚刚"
                }
            }

        return timeStr
    }


    /**
     * 获取主播播放时间
     *
     * @param timestamp 时间戳 单位为秒
     * @return 时间字符串
     */
    fun getAnchorPlayTime(timestamp: Long): String {
        // The value is a duration in seconds; exactly 3600 fails the strict hour test and gives
        // 60分钟, and anything up to 60 seconds, zero included, shows 1分钟.
        val timeStr: String =
            when {
                timestamp > HOUR -> {
                    (timestamp / HOUR).toString() + "小时"
                }
                timestamp > MINUTE -> {
                    (timestamp / MINUTE).toString() + "分钟"
                }
                else -> {
                    "1分钟"
                }
            }

        return timeStr
    }

    /**
     * 时间戳转换成字符窜
     */
    @SuppressLint("SimpleDateFormat")
    fun getTime(time: Long): String {
        // Takes milliseconds, unlike the description methods above.
        var d = Date(time)
        var sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
        return sdf.format(d)
    }

    /**
     * 时间戳转换成字符窜
     */
    @SuppressLint("SimpleDateFormat")
    fun getDate(time: Long): String {
        var d = Date(time)
        var sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(d)
    }


    /**
     * 2天内(不包含两天前)
     */
    @SuppressLint("SimpleDateFormat")
    fun getLessThanTwoDayTime(time: Long):String{
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(Date(time))
    }

    /**
     * 2天 至 一年
     */
    @SuppressLint("SimpleDateFormat")
    fun getOneYearTime(time: Long):String{
        val sdf = SimpleDateFormat("MM-dd HH:mm")
        return sdf.format(Date(time))
    }

    /**
     * 一年 及其以上
     */
    @SuppressLint("SimpleDateFormat")
    fun getGreaterThanOneYearTime(time: Long):String{
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return sdf.format(Date(time))
    }

    /**
     * 返回具体的时间 小时数
     */
    fun getCurrentHours(time: Long): Int {
        // Hour of day from 0 to 23 in the default time zone; callers pass milliseconds.
        val date = Date(time)
        return date.hours
    }

    /**
     * Splits a second count into minutes and seconds, so 125 gives 2分5秒; below a minute both
     * branches produce the same 0分 prefix.
     */
    fun getStringMS(time: Int): String {
        val mm = time / 60
        val ss = time % 60
        return if (mm == 0) {
            "0分${ss}秒"
        } else
            "${mm}分${ss}秒"
    }

    // 选择时间选择器显示的内容
    fun getFormatDay(): String? {
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        return sdf.format(Date().getTime())
    }

    /**
     * 判断两个时间是否同一天
     */
    fun isSameData(currentTime: Long,lastTime: Long): Boolean {
        try {
            val calendar1: Calendar = Calendar.getInstance();
            val calendar2: Calendar = Calendar.getInstance();

            // Both values are formatted to whole seconds and parsed back, which drops milliseconds
            // but keeps the calendar day; a parse failure is printed and the method returns false.
            var sdf1 = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
            var sdf2 = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")

            var date1 = sdf1.format(currentTime)//第一次打开页面的时间
            var date2 = sdf2.format(lastTime)//记录的退出时间

            var time1 = sdf1.parse(date1);
            var time2 = sdf2.parse(date2);

            calendar1.setTime(time1)
            calendar2.setTime(time2)

            return isSameDay(calendar1,calendar2)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        return if (cal1 != null && cal2 != null) {
            // Era, year and day of year must all match, and a null calendar on either side gives
            // false.
            cal1[Calendar.ERA] == cal2[Calendar.ERA] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
        } else false
    }

}
