/*
 * Checks the home tab's country list: each row's texts, colours and visibilities by status and
 * locale; the tap that opens a country's detail; filtering by search text and status chips; the
 * progress state before the first snapshot; and store changes reaching the list after another tab
 * was shown. Rows are read by adapter position after a forced layout.
 */
package app.country.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.MainActivity;
import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppTest;
import app.StartAppTest;
import app.TestStore;
import app.data.Country;
import app.firestore.live.SnapshotState;

/** The country list, the main screen's home tab. */
public class CountryListTabTest extends AppTest {

    /** Brazil playing, Germany cancelled and principal, France none; Spain lacks the information the feed needs. */
    private Activity startWithCountries() {
        // Brazil fills every optional field, so its row shows league news and translated
        // information.
        put("countries", "1", "name", "Brazil", "names_translated", translated("Brasilien"),
                "official_status", "Playing", "additional_information", "Serie A is back",
                "additional_information_translated", translated("Die Serie A ist zurück"),
                "expected_start_date", "June", "league_news", "Brasileirão", "image_path", "https://example.com/br.png");
        // Germany has no expected start date and no league news; it has is_principal set and comes
        // first in every asserted list.
        put("countries", "2", "name", "Germany", "names_translated", translated("Deutschland"),
                "official_status", "Cancelled", "additional_information", "Season over", "is_principal", true);
        // France's additional information is empty, so that text is hidden; under the German
        // locale its translated start date is used.
        put("countries", "3", "name", "France", "names_translated", translated("Frankreich"),
                "official_status", "None", "additional_information", "", "expected_start_date", "August",
                "expected_start_date_translated", translated("im August"));
        // Spain has no additional_information and never appears in any asserted list.
        put("countries", "4", "name", "Spain", "official_status", "Playing");
        return StartAppTest.start();
    }

    /**
     * Only a "de" entry; under the default locale the rows show the plain name field.
     */
    private static Map<String, String> translated(String german) {
        Map<String, String> texts = new HashMap<>();
        texts.put("de", german);
        return texts;
    }

    private static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView_country_list);
        // An exact 1080 by 4000 layout gives the list room to bind a holder for every row; a
        // position without one would make findViewHolderForAdapterPosition return null below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Rows by adapter position: a row on its way out may still be a child while it animates.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity)) {
            names.add(text(row, R.id.textView_item_list_country_name));
        }
        return names;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static SearchView search(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Runs the search item's action as a tap would, expanding it, before its SearchView is
        // returned.
        toolbar.getMenu().performIdentifierAction(R.id.menu_country_list_toolbar_search, 0);
        return (SearchView) toolbar.getMenu().findItem(R.id.menu_country_list_toolbar_search).getActionView();
    }

    private static void click(Activity activity, int id) {
        // Idling lets the click's queued work finish before the rows are read.
        activity.findViewById(id).performClick();
        TestStore.idle();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    @Config(qualifiers = "de")
    public void rowsShowTheCountriesAndATapOpensTheDetail() {
        Activity activity = startWithCountries();
        Context context = activity;

        List<View> rows = rows(activity);
        // Under the "de" qualifier each row shows the German entry of names_translated, in the
        // order Germany, Brazil, France.
        assertEquals(Arrays.asList("Deutschland", "Brasilien", "Frankreich"), names(activity));
        View germany = rows.get(0);
        View brazil = rows.get(1);
        View france = rows.get(2);

        assertEquals(context.getString(R.string.cancelled), text(germany, R.id.textView_item_list_country_official_status));
        MaterialCardView statusCard = germany.findViewById(R.id.materialCardView_item_list_country_official_status);
        assertEquals(ContextCompat.getColor(context, R.color.cancelled), statusCard.getCardBackgroundColor().getDefaultColor());
        // Germany has no start date, so the placeholder is filled with the platform's unknownName
        // string.
        assertEquals(context.getString(R.string.expected_start_date_placeholder, context.getString(android.R.string.unknownName)),
                text(germany, R.id.textView_item_list_country_expected_start_date));
        assertEquals(View.GONE, germany.findViewById(R.id.textView_item_list_country_league_news).getVisibility());

        assertEquals(context.getString(R.string.playing), text(brazil, R.id.textView_item_list_country_official_status));
        // Brazil is playing, so its expected start line is hidden even though "June" is stored.
        assertEquals(View.GONE, brazil.findViewById(R.id.textView_item_list_country_expected_start_date).getVisibility());
        assertEquals("Die Serie A ist zurück", text(brazil, R.id.textView_item_list_country_additional_information));
        assertEquals(context.getString(R.string.info_about, "Brasileirão"), text(brazil, R.id.textView_item_list_country_league_news));
        assertEquals(View.VISIBLE, brazil.findViewById(R.id.materialCardView_item_list_country_league_news).getVisibility());

        assertEquals(context.getString(R.string.none), text(france, R.id.textView_item_list_country_official_status));
        // France's start text comes from the translated map, "im August", not from the stored
        // "August".
        assertEquals(context.getString(R.string.expected_start_date_placeholder, "im August"),
                text(france, R.id.textView_item_list_country_expected_start_date));
        assertEquals(View.GONE, france.findViewById(R.id.textView_item_list_country_additional_information).getVisibility());

        // The tap must start the detail activity with the country as a Parcelable under
        // "argCountryData"; its English name stays "Brazil" under the German locale.
        brazil.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CountryGetActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Brazil", ((Country) detail.getParcelableExtra("argCountryData")).nameEnglish);
    }

    @Test
    public void searchAndStatusChipsFilterTheRows() {
        Activity activity = startWithCountries();
        SearchView search = search(activity);

        // Under the default locale the rows show the plain names; "bra" leaves only Brazil.
        search.setQuery("bra", false);
        assertEquals(Arrays.asList("Brazil"), names(activity));
        // Any translated name counts, whatever its case.
        search.setQuery("DEUTSCH", false);
        assertEquals(Arrays.asList("Germany"), names(activity));
        // With no match the list empties and the empty-list text shows.
        search.setQuery("zzz", false);
        assertTrue(names(activity).isEmpty());
        assertEquals(View.VISIBLE, visibility(activity, R.id.textView_country_list_empty));
        // A blank query counts as no query: all three rows come back and the empty-list text
        // hides.
        search.setQuery("  ", false);
        assertEquals(Arrays.asList("Germany", "Brazil", "France"), names(activity));
        assertEquals(View.GONE, visibility(activity, R.id.textView_country_list_empty));

        click(activity, R.id.chip_country_list_status_playing);
        assertEquals(Arrays.asList("Brazil"), names(activity));
        // Checking "none" after "playing" leaves only France, so the chips act as a single choice.
        click(activity, R.id.chip_country_list_status_none);
        assertEquals(Arrays.asList("France"), names(activity));
        // The search and the chip apply together.
        search.setQuery("an", false);
        click(activity, R.id.chip_country_list_status_cancelled);
        assertEquals(Arrays.asList("Germany"), names(activity));
        search.setQuery("", false);

        // A new snapshot is filtered as the last one was.
        put("countries", "5", "name", "Italy", "official_status", "Cancelled", "additional_information", "Later");
        TestStore.idle();
        // Italy is cancelled, so it passes the chip that is still checked; Brazil and France stay
        // out.
        assertEquals(Arrays.asList("Germany", "Italy"), names(activity));

        // Unchecking the chip shows every country again.
        click(activity, R.id.chip_country_list_status_cancelled);
        // Italy sits between Brazil and France, the order the list keeps.
        assertEquals(Arrays.asList("Germany", "Brazil", "Italy", "France"), names(activity));
    }

    @Test
    public void progressShowsAndChipsWaitUntilTheFirstSnapshot() {
        Activity activity = startWithCountries();
        // The state the list sees when it is shown before the store has answered.
        ((MainActivity) activity).viewModelLazy.getValue().snapshots.setValue(SnapshotState.Initial.INSTANCE);
        assertEquals(View.VISIBLE, visibility(activity, R.id.progressBar_country_list));
        assertFalse(activity.findViewById(R.id.chip_country_list_status_playing).isEnabled());

        put("countries", "5", "name", "Italy", "official_status", "Cancelled", "additional_information", "Later");
        // The write produces a new snapshot, which hides the progress bar and enables all three
        // chips.
        TestStore.idle();
        assertEquals(View.GONE, visibility(activity, R.id.progressBar_country_list));
        assertTrue(activity.findViewById(R.id.chip_country_list_status_none).isEnabled());
        assertTrue(activity.findViewById(R.id.chip_country_list_status_playing).isEnabled());
        assertTrue(activity.findViewById(R.id.chip_country_list_status_cancelled).isEnabled());
    }

    @Test
    public void theListFollowsTheStoreAfterAnotherTab() {
        Activity activity = startWithCountries();
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView_main);
        // Italy is written while the charts tab shows, so the list is off screen for that
        // snapshot.
        tabs.setSelectedItemId(R.id.menu_main_bottom_navigation_charts);
        TestStore.idle();
        put("countries", "5", "name", "Italy", "official_status", "Cancelled", "additional_information", "Later");
        TestStore.idle();

        tabs.setSelectedItemId(R.id.menu_main_bottom_navigation_home);
        TestStore.idle();
        // Back on the home tab, Italy is there; the next write arrives while the list is shown.
        assertEquals(Arrays.asList("Germany", "Brazil", "Italy", "France"), names(activity));
        put("countries", "6", "name", "Chile", "official_status", "Playing", "additional_information", "Back");
        TestStore.idle();
        // Chile falls between Italy and France in the asserted order.
        assertEquals(Arrays.asList("Germany", "Brazil", "Italy", "Chile", "France"), names(activity));
    }
}
