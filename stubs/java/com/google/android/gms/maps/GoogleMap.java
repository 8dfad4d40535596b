// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that draws nothing: it keeps its markers, polygons, polylines and camera, and calls its
 * listeners as the real map would when the camera moves or a marker is clicked.
 */
public final class GoogleMap {
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng latLng); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), Projection.MIN_ZOOM, 0, 0);
    private float minZoom = Projection.MIN_ZOOM;
    private float maxZoom = Projection.MAX_ZOOM;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private MapStyleOptions style;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;

    GoogleMap(View view, GoogleMapOptions options) {
        this.view = view;
        if (options != null && options.getCamera() != null) camera = options.getCamera();
    }

    // ----- camera -----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * Unlike the real map, which animates over time and reports onCameraMove repeatedly, this stub
     * jumps at once, exactly as moveCamera does: one move-started, one move, then idle posted to
     * the main looper.
     */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    private void applyCamera(CameraUpdate update, int reason) {
        CameraPosition next = update.apply(camera, width(), height());
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        if (onCameraMoveStartedListener != null) onCameraMoveStartedListener.onCameraMoveStarted(reason);
        if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
        OnCameraIdleListener idle = onCameraIdleListener;
        if (idle != null) handler.post(idle::onCameraIdle);
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    private int width() {
        int w = view != null ? view.getWidth() : 0;
        // Before layout the real map throws IllegalStateException for newLatLngBounds without a
        // size; here an unmeasured view falls back to the screen's pixels, so a fit still yields a
        // zoom, with the padding taken off that size.
        if (w <= 0 && view != null) w = view.getResources().getDisplayMetrics().widthPixels;
        return Math.max(1, w - paddingLeft - paddingRight);
    }

    private int height() {
        int h = view != null ? view.getHeight() : 0;
        if (h <= 0 && view != null) h = view.getResources().getDisplayMetrics().heightPixels;
        return Math.max(1, h - paddingTop - paddingBottom);
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        if (maxZoom < minZoom) maxZoom = minZoom;
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
        if (minZoom > maxZoom) minZoom = maxZoom;
    }

    public float getMinZoomLevel() { return minZoom; }
    public float getMaxZoomLevel() { return maxZoom; }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    // ----- shapes -----

    public Marker addMarker(MarkerOptions options) {
        Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> markers.remove(holder[0]));
        markers.add(holder[0]);
        return holder[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] holder = new Polyline[1];
        holder[0] = new Polyline(options, () -> polylines.remove(holder[0]));
        polylines.add(holder[0]);
        return holder[0];
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon[] holder = new Polygon[1];
        holder[0] = new Polygon(options, () -> polygons.remove(holder[0]));
        polygons.add(holder[0]);
        return holder[0];
    }

    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        for (Polyline p : new ArrayList<>(polylines)) p.remove();
        for (Polygon p : new ArrayList<>(polygons)) p.remove();
    }

    /** What the map holds now (for a test or the start command to read). */
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }
    public List<Polygon> getPolygons() { return new ArrayList<>(polygons); }

    // ----- settings -----

    public UiSettings getUiSettings() { return uiSettings; }
    public boolean isBuildingsEnabled() { return buildingsEnabled; }
    public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * The real map throws SecurityException when location permission is missing and draws a
     * my-location dot; this stub only stores the flag.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    /** Returns false when the style is not a JSON array of style rules, as the real map does. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            this.style = null;
            return true;
        }
        try {
            new JSONArray(style.getJson());
            this.style = style;
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    // ----- listeners -----

    /** The stand-in has nothing to render: the map counts as loaded as soon as a callback is set. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (callback != null) {
            handler.post(() -> {
                if (onMapLoadedCallback == callback) callback.onMapLoaded();
            });
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { onMarkerClickListener = l; }
    public void setOnMapClickListener(OnMapClickListener l) { onMapClickListener = l; }
    public void setOnMapLongClickListener(OnMapLongClickListener l) { onMapLongClickListener = l; }
    public void setOnCameraMoveListener(OnCameraMoveListener l) { onCameraMoveListener = l; }
    public void setOnCameraIdleListener(OnCameraIdleListener l) { onCameraIdleListener = l; }
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { onCameraMoveStartedListener = l; }

    // ----- user input, for a test or the start command -----

    /** A tap on a marker: the listener may consume it, else the info window opens and the camera centres on it. */
    public boolean clickMarker(Marker marker) {
        if (!markers.contains(marker)) return false;
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return true;
        marker.showInfoWindow();
        if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(marker) == null) {
            infoWindowAdapter.getInfoContents(marker);
        }
        // The real map animates to the marker with this reason; here the camera jumps, keeping its
        // zoom, and idle still comes later on the main looper.
        applyCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), OnCameraMoveStartedListener.REASON_API_ANIMATION);
        return true;
    }

    public void click(LatLng latLng) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }

    public void longClick(LatLng latLng) {
        if (onMapLongClickListener != null) onMapLongClickListener.onMapLongClick(latLng);
    }

    /** The user drags the map so that the given point is at its centre. */
    public void dragTo(LatLng target) {
        applyCamera(CameraUpdateFactory.newLatLng(target), OnCameraMoveStartedListener.REASON_GESTURE);
    }
}
