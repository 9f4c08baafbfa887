/*
 * Reacts to an app.ui.main CountriesResult for the map screen. On Success it hands the list to the
 * map's list view model through a FetchCountriesCoroutine launched in that view model's scope,
 * then asks the embedded map fragment for its map. Other result types are ignored. Each Success
 * repeats both steps with a new MapReadyCallback.
 */
package app.country.maps.view;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import com.quavalia.sports.app.footballmap.R;
import com.google.android.gms.maps.SupportMapFragment;

import app.countrymap.list.viewmodel.CountryMapsListViewModel;
import app.countrymap.list.viewmodel.FetchCountriesCoroutine;
import app.data.Country;
import app.ui.main.CountriesResult;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CountriesStateObserver<T> implements Observer<T> {

    public final CountryMapsFragment fragment;

    // Hands loaded countries to the map view model and then requests the map.
    @Override
    public void onChanged(Object value) {
        CountriesResult it = (CountriesResult) value;
        if (it instanceof CountriesResult.Success) {
            CountryMapsListViewModel viewModel = CountryMapsFragment.viewModelOf(fragment);
            List<Country> countries = ((CountriesResult.Success) it).countries;

            if (viewModel != null) {
                if (countries != null) {
                    // launch returns without waiting for the coroutine body, and because the job
                    // runs in viewModelScope it is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new FetchCountriesCoroutine(viewModel, countries, null));
                } else {
                    Intrinsics.checkNotNullParameter(countries, "countries");
                    throw null;
                }
            } else {
                // A missing view model fails here with a NullPointerException before the map is
                // requested.
                throw null;
            }

            SupportMapFragment supportMapFragment = (SupportMapFragment) fragment.getChildFragmentManager()
                    .findFragmentById(R.id.fragmentContainerView_country_maps_list);
            // If the map fragment is not found in the child fragment manager, the markers and the
            // map tap listener are not set up.
            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(new MapReadyCallback(fragment));
            }

        }
    }

    public CountriesStateObserver(CountryMapsFragment fragment) {
        this.fragment = fragment;
    }
}
