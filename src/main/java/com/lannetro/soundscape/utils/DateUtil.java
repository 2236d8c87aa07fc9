/*
 * Static helpers that convert between Unix second timestamps, millisecond values, date strings and
 * Date objects, and build relative-time labels in Chinese. Each call builds its own
 * SimpleDateFormat, which uses the device's default locale and time zone, so no formatter is
 * shared between threads. The string parsers getDateByString and getDatenewByString feed the
 * reformatting methods and getShortTime, and getTimeStamp chains unxiToDateYMDHMS into
 * getShortTime. Most methods catch failures and return an empty string, the input, or null instead
 * of throwing.
 */
package com.lannetro.soundscape.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 时间戳转成 MM-dd HH:mm 格式
     *
     * @param timestamp 1556018200
     * @return MM-dd HH:mm 04-23 22:10
     */
    public static String unixToMDHM(String timestamp) {
        try {
            // The seconds value is scaled to milliseconds, e.g. 1556018200 becomes 1556018200000.
            // A null, empty or non-numeric string throws NumberFormatException here and lands in
            // the catch.
            String localTime = Long.parseLong(timestamp) * 1000 + "";
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            Long millionSeconds = new Long(localTime);//毫秒
            return sdf.format(new Date(millionSeconds));
        } catch (Exception ex) {
            // On failure the input is handed back as it was, or "" when it is null or empty, so
            // callers always get a string; the other unix* methods below use the same fallback.
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }


    //将unix时间戳装换位年月
    public static String unixToYM(String timestamp) {
        try {
            String localTime = Long.parseLong(timestamp) * 1000 + "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
            Long millionSeconds = new Long(localTime);//毫秒
            return sdf.format(new Date(millionSeconds));
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }

    public static String unixToYMnew(String timestamp) {
        try {
            String localTime = Long.parseLong(timestamp) * 1000 + "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Long millionSeconds = new Long(localTime);//毫秒
            return sdf.format(new Date(millionSeconds));
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }


    /**
     * Keeps only the four-digit year of the seconds timestamp.
     */
    public static String unixToYnew(String timestamp) {
        try {
            String localTime = Long.parseLong(timestamp) * 1000 + "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            Long millionSeconds = new Long(localTime);//毫秒
            return sdf.format(new Date(millionSeconds));
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }
    //将unix时间戳装换位月日时分
    public static String unixToDateMDH(String timestamp) {
        try {
            String localTime = Long.parseLong(timestamp) * 1000 + "";
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            Long millionSeconds = new Long(localTime);//毫秒
            return sdf.format(new Date(millionSeconds));
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }

    //将unix时间戳装换位年月日时分秒
    public static String unxiToDateYMDHMS(String timestamp) {
        try {
            String localTime = Long.parseLong(timestamp) * 1000 + "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Long millionSeconds = new Long(localTime);//毫秒
            return sdf.format(new Date(millionSeconds));
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }

    //将unix时间戳装换位时分
    public static String unxiToDateHM(String timestamp) {
        try {
            String localTime = Long.parseLong(timestamp) * 1000 + "";
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Long millionSeconds = new Long(localTime);//毫秒
            return sdf.format(new Date(millionSeconds));
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }

    /**
     * Returns null instead of throwing for null or unparseable text. SimpleDateFormat is lenient
     * by default, so an out-of-range field such as month 13 rolls into the next year instead of
     * failing.
     */
    public static Date ymd2Date(String timestamp) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.parse(timestamp);
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * A null date makes format throw, which is caught and turned into an empty string.
     */
    public static String date2ymd(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        } catch (Exception ex) {
            return "";
        }
    }


    //将unix时间戳装换位年月日星期
    public static String unixToDateWeek(String timestamp) {
        try {
            String localTime = Long.parseLong(timestamp) * 1000 + "";
            // EEEE prints the full weekday name in the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEEE");
            Long millionSeconds = new Long(localTime);//毫秒
            return sdf.format(new Date(millionSeconds));
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }

    /**
     * Null input returns null directly. A ParseException is logged and null returned. parse stops
     * after the pattern, so trailing text is ignored.
     */
    public static Date getDateByString(String now) {
        if (now == null) {
            return null;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = df.parse(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Minute-precision twin of getDateByString. A full 2019-04-29 13:01:23 string is also
     * accepted, because parse stops after the pattern; the seconds are dropped.
     */
    public static Date getDatenewByString(String now) {
        if (now == null) {
            return null;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = df.parse(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 传入的参数格式为：2019-04-29 13:01:23
     */
    public static String getShortTime(String now) {
        String todayStr = "";
        try {
            Calendar today = Calendar.getInstance();
            Date date = getDateByString(now);
            // Null input and unparseable strings both end here and yield null, not an empty
            // string.
            if (date == null) {
                return null;
            }
            // The difference is in seconds despite the variable name. A date in the future gives a
            // negative value and falls through to 刚刚.
            long intervalMilli = (today.getTimeInMillis() - date.getTime()) / 1000l;
            // Buckets are checked from the largest down: over 30 days shows the date part,
            // otherwise whole days, hours or minutes, each truncated. Example: 90000 seconds
            // exceeds 86400 and gives 1天前, while exactly 60 seconds is not over 60 and gives 刚刚.
            if (intervalMilli > 30 * 24 * 60 * 60) {
                int count = now.length();
                // A string of 10 characters or fewer leaves todayStr empty; a longer one is cut to
                // its leading yyyy-MM-dd.
                if (count > 10) {
                    todayStr = now.substring(0, 10);
                }
            } else if (intervalMilli > 24 * 60 * 60) {
                todayStr = (int) (intervalMilli / (24 * 60 * 60)) + "天前";
            } else if (intervalMilli > 60 * 60) {
                todayStr = (int) (intervalMilli / (60 * 60)) + "小时前";
            } else if (intervalMilli > 60) {
                todayStr = (int) (intervalMilli / (60)) + "分钟前";
            } else {
                todayStr = "刚刚";
            }
        } catch (Exception ex) {
            todayStr = TextUtils.isEmpty(now) ? "" : now;
        }
        return todayStr;
    }


    /**
     * 传入毫秒时间戳 时间戳格式为1650929964334
     *
     * @param nowM 1650929964334
     */
    public static String getShortTime(long nowM) {
        String todayStr = "";
        String now="";
        try {
            Calendar today = Calendar.getInstance();
            Date date = new Date(nowM);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            now = sdf.format(date);
            long intervalMilli = (today.getTimeInMillis() - date.getTime()) / 1000l;
            if (intervalMilli > 30 * 24 * 60 * 60) {
                int count = now.length();
                if (count > 10) {
                    todayStr = now.substring(0, 10);
                }
            } else if (intervalMilli > 24 * 60 * 60) {
                todayStr = (int) (intervalMilli / (24 * 60 * 60)) + "天前";
            } else if (intervalMilli > 60 * 60) {
                todayStr = (int) (intervalMilli / (60 * 60)) + "小时前";
            } else if (intervalMilli > 60) {
                todayStr = (int) (intervalMilli / (60)) + "分钟前";
            } else {
                todayStr = "刚刚";
            }
        } catch (Exception ex) {
            // now is filled before the interval is computed, so the fallback is the formatted date
            // whenever formatting succeeded.
            todayStr = !TextUtils.isEmpty(now) ? now : todayStr;
        }
        return todayStr;
    }

    /***
     * 毫秒时长转换为时:分:秒
     ***/
    public static String getShortCountTime(long timsp) {
        String str = "";
        //形成如112:45:23格式
        str = formatNumber((int) (timsp / (60 * 60 * 1000))) + ":" + formatNumber(((int) (timsp % (60 * 60 * 1000) / (60 * 1000)))) + ":" + formatNumber((int) ((timsp % (60 * 1000))) / 1000);
        return str;
    }

    /**
     * Same split as getShortCountTime but with Chinese unit labels, e.g. 3725000 ms becomes
     * 01小时02分05秒.
     */
    public static String getShortCountTime2(long timsp) {
        String str = "";
        //形成如112小时45分23秒格式
        str = formatNumber((int) (timsp / (60 * 60 * 1000))) + "小时" + formatNumber(((int) (timsp % (60 * 60 * 1000) / (60 * 1000)))) + "分" + formatNumber((int) ((timsp % (60 * 1000))) / 1000) + "秒";
        return str;
    }


    // 0-9 补零为两位
    public static String formatNumber(int number) {
        if (number >= 0 && number <= 9) {
            return "0" + number;
        }
        return number + "";
    }


    /**
     * 传入的参数格式为：1556018200
     */
    public static String getTimeStamp(String timestamp) {
        String todayStr = "";
        try {
            // unxiToDateYMDHMS returns its input, or "", on failure. getShortTime cannot parse
            // either, so a bad or null timestamp makes this return null rather than reach the
            // catch.
            todayStr = getShortTime(DateUtil.unxiToDateYMDHMS(timestamp));
        } catch (Exception ex) {
            todayStr = TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
        return todayStr;
    }


    /**
     * 传入的参数格式为：2019-04-29 13:01:23
     */
    public static String getMatchTime(String timestamp) {
        try {
            // Reduces a full date-time string to its yyyy-MM-dd date. Unparseable input gives an
            // empty string because getDateByString returns null.
            Date dateByString = getDateByString(timestamp);
            if (dateByString == null) {
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(dateByString);
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }

    public static String getMatchTimeMMdd(String timestamp) {
        try {
            // Uses the minute-precision parser, so both yyyy-MM-dd HH:mm and strings with seconds
            // are accepted.
            Date dateByString = getDatenewByString(timestamp);
            if (dateByString == null) {
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            return sdf.format(dateByString);
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }



    /**
     * 传入的参数格式为：2019-04-29 13:01:23
     */
    public static String getHHmmTime(String timestamp) {
        try {
            Date dateByString = getDateByString(timestamp);
            if (dateByString == null) {
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(dateByString);
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }

    /**
     * Current wall-clock time as HH:mm in the default time zone.
     */
    public static String getHHmmTime() {
        try {
            long currentTime = System.currentTimeMillis();
            Date date = new Date(currentTime);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(date);
        } catch (Exception ex) {
            return "刚刚";
        }
    }

    public static String getHHmmNewTime(String timestamp) {
        try {
            Date dateByString = getDatenewByString(timestamp);
            if (dateByString == null) {
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(dateByString);
        } catch (Exception ex) {
            return TextUtils.isEmpty(timestamp) ? "" : timestamp;
        }
    }

    /**
     * Reads the current year by formatting it and parsing the text back. The catch supplies a
     * fixed fallback year.
     */
    public static int getYearNow() {
        long currentTime = System.currentTimeMillis();

        Date date = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");

        try {
            String string = formatter.format(date);
            return Integer.parseInt(string);
        } catch (Exception ex) {
            return 2021;
        }

    }

    /**
     * Month is 1 to 12, not Calendar's zero-based month. It falls back to 1 if parsing fails.
     */
    public static int getMonthsNow() {
        long currentTime = System.currentTimeMillis();

        Date date = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("MM");

        try {
            String string = formatter.format(date);
            return Integer.parseInt(string);
        } catch (Exception ex) {
            return 1;
        }
    }

    public static int getDayNow() {
        long currentTime = System.currentTimeMillis();

        Date date = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("dd");

        try {
            String string = formatter.format(date);
            return Integer.parseInt(string);
        } catch (Exception ex) {
            return 1;
        }
    }


    /**
     * Takes epoch milliseconds, not seconds as the unix* methods do. There is no catch here.
     */
    public static String getYYMMdd(long fixTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(fixTime));
    }


    public static String getYearMonthsDay() {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    //生成时间戳
    public static String getUnixTimeStamp() {
        // Integer division drops the milliseconds, giving the seconds string that the unix*
        // methods expect.
        Long time = System.currentTimeMillis() / 1000;
        return Long.toString(time);
    }


}
