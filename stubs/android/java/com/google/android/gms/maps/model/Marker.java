/*
 * Stand-in for Google Maps' Marker (play-services-maps needs Google Play services, absent on these
 * machines): a marker a GoogleMap keeps until it is removed. Only the members the app calls, and
 * getTitle for runs and tests to tell markers apart.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> shownOn;
    private final String title;
    private LatLng position;
    private float rotation;

    /** Made by GoogleMap.addMarker; shownOn is the map's list of markers. */
    public Marker(List<Marker> shownOn, MarkerOptions options) {
        this.shownOn = shownOn;
        this.title = options.title;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
