// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (native renderer, can't run on the JVM).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        // The bitmap is not kept.
        return new BitmapDescriptor();
    }
}
