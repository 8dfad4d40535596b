// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super(TYPE_DOT, null);
    }
}
