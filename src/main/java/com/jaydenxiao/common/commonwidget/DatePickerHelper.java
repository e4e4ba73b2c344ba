package com.jaydenxiao.common.commonwidget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time pickers that write the choice, formatted, into a TextView and report it.
 */
public class DatePickerHelper {
    public interface DateSelectCallback {
        void onDateSelected(String date);
    }

    public interface TimeSelectCallback {
        void onTimeSelected(String time);
    }

    /**
     * Picks a date (then a time when withTime) between minMillis and maxMillis (0 = no bound),
     * formats it with pattern, shows it in textView and passes it to the callback.
     */
    public static void showDatePicker(final Activity activity, final TextView textView, final String pattern,
                                      final DateSelectCallback callback, final boolean withTime, long minMillis, long maxMillis) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, y, m, d) -> {
            c.set(y, m, d);
            if (!withTime) {
                deliver(c, pattern, textView, callback);
                return;
            }
            new TimePickerDialog(activity, (tv, h, min) -> {
                c.set(Calendar.HOUR_OF_DAY, h);
                c.set(Calendar.MINUTE, min);
                deliver(c, pattern, textView, callback);
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (minMillis > 0) dialog.getDatePicker().setMinDate(minMillis);
        if (maxMillis > 0) dialog.getDatePicker().setMaxDate(maxMillis);
        dialog.show();
    }

    public static void show(Activity activity, TextView textView, String pattern, DateSelectCallback callback,
                            boolean withTime, long minMillis, long maxMillis) {
        showDatePicker(activity, textView, pattern, callback, withTime, minMillis, maxMillis);
    }

    private static void deliver(Calendar c, String pattern, TextView textView, DateSelectCallback callback) {
        String text = new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
        if (textView != null) textView.setText(text);
        if (callback != null) callback.onDateSelected(text);
    }

    /** Picks an "HH:mm" time, shows it in textView and passes it to the callback. */
    public static void showTimePicker(Activity activity, final TextView textView, final TimeSelectCallback callback) {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(activity, (view, h, m) -> {
            String text = String.format(Locale.US, "%02d:%02d", h, m);
            if (textView != null) textView.setText(text);
            if (callback != null) callback.onTimeSelected(text);
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }
}
