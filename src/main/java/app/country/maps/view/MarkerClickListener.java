/*
 * Turns a tap on a map marker into a fetchCountry call on the fragment's view model, passing that
 * marker's title.
 */
package app.country.maps.view;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.jvm.internal.Intrinsics;

import app.countrymap.list.viewmodel.CountryMapsListViewModel;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    public final CountryMapsFragment fragment;

    // Selects the country named by the marker's title.
    @Override
    public final boolean onMarkerClick(Marker markerSelected) {
        CountryMapsListViewModel viewModel = CountryMapsFragment.viewModelOf(fragment);

        Intrinsics.checkExpressionValueIsNotNull(markerSelected, "markerSelected");

        String title;
        try {
            if (false) {
                throw (RemoteException) null;
            } else {
                title = markerSelected.getTitle();
            }
        } catch (RemoteException e) {
            // onMarkerClick cannot declare the checked RemoteException, so it is rethrown
            // unchecked.
            throw new RuntimeRemoteException(e);
        }

        viewModel.fetchCountry(title);

        // Returning false keeps the map's default marker behaviour, which moves the camera to the
        // marker and opens its info window.
        return false;
    }


    public MarkerClickListener(CountryMapsFragment fragment) {
        this.fragment = fragment;
    }
}
