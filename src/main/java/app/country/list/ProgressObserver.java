/*
 * Drives the country list's loading UI from the snapshot state. Initial shows the progress bar and
 * locks the filters, while Loaded hides the bar and unlocks them. Other states and null change
 * nothing.
 */
package app.country.list;

import android.view.View;
import android.widget.ProgressBar;

import com.quavalia.sports.app.footballmap.R;
import app.firestore.live.SnapshotState;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressObserver<T> implements Observer<T> {
    public final CountryListFragment fragment;

    public ProgressObserver(CountryListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        SnapshotState state = (SnapshotState)t;
        // While the first snapshot loads, the status chips and the options menu are turned off so
        // no filter can be picked yet.
        if (state instanceof SnapshotState.Initial) {
            ProgressBar progressBar = (ProgressBar)this.fragment.findCachedViewById(R.id.progressBar_country_list);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar_country_list");
            progressBar.setVisibility(View.VISIBLE);
            boolean enabled = false;
            this.fragment.setStatusChipsEnabled(enabled);
            // setHasOptionsMenu(false) keeps the fragment's menu items out of the options menu, so
            // no menu action is available until loading ends.
            this.fragment.setHasOptionsMenu(enabled);
        } else if (state instanceof SnapshotState.Loaded) {
            ProgressBar progressBar = (ProgressBar)this.fragment.findCachedViewById(R.id.progressBar_country_list);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar_country_list");
            // GONE rather than INVISIBLE, so the bar frees its layout space once the list is
            // shown.
            progressBar.setVisibility(View.GONE);
            boolean enabled = true;
            // Unlocking only happens on Loaded, so a sequence of states that never reaches Loaded
            // keeps the filters locked.
            this.fragment.setStatusChipsEnabled(enabled);
            this.fragment.setHasOptionsMenu(enabled);
        } else if (state instanceof SnapshotState.Error) {
        } else if (state instanceof SnapshotState.FirebaseError) {
        }

    }
}
