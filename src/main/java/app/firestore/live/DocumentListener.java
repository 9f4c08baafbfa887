/*
 * Turns each Firestore document-snapshot callback into two SnapshotState values on the
 * SnapshotLiveData it was built with: first Loaded, then the snapshot wrapped as DocumentSnapshot,
 * or an error state.
 */
package app.firestore.live;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class DocumentListener<T> implements EventListener {
    public final SnapshotLiveData liveData;

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        DocumentSnapshot snapshot = (DocumentSnapshot) value;
        this.liveData.setValue(SnapshotState.Loaded.INSTANCE);
        SnapshotLiveData target = this.liveData;
        Object state;
        // A non-null error wins over any snapshot, and a callback with neither becomes Error with
        // the message Null snapshot.
        if (error == null) {
            if (snapshot != null) {
                state = new SnapshotState.DocumentSnapshot(snapshot);
            } else {
                state = new SnapshotState.Error(new Exception("Null snapshot"));
            }
        } else {
            state = new SnapshotState.FirebaseError(error);
        }

        target.setValue((SnapshotState) state);
    }

    public DocumentListener(SnapshotLiveData liveData) {
        this.liveData = liveData;
    }
}
