// Stand-in for the AMap location SDK's AMapLocationListener (its client needs AMap's servers and gives no fix under Robolectric).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
