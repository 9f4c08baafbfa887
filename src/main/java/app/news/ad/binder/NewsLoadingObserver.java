package app.news.ad.binder;

import android.view.View;
import android.widget.ProgressBar;

import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;
import app.firestore.live.DocumentSnapshot;

import app.ViewIds;
import app.firestore.live.SnapshotState;
import app.news.delete.LoadNewsBlock;
import app.news.delete.NewsGetViewModel;

import e.b.k.u;

/**
 * Shows the progress bar while loading and hides it on Complete. A Success snapshot goes to the
 * view model for parsing.
 */
public final class NewsLoadingObserver<T> implements e.q.r {

    @java.lang.Override()
    public void a(java.lang.Object o) {
        SnapshotState state = (SnapshotState) o;
        View view;
        int visibility;
        if (state instanceof SnapshotState.Loading) {
            view = (ProgressBar) activity._$_findCachedViewById(ViewIds.progressBar_news_get);
            // 0 is View.VISIBLE.
            visibility = 0;
        } else {
            if (!(state instanceof SnapshotState.Complete)) {
                if (state instanceof SnapshotState.Success) {
                    // Parses the loaded snapshot in the view model's scope
                    NewsGetViewModel viewModel = NewsGetActivity.getViewModelOf(activity);
                    DocumentSnapshot snapshot = ((SnapshotState.Success) state).snapshot;
                    i.l.b.z(u.O(viewModel), null, null, new LoadNewsBlock(viewModel, snapshot, null), 3, null);
                    // Returns early, so a Success leaves the progress bar as it is. Only Complete
                    // hides it.
                    return;
                }
                // Empty and Failure also leave the progress bar unchanged.
                if (state instanceof SnapshotState.Empty) {
                    return;
                }
                boolean isFailure = state instanceof SnapshotState.Failure;
                return;
            }
            view = (ProgressBar) activity._$_findCachedViewById(ViewIds.progressBar_news_get);
            // 8 is View.GONE, so the bar also gives up its layout space.
            visibility = 8;
        }
        view.setVisibility(visibility);
    }

    @org.jetbrains.annotations.NotNull()
    public final com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity activity;

    public NewsLoadingObserver(@org.jetbrains.annotations.NotNull()
    NewsGetActivity activity) {
        super();
        this.activity = activity;
    }
}
