package app.countrymap.list.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.Country;
import app.tag.model.meta.PlaybackState;

import c.a.a0;

import d.e.b.b.f.a.fh;

import e.b.k.u;
import e.q.q;
import e.q.y;

import i.k_2;
import i.l.h_2;
import i.m.d_2;
import i.m.j.a.e_2;
import i.o.b.p;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CountryMapsListViewModel extends y {
    public final q<CountryListState> mutableCountries;
    public final LiveData<CountryListState> countries;
    public final q<FilterResult> mutableFilterResult;
    public final q<CountrySelection> mutableSelection;
    public final LiveData<CountrySelection> selection;
    /**
     * Holds the last country handed to mutableSelection, or null. fetchCountry compares against it
     * to toggle the selection.
     */
    public Country selectedCountry;
    public List<Country> allCountries;
    public PlaybackState filter;
    public boolean filterActive;

    public CountryMapsListViewModel() {
        mutableCountries = new q<>();
        countries = mutableCountries;
        mutableFilterResult = new q<>();
        mutableSelection = new q<>();
        selection = mutableSelection;
        allCountries = h_2.e;
    }

    /**
     * Rebuilds the filtered view from allCountries. A null filter keeps every country and clears
     * filterActive; otherwise playbackState is compared by reference. FilterResult is handed over
     * before the list, and an empty result, including one from an empty allCountries, gives
     * NoMatches.
     */
    public final void filterCountries() {
        filterActive = filter != null;
        List<Country> filteredCountries = new ArrayList<>();
        for (Country country : allCountries) {
            PlaybackState currentFilter = filter;
            if (currentFilter == null || country.playbackState == currentFilter) {
                filteredCountries.add(country);
            }
        }
        mutableFilterResult.h(filteredCountries.isEmpty() ? FilterResult.NoMatches.INSTANCE : FilterResult.Matches.INSTANCE);
        mutableCountries.h(new CountryListState.CountriesFiltered(filteredCountries));
    }

    /**
     * The lookup runs in FetchCountryCoroutine, which is passed to i.l.b.z with u.O(this). Results
     * reach observers only through mutableSelection, while selectedCountry keeps the same value.
     */
    public final void fetchCountry(final String countryName) {

        @e_2(c = "com.quavalia.sports.app.footballmap.ui.country.map.list.viewmodel.CountryMapsListViewModel$fetchCountry$1",
                f = "CountryMapsListViewModel.kt", l = {}, m = "invokeSuspend")
        final class FetchCountryCoroutine extends i.m.j.a.h_2 implements p<a0, d_2<? super k_2>, Object> {
            public a0 scope;

            @Override
            public final Object d(a0 scope, d_2<? super k_2> continuation) {
                return ((FetchCountryCoroutine) (Object) i(scope, continuation)).j(k_2.a);
            }

            @Override
            public final d_2<k_2> i(Object obj, d_2<?> completion) {
                if (completion != null) {
                    FetchCountryCoroutine coroutine = new FetchCountryCoroutine(completion);
                    coroutine.scope = (a0) obj;
                    return (d_2<k_2>) (d_2) coroutine;
                } else {
                    i.o.c.h_2.f("completion");
                    throw null;
                }
            }

            @Override
            public final Object j(Object obj) {
                fh.M0(obj);
                Country found = null;
                // The first country in list order that has any name equal to countryName, ignoring
                // case, wins. A null name matches only a null countryName.
                for (Country country : allCountries) {
                    Collection<String> names = country.names.values();
                    boolean matches = false;
                    for (String name : names) {
                        if (name == null ? countryName == null : name.equalsIgnoreCase(countryName)) {
                            matches = true;
                            break;
                        }
                    }
                    if (matches) {
                        found = country;
                        break;
                    }
                }
                // Selecting the already selected country clears the selection.
                if (found != null && !i.o.c.h_2.a(found, selectedCountry)) {
                    selectedCountry = found;
                    mutableSelection.h(new CountrySelection.SelectedCountry(found));
                } else {
                    // A name with no match also lands here, so an unknown name clears the
                    // selection too.
                    selectedCountry = null;
                    mutableSelection.h(CountrySelection.NoCountrySelected.INSTANCE);
                }
                return k_2.a;
            }

            FetchCountryCoroutine(d_2 completion) {
                super(2, completion);
            }
        }
        i.l.b.z(u.O(this), null, null, new FetchCountryCoroutine(null), 3, null);
    }
}
