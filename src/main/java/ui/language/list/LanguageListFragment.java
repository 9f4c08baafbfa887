package ui.language.list;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.LazyKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.language.list.viewmodel.ExecuteLanguagesCoroutineKt;
import app.language.list.viewmodel.LanguageListViewModel;
import app.language.list.viewmodel.SaveLanguageCoroutine;
import app.tag.model.meta.Language;

import com.quavalia.sports.app.footballmap.R;



import java.util.HashMap;

import kotlin.Lazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ui.language.list.adapter.LanguageSelectionCallback;

/**
 * Shows the language list and passes the picked language on to the listener given at construction,
 * or to its host when the system recreated it.
 */
public final class LanguageListFragment extends BottomSheetDialogFragment implements LanguageSelectionCallback {
    // Views looked up by id, cleared when the view is destroyed
    public HashMap<Integer, View> viewCache;
    public final LanguageSelectionListener listener;
    public final Lazy viewModel;

    @Override
    public void onLanguageSelected(Language languageType) {
        LanguageListViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveLanguageCoroutine(viewModel, languageType, null));
        dismiss();
        // A fragment the system recreated has no listener of its own: its host, the sheet's
        // fragment or the pager's activity, is the one that gave it.
        LanguageSelectionListener listener = this.listener != null ? this.listener
                : (LanguageSelectionListener) (getParentFragment() != null ? getParentFragment() : requireActivity());
        listener.onLanguageSelected(languageType);
    }

    /**
     * DialogFragment.onCreate decides again whether to show as a dialog; a page of the filter
     * screen's pager, set not to, stays a page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean showsDialog = getShowsDialog();
        super.onCreate(savedInstanceState);
        setShowsDialog(showsDialog);
    }

    /**
     * Closes the sheet. A page of the filter screen has no sheet to close and stays in its pager.
     */
    @Override
    public void dismiss() {
        if (getShowsDialog()) {
            super.dismiss();
        }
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
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ExecuteLanguagesCoroutineKt.execute(viewModel, continuation));
        // Tied to the view lifecycle, so observers stop with the view and a recreated view
        // registers new ones.
        getViewModel().languages.observe(getViewLifecycleOwner(), new LanguagesObserver(this));
        getViewModel().events.observe(getViewLifecycleOwner(), EventObserver.INSTANCE);
    }

    /** The system's way back after a rotation or a restore; the listener is then the host. */
    public LanguageListFragment() {
        this(null);
    }

    public LanguageListFragment(LanguageSelectionListener listener) {
        this.listener = listener;
        viewModel = LazyKt.lazy(new ViewModelInitializer(this, null, null));
    }

    /**
     * Reads the same Lazy each time, so all callers share one view model.
     */
    public final LanguageListViewModel getViewModel() {
        return (LanguageListViewModel) viewModel.getValue();
    }
}
