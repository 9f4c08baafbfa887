/*
 * Drives the news screen's progress bar from a Firestore SnapshotState and passes received
 * documents to the view model. Initial shows the bar and Loaded hides it. A DocumentSnapshot state
 * launches a LoadNewsBlock in the view model's coroutine scope without touching the bar. Error and
 * FirebaseError states return with the bar unchanged.
 */
package app.news.ad.binder;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.Observer;
import android.view.View;
import android.widget.ProgressBar;

import com.quavalia.sports.app.footballmap.ui.news.get.NewsGetActivity;
import com.google.firebase.firestore.DocumentSnapshot;

import com.quavalia.sports.app.footballmap.R;
import app.firestore.live.SnapshotState;
import app.news.delete.LoadNewsBlock;
import app.news.delete.NewsGetViewModel;


public final class NewsLoadingObserver<T> implements Observer<T> {

    @java.lang.Override()
    public void onChanged(java.lang.Object o) {
        // Each branch below either assigns both view and visibility or returns early, so the final
        // setVisibility runs only for Initial and Loaded.
        SnapshotState state = (SnapshotState) o;
        View view;
        int visibility;
        if (state instanceof SnapshotState.Initial) {
            view = (ProgressBar) activity.findCachedViewById(R.id.progressBar_news_get);
            visibility = View.VISIBLE;
        } else {
            if (!(state instanceof SnapshotState.Loaded)) {
                if (state instanceof SnapshotState.DocumentSnapshot) {
                    // Parses the loaded snapshot in the view model's scope
                    NewsGetViewModel viewModel = NewsGetActivity.getViewModelOf(activity);
                    DocumentSnapshot snapshot = ((SnapshotState.DocumentSnapshot) state).value;
                    // The launch does not wait for parsing to finish.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNewsBlock(viewModel, snapshot, null));
                    // Returning keeps the bar's visibility as the last Initial or Loaded state
                    // left it.
                    return;
                }
                if (state instanceof SnapshotState.Error) {
                    return;
                }
                boolean isFailure = state instanceof SnapshotState.FirebaseError;
                return;
            }
            view = (ProgressBar) activity.findCachedViewById(R.id.progressBar_news_get);
            // GONE rather than INVISIBLE, so the bar also gives up its layout space.
            visibility = View.GONE;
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
