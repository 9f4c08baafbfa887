package app.country.list.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.Country;
import app.tag.model.meta.PlaybackState;

import e.q.q;
import e.q.y;

import i.l.h_2;
import i.s.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the loaded countries, the search text and the status filter, and posts both the results
 * and an empty or non-empty state.
 */
public final class CountryListViewModel extends y {

    public final q<CountriesResult> mutableResult = new q<>();
    public final LiveData<CountriesResult> result = mutableResult;
    public List<Country> countries = h_2.e;
    public boolean hasFilter;
    public final q<ListState> mutableFilterState = new q<>();

    public String searchQuery;
    public PlaybackState statusFilter;

    // Keeps the countries whose status matches the filter and one of whose names contains the query.
    public final void applyFilter() {
        String query = this.searchQuery;
        // This is recomputed on every call, so clearing both the query and the status turns off
        // refiltering on later loads.
        hasFilter = (query != null && query.length() != 0) || statusFilter != null;

        List<Country> filtered = new ArrayList<>();
        for (Country country : countries) {
            PlaybackState status = statusFilter;
            boolean matches;
            // Status is compared by identity. A null statusFilter lets every status through.
            if (status == null || country.countryOfficialStatusType == status) {
                String currentQuery = this.searchQuery;
                if (currentQuery == null || f_2.g(currentQuery)) {
                    matches = true;
                } else {
                    // A country with no names never matches a non-empty query.
                    Collection<String> names = country.names.values();
                    i.o.c.h_2.b(names, "country.names.values");
                    matches = false;
                    for (String name : names) {
                        i.o.c.h_2.b(name, "name");
                        if (f_2.a(name, String.valueOf(this.searchQuery), true)) {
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

        // The filter state is posted before the filtered list.
        if (filtered.isEmpty()) {
            mutableFilterState.h(ListState.EmptyState.INSTANCE);
        } else {
            mutableFilterState.h(ListState.NonEmptyState.INSTANCE);
        }
        mutableResult.h(new CountriesResult.CountriesFiltered(filtered));
    }

    public final LiveData<ListState> filterState = mutableFilterState;
}
