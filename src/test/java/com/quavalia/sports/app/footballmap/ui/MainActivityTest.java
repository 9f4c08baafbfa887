/*
 * UI tests for MainActivity. They cover the home country list, the bottom tabs and their fragment
 * tags, what the news tab launches, the drawer's share and rate items, and the exit dialog on
 * back. open runs the full setup lifecycle and then TestStore.idle. country seeds a countries
 * document through the inherited put. rowNames and closed force layout and animation time so the
 * views reach a state that can be checked. Screens that were started are read from the shadow
 * activity's next started intent.
 */
package com.quavalia.sports.app.footballmap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity;
import com.quavalia.sports.app.footballmap.ui.news.add.NewsAddActivity;
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppTest;
import app.TestStore;
import app.countries.chart.list.CountryChartListFragment;
import app.country.list.CountryListFragment;
import app.country.maps.view.CountryMapsFragment;
import app.data.Country;
import app.data.News;
import app.news.list.ui.NewsListFragment;

/** The main screen: its tabs, drawer, exit question, the countries feed and the screens it opens. */
public class MainActivityTest extends AppTest {

    MainActivity open() {
        // setup runs create, start, resume and visible in turn; TestStore.idle follows so the
        // first store work has run before any view is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestStore.idle();
        return activity;
    }

    static List<String> rowNames(RecyclerView list) {
        // The exact height of 20000 leaves room to lay out every row, so getChildCount counts all
        // listed countries, not only those that fit on a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.textView_item_list_country_name))
                    .getText().toString());
        }
        return names;
    }

    /** Whether the drawer is closed once its closing slide has run. */
    static boolean closed(DrawerLayout drawer) {
        // Advancing the main looper by one second lets the closing slide run. computeScroll then
        // applies the drawer's settled position before isDrawerOpen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        TestStore.idle();
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    void country(String id, String name, String status, String information, boolean principal) {
        // The id field is stored as a Long parsed from the document id, so the two always match.
        put("countries", id, "id", Long.valueOf(id), "name", name, "official_status", status,
                "additional_information", information, "is_principal", principal);
    }

    @Test
    public void theHomeTabListsTheFeedPrincipalFirstAndATapOpensTheCountry() {
        country("1", "Austria", "Playing", "Back since May 15", false);
        country("2", "Brazil", "None", "A date is not set", true);
        country("3", "Chile", "Cancelled", "Called off in April", false);
        country("4", "Denmark", "Suspended", "Under review", true);
        country("5", "Egypt", "Playing", null, true);

        MainActivity activity = open();

        // Denmark (Suspended) and Egypt (no information) drop out. Brazil is the only principal
        // left and comes first. "Called off in April" sorts above "Back since May 15" in
        // descending order, so Chile comes before Austria.
        RecyclerView list = activity.findViewById(R.id.recyclerView_country_list);
        // Principal first, then by additional_information descending; another status and no
        // additional_information are left out.
        assertEquals(Arrays.asList("Brazil", "Chile", "Austria"), rowNames(list));

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CountryGetActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped row's Country reaches CountryGetActivity as a Parcelable under
        // "argCountryData".
        assertEquals("Brazil", ((Country) opened.getParcelableExtra("argCountryData")).nameEnglish);
    }

    private static Fragment shownTab(MainActivity activity) {
        // Returns the first visible fragment in the activity's manager, or null when none is
        // visible. The test relies on only the selected tab's fragment being visible.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsFragmentKeptUnderItsTag() {
        MainActivity activity = open();
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView_main);
        Fragment home = shownTab(activity);
        assertTrue(home instanceof CountryListFragment);

        int[] items = {R.id.menu_main_bottom_navigation_charts, R.id.menu_main_bottom_navigation_map,
                R.id.menu_main_bottom_navigation_to_you, R.id.menu_main_bottom_navigation_home};
        Class<?>[] shown = {CountryChartListFragment.class, CountryMapsFragment.class, NewsListFragment.class,
                CountryListFragment.class};
        // Each item's expected class and tag share its index across the three arrays, so items,
        // shown and tags must stay aligned.
        String[] tags = {"countryChartListFragment", "countryMapsListFragment", "newsListFragment",
                "countryListFragment"};
        for (int i = 0; i < items.length; i++) {
            tabs.setSelectedItemId(items[i]);
            TestStore.idle();
            Fragment fragment = shownTab(activity);
            assertEquals(shown[i], fragment.getClass());
            assertEquals(tags[i], fragment.getTag());
        }
        // Going back to home shows the same instance as at start, so that tab's fragment is reused
        // from the manager, not recreated.
        assertSame(home, shownTab(activity));
    }

    @Test
    public void theNewsTabOpensANewsAndItsAddButtonTheNewsForm() {
        put("news", "n1", "title", "Leagues return", "language", "en", "url", "https://news/1",
                "published_at", "2020-05-01T10:00:00Z");
        MainActivity activity = open();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView_main))
                .setSelectedItemId(R.id.menu_main_bottom_navigation_to_you);
        TestStore.idle();

        ((RecyclerView) activity.findViewById(R.id.recyclerView_news_list)).getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsGetActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("n1", ((News) opened.getParcelableExtra("argNews")).uid);

        activity.findViewById(R.id.materialButton_news_list_add_news).performClick();
        assertEquals(NewsAddActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDrawerSharesTheAppAndOpensItsListingThenCloses() {
        MainActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView menu = activity.findViewById(R.id.navigationView_main);

        // Passing false opens the drawer without animation, so it is open at once for the menu
        // action.
        drawer.openDrawer(GravityCompat.START, false);
        // performIdentifierAction runs the item's selection handling as a tap would, here for the
        // share item.
        menu.getMenu().performIdentifierAction(R.id.menu_main_drawer_navigation_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT, and that intent carries the
        // share_this_app_content text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_this_app_content), share.getStringExtra(Intent.EXTRA_TEXT));
        // Each drawer action also closes the drawer, checked through closed once the slide has
        // run.
        assertTrue(closed(drawer));

        drawer.openDrawer(GravityCompat.START, false);
        menu.getMenu().performIdentifierAction(R.id.menu_main_drawer_navigation_rate, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The view intent is restricted to the com.android.vending package, so only that app can
        // handle it.
        assertEquals("com.android.vending", rate.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sports.app.footballmap",
                rate.getDataString());
        assertTrue(closed(drawer));
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = open();

        activity.onBackPressed();
        // getLatestAlertDialog returns the most recently shown dialog, which is the exit question
        // raised by back.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_question), shadowOf(question).getMessage());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestStore.idle();
        // The negative button dismisses the question and keeps the activity running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestStore.idle();
        // The positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
