/*
 * Shows a date picker dialog seeded with a given date, or with the current time when none is
 * given. It reports the chosen day to a callback as a raw string, a localized label and a Date.
 */
package app.date.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import app.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    public final Date date;
    public final Function3<String, String, Date, Unit> listener;

    public DatePickerFragment(Date initialDate,
            Function3<? super String, ? super String, ? super Date, Unit> listener) {
        this.date = initialDate;
        // The listener receives, in order, the raw y-m-d string, the formatted label and the
        // parsed Date; the last two are null when parsing fails.
        this.listener = (Function3<String, String, Date, Unit>) listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // The initial date is split into fields in the device's default time zone, and
        // DatePickerDialog takes the zero-based month as it is.
        calendar.setTime((date == null) ? new Date() : date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(requireContext(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so month index 2 and day 5 in year Y yield "Y-3-5",
        // with no zero padding.
        String dateString = year + "-" + (month + 1) + "-" + dayOfMonth;
        Date newDate = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // SimpleDateFormat accepts the unpadded digits, and parsing in UTC makes the Date
            // midnight UTC of the chosen day.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            newDate = format.parse(dateString);
        } catch (Exception e) {
            // an unparseable date leaves newDate null
        }
        String dateLabel = (newDate == null) ? null :
                ExtensionsKt.formatAsDate(newDate, requireContext());
        listener.invoke(dateString, dateLabel, newDate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
