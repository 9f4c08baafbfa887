package app.ui.country.set;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.CheckBox;

import app.ChartIds;
import app.country.viewmodel.CountriesViewModel;
import app.country.viewmodel.SaveCountryCoroutine;
import app.data.Country;

import com.quavalia.sports.app.footballmap.ui.country.set.CountrySetActivity;
import com.google.android.material.textfield.TextInputEditText;

import e.b.k.u;

import i.k_2;
import i.o.b.l;
import i.o.c.h_2;
import i.o.c.i_2;

import java.util.Date;

public final class SaveConfirmListener extends i_2 implements l<DialogInterface, k_2> {
    public final CountrySetClickListener.ConfirmDialogBuilder owner;

    public SaveConfirmListener(CountrySetClickListener.ConfirmDialogBuilder confirmDialogBuilder) {
        super(1);
        this.owner = confirmDialogBuilder;
    }

    @Override
    public k_2 e(DialogInterface dialogInterface) {
        if (dialogInterface != null) {
            CountriesViewModel viewModel = CountrySetActivity.viewModelOf(this.owner.listener.activity);
            CountrySetActivity activity = this.owner.listener.activity;
            // The activity's country must be set before the dialog is confirmed. A null country
            // ends in a thrown exception.
            Country country = activity.country;
            if (country != null) {
                // Blank fields are saved as null.
                TextInputEditText startDateInput = (TextInputEditText) activity.findView(ChartIds.textInputEditText_country_set_expected_start_date);
                h_2.b(startDateInput, "textInputEditText_country_set_expected_start_date");
                Editable startDateText = startDateInput.getText();
                boolean empty = false;
                // Only zero-length text counts as blank. Whitespace-only input is saved as typed.
                String startDate = startDateText != null ? startDateText.toString() : null;
                if (startDate == null || startDate.length() == 0) {
                    empty = true;
                }
                if (empty) {
                    startDate = null;
                }
                TextInputEditText additionalInformationInput = (TextInputEditText) this.owner.listener.activity.findView(ChartIds.textInputEditText_country_set_additional_information);
                h_2.b(additionalInformationInput, "textInputEditText_countr\u2026et_additional_information");
                Editable additionalInformationText = additionalInformationInput.getText();
                String additionalInformation = additionalInformationText != null ? additionalInformationText.toString() : null;
                if (additionalInformation == null || additionalInformation.length() == 0) {
                    additionalInformation = null;
                }
                TextInputEditText statusInput = (TextInputEditText) this.owner.listener.activity.findView(ChartIds.textInputEditText_country_set_status);
                h_2.b(statusInput, "textInputEditText_country_set_status");
                Editable statusText = statusInput.getText();
                String status = statusText != null ? statusText.toString() : null;
                if (status == null || status.length() == 0) {
                    status = null;
                }
                CheckBox notificationCheckBox = (CheckBox) this.owner.listener.activity.findView(ChartIds.checkBox_country_set_is_notification_enabled);
                h_2.b(notificationCheckBox, "checkBox_country_set_is_notification_enabled");
                boolean isChecked = notificationCheckBox.isChecked();
                // The Date comes from the activity field, not from the text read above. Both the
                // typed start date and this Date are passed on.
                Date expectedStartDate = this.owner.listener.activity.expectedStartDate;
                if (viewModel != null) {
                    // The arguments are positional: start date text, additional information,
                    // status, notification flag, then the Date. Reordering them changes what is
                    // saved.
                    i.l.b.z(u.O(viewModel), null, null, new SaveCountryCoroutine(viewModel, country, startDate, additionalInformation, status, isChecked, expectedStartDate, null), 3, null);
                } else {
                    throw null;
                }
            } else {
                h_2.g("country");
                throw null;
            }
        } else {
            h_2.f("it");
            throw null;
        }
        return k_2.a;
    }
}
