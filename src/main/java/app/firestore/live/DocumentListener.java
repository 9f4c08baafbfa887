package app.firestore.live;

import d.e.d.n.g_2;
import d.e.d.n.h_2;
import d.e.d.n.m;

/**
 * Relays each document callback to liveData as two steps: Loaded always goes first, then the
 * outcome. An error wins over any snapshot, and a null snapshot with no error becomes an Error.
 */
public final class DocumentListener<T> implements h_2 {
    public final SnapshotLiveData liveData;

    @Override
    public void a(Object value, m error) {
        g_2 snapshot = (g_2) value;
        this.liveData.h(SnapshotState.Loaded.INSTANCE);
        SnapshotLiveData target = this.liveData;
        Object state;
        if (error == null) {
            if (snapshot != null) {
                state = new SnapshotState.DocumentSnapshot(snapshot);
            } else {
                state = new SnapshotState.Error(new Exception("Null snapshot"));
            }
        } else {
            state = new SnapshotState.FirebaseError(error);
        }

        target.h((SnapshotState) state);
    }

    public DocumentListener(SnapshotLiveData liveData) {
        this.liveData = liveData;
    }
}
