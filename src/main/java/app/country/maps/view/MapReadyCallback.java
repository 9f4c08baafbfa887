/*
 * Runs once the map is ready. It starts the fragment's marker observation on that map, then
 * registers a tap listener that sends null to fetchCountry. The fragment is held so that both
 * steps can reach its view model through CountryMapsFragment.viewModelOf.
 */
package app.country.maps.view;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements OnMapReadyCallback {

    public final CountryMapsFragment fragment;

    // Sets up the markers and clears the selection when the map itself is tapped.
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        Intrinsics.checkExpressionValueIsNotNull(googleMap, "googleMap");
        CountryMapsFragment.observeMarkers(fragment, googleMap);

        GoogleMap.OnMapClickListener listener =  new GoogleMap.OnMapClickListener() {
            @Override
            public final void onMapClick(LatLng latLng) {
                // The view model is looked up at tap time, not when the listener is created.
                CountryMapsFragment.viewModelOf(MapReadyCallback.this.fragment).fetchCountry(null);
            }
        };

        try {
            if (false) {
                throw (RemoteException) null;
            } else {
                // The listener is registered only after marker observation has started on this
                // map.
                googleMap.setOnMapClickListener(listener);
            }
        } catch (RemoteException e) {
            // The exception is rethrown wrapped, since onMapReady cannot declare the checked
            // RemoteException.
            throw new RuntimeRemoteException(e);
        }

    }

    public MapReadyCallback(CountryMapsFragment fragment) {
        this.fragment = fragment;
    }
}
