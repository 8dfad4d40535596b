// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** Web Mercator projection of the stand-in map's camera onto its view size. */
public final class Projection {
    static final double TILE = 256.0;
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldX(double lng, double zoom) {
        return (lng + 180.0) / 360.0 * TILE * Math.pow(2, zoom);
    }

    static double worldY(double lat, double zoom) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE * Math.pow(2, zoom);
    }

    static LatLng fromWorld(double x, double y, double zoom) {
        double size = TILE * Math.pow(2, zoom);
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /**
     * Here and in toScreenLocation, only the camera's target and zoom enter the Web Mercator
     * mapping; tilt and bearing are ignored. The real Projection follows a tilted or rotated
     * camera, so with such a camera the points here differ from those on a device.
     */
    public LatLng fromScreenLocation(Point point) {
        double cx = worldX(camera.target.longitude, camera.zoom);
        double cy = worldY(camera.target.latitude, camera.zoom);
        return fromWorld(cx + point.x - width / 2.0, cy + point.y - height / 2.0, camera.zoom);
    }

    public Point toScreenLocation(LatLng location) {
        double cx = worldX(camera.target.longitude, camera.zoom);
        double cy = worldY(camera.target.latitude, camera.zoom);
        return new Point((int) Math.round(worldX(location.longitude, camera.zoom) - cx + width / 2.0),
                (int) Math.round(worldY(location.latitude, camera.zoom) - cy + height / 2.0));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
