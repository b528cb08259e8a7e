/*
 * Converts between the lock's yyyyMMddHHmmss-based time strings, Date values and other date
 * patterns, parsing and formatting with Locale.CHINA.
 */
package com.talmerel.blelock.lock.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BleLockTimeUtils {

    /**
     * 转换锁支持的时间格式
     */
    public static String convertBleLockTime(Date date, boolean containSecond, boolean containYear) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String formatDate = format.format(date);
        // Cutting to 12 characters drops the seconds and cutting the first 2 drops the century, so
        // with both flags false the result is yyMMddHHmm.
        if (!containSecond) formatDate = formatDate.substring(0, 12);
        if (!containYear) formatDate = formatDate.substring(2);

        return formatDate;
    }

    /**
     * 转换锁支持的时间格式
     */
    public static String convertBleLockTime(String date, String format, boolean containSecond, boolean containYear) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        String formatDate = "";
        // If the input does not match format, the stack trace is printed and an empty string is
        // returned.
        try {
            formatDate = convertBleLockTime(sdf.parse(date), containSecond, containYear);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatDate;
    }

    /**
     * 获取当前手机时间并转换锁支持的时间格式
     */
    public static String convertBleLockTime(boolean containSecond, boolean containYear) {
        Date d = new Date();
        return convertBleLockTime(d, containSecond, containYear);
    }

    /**
     * 转换日期格式
     */
    public static Date convertDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // Defaults to the current time, which is returned if parsing fails.
        Date d = new Date();
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 转换日前格式
     */
    public static String convertFormatDate(String bleLockDate, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Input that convertDate cannot parse is formatted as the current time rather than raising
        // an error.
        return sdf.format(convertDate(bleLockDate));
    }

    /**
     * 转换日前格式为 yyyy-MM-dd HH:mm:ss
     *
     * @param bleLockDate yyyyMMddHHmmss
     */
    public static String convertFormatDate(String bleLockDate) {
        return convertFormatDate(bleLockDate, "yyyy-MM-dd HH:mm:ss");
    }
}
