/*
 * Stand-in for the Maps OnMapReadyCallback (see GoogleMap).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
