/*
 * Builds a dialog docked at the bottom that holds three wheels for year, month and day, and
 * converts between solar and Chinese lunar dates with the com.nlf.calendar library. init must run
 * before anything else, because it creates the dialog and the wheels and then fills them through
 * setDate. Changing a wheel refills the wheels to its right and reports the new date. getDate is
 * the one place where wheel positions become a solar Date, and returnData, getTime, setLunar and
 * notifyChanged all go through it.
 */
package com.elneza.lovers.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.elneza.lovers.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A year, month and day picker in a bottom dialog, in solar or lunar dates. The caller's layout
 * is handed to its CustomListener to wire its buttons, and the wheels are put into the layout's
 * R.id.picker_container, year, month and day in that order. Whatever the mode, the date handed
 * back is the solar day at 00:00.
 */
public class TimePicker {
    /**
     * Year wheel index i stands for START_YEAR + i, giving 199 entries from 1901 to 2099; setDate
     * clamps dates outside this range.
     */
    private static final int START_YEAR = 1901;
    private static final int END_YEAR = 2099;

    private Dialog dialog;
    private View contentView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private OnTimeSelectListener timeSelectListener;
    private OnTimeSelectChangeListener timeSelectChangeListener;
    /**
     * Starts false, so the wheels open in solar mode.
     */
    private boolean lunar;
    /** The months the month wheel shows in lunar mode, as 6tail numbers (negative = leap). */
    private List<Integer> lunarMonths = new ArrayList<>();

    public void init(Activity activity, int layoutId, OnTimeSelectListener timeSelectListener,
                     CustomListener customListener, OnTimeSelectChangeListener timeSelectChangeListener) {
        this.timeSelectListener = timeSelectListener;
        this.timeSelectChangeListener = timeSelectChangeListener;
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        ViewGroup container = contentView.findViewById(R.id.picker_container);
        yearWheel = addWheel(activity, container);
        monthWheel = addWheel(activity, container);
        dayWheel = addWheel(activity, container);
        // Months depend on the year and day counts depend on both, so a year change refills months
        // before days; fillDays reads lunarMonths, which fillMonths rebuilds.
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillMonths();
                fillDays();
                notifyChanged();
            }
        });
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays();
                notifyChanged();
            }
        });
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifyChanged();
            }
        });
        // The caller wires its own views on the inflated layout before it is set as the dialog
        // content.
        if (customListener != null) {
            customListener.customLayout(contentView);
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Fills all three wheels; until this runs, their adapters are empty.
        setDate(new Date());
    }

    private WheelView addWheel(Activity activity, ViewGroup container) {
        WheelView wheel = new WheelView(activity);
        wheel.setCyclic(false);
        if (container instanceof LinearLayout) {
            // Zero width with equal weight splits a LinearLayout container into three even
            // columns; other containers get default layout params.
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            container.addView(wheel);
        }
        return wheel;
    }

    /**
     * Moves the wheels to this solar date, shown in the current mode.
     */
    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (lunar) {
            // In lunar mode the solar day is converted first, and the lunar month may come back
            // negative for a leap month.
            Lunar lunarDate = Solar.fromYmd(year, month, day).getLunar();
            year = lunarDate.getYear();
            month = lunarDate.getMonth();
            day = lunarDate.getDay();
        }
        // Clamps to the wheel's range: 2150 becomes 2099, which is index 198.
        year = Math.max(START_YEAR, Math.min(END_YEAR, year));
        fillYears();
        yearWheel.setCurrentItem(year - START_YEAR);
        fillMonths();
        // A lunar month is found by value in lunarMonths, because a leap month shifts the later
        // indexes; a month that is not found falls back to the first entry. Solar month m sits at
        // index m - 1.
        monthWheel.setCurrentItem(lunar ? Math.max(0, lunarMonths.indexOf(month)) : month - 1);
        fillDays();
        // The day is set after fillDays, so the adapter already holds that month's days.
        dayWheel.setCurrentItem(day - 1);
    }

    /**
     * Switches between lunar and solar wheels, keeping the chosen day.
     */
    public void setLunar(boolean lunar) {
        if (this.lunar == lunar) {
            return;
        }
        // The date is read while the old mode still decides how wheel positions are read; flipping
        // the flag first would make getDate treat solar positions as lunar ones.
        Date date = getDate();
        this.lunar = lunar;
        setDate(date);
    }

    public boolean isLunar() {
        return lunar;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Hands the chosen date to the OnTimeSelectListener.
     */
    public void returnData() {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getDate(), contentView);
        }
    }

    /**
     * The chosen solar day in milliseconds.
     */
    public Long getTime() {
        return getDate().getTime();
    }

    /**
     * Reads the three wheel indexes as a date in the current mode and converts a lunar pick to its
     * solar day.
     */
    private Date getDate() {
        int year = START_YEAR + yearWheel.getCurrentItem();
        int month;
        int day = dayWheel.getCurrentItem() + 1;
        if (lunar) {
            month = lunarMonths.get(monthWheel.getCurrentItem());
            Solar solar = Lunar.fromYmd(year, month, day).getSolar();
            year = solar.getYear();
            month = solar.getMonth();
            day = solar.getDay();
        } else {
            month = monthWheel.getCurrentItem() + 1;
        }
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so the result is 00:00:00.000 on that day.
        calendar.clear();
        // Calendar months count from 0, hence month - 1.
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    private void fillYears() {
        List<String> years = new ArrayList<>();
        for (int year = START_YEAR; year <= END_YEAR; year++) {
            years.add(String.valueOf(year));
        }
        yearWheel.setAdapter(new ArrayWheelAdapter<>(years));
        yearWheel.setLabel("年");
    }

    private void fillMonths() {
        int year = START_YEAR + yearWheel.getCurrentItem();
        List<String> months = new ArrayList<>();
        // lunarMonths is emptied in both modes, so its indexes match the new month adapter entry
        // for entry.
        lunarMonths.clear();
        if (lunar) {
            for (LunarMonth lunarMonth : LunarYear.fromYear(year).getMonthsInYear()) {
                int month = lunarMonth.getMonth();
                lunarMonths.add(month);
                // A leap month gets the 闰 prefix and is named by its absolute number.
                months.add((month < 0 ? "闰" : "") + LunarUtil.MONTH[Math.abs(month)] + "月");
            }
            // No label in lunar mode, because each entry already ends with 月; solar entries are
            // bare numbers under the 月 label.
            monthWheel.setLabel(null);
        } else {
            for (int month = 1; month <= 12; month++) {
                months.add(String.valueOf(month));
            }
            monthWheel.setLabel("月");
        }
        monthWheel.setAdapter(new ArrayWheelAdapter<>(months));
    }

    private void fillDays() {
        int year = START_YEAR + yearWheel.getCurrentItem();
        List<String> days = new ArrayList<>();
        if (lunar) {
            int month = lunarMonths.get(monthWheel.getCurrentItem());
            // A lunar month's day count comes from the library, looked up by year and month number
            // with the leap sign included.
            int count = LunarMonth.fromYm(year, month).getDayCount();
            for (int day = 1; day <= count; day++) {
                // Entries use the library's Chinese day names, indexed from 1.
                days.add(LunarUtil.DAY[day]);
            }
            dayWheel.setLabel(null);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // The month wheel index already equals Calendar's 0-based month; the actual maximum
            // from day 1 is 28 to 31, for example 29 for February 2020.
            calendar.set(year, monthWheel.getCurrentItem(), 1);
            int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 1; day <= count; day++) {
                days.add(String.valueOf(day));
            }
            dayWheel.setLabel("日");
        }
        dayWheel.setAdapter(new ArrayWheelAdapter<>(days));
    }

    private void notifyChanged() {
        if (timeSelectChangeListener != null) {
            // Listeners receive the solar date even in lunar mode.
            timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }
}
