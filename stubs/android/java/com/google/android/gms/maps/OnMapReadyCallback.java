/*
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps needs Google Play services,
 * absent on these machines): what MapView.getMapAsync calls back with the map.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
