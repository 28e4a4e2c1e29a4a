// Stand-in for the AMap 3D map SDK's MarkerOptions (native renderer, can't run on the JVM).
package com.amap.api.maps.model;

/**
 * Ignores icon, title, snippet, anchor and z-index, which AMap keeps.
 */
public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        return this;
    }
}
