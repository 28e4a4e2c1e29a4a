// Stand-in for the AMap search SDK's RouteSearch (not served): a ride route as a straight line between the two points.
package com.amap.api.services.route;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    /** Riding speed of the stand-in, metres per second (15 km/h). */
    private static final double RIDE_SPEED = 15 / 3.6;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** One path of one straight step; its distance is the great-circle distance; code 1000. */
    public void calculateRideRouteAsyn(RideRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        // AMap plans along roads, but here the distance is straight-line and the time assumes a
        // steady 15 km/h, so 1500 m gives round(1500 / 4.1667) = 360 s.
        float distance = (float) Places.distance(from, to.getLatitude(), to.getLongitude());
        RidePath path = new RidePath(distance, Math.round(distance / RIDE_SPEED), Collections.singletonList(new RideStep(Arrays.asList(from, to))));
        Places.post(() -> {
            if (listener != null) listener.onRideRouteSearched(new RideRouteResult(Collections.singletonList(path)), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
