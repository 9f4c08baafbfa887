/*
 * Tests the country edit form as it is reached from the detail screen. open() builds the detail
 * from the stored document, clicks its hidden set button, and starts the form from the intent the
 * detail recorded, so the form receives the same extras it gets in the app. The tests set fields
 * directly and save through a confirmation dialog. They then read the document back, both as a raw
 * map and as a Country. Failures are injected by setting the view model's LiveData, so the store
 * itself never has to fail.
 */
package com.quavalia.sports.app.footballmap.ui.country.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.AppTest;
import app.TestStore;
import app.country.viewmodel.CountriesResult;
import app.data.Country;
import app.tag.model.meta.CountryOfficialStatusType;
import app.util.ExtensionsKt;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class CountrySetActivityTest extends AppTest {

    private CountrySetActivity activity;

    /**
     * Every test uses document 76. The idle lets the get finish, because getResult throws on an
     * unfinished Task.
     */
    private DocumentSnapshot read() {
        Task<DocumentSnapshot> task = store.collection("countries").document("76").get();
        TestStore.idle();
        return task.getResult();
    }

    /** Opens the screen through the detail's (hidden) set button, with the stored country. */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountryGetActivity.class)
                .putExtra("argCountryData", ExtensionsKt.toCountry(read()));
        // Only the detail screen's own document load is idled here. The set button is clicked
        // while hidden, because performClick ignores visibility.
        CountryGetActivity detail = Robolectric.buildActivity(CountryGetActivity.class, intent).setup().get();
        TestStore.idle();
        detail.findViewById(R.id.materialButton_country_get_set).performClick();
        // getNextStartedActivity returns the intent the detail tried to start and consumes it, so
        // the form sees the real extras.
        activity = Robolectric.buildActivity(CountrySetActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TestStore.idle();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Clicking save alone writes nothing. The write starts only when the dialog's positive button
     * is clicked, and idle lets it finish before the test reads the document.
     */
    private void saveAndConfirm() {
        view(R.id.materialButton_country_set_save).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Save", shadowOf(confirm).getTitle());
        assertEquals("Are you sure?", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestStore.idle();
    }

    /**
     * clear() zeroes the time fields and milliseconds, so the result is midnight UTC and compares
     * equal with the stored Date. For example, utc(2020, Calendar.JUNE, 1) is
     * 2020-06-01T00:00:00Z. The month is zero-based, as in Calendar.
     */
    private static Date utc(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    @Test
    public void editedFieldsAndAPickedDateAreSavedAfterConfirming() {
        Date stored = utc(2020, Calendar.JUNE, 1);
        // The free-text expected_start_date and the Date value date_to_expected_start are separate
        // fields, and the form shows each in its own view.
        put("countries", "76", "id", 76L, "name", "Brazil", "image_path", "http://img/br.png",
                "continent", "Americas", "league_news", "Serie A", "official_status", "Cancelled",
                "expected_start_date", "June", "date_to_expected_start", stored,
                "additional_information", "Stopped", "is_notification_enabled", true);
        open();
        assertEquals("76", view(R.id.textView_country_set_id).getText().toString());
        assertEquals("Brazil", view(R.id.textView_country_set_name).getText().toString());
        assertEquals("June", view(R.id.textInputEditText_country_set_expected_start_date).getText().toString());
        // The expected text uses the same formatAsDate helper as the screen, so the assertion
        // holds whatever the device's date format is.
        assertEquals(ExtensionsKt.formatAsDate(stored, activity),
                view(R.id.materialButton_country_set_expected_start_date_as_date).getText().toString());
        assertEquals("Stopped", view(R.id.textInputEditText_country_set_additional_information).getText().toString());
        assertEquals("Cancelled", view(R.id.textInputEditText_country_set_status).getText().toString());
        CheckBox notifications = activity.findViewById(R.id.checkBox_country_set_is_notification_enabled);
        assertTrue(notifications.isChecked());

        view(R.id.textInputEditText_country_set_expected_start_date).setText("Mid August");
        view(R.id.textInputEditText_country_set_additional_information).setText("Behind closed doors");
        view(R.id.textInputEditText_country_set_status).setText("Playing");
        notifications.setChecked(false);
        // The picker is a DialogFragment tagged appDatePicker, and the test looks it up only after
        // idling.
        view(R.id.materialButton_country_set_expected_start_date_as_date).performClick();
        TestStore.idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("appDatePicker")).getDialog();
        // Month values are zero-based here too. The positive button hands the picked day back to
        // the form.
        picker.updateDate(2020, Calendar.AUGUST, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestStore.idle();
        // The pick has to be saved as midnight UTC of that day to equal this Date, both in the raw
        // map and in the parsed Country.
        Date picked = utc(2020, Calendar.AUGUST, 15);
        assertEquals(ExtensionsKt.formatAsDate(picked, activity),
                view(R.id.materialButton_country_set_expected_start_date_as_date).getText().toString());

        saveAndConfirm();
        Map<String, Object> document = read().getData();
        assertEquals("Mid August", document.get("expected_start_date"));
        assertEquals("Behind closed doors", document.get("additional_information"));
        assertEquals("Playing", document.get("official_status"));
        assertEquals(false, document.get("is_notification_enabled"));
        assertEquals(picked, document.get("date_to_expected_start"));
        Country saved = ExtensionsKt.toCountry(read());
        // The saved status text Playing parses back to PLAYING.
        assertEquals(CountryOfficialStatusType.PLAYING, saved.countryOfficialStatusType);
        assertEquals("Mid August", saved.expectedStartDateEnglish);
        assertEquals(picked, saved.dateToExpectedStart);
        assertFalse(saved.isNotificationEnabled);
        // What the form does not show is kept.
        assertEquals("Brazil", saved.nameEnglish);
        assertEquals("http://img/br.png", saved.imagePath);
        assertEquals("Serie A", saved.leagueNews);
        // A confirmed, successful save finishes the form.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankFieldsAreSavedAsNoValueAndAnUnpickedDateStaysAsItWas() {
        // No date_to_expected_start is stored, so the date button falls back to its select_date
        // label.
        put("countries", "76", "id", 76L, "name", "Brazil", "official_status", "None",
                "expected_start_date", "Soon", "additional_information", "Talks");
        open();
        assertEquals(activity.getString(R.string.select_date),
                view(R.id.materialButton_country_set_expected_start_date_as_date).getText().toString());

        // Blank texts go through the same confirmed save path.
        view(R.id.textInputEditText_country_set_expected_start_date).setText("");
        view(R.id.textInputEditText_country_set_status).setText("");
        saveAndConfirm();
        Country saved = ExtensionsKt.toCountry(read());
        // An empty text field is saved as no value, so toCountry yields null rather than an empty
        // string.
        assertNull(saved.expectedStartDateEnglish);
        // An empty status parses to UNKNOWN rather than to any named status.
        assertEquals(CountryOfficialStatusType.UNKNOWN, saved.countryOfficialStatusType);
        // Because no date was picked, the absent date stays absent.
        assertNull(saved.dateToExpectedStart);
        // A field the user did not touch keeps its stored value.
        assertEquals("Talks", saved.additionalInformationEnglish);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSaveShowsItsMessageAndStaysOpen() {
        put("countries", "76", "id", 76L, "name", "Brazil", "official_status", "None");
        open();
        // Setting a Failure directly on the view model's LiveData makes the form react as it does
        // to a failed write. The toast shows the exception's message.
        CountrySetActivity.viewModelOf(activity).mutableCountries
                .setValue(new CountriesResult.Failure(new Exception("Permission denied")));
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        CountrySetActivity.viewModelOf(activity).mutableCountries
                .setValue(new CountriesResult.Failure(new Exception()));
        // An exception without a message falls back to the error string resource.
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // No failure finishes the form, so the user can retry.
        assertFalse(activity.isFinishing());
    }
}
