// Stand-in for Google Play services' GoogleMap: keeps the markers, lines, overlays, camera, padding and listeners it is given and calls the listeners back on the main thread as the real map does; it draws no tiles.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;

    /** Made by MapView for itself; its size is the map's size. */
    GoogleMap(View view) {
        this.view = view;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options, groundOverlays);
        groundOverlays.add(overlay);
        return overlay;
    }

    /** Removes every marker, line and overlay. */
    public final void clear() {
        markers.clear();
        polylines.clear();
        groundOverlays.clear();
    }

    /** False when the style is not a JSON array, as the real map answers for a style it can't parse; the stand-in draws no style. */
    public final boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        return true;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The camera is there at once; the move and idle listeners hear of it on the main thread. */
    public final void moveCamera(CameraUpdate update) {
        cameraPosition = apply(update);
        handler.post(() -> {
            if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** The camera reaches the update's position when the animation ends, durationMs later. */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        handler.post(() -> {
            if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
        });
        handler.postDelayed(() -> {
            cameraPosition = apply(update);
            if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
            if (callback != null) callback.onFinish();
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        }, Math.max(0, durationMs));
    }

    private CameraPosition apply(CameraUpdate update) {
        if (update.bounds == null) {
            return new CameraPosition(update.target, Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom);
        }
        int width = (update.width > 0 ? update.width : view.getWidth() - padding[0] - padding[2]) - 2 * update.padding;
        int height = (update.height > 0 ? update.height : view.getHeight() - padding[1] - padding[3]) - 2 * update.padding;
        float zoom = cameraPosition.zoom;
        if (width > 0 && height > 0) {
            // Web Mercator: the world is 256 dp wide at zoom 0 and doubles with each level.
            double dp = 256 * view.getResources().getDisplayMetrics().density;
            double dx = (update.bounds.northeast.longitude - update.bounds.southwest.longitude) / 360;
            double dy = (mercatorY(update.bounds.northeast.latitude) - mercatorY(update.bounds.southwest.latitude)) / (2 * Math.PI);
            double scale = Math.min(dx > 0 ? width / (dp * dx) : Double.MAX_VALUE, dy > 0 ? height / (dp * dy) : Double.MAX_VALUE);
            zoom = (float) Math.max(2, Math.min(21, Math.log(scale) / Math.log(2)));
        }
        return new CameraPosition(update.bounds.getCenter(), zoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Like the real map, needs a location permission. */
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled && view.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    /** The map counts as rendered once the current main-thread work is done. */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }

    /** The stand-in draws no info window. */
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    // What the map holds now.

    public final List<Marker> getMarkers() {
        return markers;
    }

    public final List<Polyline> getPolylines() {
        return polylines;
    }

    /** Does what a tap on the marker does: the click listener first, else the marker's info window. */
    public final void clickMarker(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }
}
