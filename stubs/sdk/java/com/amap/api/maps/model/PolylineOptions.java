// Stand-in for the AMap 3D map SDK's PolylineOptions (native renderer, can't run on the JVM).
package com.amap.api.maps.model;

public final class PolylineOptions {
    /**
     * Ignores points, colour and width, which AMap stores for drawing.
     */
    public PolylineOptions add(LatLng point) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
