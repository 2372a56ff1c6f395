package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker between two dates ("yyyy-MM-dd HH:mm"); setSelectedDate opens it at that date and
 * the listener gets the chosen day as "yyyy-MM-dd".
 */
public class DateSelectDialog {

    public interface DateSelectListener {
        void onDateSelected(String selectedDate);
    }

    public final Activity activity;
    public final DateSelectListener listener;
    public final String minDate;
    public final String maxDate;
    /** The picker last opened; null before setSelectedDate. */
    private DatePickerDialog dialog;

    public DateSelectDialog(Activity activity, DateSelectListener listener, String minDate, String maxDate) {
        this.activity = activity;
        this.listener = listener;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    static long parse(String date) {
        String pattern = date.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /** Opens the picker at the given date. */
    public void setSelectedDate(String date) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(parse(date));
        dialog = new DatePickerDialog(activity, (view, year, month, day) ->
                listener.onDateSelected(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(parse(minDate));
        dialog.getDatePicker().setMaxDate(parse(maxDate));
        dialog.show();
    }

    /** Closes the picker if it is open. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
