// Stand-in for Google Play services Location (served, but it works only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
