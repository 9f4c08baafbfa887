package ui.language.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.language.list.viewmodel.ExecuteLanguagesCoroutine;
import app.language.list.viewmodel.LanguageListViewModel;
import app.language.list.viewmodel.SaveLanguageCoroutine;
import app.tag.model.meta.Language;

import com.quavalia.sports.app.footballmap.R;

import d.e.b.b.f.a.fh;

import e.b.k.u;

import java.util.HashMap;

import kotlin.Lazy;

import ui.language.list.adapter.LanguageSelectionCallback;

/**
 * Shows the language list and passes the picked language on to the listener given at construction.
 */
public final class LanguageListFragment extends d.e.b.c.s.c_2 implements LanguageSelectionCallback {
    // Views looked up by id, cleared when the view is destroyed
    public HashMap<Integer, View> viewCache;
    public final LanguageSelectionListener listener;
    public final Lazy viewModel;

    @Override
    public void onLanguageSelected(Language languageType) {
        LanguageListViewModel viewModel = getViewModel();
        i.l.b.z(u.O(viewModel), null, null, new SaveLanguageCoroutine(viewModel, languageType, null), 3, null);
        e();
        listener.onLanguageSelected(languageType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_language_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is created lazily by LanguagesObserver, so it may still be null here. Clearing
        // it keeps views of a destroyed view from being reused by the next one.
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LanguageListViewModel viewModel = getViewModel();
        // Loading starts before the observers attach. The list appears only once languages reports
        // LanguageListLoaded.
        i.l.b.z(u.O(viewModel), null, null, new ExecuteLanguagesCoroutine(viewModel, null), 3, null);
        // Tied to the view lifecycle, so observers stop with the view and a recreated view
        // registers new ones.
        getViewModel().languages.observe(getViewLifecycleOwner(), new LanguagesObserver(this));
        getViewModel().events.observe(getViewLifecycleOwner(), EventObserver.INSTANCE);
    }

    public LanguageListFragment(LanguageSelectionListener listener) {
        this.listener = listener;
        viewModel = fh.t0(new ViewModelInitializer(this, null, null));
    }

    /**
     * Reads the same Lazy each time, so all callers share one view model.
     */
    public final LanguageListViewModel getViewModel() {
        return (LanguageListViewModel) viewModel.getValue();
    }
}
