/*
 * Date helpers built on the default time zone and locale calendar. They turn millisecond
 * timestamps into "yyyy-MM-dd" text, a weekday name, a day of the month or a month number.
 */
package com.elneza.lovers.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Millisecond timestamp to "yyyy-MM-dd" in the default time zone, the form
     * Utils.getChineseDate and the date pickers read back.
     */
    public static String formatDate(long time) {
        // A new formatter is made on each call because SimpleDateFormat keeps state, so callers on
        // different threads never share one.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * The same for a timestamp written as text, e.g. "" + a Long. Text that is not a number,
     * including "null", gives "".
     */
    public static String formatDate(String time) {
        try {
            // Input of null or "abc" throws, and the catch turns that into "". " 0 " is trimmed
            // and formatted as the epoch day in the local zone.
            return formatDate(Long.parseLong(time.trim()));
        } catch (Exception e) {
            return "";
        }
    }

    public static Date toDate(long time) {
        return new Date(time);
    }

    /**
     * The weekday of the date, "星期日" to "星期六".
     */
    public static String getWeekText(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting SUNDAY gives the array
        // index. For example, Monday gives 2 - 1 = 1, which selects "星期一".
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }

    /**
     * Day of the month, 1 to 31.
     */
    public static int getDayOfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Month of the year, 1 to 12.
     */
    public static int getMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH starts at 0 for January, so 1 is added. For example, December gives 11 +
        // 1 = 12.
        return calendar.get(Calendar.MONTH) + 1;
    }
}
