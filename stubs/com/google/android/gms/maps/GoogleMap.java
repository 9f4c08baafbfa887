/*
 * Stand-in for the Maps SDK's GoogleMap (the served play-services-maps needs Google Play services
 * on a device and never calls back here). The map keeps its markers and its click listeners, and
 * shows itself as a plain view (MapSurface): the world in an equirectangular projection with one
 * small clickable dot per marker, its title as content description. A tap on a dot goes to the
 * marker click listener, a tap elsewhere to the map click listener with the point tapped. Only the
 * members the app calls are here.
 */
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    final MapSurface surface;

    GoogleMap(Context context) {
        this.surface = new MapSurface(context, this);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        surface.addMarker(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
        surface.removeAllViews();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /**
     * The listener's result is ignored: false neither centres the camera nor opens an info window,
     * as the Maps SDK does by default.
     */
    void markerTapped(Marker marker) {
        if (markers.contains(marker) && onMarkerClickListener != null) {
            onMarkerClickListener.onMarkerClick(marker);
        }
    }

    void mapTapped(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    public interface OnMarkerClickListener {
        /** True when the listener consumed the click. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }
}
