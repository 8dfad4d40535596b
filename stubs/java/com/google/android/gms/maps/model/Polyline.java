// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A polyline kept by the stand-in map; nothing is drawn. */
public final class Polyline {
    private final Runnable onRemove;
    private List<LatLng> points;
    private int color;
    private float width;
    private List<PatternItem> pattern;
    private boolean visible;
    private Object tag;
    private boolean removed;

    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
        this.pattern = options.getPattern();
        this.visible = options.isVisible();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public List<PatternItem> getPattern() { return pattern; }
    public void setPattern(List<PatternItem> pattern) { this.pattern = pattern; }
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
