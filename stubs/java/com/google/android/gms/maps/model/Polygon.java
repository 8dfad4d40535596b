// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A polygon kept by the stand-in map; nothing is drawn. */
public final class Polygon {
    private final Runnable onRemove;
    private List<LatLng> points;
    private final List<List<LatLng>> holes;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    private boolean visible;
    private Object tag;
    private boolean removed;

    public Polygon(PolygonOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.getPoints());
        this.holes = new ArrayList<>(options.getHoles());
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
        this.strokeWidth = options.getStrokeWidth();
        this.visible = options.isVisible();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public List<List<LatLng>> getHoles() { return holes; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { this.fillColor = color; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { this.strokeColor = color; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float width) { this.strokeWidth = width; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        if (!removed) {
            removed = true;
            onRemove.run();
        }
    }
}
