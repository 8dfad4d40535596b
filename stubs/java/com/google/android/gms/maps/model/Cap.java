// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps.model;

public class Cap {
    private final BitmapDescriptor bitmapDescriptor;
    private final Float refWidth;

    protected Cap(BitmapDescriptor bitmapDescriptor, Float refWidth) {
        this.bitmapDescriptor = bitmapDescriptor;
        this.refWidth = refWidth;
    }

    public BitmapDescriptor getBitmapDescriptor() {
        return bitmapDescriptor;
    }

    public Float getRefWidth() {
        return refWidth;
    }
}
