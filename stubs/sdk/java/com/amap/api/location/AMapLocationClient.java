// Stand-in for the AMap location SDK's AMapLocationClient (it needs AMap's servers and its own service, and gives no fix under Robolectric): reports Android's last known location, with the address of the nearest place of amap/places.tsv.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItemV2;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private final Runnable fix = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * This does nothing: the SDK's constructor throws until privacy is shown and agreed, and this
     * client never checks.
     */
    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    /**
     * The key is dropped and never checked.
     */
    public static void setApiKey(String key) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** The result comes on the main thread; without onceLocation, again every interval until stopLocation. */
    public void startLocation() {
        started = true;
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void deliver() {
        if (option.onceLocation) started = false;
        AMapLocation location = locate();
        for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(location);
        if (started && !handler.hasCallbacks(fix)) handler.postDelayed(fix, option.interval);
    }

    /** The newest last known location of the GPS, network and passive providers: code 0; 12 without permission, 13 without a location. */
    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return error(12, "缺少定位权限");
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        if (best == null) return error(13, "定位失败，没有可用的定位信息");
        AMapLocation location = new AMapLocation(best);
        if (option.needAddress) {
            PoiItemV2 p = Places.nearest(best.getLatitude(), best.getLongitude());
            location.province = p.getProvinceName();
            location.city = p.getCityName();
            location.district = p.getAdName();
            location.address = Places.address(p);
        }
        return location;
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }
}
