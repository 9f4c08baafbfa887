/*
 * Holds the country list screen's state and exposes it through LiveData: the list state, a match
 * or no-match flag for the filter, and the selected country. allCountries is replaced by
 * FetchCountriesCoroutine. filter and filterActive record the chosen status filter, and
 * filterCountries rebuilds the visible list from them. A selection, by row or by name, runs a
 * search in a coroutine on the view model's scope and toggles the selection, keeping
 * selectedCountry and the posted CountrySelection in step.
 */
package app.countrymap.list.viewmodel;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import app.data.Country;
import app.tag.model.meta.Language;
import app.tag.model.meta.CountryOfficialStatusType;

import kotlinx.coroutines.CoroutineScope;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CountryMapsListViewModel extends ViewModel {
    /**
     * countries and selection refer to the same objects as mutableCountries and mutableSelection,
     * typed as LiveData for observers; mutableFilterResult has no such alias here.
     */
    public final MutableLiveData<CountryListState> mutableCountries;
    public final LiveData<CountryListState> countries;
    public final MutableLiveData<FilterResult> mutableFilterResult;
    public final MutableLiveData<CountrySelection> mutableSelection;
    public final LiveData<CountrySelection> selection;
    /**
     * Mirrors the last posted selection: it is set to the found country together with
     * SelectedCountry, and to null together with NoCountrySelected, so the toggle check in
     * fetchCountry can compare against it.
     */
    public Country selectedCountry;
    /**
     * Starts as an empty list, so filterCountries and the name search work before any load,
     * producing NoMatches or no selection.
     */
    public List<Country> allCountries;
    /**
     * Null means no status filter; filterCountries derives filterActive from it, and
     * FetchCountriesCoroutine reads filterActive to reapply the filter after a reload.
     */
    public CountryOfficialStatusType filter;
    public boolean filterActive;

    public CountryMapsListViewModel() {
        mutableCountries = new MutableLiveData<>();
        countries = mutableCountries;
        mutableFilterResult = new MutableLiveData<>();
        mutableSelection = new MutableLiveData<>();
        selection = mutableSelection;
        allCountries = CollectionsKt.emptyList();
    }

    /**
     * Rebuilds the filtered view from allCountries. A null filter keeps every country and clears
     * filterActive; otherwise each country's status is compared with it by reference. FilterResult is handed over
     * before the list, and an empty result, including one from an empty allCountries, gives
     * NoMatches.
     */
    public final void filterCountries() {
        filterActive = filter != null;
        List<Country> filteredCountries = new ArrayList<>();
        for (Country country : allCountries) {
            CountryOfficialStatusType currentFilter = filter;
            if (currentFilter == null || country.countryOfficialStatusType == currentFilter) {
                filteredCountries.add(country);
            }
        }
        // Example: with filter set to a status that no loaded country has, NoMatches is posted and
        // then CountriesFiltered with an empty list. Both setValue calls dispatch synchronously
        // and must run on the main thread.
        mutableFilterResult.setValue(filteredCountries.isEmpty() ? FilterResult.NoMatches.INSTANCE : FilterResult.Matches.INSTANCE);
        mutableCountries.setValue(new CountryListState.CountriesFiltered(filteredCountries));
    }

    /**
     * The lookup runs in FetchCountryCoroutine, launched in the view model's scope. Results
     * reach observers only through mutableSelection, while selectedCountry keeps the same value.
     */
    public final void fetchCountry(final String countryName) {

        @DebugMetadata(c = "com.quavalia.sports.app.footballmap.ui.country.map.list.viewmodel.CountryMapsListViewModel$fetchCountry$1",
                f = "CountryMapsListViewModel.kt", l = {}, m = "invokeSuspend")
        final class FetchCountryCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public CoroutineScope scope;

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((FetchCountryCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each start gets a fresh instance sharing the captured countryName and the
                // enclosing view model; a null completion is rejected the same way as a null list
                // in CountryListState.Countries.
                if (completion != null) {
                    FetchCountryCoroutine coroutine = new FetchCountryCoroutine(completion);
                    coroutine.scope = (CoroutineScope) value;
                    return (Continuation<Unit>) (Continuation) coroutine;
                } else {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    throw null;
                }
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the resume value is a failure; otherwise the body runs to the end
                // without suspending.
                ResultKt.throwOnFailure(result);
                Country found = null;
                // Takes the first country, in list order, having any name in any language equal to
                // countryName ignoring case; for example "france" matches a country whose names
                // include "France".
                for (Country country : allCountries) {
                    Collection<String> names = country.names.values();
                    boolean matches = false;
                    for (String name : names) {
                        // A null name matches only a null countryName, which is what selectCountry
                        // passes when get finds no name for the locale's language.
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
                if (found != null && !Intrinsics.areEqual(found, selectedCountry)) {
                    selectedCountry = found;
                    mutableSelection.setValue(new CountrySelection.SelectedCountry(found));
                } else {
                    // Reached both when nothing matched and when the match equals the current
                    // selection; for example, tapping France twice posts SelectedCountry and then
                    // NoCountrySelected.
                    selectedCountry = null;
                    mutableSelection.setValue(CountrySelection.NoCountrySelected.INSTANCE);
                }
                return Unit.INSTANCE;
            }

            FetchCountryCoroutine(Continuation completion) {
                super(2, completion);
            }
        }
        // The view model scope is cancelled when the view model is cleared and dispatches on the
        // main thread, which the setValue calls in the body need. The instance built here has no
        // completion; it serves as the factory whose create makes the running copy.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCountryCoroutine(null));
    }

    // Selects the country whose row was tapped, by its name in the current language
    public final void selectCountry(Country country) {
        // The row's country is found again through its name in the system locale's language at tap
        // time, not by the object itself, so two countries sharing that name resolve to the first
        // one in allCountries.
        fetchCountry(country.names.get(Language.Companion.fromSystemLocale()));
    }
}
