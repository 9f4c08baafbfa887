package app.country.list;

import android.widget.ProgressBar;

import app.base.main.client.mobile.ViewIds;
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
        // Visibility 0 is View.VISIBLE. While the first snapshot loads, the status chips and the
        // options menu are turned off so no filter can be picked yet.
        if (state instanceof SnapshotState.Initial) {
            ProgressBar progressBar = (ProgressBar)this.fragment._$_findCachedViewById(ViewIds.progressBar_country_list);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar_country_list");
            progressBar.setVisibility(0);
            CountryListFragment listFragment = this.fragment;
            boolean enabled = false;
            listFragment.setStatusChipsEnabled(enabled);
            this.fragment.setHasOptionsMenu(enabled);
        } else if (state instanceof SnapshotState.Loaded) {
            ProgressBar progressBar = (ProgressBar)this.fragment._$_findCachedViewById(ViewIds.progressBar_country_list);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar_country_list");
            progressBar.setVisibility(8);
            CountryListFragment listFragment = this.fragment;
            boolean enabled = true;
            listFragment.setStatusChipsEnabled(enabled);
            this.fragment.setHasOptionsMenu(enabled);
        } else if (state instanceof SnapshotState.Error) {
        } else if (state instanceof SnapshotState.FirebaseError) {
        }

    }
}
