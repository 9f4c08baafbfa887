/*
 * View model for the main screen's country list. It builds a Firestore query over the countries
 * collection, wraps it in SnapshotLiveData, and holds the LiveData that FetchCountriesCoroutine
 * fills with the mapped result and the fetch status.
 */
package app.ui.main;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.firestore.live.SnapshotLiveData;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.List;

public final class MainViewModel extends ViewModel {

    @NonNull
    public final CollectionReference countriesRef;
    @NonNull
    public final List<String> statuses;
    @NonNull
    public final Query query;

    @NonNull
    public final SnapshotLiveData snapshots;

    @NonNull
    public final MutableLiveData<CountriesResult> mutableResult;
    @NonNull
    public final LiveData<CountriesResult> result;

    @NonNull
    public final MutableLiveData<FetchStatus> mutableState;

    public MainViewModel() {
        countriesRef = FirebaseFirestore.getInstance().collection("countries");
        statuses = CollectionsKt.listOf(new String[]{"None", "Playing", "Cancelled"});
        Query baseQuery = countriesRef;
        // Keeps only documents whose official_status is one of the three listed values.
        Query filtered = baseQuery.whereIn("official_status", statuses);
        Query.Direction direction = Query.Direction.DESCENDING;
        // Descending by additional_information, so larger values come first in each snapshot.
        query = filtered.orderBy("additional_information", direction);

        // The snapshot LiveData is built once from the final query, so filter changes only affect
        // new view models.
        snapshots = new SnapshotLiveData(query);

        mutableResult = new MutableLiveData<>();
        // Same object as mutableResult, typed read-only for observers.
        result = mutableResult;

        // Holds no value until a fetch first sets Loading.
        mutableState = new MutableLiveData<>();
    }
}
