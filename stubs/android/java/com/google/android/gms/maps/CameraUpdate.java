/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps needs Google Play services, absent on
 * these machines): a camera change that GoogleMap applies to its stored camera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    // Null keeps the current zoom.
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        return CameraPosition.builder()
                .target(target)
                .zoom(zoom != null ? zoom : current.zoom)
                .build();
    }
}
