// Stand-in for the Google Maps SDK (served, but it draws only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {
    private CameraPosition camera;
    private boolean liteMode;

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public GoogleMapOptions liteMode(boolean liteMode) {
        this.liteMode = liteMode;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    public boolean getLiteMode() {
        return liteMode;
    }
}
