/*
 * Holds a Firestore reference to the "countries" collection and two observable streams, a load
 * result and a view state; each is exposed read-only as LiveData over the same mutable object that
 * producers write to.
 */
package app.country.viewmodel;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CountriesViewModel extends ViewModel {

    public final CollectionReference countriesRef = FirebaseFirestore.getInstance().collection("countries");

    public final MutableLiveData<CountriesResult> mutableCountries = new MutableLiveData<>();
    public final LiveData<CountriesResult> countries = mutableCountries;

    public final MutableLiveData<CountryState> mutableState = new MutableLiveData<>();
    public final LiveData<CountryState> state = mutableState;

}
