/*
 * Checks the map tab: each test writes countries with coordinates, starts the app, switches to the
 * map, and reads the markers from the children of the map fragment's view. Taps on markers, on the
 * map, on the chips and through the fragment's country click decide which country row shows, and
 * new writes must reach the markers whether or not the tab was left.
 */
package app.country.maps.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavalia.sports.app.footballmap.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.AppTest;
import app.StartAppTest;
import app.TestStore;
import app.data.Country;

/** The map tab of the main screen. */
public class CountryMapTabTest extends AppTest {

    /**
     * Latitude and longitude are boxed so that a country can be written without coordinates;
     * German is the only translated name.
     */
    private void country(String id, String name, String german, String status, Double latitude, Double longitude) {
        Map<String, String> names = new HashMap<>();
        names.put("de", german);
        put("countries", id, "name", name, "names_translated", names, "official_status", status,
                "additional_information", name, "latitude", latitude, "longitude", longitude);
    }

    /** Brazil playing, Germany cancelled, Japan none; Ghana on the meridian and Peru without coordinates. */
    private Activity startOnMap() {
        // There are five countries, but only three markers are expected: Ghana, at longitude 0.0,
        // and Peru, without coordinates, get none.
        country("1", "Brazil", "Brasilien", "Playing", -14.2, -51.9);
        country("2", "Germany", "Deutschland", "Cancelled", 51.1, 10.4);
        country("3", "Ghana", "Ghana", "None", 7.9, 0.0);
        country("4", "Peru", "Peru", "Playing", null, null);
        country("5", "Japan", "Japan", "None", 36.2, 138.2);
        Activity activity = StartAppTest.start();
        showTab(activity, R.id.menu_main_bottom_navigation_map);
        return activity;
    }

    private static void showTab(Activity activity, int item) {
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView_main);
        tabs.setSelectedItemId(item);
        TestStore.idle();
    }

    /** The map's view: one dot per marker, the marker as its tag. */
    private static ViewGroup map(Activity activity) {
        // The tab fragment is found by its tag and the map by its container id among the tab's
        // child fragments; if either is missing, this throws NullPointerException.
        Fragment tab = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("countryMapsListFragment");
        return (ViewGroup) tab.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView_country_maps_list).getView();
    }

    /**
     * Keyed by title, so two markers with the same title leave one entry; titles follow the
     * locale, "Brasilien" under "de" and "Brazil" otherwise.
     */
    private static Map<String, Marker> markers(Activity activity) {
        Map<String, Marker> markers = new HashMap<>();
        // map(activity) is looked up again on every use, so each read sees the current view.
        for (int i = 0; i < map(activity).getChildCount(); i++) {
            Marker marker = (Marker) map(activity).getChildAt(i).getTag();
            markers.put(marker.getTitle(), marker);
        }
        return markers;
    }

    private static void tapMarker(Activity activity, String title) {
        for (int i = 0; i < map(activity).getChildCount(); i++) {
            // Matches on the dot's content description: every match is clicked, and with no match
            // nothing is clicked.
            if (title.equals(map(activity).getChildAt(i).getContentDescription())) {
                map(activity).getChildAt(i).performClick();
            }
        }
        TestStore.idle();
    }

    private static void click(View view) {
        view.performClick();
        TestStore.idle();
    }

    /** The selected country's name, or null while its row is hidden. */
    private static String shownRow(Activity activity) {
        View row = activity.findViewById(R.id.include_country_maps_list_item_country);
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give null.
        return row.getVisibility() == View.VISIBLE
                ? ((TextView) row.findViewById(R.id.textView_item_list_country_name)).getText().toString() : null;
    }

    private static Set<String> titles(String... titles) {
        return new HashSet<>(Arrays.asList(titles));
    }

    /** What the marker's icon was drawn from (legacy graphics record it). */
    private static String icon(Marker marker) throws Exception {
        // Reads the marker's private icon descriptor and then its bitmap by reflection; the shadow
        // bitmap's description ends with the drawable it came from.
        Field icon = Marker.class.getDeclaredField("icon");
        icon.setAccessible(true);
        Field bitmap = BitmapDescriptor.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        return shadowOf((Bitmap) bitmap.get(icon.get(marker))).getDescription();
    }

    @Test
    @Config(qualifiers = "de")
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void markersShowTheCountriesAndATapShowsItsRow() throws Exception {
        Activity activity = startOnMap();

        Map<String, Marker> markers = markers(activity);
        // Ghana and Peru are missing, which leaves Brazil, Germany and Japan.
        assertEquals(3, markers.size());
        // A delta of 0 means the positions must equal the stored coordinates exactly.
        assertEquals(-14.2, markers.get("Brasilien").getPosition().latitude, 0);
        assertEquals(-51.9, markers.get("Brasilien").getPosition().longitude, 0);
        assertEquals(51.1, markers.get("Deutschland").getPosition().latitude, 0);
        assertEquals(138.2, markers.get("Japan").getPosition().longitude, 0);
        // Icons follow the status: playing gives ic_playing, cancelled gives ic_cancelled, and
        // none gives ic_paused.
        assertTrue(icon(markers.get("Brasilien")).endsWith("drawable/ic_playing"));
        assertTrue(icon(markers.get("Deutschland")).endsWith("drawable/ic_cancelled"));
        assertTrue(icon(markers.get("Japan")).endsWith("drawable/ic_paused"));

        tapMarker(activity, "Deutschland");
        assertEquals("Deutschland", shownRow(activity));
        // A tap on another marker replaces the shown row instead of hiding it.
        tapMarker(activity, "Brasilien");
        assertEquals("Brasilien", shownRow(activity));
        // The same marker again hides the row, as does a tap on the map.
        tapMarker(activity, "Brasilien");
        assertEquals(null, shownRow(activity));
        tapMarker(activity, "Japan");
        // Japan is selected first so that the map tap has a row to hide.
        click(map(activity));
        assertEquals(null, shownRow(activity));
    }

    @Test
    public void statusChipsFilterTheMarkers() {
        Activity activity = startOnMap();
        tapMarker(activity, "Brazil");
        assertEquals("Brazil", shownRow(activity));
        CountryMapsFragment tab = (CountryMapsFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("countryMapsListFragment");
        // Brazil as the tab's view model holds it after the tap, so that onCountryClick later
        // receives that same object.
        Country brazil = tab.getCountryMapsViewModel().selectedCountry;

        click(activity.findViewById(R.id.chip_country_maps_list_status_playing));
        // The playing chip leaves only Brazil, since Peru has no marker, and it clears the shown
        // row.
        assertEquals(titles("Brazil"), markers(activity).keySet());
        assertEquals(null, shownRow(activity));
        // The tab's own country click raises the row's sheet and selects that country.
        tab.onCountryClick(brazil);
        TestStore.idle();
        assertEquals("Brazil", shownRow(activity));
        // "none" replaces "playing"; Ghana is none but has no marker, so only Japan remains.
        click(activity.findViewById(R.id.chip_country_maps_list_status_none));
        assertEquals(titles("Japan"), markers(activity).keySet());

        // A new snapshot is filtered as the last one was.
        country("6", "Mali", "Mali", "None", 17.6, -4.0);
        country("7", "Chile", "Chile", "Playing", -35.6, -71.5);
        TestStore.idle();
        // Mali passes the none chip; Chile is playing and stays hidden.
        assertEquals(titles("Japan", "Mali"), markers(activity).keySet());

        // No chip checked shows every marker; back on the tab after another, the markers follow the store.
        click(activity.findViewById(R.id.chip_country_maps_list_status_none));
        // Five markers: Brazil, Germany, Japan, Mali and Chile.
        assertEquals(5, markers(activity).size());
        showTab(activity, R.id.menu_main_bottom_navigation_home);
        country("8", "Laos", "Laos", "Cancelled", 19.8, 102.5);
        TestStore.idle();
        showTab(activity, R.id.menu_main_bottom_navigation_map);
        // Laos, written while the home tab showed, makes six.
        assertEquals(6, markers(activity).size());
    }
}
