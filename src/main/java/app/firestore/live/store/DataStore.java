package app.firestore.live.store;

import androidx.lifecycle.LiveData;

import app.data.Country;

import d.e.d.n.l;

import e.q.q;

import i.o.c.h_2;

public final class DataStore {
    /**
     * liveData is this same instance, typed as LiveData for readers. SnapshotStoreListener writes
     * through the q fields.
     */
    public final q<Country> data = new q<>();
    public final LiveData<Country> liveData;
    public final q<Boolean> loading;
    public final q<Exception> error;
    public final l store;

    public DataStore(l store) {
        this.loading = new q<>();
        this.error = new q<>();
        if (store == null) {
            h_2.f("store");
            throw null;
        } else {
            this.store = store;
            this.liveData = this.data;
        }
    }
}
