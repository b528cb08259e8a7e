/*
 * Formats the current time, or a time shifted forward, as a string in the device's default locale,
 * building a new SimpleDateFormat on each call.
 */
package com.talmerel.home.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {
    /**
     * 获取现在时间 可指定
     *
     * @return 以当前的日期，指定格式日期
     */
    public static String getCurrentDate(String formatPattern) {
        // An invalid formatPattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern, Locale.getDefault());
        Date date = Calendar.getInstance().getTime();
        return sdf.format(date);
    }

    /**
     * 获取现在时间 yyyy-MM-dd HH:mm:ss
     *
     * @return 以当前的日期，yyyy-MM-dd HH:mm:ss格式日期
     */
    public static String getCurrentTimeStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = Calendar.getInstance().getTime();
        return sdf.format(date);
    }

    /**
     * 获取3小时后的时间
     */
    public static String getLaterThreeHourTimeStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Adding to HOUR_OF_DAY rolls into the next day, e.g. 22:30 plus 3 hours gives 01:30 on
        // the following date.
        calendar.add(Calendar.HOUR_OF_DAY, 3);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取明天的日期 可传指定格式
     *
     * @return 明天的日期，指定格式日期
     */
    public static String getNextDate(String formatPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Adding one DATE also rolls the month and year, e.g. 31 December becomes 1 January of the
        // next year.
        calendar.add(Calendar.DATE, 1);
        return sdf.format(calendar.getTime());
    }


}
