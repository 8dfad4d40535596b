// Stand-in for the Google Maps SDK (not served by the registries): only the members the app calls.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        super(TYPE_GAP, Math.max(length, 0f));
        this.length = Math.max(length, 0f);
    }
}
