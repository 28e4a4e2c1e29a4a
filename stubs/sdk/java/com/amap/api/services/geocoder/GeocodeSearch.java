// Stand-in for the AMap search SDK's GeocodeSearch (not served): reverse geocoding to the nearest place of amap/places.tsv.
package com.amap.api.services.geocoder;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItemV2;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers with the city, district and address of the place nearest to the point; code 1000. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.point;
        PoiItemV2 p = Places.nearest(point.getLatitude(), point.getLongitude());
        String[] city = Places.city(p.getCityName());
        RegeocodeAddress address = new RegeocodeAddress(p.getProvinceName(), p.getCityName(), p.getAdName(),
                Places.address(p), city[3], city[4]);
        Places.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
