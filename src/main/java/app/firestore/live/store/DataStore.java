/*
 * Holds the observable results of reading a Country from Firestore: the value, a loading flag and
 * the last error. SnapshotStoreListener fills these in.
 */
package app.firestore.live.store;

import androidx.lifecycle.LiveData;

import app.data.Country;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.internal.Intrinsics;

public final class DataStore {
    /**
     * liveData is this same instance, typed as LiveData for readers. SnapshotStoreListener writes
     * through the MutableLiveData fields.
     */
    public final MutableLiveData<Country> data = new MutableLiveData<>();
    public final LiveData<Country> liveData;
    /**
     * SnapshotStoreListener sets this to false at the end of its event handling, including after
     * errors.
     */
    public final MutableLiveData<Boolean> loading;
    /**
     * Receives either the Firestore listener error or an exception thrown while converting the
     * snapshot.
     */
    public final MutableLiveData<Exception> error;
    public final FirebaseFirestore store;

    public DataStore(FirebaseFirestore store) {
        this.loading = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
        if (store == null) {
            Intrinsics.checkNotNullParameter(store, "store");
            throw null;
        } else {
            this.store = store;
            this.liveData = this.data;
        }
    }
}
