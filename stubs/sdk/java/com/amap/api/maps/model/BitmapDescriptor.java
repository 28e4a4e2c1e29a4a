// Stand-in for the AMap 3D map SDK's BitmapDescriptor (native renderer, can't run on the JVM).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
