// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xff000000;
    private List<PatternItem> pattern;
    /**
     * The stub Polyline copies only points, colour, width, pattern and visibility, so these caps,
     * the geodesic flag and the z-index never reach a line; the SDK draws with them.
     */
    private Cap startCap;
    private Cap endCap;
    private boolean geodesic;
    private boolean visible = true;
    private float zIndex;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions add(LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) this.points.add(p);
        return this;
    }

    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions pattern(List<PatternItem> pattern) { this.pattern = pattern; return this; }
    public PolylineOptions startCap(Cap cap) { this.startCap = cap; return this; }
    public PolylineOptions endCap(Cap cap) { this.endCap = cap; return this; }
    public PolylineOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }
    public PolylineOptions visible(boolean visible) { this.visible = visible; return this; }
    public PolylineOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public List<LatLng> getPoints() { return points; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public List<PatternItem> getPattern() { return pattern; }
    public Cap getStartCap() { return startCap; }
    public Cap getEndCap() { return endCap; }
    public boolean isGeodesic() { return geodesic; }
    public boolean isVisible() { return visible; }
    public float getZIndex() { return zIndex; }
}
