/*
 * Tests the filter screen. It holds a pager with a tag list page and a language list page, a chip
 * group showing the current picks, and a done button that returns a Filter in the argFilter extra.
 * openWithTags seeds tag documents before the activity exists. laidOut returns a RecyclerView
 * after layout so its rows can be read and clicked. Each tag chip carries its tag's document_id as
 * its view tag, and selectedTags is keyed by that id.
 */
package com.quavalia.sports.app.footballmap.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.quavalia.sports.app.footballmap.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import app.AppTest;
import app.TestStore;
import app.firestore.live.SnapshotState;
import app.tag.list.ui.TagListFragment;
import app.data.Filter;
import ui.language.list.LanguageListFragment;

public class FilterGetActivityTest extends AppTest {

    /**
     * The position counts laid-out child views rather than adapter positions, so it only reaches
     * rows that are currently attached.
     */
    static String row(RecyclerView tags, int position) {
        return ((TextView) tags.getChildAt(position).findViewById(R.id.textView_tag_list_name)).getText().toString();
    }

    /**
     * Names and ids are zero-padded so that text order matches i. For example, i = 7 gives
     * document t07 named Tag 07 with document_id d7.
     */
    FilterGetActivity openWithTags(int count) {
        for (int i = 0; i < count; i++) {
            Map<String, String> names = Collections.singletonMap("en", String.format("Tag %02d", i));
            put("tags", String.format("t%02d", i), "document_id", "d" + i, "names", names);
        }
        // The activity is built after seeding, so its first query sees every tag.
        return Robolectric.buildActivity(FilterGetActivity.class).setup().get();
    }

    @Test
    public void moreTagsListsAllOfThemAndTheSearchFiltersTheirNames() {
        FilterGetActivity filter = openWithTags(30);
        RecyclerView tags = laidOut(filter, R.id.recyclerView_tag_list);
        // Only the first 24 of the 30 tags are listed before more are requested.
        assertEquals(24, tags.getChildCount());
        assertEquals("Tag 00", row(tags, 0));

        // More tags loads the remaining 6, and the button hides once nothing is left to load.
        filter.findViewById(R.id.materialButton_tag_list_more_tags).performClick();
        tags = laidOut(filter, R.id.recyclerView_tag_list);
        assertEquals(30, tags.getChildCount());
        assertEquals(View.GONE, filter.findViewById(R.id.materialButton_tag_list_more_tags).getVisibility());

        Toolbar toolbar = filter.findViewById(R.id.toolbar);
        // The search item has to be expanded before its SearchView can take a query.
        toolbar.getMenu().performIdentifierAction(R.id.menu_tag_list_search, 0);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_tag_list_search).getActionView();
        // Matching ignores case and looks for the query inside the name, so tag 2 matches Tag 20
        // to Tag 29 and nothing else, which is 10 rows. Passing false filters while typing,
        // without submitting.
        search.setQuery("tag 2", false);
        tags = laidOut(filter, R.id.recyclerView_tag_list);
        assertEquals(10, tags.getChildCount());
        assertEquals("Tag 20", row(tags, 0));
        search.setQuery("Chile", false);
        tags = laidOut(filter, R.id.recyclerView_tag_list);
        // With nothing matching, the adapter is empty and the empty-filter text is shown.
        assertEquals(0, tags.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.textView_tag_list_empty_filter).getVisibility());
    }

    @Test
    public void chipsHoldUpToTenTagsAndOneLanguage() {
        FilterGetActivity filter = openWithTags(11);
        RecyclerView tags = laidOut(filter, R.id.recyclerView_tag_list);
        ChipGroup chips = filter.findViewById(R.id.chipGroup_filter_get);
        // A second tap on the same tag adds no second chip.
        tags.getChildAt(0).performClick();
        tags.getChildAt(0).performClick();
        assertEquals(1, chips.getChildCount());
        // Taps on rows 1 to 10 add d1 to d9, reaching 10 tag chips. The tap on d10 is refused with
        // a toast and never enters selectedTags.
        for (int i = 1; i < 11; i++) {
            tags.getChildAt(i).performClick();
        }
        assertEquals(10, chips.getChildCount());
        assertEquals("You can select up to 10 tags", ShadowToast.getTextOfLatestToast());
        assertNull(filter.selectedTags.get("d10"));

        ((ViewPager2) filter.findViewById(R.id.viewPager_filter_get)).setCurrentItem(1, false);
        RecyclerView languages = laidOut(filter, R.id.recyclerView_language_list);
        // The list is laid out again before the second tap. Row 3 is French, and after both taps
        // only one language chip exists: 10 tags plus 1 language makes 11. The language chip sits
        // first in the group.
        languages.getChildAt(1).performClick();
        languages = laidOut(filter, R.id.recyclerView_language_list);
        languages.getChildAt(3).performClick();
        assertEquals(11, chips.getChildCount());
        assertEquals("French", ((Chip) chips.getChildAt(0)).getText().toString());
        // The languages page stays in the pager after a tap.
        assertTrue(filter.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof LanguageListFragment));

        // Closing a chip drops its tag.
        Chip first = (Chip) chips.findViewWithTag("d0");
        // Closing the d0 chip removes that tag from the selection, leaving 9 tags for the result.
        first.performCloseIconClick();
        filter.findViewById(R.id.materialButton_filter_get_done).performClick();
        // Done returns the Filter and also stores the language under language in the footballmap
        // preferences.
        TestStore.idle();
        Filter result = shadowOf(filter).getResultIntent().getParcelableExtra("argFilter");
        assertEquals(9, result.tags.size());
        assertEquals("fr", result.language);
        assertEquals("fr", filter.getSharedPreferences("footballmap", Context.MODE_PRIVATE).getString("language", null));
    }

    @Test
    public void theLanguagesPageStillPicksAfterTheScreenIsRecreated() {
        // The language page is laid out before recreate, so its fragment exists and is restored. A
        // tap in the restored fragment must still reach the new activity's chip group.
        ActivityController<FilterGetActivity> controller = Robolectric.buildActivity(FilterGetActivity.class).setup();
        ((ViewPager2) controller.get().findViewById(R.id.viewPager_filter_get)).setCurrentItem(1, false);
        laidOut(controller.get(), R.id.recyclerView_language_list);
        FilterGetActivity filter = controller.recreate().get();
        laidOut(filter, R.id.recyclerView_language_list).getChildAt(3).performClick();
        ChipGroup chips = filter.findViewById(R.id.chipGroup_filter_get);
        assertEquals("French", ((Chip) chips.getChildAt(0)).getText().toString());
    }

    @Test
    public void aFailedTagQueryEndsTheProgressAndSaysWhy() {
        // No tags are seeded. The list states are set by hand on the fragment's view model instead
        // of coming from a query.
        FilterGetActivity filter = openWithTags(0);
        laidOut(filter, R.id.recyclerView_tag_list);
        TagListFragment tags = (TagListFragment) filter.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TagListFragment).findFirst().get();
        // Initial is set first so that the error follows a started query. The error must then hide
        // the progress bar and show the exception's message in a toast.
        TagListFragment.viewModelOf(tags).pager.setValue(SnapshotState.Initial.INSTANCE);
        TagListFragment.viewModelOf(tags).pager.setValue(
                new SnapshotState.FirebaseError(new FirebaseFirestoreException("Permission denied")));
        assertEquals(View.GONE, filter.findViewById(R.id.progressBar_tag_list).getVisibility());
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }
}
