/*
 * Watches the raw countries result. On Success, it hands the country list to
 * FetchCountriesCoroutine, launched on the list view model's scope. Any other result, and null,
 * starts nothing.
 */
package app.country.list;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import app.ui.main.CountriesResult;
import app.country.list.viewmodel.CountryListViewModel;
import app.country.list.viewmodel.FetchCountriesCoroutine;
import app.data.Country;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CountriesObserver<T> implements Observer<T> {

    public final CountryListFragment fragment;

    public CountriesObserver(CountryListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // This CountriesResult is the app.ui.main type, not the app.country.list.viewmodel type
        // that AdapterUpdateObserver handles.
        CountriesResult result = (CountriesResult) o;
        if (result instanceof CountriesResult.Success) {
            CountryListViewModel viewModel = CountryListFragment.viewModelOf(this.fragment);

            List<Country> countries = ((CountriesResult.Success) result).countries;
            // A null view model fails here with a NullPointerException before anything is
            // launched.
            if (viewModel == null) {
                throw null;
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCountriesCoroutine(viewModel, countries, null));
            }
        }
    }
}
