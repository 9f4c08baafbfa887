/*
 * Observer for SnapshotState values, shared through a single INSTANCE; onChanged checks the state
 * type but takes no action in any case.
 */
package app.country.maps.view;

import app.firestore.live.SnapshotState;

import androidx.lifecycle.Observer;

public final class IgnoreResultObserver<T> implements Observer<T> {

    public static final IgnoreResultObserver INSTANCE = new IgnoreResultObserver<>();

    // Every state is accepted and nothing is done with it.
    @Override
    public void onChanged(Object value) {
        // A value that is not a SnapshotState fails here with ClassCastException, while null
        // passes the cast.
        SnapshotState it = (SnapshotState) value;
        if (!(it instanceof SnapshotState.Initial) &&
                !(it instanceof SnapshotState.Loaded) &&
                !(it instanceof SnapshotState.Error)) {
            if (it instanceof SnapshotState.FirebaseError) {
            }
        }

    }

}
