package app.country.list;

import app.base.main.client.mobile.ui.CountriesResult;
import app.country.list.viewmodel.CountryListViewModel;
import app.country.list.viewmodel.FetchCountriesCoroutine;
import app.data.Country;

import e.b.k.u;
import e.q.r;

import java.util.List;

/**
 * Only a Success result starts work. Null and other results are ignored.
 */
public final class CountriesObserver<T> implements r {

    public final CountryListFragment fragment;

    public CountriesObserver(CountryListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        CountriesResult result = (CountriesResult) o;
        if (result instanceof CountriesResult.Success) {
            CountryListViewModel viewModel = CountryListFragment.viewModelOf(this.fragment);

            List<Country> countries = ((CountriesResult.Success) result).countries;
            if (viewModel == null) {
                throw null;
            } else {
                // The list of countries from the result is passed as is to
                // FetchCountriesCoroutine, which runs against this fragment's view model.
                i.l.b.z(u.O(viewModel), null, null, new FetchCountriesCoroutine(viewModel, countries, null), 3, null);
            }
        }
    }
}
