/*
 * Stand-in for Google Maps' CameraUpdateFactory (play-services-maps needs Google Play services,
 * absent on these machines): makes the camera changes the app asks for. Only the members the app
 * calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position.target, position.zoom);
    }

    /**
     * Centres the camera on the bounds. The padding only narrows the zoom that fits them on
     * screen; nothing is drawn here, so the zoom is kept.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds.getCenter(), null);
    }
}
