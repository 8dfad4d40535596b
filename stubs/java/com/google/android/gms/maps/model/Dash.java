// Stand-in for the Google Maps SDK (not served by the registries): only the members the app calls.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        super(TYPE_DASH, Math.max(length, 0f));
        this.length = Math.max(length, 0f);
    }
}
