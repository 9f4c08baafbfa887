/*
 * Turns each pager snapshot state into changes on the tag list fragment's views. States that track
 * loading toggle the progress bar, the more-tags button and the options menu. A QuerySnapshot
 * state is not drawn here: it starts a FetchTagsCoroutine in the view model's scope, which maps
 * the documents and posts the result to the view model's state. Error and FirebaseError both end
 * in showError, which stops the loading and shows a toast.
 */
package app.tag.list.ui;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.quavalia.sports.app.footballmap.R;
import ui.tag.list.viewmodel.FetchTagsCoroutine;
import ui.tag.list.viewmodel.TagListViewModel;
import app.firestore.live.SnapshotState;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.QuerySnapshot;


/**
 * Shows or hides the progress bar, the more-tags button and the options menu according to the
 * pager's snapshot state, and a toast when the query fails. Anything posted that is not a SnapshotState fails the cast.
 */
public final class TagListStateObserver<T> implements Observer<T> {
    /**
     * The fragment whose cached views and view model every state change acts on.
     */
    public final TagListFragment fragment;

    public TagListStateObserver(TagListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        SnapshotState state = (SnapshotState) obj;
        if (state instanceof SnapshotState.Initial) {
            ProgressBar progressBar = (ProgressBar) fragment.findCachedViewById(R.id.progressBar_tag_list);
            progressBar.setVisibility(View.VISIBLE);

            MaterialButton moreTagsButton = (MaterialButton) fragment.findCachedViewById(R.id.materialButton_tag_list_more_tags);
            moreTagsButton.setVisibility(View.GONE);

            // The options menu stays hidden while the first page loads and comes back only on
            // Reloading; Loaded leaves it as it was.
            fragment.setHasOptionsMenu(false);
        } else if (state instanceof SnapshotState.Loaded) {
            ProgressBar progressBar = (ProgressBar) fragment.findCachedViewById(R.id.progressBar_tag_list);
            progressBar.setVisibility(View.GONE);

            MaterialButton moreTagsButton = (MaterialButton) fragment.findCachedViewById(R.id.materialButton_tag_list_more_tags);
            moreTagsButton.setVisibility(View.VISIBLE);
        } else if (state instanceof SnapshotState.QuerySnapshot) {
            // The progress bar is left alone here, since hiding it is the job of the Loaded state.
            QuerySnapshot querySnapshot = ((SnapshotState.QuerySnapshot) state).value;
            TagListViewModel viewModel = TagListFragment.viewModelOf(fragment);
            // Map the snapshot to tags in the view model's scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTagsCoroutine(viewModel, querySnapshot, null));
        } else if (state instanceof SnapshotState.Reset) {
            MaterialButton moreTagsButton = (MaterialButton) fragment.findCachedViewById(R.id.materialButton_tag_list_more_tags);
            moreTagsButton.setVisibility(View.GONE);
        } else if (state instanceof SnapshotState.Reloading) {
            MaterialButton moreTagsButton = (MaterialButton) fragment.findCachedViewById(R.id.materialButton_tag_list_more_tags);
            moreTagsButton.setVisibility(View.GONE);

            // Reloading shows the options menu again after Initial hid it.
            fragment.setHasOptionsMenu(true);
        } else if (state instanceof SnapshotState.Error) {
            // Error carries its failure in exception and FirebaseError in error, and both go
            // through the same path.
            showError(((SnapshotState.Error) state).exception);
        } else if (state instanceof SnapshotState.FirebaseError) {
            showError(((SnapshotState.FirebaseError) state).error);
        }
    }

    /** A failed query ends the loading and says why, or the generic error when it can't. */
    private void showError(Exception exception) {
        // Only the progress bar is hidden; the more-tags button keeps whatever visibility the
        // previous state gave it.
        fragment.findCachedViewById(R.id.progressBar_tag_list).setVisibility(View.GONE);
        // getLocalizedMessage can return null, for example for an exception built without a
        // message, so a null exception and a null message both fall back to R.string.error.
        String message = exception != null ? exception.getLocalizedMessage() : null;
        // requireContext throws if the fragment is no longer attached when the error arrives.
        Toast.makeText(fragment.requireContext(), message != null ? message : fragment.getString(R.string.error), Toast.LENGTH_SHORT).show();
    }
}
