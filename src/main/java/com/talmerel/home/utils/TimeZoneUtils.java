/*
 * Produces the device's default time-zone offset as text like "GMT+08:00" and caches it in memory
 * under TIME_ZONE, so the offset is computed once.
 */
package com.talmerel.home.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheMemoryUtils;

import java.util.TimeZone;

public class TimeZoneUtils {

    public static final String TIME_ZONE = "Time-Zone";

    /**
     * 获取当前时区
     *
     * @return 例如GMT+08:00 中国标准东八区
     */
    public static String getCurrentTimeZone() {
        // Once cached, the string is reused even if the default zone changes later.
        String timeZone = CacheMemoryUtils.getInstance().get(TIME_ZONE);
        if (TextUtils.isEmpty(timeZone)) {
            timeZone = createGmtOffsetString(true,
                    true, TimeZone.getDefault().getRawOffset());
            CacheMemoryUtils.getInstance().put(TIME_ZONE, timeZone);
        }
        return timeZone;
    }

    /**
     * GMT offset.
     */
    public static String createGmtOffsetString(boolean includeGmt,
                                               boolean includeMinuteSeparator, int offsetMillis) {
        // Integer division drops any leftover seconds. For example, -12600000 ms gives -210
        // minutes, which becomes sign '-', hours 3 and minutes 30, or "GMT-03:30".
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        // Nine characters fit the longest form, "GMT+08:00".
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    private static void appendNumber(StringBuilder builder, int count,
                                     int value) {
        String string = Integer.toString(value);
        // Pads with leading zeros up to count digits, so 3 becomes "03"; longer values are kept
        // whole.
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

}
