// Stand-in for the AMap 3D map SDK's Marker (native renderer, can't run on the JVM): a position.
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;

    public Marker(MarkerOptions options) {
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void remove() {
    }

    public void showInfoWindow() {
    }
}
