// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + 1f, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom - 1f, c.tilt, c.bearing));
    }

    /** Fits the bounds in the map's own size, less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> fit(c, bounds, w, h, padding));
    }

    /** Fits the bounds in a width x height area, less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((c, w, h) -> fit(c, bounds, width, height, padding));
    }

    private static CameraPosition fit(CameraPosition c, LatLngBounds bounds, int width, int height, int padding) {
        double x1 = Projection.worldX(bounds.southwest.longitude, 0);
        double x2 = Projection.worldX(bounds.northeast.longitude, 0);
        if (x2 < x1) x2 += Projection.TILE;
        double y1 = Projection.worldY(bounds.northeast.latitude, 0);
        double y2 = Projection.worldY(bounds.southwest.latitude, 0);
        double usableW = Math.max(1, width - 2 * padding);
        double usableH = Math.max(1, height - 2 * padding);
        double zoomX = x2 - x1 <= 0 ? Projection.MAX_ZOOM : log2(usableW / (x2 - x1));
        double zoomY = y2 - y1 <= 0 ? Projection.MAX_ZOOM : log2(usableH / (y2 - y1));
        float zoom = (float) Math.max(Projection.MIN_ZOOM, Math.min(Projection.MAX_ZOOM, Math.min(zoomX, zoomY)));
        LatLng center = Projection.fromWorld((x1 + x2) / 2, (y1 + y2) / 2, 0);
        return new CameraPosition(center, zoom, c.tilt, c.bearing);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
