/*
 * Stand-in for florent37's SingleDateAndTimePicker (served only from JitPack, not here): a row of
 * standard NumberPickers, one per shown field (day of month, month, year, hour, minute), whose
 * values make up the picker's date, starting at the current time. Changing a picker, or setDate,
 * updates the date and tells the listeners. The library picks its fields with its own XML
 * attributes, not declared here: this one shows the fields named in android:tag (any of "day",
 * "month", "year", "hour", "minute", e.g. android:tag="hour minute"), or set by
 * setDisplayDays/Months/Years/Hours/Minutes; with neither, all five. A day beyond the length of a
 * hidden month moves that month to January, so a day-only picker keeps the day picked (31 stays 31).
 * The month wheel holds 1..12 (its labels are the month names), so where the labels are not drawn
 * (Robolectric keeps NumberPicker's displayed values to itself) it still shows the month's number.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private static final int DAY = 0, MONTH = 1, YEAR = 2, HOUR = 3, MINUTE = 4;
    private static final String[] NAMES = {"day", "month", "year", "hour", "minute"};
    private static final int[] FIELDS =
            {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private static final int[] OFFSETS = {0, 1, 0, 0, 0};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar calendar = Calendar.getInstance();
    private final List<OnDateChangedListener> listeners = new ArrayList<>();

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String tag = getTag() instanceof CharSequence ? getTag().toString().toLowerCase(Locale.ROOT) : "";
        int year = calendar.get(Calendar.YEAR);
        int[][] ranges = {{1, 31}, {1, 12}, {year - 100, year}, {0, 23}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> onPicked(field, newValue));
            picker.setVisibility(tag.isEmpty() || tag.contains(NAMES[i]) ? VISIBLE : GONE);
            pickers[i] = picker;
            addView(picker);
        }
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        pickers[MONTH].setDisplayedValues(Arrays.copyOf(DateFormatSymbols.getInstance(locale).getShortMonths(), 12));
        String[] minutes = new String[60];
        for (int m = 0; m < 60; m++) minutes[m] = String.format(Locale.ROOT, "%02d", m);
        pickers[MINUTE].setDisplayedValues(minutes);
        setIsAmPm(false);
        refresh();
    }

    public Date getDate() {
        return calendar.getTime();
    }

    public void setDate(Date date) {
        calendar.setTime(date);
        refresh();
        fireChanged();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    /** Hours as "1 AM" … "12 PM" when true, else "00" … "23". */
    public void setIsAmPm(boolean isAmPm) {
        String[] hours = new String[24];
        for (int h = 0; h < 24; h++) {
            hours[h] = isAmPm ? ((h + 11) % 12 + 1) + (h < 12 ? " AM" : " PM") : String.format(Locale.ROOT, "%02d", h);
        }
        pickers[HOUR].setDisplayedValues(hours);
    }

    /** Applies to the pickers' text fields (NumberPicker offers no typeface for its wheel). */
    public void setTypeface(Typeface typeface) {
        for (NumberPicker picker : pickers) {
            for (int i = 0; i < picker.getChildCount(); i++) {
                View child = picker.getChildAt(i);
                if (child instanceof TextView) ((TextView) child).setTypeface(typeface);
            }
        }
    }

    public void setDisplayDays(boolean display) {
        pickers[DAY].setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayMonths(boolean display) {
        pickers[MONTH].setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayYears(boolean display) {
        pickers[YEAR].setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayHours(boolean display) {
        pickers[HOUR].setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayMinutes(boolean display) {
        pickers[MINUTE].setVisibility(display ? VISIBLE : GONE);
    }

    private void onPicked(int field, int value) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (field == DAY) {
            day = value;
            if (pickers[MONTH].getVisibility() != VISIBLE && day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                calendar.set(Calendar.MONTH, Calendar.JANUARY);
            }
        } else {
            // Day 1 first, so a month or year change cannot roll over into the next month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[field], value - OFFSETS[field]);
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
        fireChanged();
    }

    private void refresh() {
        int year = calendar.get(Calendar.YEAR);
        pickers[YEAR].setMinValue(Math.min(pickers[YEAR].getMinValue(), year));
        pickers[YEAR].setMaxValue(Math.max(pickers[YEAR].getMaxValue(), year));
        for (int i = 0; i < FIELDS.length; i++) pickers[i].setValue(calendar.get(FIELDS[i]) + OFFSETS[i]);
    }

    private void fireChanged() {
        StringBuilder displayed = new StringBuilder();
        for (NumberPicker picker : pickers) {
            if (picker.getVisibility() != VISIBLE) continue;
            String[] values = picker.getDisplayedValues();
            if (displayed.length() > 0) displayed.append(' ');
            displayed.append(values == null ? String.valueOf(picker.getValue()) : values[picker.getValue() - picker.getMinValue()]);
        }
        Date date = getDate();
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(displayed.toString(), date);
        }
    }
}
