/*
 * On each click, turns the activity's current tag and language selection into a Filter and
 * launches a coroutine that saves it through the filter view model.
 */
package app.filter.ui;

import android.view.View;

import app.data.Filter;
import app.tag.model.meta.Language;

import com.quavalia.sports.app.footballmap.ui.filter.FilterGetActivity;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Locale;

public final class ApplyFilterClickListener implements View.OnClickListener {

    public final FilterGetActivity activity;

    public ApplyFilterClickListener(FilterGetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Iterable selectedTags = activity.selectedTags.values();
        // Copies the selected tag values into a new list, so later edits to the activity's map
        // don't change this filter.
        List tags = CollectionsKt.toList(selectedTags);
        String language;
        Language selectedLanguage = activity.language;
        String name;
        if (selectedLanguage != null && (name = selectedLanguage.name()) != null) {
            // Lowercasing uses a fixed Portuguese locale, not the device locale; with no language
            // chosen, the filter's language is null.
            Locale locale = new Locale("pt");
            language = name.toLowerCase(locale);
        } else {
            language = null;
        }
        Filter filter = new Filter(tags, language);
        FilterGetViewModel viewModel = (FilterGetViewModel) activity.viewModel.getValue();
        SavePreferencesCoroutine coroutine = new SavePreferencesCoroutine(viewModel, filter, null);
        // Launched in the view model's scope, the save is tied to the view model's lifetime; the
        // null completion marks this instance as the template that launch copies through create.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
    }

}
