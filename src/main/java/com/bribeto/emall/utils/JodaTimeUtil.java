package com.bribeto.emall.utils;

import org.joda.time.DateTime;

public final class JodaTimeUtil {

    /**
     * 将时间戳转化为日期
     * @param msTimeStamp 时间戳
     * @return  yyyy-MM-dd HH:mm:ss 格式日期
     */
    public static String formatTimestamp(long msTimeStamp) {
        return formatTimestampWithPattern(msTimeStamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将时间戳转成指定日期格式
     * @param msTimeStamp 时间戳
     * @param pattern 日期格式
     * @return 指定格式日期
     */
    public static String formatTimestampWithPattern(long msTimeStamp, String pattern) {
        // The timestamp is milliseconds since the epoch, read in the device's default time zone.
        DateTime dateTime = new DateTime(msTimeStamp);
        return dateTime.toString(pattern);
    }

    /**
     * 格式化时长
     * @param seconds 秒
     * @return 00:00:00 形式格式
     */
    public static String formatDuration(Integer seconds) {
        // Example: 3725 gives 01:02:05. A value of 100 hours or more shows three hour digits. A
        // null argument throws NullPointerException on unboxing.
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 3600 % 60;
        return twoDigitString(hour) + ":" + twoDigitString(minute) + ":" + twoDigitString(second);
    }

    /**
     * 补零
     * @param number 数字
     * @return 两位数字符串
     */
    private static String twoDigitString(int number) {
        // Negative numbers also take this branch, so -5 becomes "0-5".
        if (number < 10) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

}
