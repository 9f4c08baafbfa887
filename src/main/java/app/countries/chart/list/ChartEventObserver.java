/*
 * Stateless observer for SnapshotState values, shared through one INSTANCE; it casts each emitted
 * value and, for every state kind it tests, calls nothing.
 */
package app.countries.chart.list;

import app.firestore.live.SnapshotState;

import androidx.lifecycle.Observer;

public final class ChartEventObserver<T> implements Observer<T> {
    /**
     * One shared instance is enough because the observer holds no fields of its own.
     */
    public static final ChartEventObserver INSTANCE = new ChartEventObserver<>();

    @Override
    public void onChanged(Object o) {
        SnapshotState eventState = (SnapshotState) o;
        // None of the states triggers any action.
        if (!(eventState instanceof SnapshotState.Initial) && !(eventState instanceof SnapshotState.Loaded)
                && !(eventState instanceof SnapshotState.Error)) {
            boolean firebaseError = eventState instanceof SnapshotState.FirebaseError;
        }
    }
}
