// Stand-in for the AMap 3D map SDK's AMap (native renderer, can't run on the JVM): keeps the camera and settings, and tells the camera listener of each move.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Nothing is drawn; the marker only holds its position.
     */
    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    /**
     * The options are ignored, so the line keeps no points.
     */
    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** Moves at once: the camera listener and the callback are told before this returns. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                Float.isNaN(update.zoom) ? camera.zoom : update.zoom, camera.tilt, camera.bearing);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
        if (callback != null) callback.onFinish();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only the flag is kept; no my-location layer is drawn.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** The map counts as loaded once the main thread is free again. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onMapLoaded);
    }

    /**
     * The adapter is dropped, unlike the SDK, which asks it for a marker's window.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    /**
     * This is dropped too, so no marker click ever reaches the listener.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }
}
