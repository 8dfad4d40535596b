// Stand-in for the Google Maps SDK (not served by the registries): only the members the app calls.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super(TYPE_DOT, null);
    }
}
