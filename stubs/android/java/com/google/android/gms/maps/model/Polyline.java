/*
 * Stand-in for Google Maps' Polyline (play-services-maps needs Google Play services, absent on
 * these machines): a line a GoogleMap keeps until it is removed. Only the members the app calls.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<Polyline> shownOn;
    private final List<LatLng> points;

    /** Made by GoogleMap.addPolyline; shownOn is the map's list of polylines. */
    public Polyline(List<Polyline> shownOn, PolylineOptions options) {
        this.shownOn = shownOn;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.points));
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
