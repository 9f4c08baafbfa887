/*
 * Drives the loading UI from the pager's SnapshotState and hands query results to the view model.
 * Initial and Reset show the progress bar and hide the menu, Loaded and Reloading hide the bar and
 * restore the menu, and a QuerySnapshot state launches FetchNewsContinuation with that snapshot.
 * Other states are ignored.
 */
package app.news.list.ui;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.quavalia.sports.app.footballmap.R;
import app.firestore.live.SnapshotState;
import app.news.list.viewmodel.FetchNewsContinuation;
import app.news.list.viewmodel.NewsListViewModel;

import com.google.firebase.firestore.QuerySnapshot;


import kotlin.jvm.internal.Intrinsics;

public final class NewsLoadingObserver<T> implements Observer {

    public final NewsListFragment fragment;

    public NewsLoadingObserver(NewsListFragment newsListFragment) {
        super();
        this.fragment = newsListFragment;
    }

    public final void onChanged(Object obj) {
        SnapshotState snapshotState = (SnapshotState) obj;
        if ((snapshotState instanceof SnapshotState.Initial) || (snapshotState instanceof SnapshotState.Reset)) {
            ProgressBar progressBar = (ProgressBar) this.fragment.findCachedView(R.id.progressBar_news_list);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar_news_list");
            // The options menu, and with it the language filter, stays hidden until Loaded or
            // Reloading arrives.
            progressBar.setVisibility(View.VISIBLE);
            this.fragment.setHasOptionsMenu(false);
        } else if ((snapshotState instanceof SnapshotState.Loaded) || (snapshotState instanceof SnapshotState.Reloading)) {
            ProgressBar progressBar = (ProgressBar) this.fragment.findCachedView(R.id.progressBar_news_list);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar_news_list");
            progressBar.setVisibility(View.GONE);
            this.fragment.setHasOptionsMenu(true);
        } else if (snapshotState instanceof SnapshotState.QuerySnapshot) {
            // Reached through the fragment, so this is the same view model instance the fragment's
            // lazy holder resolved.
            NewsListViewModel viewModel = NewsListFragment.viewModelOf(this.fragment);
            QuerySnapshot querySnapshot = ((SnapshotState.QuerySnapshot) snapshotState).value;
            if (viewModel == null) {
                throw null;
            }
            // A state carrying a null snapshot is rejected, naming "querySnapshot", instead of
            // starting the conversion.
            if (querySnapshot != null) {
                // Runs in viewModelScope, so the conversion can outlive this observer and the
                // view, and it is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchNewsContinuation(viewModel, querySnapshot, null));
                return;
            }
            Intrinsics.checkNotNullParameter(querySnapshot, "querySnapshot");
            throw null;
        }
    }
}
