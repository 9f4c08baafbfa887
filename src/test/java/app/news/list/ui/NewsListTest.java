/*
 * UI tests for the news tab of MainActivity, with news documents seeded through the inherited put
 * helper. openNewsTab selects the tab and calls TestStore.idle before anything reads the views.
 * rows forces a layout so the RecyclerView creates its child rows. text reads a row field, or null
 * when that field is hidden. The tests cover which language's news is listed, its order and its
 * limit, the language sheet that changes the saved language, and the row tap that opens the detail
 * screen.
 */
package app.news.list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.MainActivity;
import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.DateFormat;
import java.util.GregorianCalendar;

import app.AppTest;
import app.StartAppTest;
import app.TestStore;
import app.data.News;
import app.news.list.adapter.NewsListAdapter;

public class NewsListTest extends AppTest {

    /** Starts the app and opens the news tab. */
    static Activity openNewsTab() {
        return openNewsTab(StartAppTest.start());
    }

    /**
     * TestStore.idle runs after the tab change, so callers read the list only after the store work
     * queued so far has run.
     */
    static Activity openNewsTab(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView_main))
                .setSelectedItemId(R.id.menu_main_bottom_navigation_to_you);
        TestStore.idle();
        return main;
    }

    /** The list's rows, laid out. */
    static RecyclerView rows(Activity main) {
        // Exact specs of 1080 by 4000 force a full measure and layout. Without them the
        // RecyclerView has no child views and getChildCount is 0.
        RecyclerView list = main.findViewById(R.id.recyclerView_news_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String text(View row, int id) {
        View view = row.findViewById(id);
        // Returning null for a view that is not VISIBLE lets a test check a hidden field, such as
        // a missing provider, with assertNull.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    @Test
    public void theTabListsTheChosenLanguageAndTheSheetSwitchesIt() {
        put("news", "en1", "title", "Older", "language", "en", "published_at", "2020-05-01T10:00:00Z",
                "source_name", "BBC");
        put("news", "en2", "title", "Newer", "language", "en", "published_at", "2020-05-03T10:00:00Z",
                "source_name", "CNN");
        put("news", "pt1", "title", "Notícia", "language", "pt", "published_at", "2020-05-02T10:00:00Z");
        Activity main = openNewsTab();

        RecyclerView list = rows(main);
        // With no saved language only the two en items are listed; the pt item is left out.
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        // Items are newest first by published_at: May 3 sorts before May 1, so "Newer" is row 0.
        assertEquals("Newer", text(first, R.id.textView_item_list_news_name));
        assertEquals("CNN", text(first, R.id.textView_item_list_news_provider_name));
        // Month index 4 is May. The date is shown in the default medium date format, not as the
        // stored ISO string.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new GregorianCalendar(2020, 4, 3).getTime()),
                text(first, R.id.textView_item_list_news_date_published));
        assertEquals("Older", text(list.getChildAt(1), R.id.textView_item_list_news_name));
        assertEquals(View.GONE, main.findViewById(R.id.textView_news_list_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar_news_list).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.materialButton_news_list_add_news).getVisibility());

        // The language sheet lists the five languages with the current one checked.
        shadowOf(main).clickMenuItem(R.id.menu_news_list_language_filter);
        TestStore.idle();
        Fragment newsList = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("newsListFragment");
        Fragment sheet = newsList.getChildFragmentManager().findFragmentByTag("languageListFragment");
        RecyclerView languages = sheet.getView().findViewById(R.id.recyclerView_language_list);
        // A measure spec of 0 is UNSPECIFIED. The layout at 1080 by 2000 then creates all five
        // language rows as children.
        languages.measure(0, 0);
        languages.layout(0, 0, 1080, 2000);
        assertEquals(5, languages.getChildCount());
        assertEquals("Portuguese", ((TextView) languages.getChildAt(0)
                .findViewById(R.id.textView_item_list_language_display_name)).getText().toString());
        assertFalse(((MaterialCardView) languages.getChildAt(0)).isChecked());
        // Row 1 is checked because it is the current language, the one whose items were listed
        // above.
        assertTrue(((MaterialCardView) languages.getChildAt(1)).isChecked());

        languages.getChildAt(0).performClick();
        TestStore.idle();
        // Tapping a language saves its code under "language" in the "footballmap" preferences and
        // dismisses the sheet.
        assertEquals("pt", main.getSharedPreferences("footballmap", Context.MODE_PRIVATE).getString("language", null));
        assertNull(newsList.getChildFragmentManager().findFragmentByTag("languageListFragment"));
        list = rows(main);
        assertEquals(1, list.getChildCount());
        assertEquals("Notícia", text(list.getChildAt(0), R.id.textView_item_list_news_name));
        // pt1 was stored without source_name, so the provider field is hidden and text returns
        // null.
        assertNull(text(list.getChildAt(0), R.id.textView_item_list_news_provider_name));

        // A row tap opens the detail with that News.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsGetActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped News as a Parcelable under "argNews".
        assertEquals("pt1", ((News) detail.getParcelableExtra("argNews")).uid);
    }

    @Test
    public void theListKeepsTheNewest50AndAnEmptyLanguageShowsTheEmptyText() {
        // Twenty-eight May items and twenty-eight June items give 56 en items, more than the list
        // keeps.
        for (int day = 1; day <= 28; day++) {
            put("news", "may" + day, "title", "May " + day, "language", "en",
                    "published_at", String.format("2020-05-%02dT10:00:00Z", day));
            put("news", "jun" + day, "title", "June " + day, "language", "en",
                    "published_at", String.format("2020-06-%02dT10:00:00Z", day));
        }
        Activity main = openNewsTab();
        RecyclerView list = rows(main);
        assertEquals(50, list.getAdapter().getItemCount());
        assertEquals("June 28", text(list.getChildAt(0), R.id.textView_item_list_news_name));
        // Newest first, the 50 kept are June 28 down to June 1 (28 items) and then May 28 down to
        // May 7 (22 items), so index 49 is May 7.
        assertEquals("May 7", ((NewsListAdapter) list.getAdapter()).newsItems.get(49).name);

        // The saved language wins over the device's; with no news in it the empty text shows.
        main.getSharedPreferences("footballmap", Context.MODE_PRIVATE).edit().putString("language", "de").commit();
        main = openNewsTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // None of the seeded items is in de, so the adapter is empty.
        assertEquals(0, rows(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textView_news_list_empty).getVisibility());
    }
}
