/*
 * Tests the news add form and its round trip through the filter screen. tag() seeds tag documents.
 * The form opens the filter for a result, and the test builds the filter from the recorded intent,
 * makes picks there, and hands the filter's result back with receiveResult, because activities
 * built separately are not linked. Saving runs from the toolbar's execute item. The document it
 * writes holds the typed fields, the picked tag ids, full copies of the tag documents and the
 * chosen language, which also becomes the news list's language.
 */
package com.quavalia.sports.app.footballmap.ui.news.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.MainActivity;
import com.quavalia.sports.app.footballmap.ui.filter.FilterGetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.AppTest;
import app.StartAppTest;
import app.TestStore;

public class NewsAddActivityTest extends AppTest {

    /**
     * The Portuguese name is the English one plus " (pt)", so the test can see which name was
     * copied into the news. For example, tag("t1", "Brazil") stores document_id country-t1, names
     * Brazil and Brazil (pt), and an image url built from t1.
     */
    void tag(String id, String english) {
        Map<String, String> names = new LinkedHashMap<>();
        names.put("en", english);
        names.put("pt", english + " (pt)");
        put("tags", id, "document_id", "country-" + id, "document_collection", "countries", "names", names,
                "image_url", "https://img.example/" + id + ".png");
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the filter from the form, as its button does. */
    static ShadowActivity.IntentForResult openFilter(NewsAddActivity add) {
        // The click records a start-for-result. getNextStartedActivityForResult returns it with
        // its request code and consumes it, so each call sees only the newest request.
        add.findViewById(R.id.materialButton_news_add_filter).performClick();
        return shadowOf(add).getNextStartedActivityForResult();
    }

    @Test
    public void aNewsWithPickedTagsAndLanguageIsSavedAndListed() {
        tag("t1", "Brazil");
        tag("t2", "Chile");
        // The app is started whole and switched to the to-you tab, because that tab's list holds
        // the add button.
        Activity main = StartAppTest.start();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView_main))
                .setSelectedItemId(R.id.menu_main_bottom_navigation_to_you);
        TestStore.idle();
        // The add button is hidden, but it is how the list reaches the form.
        main.findViewById(R.id.materialButton_news_list_add_news).performClick();
        NewsAddActivity add = Robolectric.buildActivity(NewsAddActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        ShadowActivity.IntentForResult request = openFilter(add);
        // The request code must be the one the form checks when the result arrives.
        assertEquals(4596, request.requestCode);
        FilterGetActivity filter = Robolectric.buildActivity(FilterGetActivity.class, request.intent).setup().get();
        RecyclerView tags = laidOut(filter, R.id.recyclerView_tag_list);
        // Tags are picked in the order t1, t2, which is the order the saved tags_ids keep.
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        ((ViewPager2) filter.findViewById(R.id.viewPager_filter_get)).setCurrentItem(1, false);
        // The first language row is the one the saved news later shows as pt.
        laidOut(filter, R.id.recyclerView_language_list).getChildAt(0).performClick();
        filter.findViewById(R.id.materialButton_filter_get_done).performClick();
        TestStore.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The original request intent is passed back so the form matches the result to its request
        // code.
        shadowOf(add).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        type(add, R.id.textInputEditText_news_add_source_name, "BBC");
        type(add, R.id.textInputEditText_news_add_author, "Ana");
        type(add, R.id.textInputEditText_news_add_title, "Cup returns");
        type(add, R.id.textInputEditText_news_add_description, "Games resume");
        type(add, R.id.textInputEditText_news_add_url, "https://news.example/cup");
        type(add, R.id.textInputEditText_news_add_url_to_image, "https://img.example/cup.png");
        // published_at is typed as text and saved unchanged.
        type(add, R.id.textInputEditText_news_add_published_at, "2020-06-01T10:00:00Z");
        type(add, R.id.textInputEditText_news_add_content, "Full text");
        shadowOf(add).clickMenuItem(R.id.menu_news_add_execute);
        TestStore.idle();

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<DocumentSnapshot> saved = store.collection("news").get().getResult().getDocuments();
        assertEquals(1, saved.size());
        Map<String, Object> news = saved.get(0).getData();
        assertEquals("Cup returns", news.get("title"));
        assertEquals("Ana", news.get("author"));
        assertEquals("BBC", news.get("source_name"));
        assertEquals("2020-06-01T10:00:00Z", news.get("published_at"));
        assertEquals("Full text", news.get("content"));
        assertEquals("pt", news.get("language"));
        // tags_ids holds the tag documents' ids (t1, t2), not their document_id fields. tags holds
        // copies of the tag maps, including every name and the image url.
        assertEquals(Arrays.asList("t1", "t2"), news.get("tags_ids"));
        Map<?, ?> firstTag = (Map<?, ?>) ((List<?>) news.get("tags")).get(0);
        assertEquals("country-t1", firstTag.get("document_id"));
        assertEquals("Brazil (pt)", ((Map<?, ?>) firstTag.get("names")).get("pt"));
        assertEquals("https://img.example/t1.png", firstTag.get("image_url"));

        // The filter's language became the news list's, where the new news shows.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) again.findViewById(R.id.bottomNavigationView_main))
                .setSelectedItemId(R.id.menu_main_bottom_navigation_to_you);
        // A fresh MainActivity picks up the language the filter stored, and its to-you list shows
        // the one saved news.
        RecyclerView list = laidOut(again, R.id.recyclerView_news_list);
        assertEquals(1, list.getChildCount());
        assertEquals("Cup returns", ((TextView) list.getChildAt(0)
                .findViewById(R.id.textView_item_list_news_name)).getText().toString());
    }

    @Test
    public void aCancelledFilterKeepsTheEarlierChoiceAndSavingLocksTheForm() {
        tag("t1", "Brazil");
        // Started with no intent extras, so the filter opened from it holds no earlier picks.
        NewsAddActivity add = Robolectric.buildActivity(NewsAddActivity.class).setup().get();
        ShadowActivity.IntentForResult request = openFilter(add);
        FilterGetActivity filter = Robolectric.buildActivity(FilterGetActivity.class, request.intent).setup().get();
        laidOut(filter, R.id.recyclerView_tag_list).getChildAt(0).performClick();
        filter.findViewById(R.id.materialButton_filter_get_done).performClick();
        TestStore.idle();
        shadowOf(add).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The tag label after the first, accepted pick is kept so the cancelled round can be
        // compared against it.
        String label = ((TextView) add.findViewById(R.id.textView_news_add_tags)).getText().toString();

        request = openFilter(add);
        filter = Robolectric.buildActivity(FilterGetActivity.class, request.intent).setup().get();
        laidOut(filter, R.id.recyclerView_tag_list);
        // Back finishes the filter with RESULT_CANCELED, and the form ignores that result and
        // keeps its earlier tags.
        filter.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
        shadowOf(add).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertEquals(label, ((TextView) add.findViewById(R.id.textView_news_add_tags)).getText().toString());

        // The inputs are locked while the save runs and unlocked after it.
        shadowOf(add).clickMenuItem(R.id.menu_news_add_execute);
        // No idle has run since the save started, so the inputs and the filter button are still
        // disabled. They are re-enabled once the store finishes.
        assertFalse(add.findViewById(R.id.textInputLayout_news_add_title).isEnabled());
        assertFalse(add.findViewById(R.id.materialButton_news_add_filter).isEnabled());
        TestStore.idle();
        assertTrue(add.findViewById(R.id.textInputLayout_news_add_title).isEnabled());
        Map<String, Object> news = store.collection("news").get().getResult().getDocuments().get(0).getData();
        // Only t1 from the first, accepted filter is saved. No language was ever picked, so none
        // is stored.
        assertEquals(Arrays.asList("t1"), news.get("tags_ids"));
        assertNull(news.get("language"));
    }
}
