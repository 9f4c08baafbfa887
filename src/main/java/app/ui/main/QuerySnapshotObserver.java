package app.ui.main;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.quavalia.sports.app.footballmap.ui.MainActivity;
import app.firestore.live.QuerySnapshot;

import app.firestore.live.SnapshotState;

import e.b.k.u;

/**
 * Observer is raw, so onChanged casts, and a value that is not a SnapshotState throws
 * ClassCastException.
 */
public final class QuerySnapshotObserver<T> implements Observer {
    public final MainActivity activity;

    public QuerySnapshotObserver(@NonNull MainActivity activity) {
        this.activity = activity;
    }

    // Reloads the country list whenever a new query snapshot arrives
    @Override
    public void onChanged(Object obj) {
        SnapshotState snapshotState = (SnapshotState) obj;
        // Other snapshot states are ignored. Each snapshot starts a new FetchCountriesCoroutine,
        // and nothing here cancels earlier runs.
        if (snapshotState instanceof SnapshotState.QuerySnapshot) {
            MainViewModel mainViewModel = (MainViewModel) this.activity.viewModelLazy.getValue();
            QuerySnapshot querySnapshot = ((SnapshotState.QuerySnapshot) snapshotState).value;
            i.l.b.z(u.O(mainViewModel), null, null, new FetchCountriesCoroutine(mainViewModel, querySnapshot, null), 3, null);
        }
    }
}
