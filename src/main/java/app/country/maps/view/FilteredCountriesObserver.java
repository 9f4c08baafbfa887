/*
 * Redraws map markers from a CountryListState, passing the full or filtered list, together with
 * the map given at construction, to CountryMapsFragment.addMarkers.
 */
package app.country.maps.view;

import app.countrymap.list.viewmodel.CountryListState;
import app.data.Country;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class FilteredCountriesObserver<T> implements Observer<T> {

    public final CountryMapsFragment fragment;
    public final GoogleMap map;

    // Puts markers for the full or the filtered country list on the map.
    @Override
    public void onChanged(Object value) {
        CountryListState state = (CountryListState) value;
        CountryMapsFragment target;
        GoogleMap googleMap;
        List<Country> countries;
        if (state instanceof CountryListState.Countries) {
            target = fragment;
            googleMap = map;
            countries = ((CountryListState.Countries) state).countries;
        } else {
            if (!(state instanceof CountryListState.CountriesFiltered)) {
                // Any other state, and a null value, leaves the markers unchanged.
                return;
            }

            target = fragment;
            googleMap = map;
            countries = ((CountryListState.CountriesFiltered) state).countries;
        }

        // Both handled states reach the same call; only the list they carry differs.
        CountryMapsFragment.addMarkers(target, googleMap, countries);
    }

    public FilteredCountriesObserver(CountryMapsFragment fragment, GoogleMap map) {
        this.fragment = fragment;
        this.map = map;
    }

}
