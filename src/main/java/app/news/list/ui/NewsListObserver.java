/*
 * Keeps the adapter and the empty message in step with the NewsListState from the view model's
 * news LiveData. Loaded submits its values and hides the empty message; Idle submits an empty list
 * and shows it; any other state, or null, leaves the screen unchanged.
 */
package app.news.list.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quavalia.sports.app.footballmap.R;
import app.news.list.adapter.NewsListAdapter;
import app.news.list.viewmodel.NewsListState;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class NewsListObserver<T> implements Observer {
    public final NewsListFragment fragment;

    public NewsListObserver(NewsListFragment newsListFragment) {
        super();
        this.fragment = newsListFragment;
    }

    public final void onChanged(Object obj) {
        View view;
        int visibility;
        // Assumes the LiveData emits only NewsListState; any other non-null value throws
        // ClassCastException here.
        NewsListState newsListState = (NewsListState) obj;
        if (newsListState instanceof NewsListState.Loaded) {
            // onViewCreated sets the adapter before registering this observer, so the
            // uninitialized branch below is not expected to run while that order holds.
            NewsListAdapter newsListAdapter = this.fragment.adapter;
            if (newsListAdapter != null) {
                newsListAdapter.submitNews(((NewsListState.Loaded) newsListState).values);
                view = (TextView) this.fragment.findCachedView(R.id.textView_news_list_empty);
                Intrinsics.checkExpressionValueIsNotNull(view, "textView_news_list_empty");
                visibility = View.GONE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (newsListState instanceof NewsListState.Idle) {
            NewsListAdapter newsListAdapter = this.fragment.adapter;
            if (newsListAdapter != null) {
                // Idle clears the list and shows the empty message.
                newsListAdapter.submitNews(EmptyList.INSTANCE);
                view = (TextView) this.fragment.findCachedView(R.id.textView_news_list_empty);
                Intrinsics.checkExpressionValueIsNotNull(view, "textView_news_list_empty");
                visibility = View.VISIBLE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            return;
        }
        view.setVisibility(visibility);
    }
}
