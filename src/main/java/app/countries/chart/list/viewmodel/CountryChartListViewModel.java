/*
 * Holds four LiveData streams that the fetch coroutines write and the chart fragment observes: the
 * by-status result with its loading flag, and the playing result with its own loading flag.
 * groupByStatus sorts countries by status, groups them, and maps each group's display style to the
 * group size; the by-status coroutine calls it.
 */
package app.countries.chart.list.viewmodel;

import kotlin.collections.CollectionsKt;
import app.data.Country;
import app.tag.model.meta.CountryOfficialStatusType;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.util.ExtensionsKt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CountryChartListViewModel extends ViewModel {
    public final MutableLiveData<FetchResult> statusState = new MutableLiveData<>();
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<PlayingResult> playingState = new MutableLiveData<>();
    public final MutableLiveData<PlayingLoadingState> playingLoadingState = new MutableLiveData<>();

    /**
     * Example: statuses B, A, B (with A ordered before B) sort to A, B, B, group into A with one
     * country and B with two, and return toStatusStyle(A)=1, toStatusStyle(B)=2 in that order.
     */
    public static final Map groupByStatus(CountryChartListViewModel viewModel, List countries) {
        Iterable sorted = CollectionsKt.sortedWith(countries, new ByStatusComparator<>());
        LinkedHashMap grouped = new LinkedHashMap<>();
        for (Object country : sorted) {
            CountryOfficialStatusType status = ((Country) country).countryOfficialStatusType;
            Object group = grouped.get(status);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(status, group);
            }
            ((List) group).add(country);
        }
        // A LinkedHashMap keeps insertion order, so the returned counts follow the status sort
        // order rather than hash order.
        HashMap counts = new LinkedHashMap<>();
        ArrayList results = new ArrayList<>(grouped.size());
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            // If toStatusStyle gives the same key for two statuses, put replaces the earlier count
            // instead of adding to it.
            counts.put(ExtensionsKt.toStatusStyle((CountryOfficialStatusType) entry.getKey()), ((List) entry.getValue()).size());
            results.add(Unit.INSTANCE);
        }
        return counts;
    }
}
