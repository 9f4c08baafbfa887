/*
 * Observer of the snapshot LiveData that hands each delivered query snapshot to a new
 * FetchCountriesCoroutine, launched in MainViewModel's scope, so every update re-maps and
 * re-publishes the country list.
 */
package app.ui.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.quavalia.sports.app.footballmap.ui.MainActivity;
import com.google.firebase.firestore.QuerySnapshot;

import app.firestore.live.SnapshotState;


public final class QuerySnapshotObserver<T> implements Observer {
    public final MainActivity activity;

    public QuerySnapshotObserver(@NonNull MainActivity activity) {
        this.activity = activity;
    }

    // Reloads the country list whenever a new query snapshot arrives
    @Override
    public void onChanged(Object value) {
        // Values must be SnapshotState; anything else throws ClassCastException.
        SnapshotState snapshotState = (SnapshotState) value;
        // Other SnapshotState kinds start no fetch and leave the last result in place.
        if (snapshotState instanceof SnapshotState.QuerySnapshot) {
            MainViewModel mainViewModel = this.activity.viewModelLazy.getValue();
            QuerySnapshot querySnapshot = ((SnapshotState.QuerySnapshot) snapshotState).value;
            // Each snapshot starts its own run; a later run overwrites the earlier result.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCountriesCoroutine(mainViewModel, querySnapshot, null));
        }
    }
}
