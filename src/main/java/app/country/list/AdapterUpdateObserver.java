/*
 * Pushes each country list result into the fragment's adapter. The full list and the filtered list
 * both replace the adapter's contents through updateCountries; any other result, and null, is
 * ignored. The fragment's adapter must be assigned before the first value arrives.
 */
package app.country.list;

import app.country.list.adapter.CountryAdapter;
import app.country.list.viewmodel.CountriesResult;
import app.data.Country;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdapterUpdateObserver<T> implements Observer<T> {

    public final CountryListFragment fragment;

    public AdapterUpdateObserver(CountryListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        CountriesResult result = (CountriesResult)t;
        CountryAdapter adapter;
        List<Country> countries;
        if (result instanceof CountriesResult.Countries) {
            adapter = this.fragment.adapter;
            // An unset adapter raises Kotlin's uninitialized-property exception naming "adapter",
            // rather than failing inside updateCountries.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            countries = ((CountriesResult.Countries)result).value;
            adapter.updateCountries(countries);
        } else if (result instanceof CountriesResult.CountriesFiltered) {
            adapter = this.fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            countries = ((CountriesResult.CountriesFiltered)result).value;
            adapter.updateCountries(countries);
        }
    }
}
