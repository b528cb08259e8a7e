/*
 * Converts java.util.Date values to Joda-Time LocalDate or LocalDateTime in the default time zone,
 * does one calendar calculation, and converts the result back to a Date, an int or a String.
 * Methods built on LocalDate drop the time of day, so their Date results fall at the start of the
 * day and their differences count calendar dates; methods built on LocalDateTime keep the clock
 * time. Every *Between method returns an absolute value, so argument order does not matter. format
 * and parse share the default pattern yyyy-MM-dd HH:mm:ss, so text from format(Date) reads back
 * through parse(String) to the second.
 */
package com.talmerel.arch.utils;

import java.util.Date;

import org.joda.time.DateTimeFieldType;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 日期处理工具
 */
public class DateUtils {


    /**
     * Times of day are discarded before counting, so 23:00 on one day and 01:00 on the next give
     * 1, not 0.
     */
    public static int daysBetween(Date date1, Date date2) {
        LocalDate localDate1 = new LocalDate(date1);
        LocalDate localDate2 = new LocalDate(date2);
        return Math.abs(Days.daysBetween(localDate1, localDate2).getDays());
    }

    /**
     * Joda rejects a field that LocalDate does not hold, such as an hour field, or a value out of
     * range for the date, with an IllegalArgumentException; a valid result falls at the start of
     * that day.
     */
    public static Date setDateField(Date date, DateTimeFieldType dateTimeFieldType, int value) {
        LocalDate localDate1 = new LocalDate(date);
        localDate1 = localDate1.withField(dateTimeFieldType, value);
        return localDate1.toDate();
    }

    public static Date firstDayOfMonth(Date date) {
        LocalDate localDate = new LocalDate(date);
        localDate = localDate.withDayOfMonth(1);
        return localDate.toDate();
    }

    /**
     * Moves to the first of the next month and steps back one day, so 15 February of a leap year
     * becomes 15 March, then 1 March, then 29 February.
     */
    public static Date lastDayOfMonth(Date date) {
        LocalDate localDate = new LocalDate(date);
        localDate = localDate.plusMonths(1).withDayOfMonth(1).minusDays(1);
        return localDate.toDate();
    }

    public static Date firstDayOfYear(Date date) {
        LocalDate localDate = new LocalDate(date);
        localDate = localDate.withMonthOfYear(1).withDayOfMonth(1);
        return localDate.toDate();
    }

    /**
     * Same approach as lastDayOfMonth: the first day of the next year minus one day lands on 31
     * December.
     */
    public static Date lastDayOfYear(Date date) {
        LocalDate localDate = new LocalDate(date);
        localDate = localDate.plusYears(1).withMonthOfYear(1).withDayOfMonth(1).minusDays(1);
        return localDate.toDate();
    }

    /**
     * Counts whole minutes only, so times 90 seconds apart give 1.
     */
    public static int minutesBetween(Date date1, Date date2) {
        LocalDateTime localDate1 = new LocalDateTime(date1);
        LocalDateTime localDate2 = new LocalDateTime(date2);
        return Math.abs(Minutes.minutesBetween(localDate1, localDate2).getMinutes());
    }

    /**
     * Counts complete months between the two calendar dates; a partial month adds nothing.
     */
    public static int monthsBetween(Date date1, Date date2) {
        LocalDate localDate1 = new LocalDate(date1);
        LocalDate localDate2 = new LocalDate(date2);
        return Math.abs(Months.monthsBetween(localDate1, localDate2).getMonths());
    }

    /**
     * Counts complete years only, so dates 11 months apart give 0.
     */
    public static int yearsBetween(Date date1, Date date2) {
        LocalDate localDate1 = new LocalDate(date1);
        LocalDate localDate2 = new LocalDate(date2);
        return Math.abs(Years.yearsBetween(localDate1, localDate2).getYears());
    }

    public static int hoursBetween(Date date1, Date date2) {
        LocalDateTime localDate1 = new LocalDateTime(date1);
        LocalDateTime localDate2 = new LocalDateTime(date2);
        return Math.abs(Hours.hoursBetween(localDate1, localDate2).getHours());
    }


    /**
     * The pattern is compiled on every call, and an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String format(Date date, String pattern) {
        DateTimeFormatter format = DateTimeFormat.forPattern(pattern);
        LocalDateTime localDate = new LocalDateTime(date);
        return format.print(localDate);
    }

    public static String format(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The text is read in the default time zone; text that does not match the pattern throws
     * IllegalArgumentException.
     */
    public static Date parse(String date, String pattern) {
        DateTimeFormatter format = DateTimeFormat.forPattern(pattern);
        return format.parseDateTime(date).toDate();
    }

    public static Date parse(String date) {
        return parse(date, "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * 获得天后的日期
     * @param date    日期
     * @param day int
     * @return Data
     */
    public static Date plusDays(Date date, int day) {
        LocalDateTime localDate = new LocalDateTime(date);
        localDate = localDate.plusDays(day);
        return localDate.toDate();
    }

    /**
     * 获得分钟后的日期
     * @param date    日期
     * @param minutes int
     * @return Data
     */
    public static Date plusMinutes(Date date, int minutes) {
        LocalDateTime localDate = new LocalDateTime(date);
        localDate = localDate.plusMinutes(minutes);
        return localDate.toDate();
    }

    public static Date plusSeconds(Date date, Long seconds) {

        LocalDateTime localDate = new LocalDateTime(date);

        localDate = localDate.plusSeconds(seconds.intValue());
        return localDate.toDate();
    }

    /**
     * Joda clamps to the end of the target month, so 31 January plus one month gives the last day
     * of February, keeping the clock time.
     */
    public static Date plusMonths(Date date, int months) {
        LocalDateTime localDate = new LocalDateTime(date);
        localDate = localDate.plusMonths(months);
        return localDate.toDate();
    }

    public static Date minusMonths(Date date, int months) {
        LocalDateTime localDate = new LocalDateTime(date);
        localDate = localDate.minusMonths(months);
        return localDate.toDate();
    }

    public static Date plusHours(Date date, int hours) {
        LocalDateTime localDate = new LocalDateTime(date);
        localDate = localDate.plusHours(hours);
        return localDate.toDate();
    }

    public static Date minusHours(Date date, int hours) {
        LocalDateTime localDate = new LocalDateTime(date);
        localDate = localDate.minusHours(hours);
        return localDate.toDate();
    }

    public static Date minusMinutes(Date date, int minutes) {
        LocalDateTime localDate = new LocalDateTime(date);
        localDate = localDate.minusMinutes(minutes);
        return localDate.toDate();
    }

    public static Date minusDays(Date date, int days) {
        LocalDateTime localDate = new LocalDateTime(date);
        localDate = localDate.minusDays(days);
        return localDate.toDate();
    }


    public static Date minusYears(Date date, int years) {
        LocalDateTime localDateTime = new LocalDateTime(date);
        localDateTime = localDateTime.minusYears(years);
        return localDateTime.toDate();
    }

    public static Date plusYears(Date date, int years) {
        LocalDateTime localDateTime = new LocalDateTime(date);
        localDateTime = localDateTime.plusYears(years);
        return localDateTime.toDate();
    }


    /**
     * Keeps the time of day; a day that does not exist in the month, such as 31 in April, throws.
     */
    public static Date withDayOfMonth(Date date, int day) {
        LocalDateTime localDateTime = new LocalDateTime(date);
        return localDateTime.withDayOfMonth(day).toDate();
    }


    /**
     * 返回日期的小时数(24小时制)
     */
    public static int getHours(Date date) {
        // Returns a value from 0 to 23.
        LocalDateTime localDateTime = new LocalDateTime(date);
        return localDateTime.getHourOfDay();
    }

    /**
     * Returns the ISO day of week, 1 for Monday through 7 for Sunday.
     */
    public static int getWeek(Date date) {
        LocalDateTime localDateTime = new LocalDateTime(date);
        return localDateTime.getDayOfWeek();
    }
}
