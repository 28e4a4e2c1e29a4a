package home;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Moves the fragment's cameraMarker to the camera target while the camera moves and again when
 * it stops. This keeps the marker on the target throughout.
 */
public final class MapCameraListener implements AMap.OnCameraChangeListener {
    public final HomeKehuFragment fragment;

    public MapCameraListener(HomeKehuFragment homeKehuFragment) {
        this.fragment = homeKehuFragment;
    }

    @Override // com.amap.api.maps.AMap.OnCameraChangeListener
    public final void onCameraChange(CameraPosition cameraPosition) {
        // keep the marker at the camera target
        if (cameraPosition != null) {
            LatLng target = cameraPosition.target;
            if (target != null) {
                // Nothing happens while no marker exists yet or the position has no target.
                Marker marker = fragment.getCameraMarker();
                if (marker != null) {
                    marker.setPosition(target);
                }
            }
        }
    }

    @Override // com.amap.api.maps.AMap.OnCameraChangeListener
    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            LatLng target = cameraPosition.target;
            if (target != null) {
                Marker marker = fragment.getCameraMarker();
                if (marker != null) {
                    marker.setPosition(target);
                }
            }
        }
    }
}
