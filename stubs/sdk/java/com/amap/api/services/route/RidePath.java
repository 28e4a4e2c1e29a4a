// Stand-in for the AMap search SDK's RidePath (not served).
package com.amap.api.services.route;

import java.util.List;

public class RidePath {
    private final float distance;
    private final long duration;
    private final List<RideStep> steps;

    RidePath(float distance, long duration, List<RideStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public List<RideStep> getSteps() {
        return steps;
    }
}
