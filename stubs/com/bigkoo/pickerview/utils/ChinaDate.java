// Stand-in for Android-PickerView's com.bigkoo.pickerview.utils.ChinaDate, written for this app
// (Android-PickerView is not served by any Maven repository). Not the library's code: every lunar
// calculation is handed on to the served cn.6tail:lunar library (com.nlf.calendar).
package com.bigkoo.pickerview.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;

/** Chinese lunar calendar texts and month lengths. */
public class ChinaDate {
    private ChinaDate() {
    }

    /**
     * The lunar date of a solar (Gregorian) date, e.g. oneDay(2020, 5, 25) gives
     * "农历庚子(鼠)年闰四月初三"; month is 1-12.
     */
    public static String oneDay(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return "农历" + lunar.getYearInGanZhi() + "(" + lunar.getYearShengXiao() + ")年"
                + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /** {@link #oneDay} for the current date. */
    public static String today() {
        Calendar now = Calendar.getInstance();
        return oneDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    /** The lunar year's stem-branch name, e.g. getLunarYearText(2020) gives "庚子年". */
    public static String getLunarYearText(int lunarYear) {
        return LunarYear.fromYear(lunarYear).getGanZhi() + "年";
    }

    /** One entry per lunar year from startYear up to, not including, endYear: "庚子年(2020)". */
    public static ArrayList<String> getYears(int startYear, int endYear) {
        ArrayList<String> years = new ArrayList<>();
        for (int year = startYear; year < endYear; year++) {
            years.add(getLunarYearText(year) + "(" + year + ")");
        }
        return years;
    }

    /** The lunar year's month names in order, "正月" to "腊月", with its leap month ("闰四月") after its month. */
    public static ArrayList<String> getMonths(int year) {
        ArrayList<String> months = new ArrayList<>();
        int leap = leapMonth(year);
        for (int m = 1; m <= 12; m++) {
            months.add(LunarUtil.MONTH[m] + "月");
            if (m == leap) {
                months.add("闰" + LunarUtil.MONTH[m] + "月");
            }
        }
        return months;
    }

    /** Day names "初一" .. for a lunar month of maxDay days (29 or 30). */
    public static ArrayList<String> getLunarDays(int maxDay) {
        ArrayList<String> days = new ArrayList<>();
        for (int day = 1; day <= maxDay; day++) {
            days.add(getChinaDate(day));
        }
        return days;
    }

    /** The name of a lunar day 1-30, e.g. 1 gives "初一", 21 gives "廿一". */
    public static String getChinaDate(int day) {
        return day >= 1 && day < LunarUtil.DAY.length ? LunarUtil.DAY[day] : "";
    }

    /** The leap month (1-12) of the lunar year, or 0 when it has none. */
    public static int leapMonth(int year) {
        return LunarYear.fromYear(year).getLeapMonth();
    }

    /** Days in the lunar year's leap month, or 0 when it has none. */
    public static int leapDays(int year) {
        int leap = leapMonth(year);
        return leap == 0 ? 0 : LunarMonth.fromYm(year, -leap).getDayCount();
    }

    /** Days (29 or 30) in the ordinary lunar month m (1-12) of the year. */
    public static int monthDays(int year, int month) {
        return LunarMonth.fromYm(year, month).getDayCount();
    }

    /** The year's zodiac animal, e.g. 2020 gives "鼠". */
    public static String AnimalsYear(int year) {
        return Lunar.fromYmd(year, 1, 1).getYearShengXiao();
    }

    /** The year's stem-branch name without "年", e.g. 2020 gives "庚子". */
    public static String cyclical(int year) {
        return LunarYear.fromYear(year).getGanZhi();
    }
}
