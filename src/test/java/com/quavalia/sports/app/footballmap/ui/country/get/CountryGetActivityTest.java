/*
 * Drives the country detail screen under Robolectric against the test store and checks what it
 * shows and how it reacts to changes. Each test first writes a country document with put. It then
 * starts the activity either from an intent carrying the country read back from that document, or
 * from the intent a notification's pending intent wraps. The screen reads and follows the document
 * asynchronously, so TestStore.idle() must run after each store change before asserting. A later
 * put to the same id updates the open screen in place.
 */
package com.quavalia.sports.app.footballmap.ui.country.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.AppTest;
import app.TestStore;
import app.data.NotificationData;
import app.notification.model.NotificationTarget;
import app.tag.model.meta.NotificationType;
import app.util.ExtensionsKt;

import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.quavalia.sports.app.footballmap.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class CountryGetActivityTest extends AppTest {

    private CountryGetActivity activity;

    /**
     * Casts to TextView, so it only works for text views, and it fails with a NullPointerException
     * if the id is not in the current layout.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown, so both INVISIBLE and GONE read as hidden.
     */
    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the default color of the card's background ColorStateList, which is the value the
     * status colors are compared against.
     */
    private int cardColor(int id) {
        return ((MaterialCardView) activity.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    /** Opened from the list: the country as the list has it, then its document as it changes. */
    @Test
    public void aCountryFromTheListShowsEveryDetailAndFollowsItsDocument() {
        // Every optional field is filled so that each detail line and the league news card have
        // something to show.
        put("countries", "76", "id", 76L, "name", "Brazil", "image_path", "http://img/br.png",
                "official_status", "Cancelled", "expected_start_date", "June 2020",
                "additional_information", "Season stopped", "league_news", "Serie A");
        // The country is read back through the store so the intent carries the same Country that
        // toCountry builds from a real snapshot.
        Task<DocumentSnapshot> read = store.collection("countries").document("76").get();
        // The get must complete before getResult, because getResult on an unfinished Task throws
        // IllegalStateException.
        TestStore.idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountryGetActivity.class)
                .putExtra("argCountryData", ExtensionsKt.toCountry(read.getResult()));
        // setup() runs create, start, resume and visible, so the screen is fully shown before the
        // second idle lets its document listener deliver.
        activity = Robolectric.buildActivity(CountryGetActivity.class, intent).setup().get();
        TestStore.idle();

        assertEquals("Brazil", text(R.id.textView_country_get_name));
        assertEquals("Cancelled", text(R.id.textView_country_get_official_status));
        // The status card takes its color from the status, so Cancelled gives the cancelled color
        // resource.
        assertEquals(ContextCompat.getColor(activity, R.color.cancelled),
                cardColor(R.id.materialCardView_country_get_official_status));
        assertTrue(shown(R.id.textView_country_get_expected_start_date));
        // The stored date text is shown with a fixed prefix rather than on its own.
        assertEquals("Expected start: June 2020", text(R.id.textView_country_get_expected_start_date));
        assertTrue(shown(R.id.textView_country_get_additional_information));
        assertEquals("Season stopped", text(R.id.textView_country_get_additional_information));
        assertTrue(shown(R.id.materialCardView_country_get_league_news));
        assertEquals("Info: Serie A", text(R.id.textView_country_get_league_news));
        // The league news card uses the alpha20 variant of the same status color as the status
        // card.
        assertEquals(ContextCompat.getColor(activity, R.color.cancelled_alpha20),
                cardColor(R.id.materialCardView_country_get_league_news));
        // The set button stays hidden on a detail opened from the list.
        assertFalse(shown(R.id.materialButton_country_get_set));

        // The league starts again: no date, no extra texts; the open screen follows.
        put("countries", "76", "id", 76L, "name", "Brazil", "official_status", "Playing");
        // This put replaces the document with only id, name and status. The optional fields become
        // absent rather than blank, and the screen changes without being reopened.
        TestStore.idle();
        assertEquals("Playing", text(R.id.textView_country_get_official_status));
        assertEquals(ContextCompat.getColor(activity, R.color.playing),
                cardColor(R.id.materialCardView_country_get_official_status));
        // Compare with the notification test below: the missing date hides this line here because
        // the status is Playing.
        assertFalse(shown(R.id.textView_country_get_expected_start_date));
        assertFalse(shown(R.id.textView_country_get_additional_information));
        // When league news is gone, both its text and its card are hidden.
        assertFalse(shown(R.id.textView_country_get_league_news));
        assertFalse(shown(R.id.materialCardView_country_get_league_news));

        // android.R.id.home is the toolbar's up arrow, and clicking it finishes this screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /** Opened from a COUNTRY_UPDATE notification: its title at once, then the document. */
    @Test
    public void aCountryUpdateNotificationShowsItsTitleThenTheDocument() {
        // The stored status text None is what the screen later shows as Paused.
        put("countries", "250", "id", 250L, "name", "France", "official_status", "None");
        NotificationData data = new NotificationData(NotificationType.COUNTRY_UPDATE, "250", "countries",
                "http://img/fr.png", "Ligue 1 is back", "de", "es", "fr", "pt");
        // The title given to NotificationData is what the screen shows before the document has
        // been read.
        PendingIntent pending = NotificationTarget.COUNTRY_UPDATE
                .createPendingIntent(RuntimeEnvironment.getApplication(), data);
        // getSavedIntent returns the intent inside the PendingIntent, so the activity starts as a
        // tap on the notification would start it. Only create and start run here, so the document
        // is not loaded yet.
        ActivityController<CountryGetActivity> controller = Robolectric.buildActivity(
                CountryGetActivity.class, shadowOf(pending).getSavedIntent()).create().start();
        activity = controller.get();
        assertEquals("Ligue 1 is back", text(R.id.textView_country_get_name));

        // Resuming and idling lets the screen load the document, and the stored name then replaces
        // the notification title.
        controller.resume().visible();
        TestStore.idle();
        assertEquals("France", text(R.id.textView_country_get_name));
        assertEquals("Paused", text(R.id.textView_country_get_official_status));
        // Not playing and no date given: the date line shows, with the unknown text.
        assertTrue(shown(R.id.textView_country_get_expected_start_date));
        // android.R.string.unknownName fills the date line when the status is not Playing and no
        // date is stored.
        assertEquals("Expected start: " + activity.getString(android.R.string.unknownName),
                text(R.id.textView_country_get_expected_start_date));
        assertFalse(shown(R.id.textView_country_get_additional_information));
        assertFalse(shown(R.id.materialCardView_country_get_league_news));
    }
}
