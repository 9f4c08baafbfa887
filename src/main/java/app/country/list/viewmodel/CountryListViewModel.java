/*
 * Holds the full country list and derives a filtered view of it by status and name search,
 * publishing both through LiveData. Callers set searchQuery and statusFilter, then call
 * applyFilter, which posts a list state before the filtered result. FetchCountriesCoroutine writes
 * countries and mutableResult, and reapplies the filter when hasFilter is set.
 */
package app.country.list.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import app.data.Country;
import app.tag.model.meta.CountryOfficialStatusType;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CountryListViewModel extends ViewModel {

    /**
     * Written here and by FetchCountriesCoroutine; observers read it through result.
     */
    public final MutableLiveData<CountriesResult> mutableResult = new MutableLiveData<>();
    public final LiveData<CountriesResult> result = mutableResult;
    /**
     * Starts empty, so calling applyFilter before any load yields EmptyState and an empty filtered
     * result.
     */
    public List<Country> countries = CollectionsKt.emptyList();
    public boolean hasFilter;
    public final MutableLiveData<ListState> mutableFilterState = new MutableLiveData<>();

    public String searchQuery;
    public CountryOfficialStatusType statusFilter;

    // Keeps the countries whose status matches the filter and one of whose names contains the query.
    public final void applyFilter() {
        String query = this.searchQuery;
        // A blank query such as "  " sets hasFilter, yet it still matches every country below,
        // because the matching step tests isBlank while this line tests length.
        hasFilter = (query != null && query.length() != 0) || statusFilter != null;

        List<Country> filtered = new ArrayList<>();
        for (Country country : countries) {
            CountryOfficialStatusType status = statusFilter;
            boolean matches;
            // Enum values are singletons, so == is enough here; a null statusFilter lets every
            // status through.
            if (status == null || country.countryOfficialStatusType == status) {
                String currentQuery = this.searchQuery;
                if (currentQuery == null || StringsKt.isBlank(currentQuery)) {
                    matches = true;
                } else {
                    Collection<String> names = country.names.values();
                    Intrinsics.checkExpressionValueIsNotNull(names, "country.names.values");
                    matches = false;
                    for (String name : names) {
                        Intrinsics.checkExpressionValueIsNotNull(name, "name");
                        // Case-insensitive substring test over every value in the names map. For
                        // example, the query "bra" matches the name "Brazil", and the loop stops
                        // at the first hit.
                        if (StringsKt.contains(name, String.valueOf(this.searchQuery), true)) {
                            matches = true;
                            break;
                        }
                    }
                }
            } else {
                matches = false;
            }
            if (matches) {
                filtered.add(country);
            }
        }

        if (filtered.isEmpty()) {
            // The state is set before the result, so on each call filterState observers run first.
            mutableFilterState.setValue(ListState.EmptyState.INSTANCE);
        } else {
            mutableFilterState.setValue(ListState.NonEmptyState.INSTANCE);
        }
        mutableResult.setValue(new CountriesResult.CountriesFiltered(filtered));
    }

    /**
     * Initialized from mutableFilterState, which is declared earlier, so it is never null.
     */
    public final LiveData<ListState> filterState = mutableFilterState;
}
