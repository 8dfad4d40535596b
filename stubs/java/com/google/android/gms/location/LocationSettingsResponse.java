// Stand-in for Google Play services Location (served, but it works only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    private final LocationSettingsStates states;

    LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
