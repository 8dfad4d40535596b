// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps.model;

/** A marker kept by the stand-in map; nothing is drawn. */
public final class Marker {
    private final Runnable onRemove;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private Object tag;
    private float zIndex;
    private boolean visible;
    private boolean draggable;
    private boolean infoWindowShown;
    private boolean removed;

    /**
     * Unlike the SDK, where GoogleMap.addMarker makes and draws each marker, this constructor
     * takes the options itself and stores onRemove, which remove() runs at most once.
     */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
        this.draggable = options.isDraggable();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
    }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) infoWindowShown = false;
    }
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }

    public void showInfoWindow() {
        if (visible && !removed) infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            infoWindowShown = false;
            onRemove.run();
        }
    }

    public boolean isRemoved() {
        return removed;
    }
}
