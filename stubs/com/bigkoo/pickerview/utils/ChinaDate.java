// Stand-in for Android-PickerView's com.bigkoo.pickerview.utils.ChinaDate, written for this app
// (Android-PickerView is not served by any Maven repository). Not the library's code: every lunar
// calculation is handed on to the served cn.6tail:lunar library (com.nlf.calendar).
package com.bigkoo.pickerview.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/** Chinese lunar calendar text for a day. */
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
}
