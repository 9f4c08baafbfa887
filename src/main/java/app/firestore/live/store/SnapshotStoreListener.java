package app.firestore.live.store;

import app.data.Country;

import d.e.d.n.g_2;
import d.e.d.n.h_2;
import d.e.d.n.m;

import e.v.t;

/**
 * Turns a document snapshot into a Country for store.data, or an error for store.error.
 */
public final class SnapshotStoreListener<T> implements h_2 {
    public final DataStore store;

    @Override
    public void a(Object value, m error) {
        g_2 snapshot = (g_2) value;

        try {
            if (error == null) {
                DataStore target = this.store;
                Country country;
                if (snapshot != null) {
                    // A throw from t.h0 is caught below and reported through store.error, the same
                    // way as a listener error.
                    country = t.h0(snapshot);
                } else {
                    // With no error and no snapshot, null is passed to data.
                    country = null;
                }

                target.data.h(country);
            } else {
                this.store.error.h(error);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            this.store.error.h(exception);
        } finally {
            // Runs on every path, including after an exception, so loading always ends as false.
            this.store.loading.h(false);
        }

    }

    public SnapshotStoreListener(DataStore store) {
        this.store = store;
    }
}
