// Stand-in for the AMap 3D map SDK's Polyline (native renderer, can't run on the JVM).
package com.amap.api.maps.model;

public class Polyline {
    /**
     * Does nothing here, while AMap removes the line from the map.
     */
    public void remove() {
    }
}
