/*
 * Shows a list of news in a RecyclerView backed by NewsListAdapter, driven by a NewsListViewModel
 * resolved lazily through ViewModelProvider. onViewCreated sets up the adapter and registers two
 * observers on the view lifecycle. NewsLoadingObserver follows the pager's snapshot states,
 * toggling the progress bar and options menu and starting news conversion, while NewsListObserver
 * feeds the adapter. The options menu opens a language picker, and the chosen language narrows the
 * view model's default query before it goes to the pager. The host context must implement
 * NewsItemListener, because onAttach casts it.
 */
package app.news.list.ui;

import kotlin.LazyKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.news.list.adapter.NewsItemListener;
import app.news.list.adapter.NewsListAdapter;
import app.news.list.viewmodel.NewsListViewModel;
import app.tag.model.meta.Language;

import com.quavalia.sports.app.footballmap.R;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.Query;


import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import ui.language.list.LanguageListFragment;
import ui.language.list.LanguageSelectionListener;

import java.util.HashMap;

public final class NewsListFragment extends Fragment implements LanguageSelectionListener {

    /**
     * Resolved on the first getValue, then reused for the fragment's lifetime.
     */
    public final Lazy<NewsListViewModel> viewModel = LazyKt.lazy(new ViewModelProvider(this, null, null));
    /**
     * Maps view ids to found views; onDestroyView clears it so views from a destroyed hierarchy
     * are not returned.
     */
    public HashMap viewCache;
    public NewsListAdapter adapter;
    public NewsItemListener listener;

    /**
     * Returns the cached view for the id, or finds it in the current root view and caches it. With
     * no root view it returns null without caching; an id that finds nothing caches null, so the
     * next call for that id searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        if (cachedView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            cachedView = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), cachedView);
        }
        return cachedView;
    }

    public final NewsListViewModel getViewModel() {
        return (NewsListViewModel) this.viewModel.getValue();
    }

    public void onAttach(Context context) {
        if (context != null) {
            super.onAttach(context);
            // Throws ClassCastException at attach time if the host does not implement
            // NewsItemListener.
            this.listener = (NewsItemListener) context;
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        throw null;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Enables options menu callbacks; NewsLoadingObserver later switches this off and on as
        // loading starts and ends.
        setHasOptionsMenu(true);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (menu == null) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            throw null;
        } else if (menuInflater != null) {
            super.onCreateOptionsMenu(menu, menuInflater);
            menuInflater.inflate(R.menu.menu_news_list, menu);
        } else {
            Intrinsics.checkNotNullParameter(menuInflater, "inflater");
            throw null;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_news_list, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            Intrinsics.checkNotNullParameter(menuItem, "item");
            throw null;
        } else if (menuItem.getItemId() == R.id.menu_news_list_language_filter) {
            // Shows the language picker as a child dialog with this fragment as its
            // LanguageSelectionListener, so the choice arrives in onLanguageSelected. The item
            // still falls through to the superclass, whose result is returned.
            new LanguageListFragment(this).show(getChildFragmentManager(), "languageListFragment");
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onViewCreated(View view, Bundle bundle) {

        if (view != null) {
            super.onViewCreated(view, bundle);
            // A new adapter is made for each view, because the RecyclerView is recreated with the
            // view.
            this.adapter = new NewsListAdapter();
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView_news_list);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView_news_list");
            NewsListAdapter newsListAdapter = this.adapter;
            if (newsListAdapter != null) {
                recyclerView.setAdapter(newsListAdapter);
                MaterialButton materialButton = (MaterialButton) findCachedView(R.id.materialButton_news_list_add_news);
                Intrinsics.checkExpressionValueIsNotNull(materialButton, "materialButton_news_list_add_news");
                // The add button is hidden, although a click listener is still set on it.
                materialButton.setVisibility(View.GONE);
                ((MaterialButton) findCachedView(R.id.materialButton_news_list_add_news)).setOnClickListener(new AddNewsClickListener(this));
                // Both observers are tied to the view lifecycle, so they stop with the view and
                // are added again when it is recreated.
                getViewModel().newsPager.observe(getViewLifecycleOwner(), new NewsLoadingObserver(this));
                getViewModel().news.observe(getViewLifecycleOwner(), new NewsListObserver(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        throw null;
    }

    /**
     * Gives NewsLoadingObserver access to the view model.
     */
    public static final NewsListViewModel viewModelOf(NewsListFragment newsListFragment) {
        return newsListFragment.getViewModel();
    }

    /**
     * Filters defaultQuery on the "language" field by the chosen language's code and hands the
     * result to the pager. The filter always starts from defaultQuery, not from the pager's
     * current query, so a new choice replaces the previous language rather than adding a second
     * condition.
     */
    public void onLanguageSelected(Language language) {
        NewsListViewModel newsListViewModel = getViewModel();
        String code = language.code();
        Query defaultQuery = newsListViewModel.defaultQuery;
        if (defaultQuery == null) {
            throw null;
        }
        Query query = defaultQuery.whereEqualTo("language", code);
        Intrinsics.checkExpressionValueIsNotNull(query, "defaultQuery.whereEqualT\u2026UAGE, languageFieldValue)");
        newsListViewModel.newsPager.setQuery(query);
    }
}
