package app.country.maps.view;

import com.quavalia.sports.app.footballmap.R;
import com.google.android.gms.maps.SupportMapFragment;

import app.countrymap.list.viewmodel.CountryMapsListViewModel;
import app.countrymap.list.viewmodel.FetchCountriesCoroutine;
import app.data.Country;
import app.ui.main.CountriesResult;

import e.b.k.u;
import e.q.r;

import java.util.List;

public final class CountriesStateObserver<T> implements r {

    public final CountryMapsFragment fragment;

    // Hands loaded countries to the map view model and then requests the map.
    @Override
    public void a(Object value) {
        CountriesResult it = (CountriesResult) value;
        // Only Success is handled; other results change nothing.
        if (it instanceof CountriesResult.Success) {
            CountryMapsListViewModel viewModel = CountryMapsFragment.viewModelOf(fragment);
            List<Country> countries = ((CountriesResult.Success) it).countries;

            if (viewModel != null) {
                if (countries != null) {
                    // The fetch runs as a coroutine. A null view model or list throws instead.
                    i.l.b.z(u.O(viewModel), null, null,
                            new FetchCountriesCoroutine(viewModel, countries, null), 3, null);
                } else {
                    i.o.c.h_2.f("countries");
                    throw null;
                }
            } else {
                throw null;
            }

            // The map is requested after every Success, so its setup and marker observation run
            // again each time. This is skipped when the map fragment is not found.
            SupportMapFragment supportMapFragment = (SupportMapFragment) fragment.getChildFragmentManager()
                    .H(R.id.fragmentContainerView_country_maps_list);
            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(new MapReadyCallback(fragment));
            }

        }
    }

    public CountriesStateObserver(CountryMapsFragment fragment) {
        this.fragment = fragment;
    }
}
