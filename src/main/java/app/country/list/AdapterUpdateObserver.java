package app.country.list;

import app.country.list.adapter.CountryAdapter;
import app.base.main.client.mobile.ui.country.list.viewmodel.CountryListResult;
import app.data.Country;

import e.q.r;

import i.o.c.h_2;

import java.util.List;

public final class AdapterUpdateObserver<T> implements r {

    public final CountryListFragment fragment;

    public AdapterUpdateObserver(CountryListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Full and filtered results replace the adapter contents in the same way. Any other result
     * type is ignored.
     */
    @Override
    public void a(Object t) {
        CountryListResult result = (CountryListResult)t;
        CountryAdapter adapter;
        List<Country> countries;
        if (result instanceof CountryListResult.Countries) {
            adapter = this.fragment.adapter;
            // The fragment's adapter must be set before the first result arrives. A null adapter
            // ends in a throw.
            if (adapter == null) {
                h_2.g("adapter");
                throw null;
            }

            countries = ((CountryListResult.Countries)result).value;
            adapter.updateCountries(countries);
        } else if (result instanceof CountryListResult.CountriesFiltered) {
            adapter = this.fragment.adapter;
            if (adapter == null) {
                h_2.g("adapter");
                throw null;
            }

            countries = ((CountryListResult.CountriesFiltered)result).value;
            adapter.updateCountries(countries);
        }
    }
}
