/*
 * Builds three NumberPicker wheels in an AlertDialog from the range and selection set beforehand,
 * so setRange() and setSelectedItem() must come before show(). Each show() creates new wheels from
 * those fields. Confirming passes the values to the listener and does not write them back, so a
 * second show() starts from the same selection.
 */
package com.ixvafen.zsedu.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year / month / day wheels in a dialog. The day wheel follows the chosen month and leap years; the
 * confirm button reports the date as "yyyy", "MM", "dd" strings.
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int startYear;
    private int endYear;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /**
     * month is 1-12.
     */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker year = new NumberPicker(activity);
        final NumberPicker month = new NumberPicker(activity);
        final NumberPicker day = new NumberPicker(activity);
        // Without setRange(), both bounds stay 0.
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        // The year is clamped into the range: 1990 with a 2000-2030 range starts at 2000.
        year.setValue(Math.min(Math.max(selectedYear, startYear), endYear));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(selectedMonth);
        day.setMinValue(1);
        // The day wheel's limit comes from the year and month actually shown, and the day is
        // capped to it: 31 with April gives 30.
        day.setMaxValue(daysOf(year.getValue(), month.getValue()));
        day.setValue(Math.min(selectedDay, day.getMaxValue()));
        NumberPicker.OnValueChangeListener follow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The last day shrinks or grows with the month; the wheel keeps its value in range.
                day.setMaxValue(daysOf(year.getValue(), month.getValue()));
            }
        };
        // Both wheels are watched because February's length depends on the year: 29 days in 2020,
        // 28 in 2021.
        year.setOnValueChangedListener(follow);
        month.setOnValueChangedListener(follow);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(year);
        layout.addView(month);
        layout.addView(day);

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Month and day are zero-padded to two digits, e.g. 3 becomes "03";
                            // the year is passed unpadded.
                            listener.onDatePicked(String.valueOf(year.getValue()),
                                    String.format(Locale.US, "%02d", month.getValue()),
                                    String.format(Locale.US, "%02d", day.getValue()));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only the set date matters. Calendar months
        // start at 0, hence month - 1.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
