package app.country.get.observer;

import androidx.lifecycle.LiveData;

import app.firestore.live.store.DataStore;
import app.firestore.live.store.DataState;

import e.q.q;
import e.q.y;

import i.o.c.h_2;

/**
 * state and mutableState are the same object. Only the LiveData-typed view is meant for readers.
 */
public final class CountryGetViewModel extends y {

    public final LiveData<DataState> state;
    public final q<DataState> mutableState;
    public final DataStore collection;

    public CountryGetViewModel(DataStore countryGetCollection) {
        super();
        // A null store is rejected at construction.
        if (countryGetCollection == null) {
            h_2.f("countryGetCollection");
            throw null;
        } else {
            this.collection = countryGetCollection;
            mutableState = new q<>();
            state = mutableState;
        }
    }
}
