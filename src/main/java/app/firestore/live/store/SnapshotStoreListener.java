/*
 * Feeds DataStore from a Firestore document listener. A snapshot is converted to Country and
 * published to data, and an error goes to error instead. loading is cleared in a finally block.
 */
package app.firestore.live.store;

import app.data.Country;

import app.util.ExtensionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class SnapshotStoreListener<T> implements EventListener<T> {
    public final DataStore store;

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        // The listener is typed by T, but value is cast to DocumentSnapshot, so it suits only a
        // document reference.
        DocumentSnapshot snapshot = (DocumentSnapshot) value;

        try {
            if (error == null) {
                DataStore target = this.store;
                Country country;
                if (snapshot != null) {
                    // A throw from toCountry is caught below and reported through store.error, the same
                    // way as a listener error.
                    country = ExtensionsKt.toCountry(snapshot);
                } else {
                    // A null snapshot without an error publishes a null Country, not an error.
                    country = null;
                }

                target.data.setValue(country);
            } else {
                this.store.error.setValue(error);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            this.store.error.setValue(exception);
        } finally {
            // Runs after the success, error and catch paths alike.
            this.store.loading.setValue(false);
        }

    }

    public SnapshotStoreListener(DataStore store) {
        this.store = store;
    }
}
