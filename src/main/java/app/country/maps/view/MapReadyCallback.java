package app.country.maps.view;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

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
                CountryMapsFragment.viewModelOf(MapReadyCallback.this.fragment).fetchCountry(null);
            }
        };

        googleMap.setOnMapClickListener(listener);

    }

    public MapReadyCallback(CountryMapsFragment fragment) {
        this.fragment = fragment;
    }
}
