/*
 * Holds the screen's DataState in a MutableLiveData and exposes the same object read-only as
 * state. As a result, values that the coroutine blocks write through mutableState reach observers
 * of state. The blocks run on viewModelScope and write with setValue.
 */
package app.country.get.observer;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import app.firestore.live.store.DataStore;
import app.firestore.live.store.DataState;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CountryGetViewModel extends ViewModel {

    public final LiveData<DataState> state;
    public final MutableLiveData<DataState> mutableState;
    public final DataStore collection;

    public CountryGetViewModel(DataStore countryGetCollection) {
        super();
        // A null store fails the constructor at once with a NullPointerException from the
        // parameter check, before any field is assigned.
        if (countryGetCollection == null) {
            Intrinsics.checkNotNullParameter(countryGetCollection, "countryGetCollection");
            throw null;
        } else {
            this.collection = countryGetCollection;
            mutableState = new MutableLiveData<>();
            state = mutableState;
        }
    }

    // Shows the name and image that the argument carries (LoadEssentialDataBlock)
    public final void loadEssentialData(Parcelable argument) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadEssentialDataBlock(this, argument, null));
    }
}
