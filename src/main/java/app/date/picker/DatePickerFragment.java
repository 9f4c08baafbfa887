package app.date.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import e.n.d.c_2;
import e.v.t;

import i.k_2;
import i.o.b.q;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DatePickerFragment extends c_2
        implements DatePickerDialog.OnDateSetListener {

    public final Date date;
    public final q<String, String, Date, k_2> listener;

    public DatePickerFragment(Date initialDate,
            q<? super String, ? super String, ? super Date, k_2> listener) {
        this.date = initialDate;
        this.listener = (q<String, String, Date, k_2>) listener;
    }

    @Override
    public Dialog g(Bundle savedInstanceState) {
        // With no initial date, the dialog opens on today's date.
        Calendar c = Calendar.getInstance();
        c.setTime((date == null) ? new Date() : date);
        int year = c.get(Calendar.YEAR);
        // Calendar months start at 0, and DatePickerDialog expects that same range.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(requireContext(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month starts at 0, so add 1. Month index 0 gives "-1-". Parts are not
        // zero-padded, and the pattern below still parses single-digit fields.
        String dateString = year + "-" + (month + 1) + "-" + dayOfMonth;
        Date newDate = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Parsing in UTC gives midnight UTC of the picked day, whatever the device time zone.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            newDate = format.parse(dateString);
        } catch (Exception e) {
            // an unparseable date leaves newDate null
        }
        // The listener always runs. On a parse failure it gets a null label and a null Date, with
        // the raw string still passed.
        String dateLabel = (newDate == null) ? null :
                t.C(newDate, requireContext());
        listener.b(dateString, dateLabel, newDate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
