/*
 * Turns a loaded language list into a new adapter on the fragment's recycler view, marking the
 * current language. The current code is the saved "language" preference when present, otherwise
 * the default language's code. The recycler view is found through the fragment's view cache, which
 * this observer creates on first use and the fragment clears when its view is destroyed. States of
 * any other kind are ignored.
 */
package ui.language.list;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.language.list.viewmodel.LanguageListState;
import app.language.list.viewmodel.LanguageListViewModel;
import app.tag.model.meta.Language;

import com.quavalia.sports.app.footballmap.R;

import java.util.HashMap;
import java.util.List;

import ui.language.list.adapter.LanguageListAdapter;

public final class LanguagesObserver implements Observer<LanguageListState> {
    public final LanguageListFragment fragment;

    @Override
    public void onChanged(LanguageListState state) {
        if (state instanceof LanguageListState.LanguageListLoaded) {
            LanguageListFragment fragment = this.fragment;
            List<Language> languages = ((LanguageListState.LanguageListLoaded) state).languages;
            LanguageListViewModel viewModel = fragment.getViewModel();
            View view = null;
            // The saved language wins over the default one
            String currentLanguage = Language.Companion.getDefault().getCode();
            String savedLanguage = viewModel.preferences.getString("language", null);
            if (savedLanguage != null) {
                currentLanguage = savedLanguage;
            }
            int recyclerViewId = R.id.recyclerView_language_list;
            if (fragment.viewCache == null) {
                fragment.viewCache = new HashMap<>();
            }
            // On a cache miss the view is searched in the fragment's root view and the result is
            // stored; without a root view nothing is stored and the view stays null.
            View cachedView = fragment.viewCache.get(recyclerViewId);
            if (cachedView == null) {
                View rootView = fragment.getView();
                if (rootView != null) {
                    view = rootView.findViewById(recyclerViewId);
                    fragment.viewCache.put(recyclerViewId, view);
                }
            } else {
                view = cachedView;
            }
            RecyclerView recyclerView = (RecyclerView) view;
            // A fresh adapter is built for each loaded state, with the fragment as the callback
            // that receives taps.
            recyclerView.setAdapter(new LanguageListAdapter(languages, currentLanguage, fragment));
        }
    }

    public LanguagesObserver(LanguageListFragment fragment) {
        this.fragment = fragment;
    }
}
