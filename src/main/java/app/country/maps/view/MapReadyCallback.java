package app.country.maps.view;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import d.e.b.b.g.j_2;

public final class MapReadyCallback implements d.e.b.b.g.c_2 {

    public final CountryMapsFragment fragment;

    // Sets up the markers and clears the selection when the map itself is tapped.
    @Override
    public final void a(d.e.b.b.g.a googleMap) {
        i.o.c.h_2.b(googleMap, "googleMap");
        CountryMapsFragment.observeMarkers(fragment, googleMap);

        d.e.b.b.g.a.a_2 listener =  new d.e.b.b.g.a.a_2() {
            @Override
            public final void a(LatLng latLng) {
                CountryMapsFragment.viewModelOf(MapReadyCallback.this.fragment).fetchCountry(null);
            }
        };

        try {
            // This branch never runs; it only lets the RemoteException catch below compile.
            if (false) {
                throw (RemoteException) null;
            } else {
                googleMap.a.C2(new j_2(listener));
            }
        } catch (RemoteException e) {
            // The exception is rethrown wrapped, since a() cannot declare the checked
            // RemoteException.
            throw new d.e.b.b.g.f.d_2(e);
        }

    }

    public MapReadyCallback(CountryMapsFragment fragment) {
        this.fragment = fragment;
    }
}
