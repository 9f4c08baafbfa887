/*
 * Runs when the yes button of the save confirmation is pressed: it gathers the form on
 * CountrySetActivity and launches SaveCountryCoroutine in the CountriesViewModel's scope. At that
 * moment it reads the three text fields, each turned into a string or null, the notification
 * checkbox, the activity's expectedStartDate and the country being edited. It reaches the activity
 * through owner.listener, so it depends on the ConfirmDialogBuilder that CountrySetClickListener
 * creates.
 */
package app.ui.country.set;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.CheckBox;

import com.quavalia.sports.app.footballmap.R;
import app.country.viewmodel.CountriesViewModel;
import app.country.viewmodel.SaveCountryCoroutine;
import app.data.Country;

import com.quavalia.sports.app.footballmap.ui.country.set.CountrySetActivity;
import com.google.android.material.textfield.TextInputEditText;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

public final class SaveConfirmListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final CountrySetClickListener.ConfirmDialogBuilder owner;

    public SaveConfirmListener(CountrySetClickListener.ConfirmDialogBuilder confirmDialogBuilder) {
        super(1);
        this.owner = confirmDialogBuilder;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        if (dialogInterface != null) {
            // A null view model is only detected after the form has been read, where throw null
            // raises a NullPointerException.
            CountriesViewModel viewModel = CountrySetActivity.viewModelOf(this.owner.listener.activity);
            CountrySetActivity activity = this.owner.listener.activity;
            // country must already be set on the activity; otherwise
            // throwUninitializedPropertyAccessException ends the handler before any field is read.
            Country country = activity.country;
            if (country != null) {
                // Blank fields are saved as null.
                TextInputEditText startDateInput = (TextInputEditText) activity.findView(R.id.textInputEditText_country_set_expected_start_date);
                Intrinsics.checkExpressionValueIsNotNull(startDateInput, "textInputEditText_country_set_expected_start_date");
                Editable startDateText = startDateInput.getText();
                // Only a null Editable or a zero-length value counts as empty; for example, a
                // start date field holding a single space is passed on as " ", not null.
                boolean empty = false;
                String startDate = startDateText != null ? startDateText.toString() : null;
                if (startDate == null || startDate.length() == 0) {
                    empty = true;
                }
                if (empty) {
                    startDate = null;
                }
                TextInputEditText additionalInformationInput = (TextInputEditText) this.owner.listener.activity.findView(R.id.textInputEditText_country_set_additional_information);
                Intrinsics.checkExpressionValueIsNotNull(additionalInformationInput, "textInputEditText_countr\u2026et_additional_information");
                Editable additionalInformationText = additionalInformationInput.getText();
                String additionalInformation = additionalInformationText != null ? additionalInformationText.toString() : null;
                if (additionalInformation == null || additionalInformation.length() == 0) {
                    additionalInformation = null;
                }
                TextInputEditText statusInput = (TextInputEditText) this.owner.listener.activity.findView(R.id.textInputEditText_country_set_status);
                Intrinsics.checkExpressionValueIsNotNull(statusInput, "textInputEditText_country_set_status");
                Editable statusText = statusInput.getText();
                String status = statusText != null ? statusText.toString() : null;
                if (status == null || status.length() == 0) {
                    status = null;
                }
                CheckBox notificationCheckBox = (CheckBox) this.owner.listener.activity.findView(R.id.checkBox_country_set_is_notification_enabled);
                Intrinsics.checkExpressionValueIsNotNull(notificationCheckBox, "checkBox_country_set_is_notification_enabled");
                boolean isChecked = notificationCheckBox.isChecked();
                // expectedStartDate comes from the activity field, not from the start date text
                // above, and is passed unchanged whatever value it holds, null included.
                Date expectedStartDate = this.owner.listener.activity.expectedStartDate;
                // These final copies let the launch lambda capture the normalized values; every
                // field is read now, on the click, not when the coroutine runs.
                final String finalStartDate = startDate, finalAdditionalInformation = additionalInformation, finalStatus = status;
                if (viewModel != null) {
                    // EmptyCoroutineContext adds nothing, so the coroutine uses the view model
                    // scope's own dispatcher and is cancelled if that view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveCountryCoroutine(viewModel, country, finalStartDate, finalAdditionalInformation, finalStatus, isChecked, expectedStartDate).invoke(continuation));
                } else {
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("country");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(dialogInterface, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
