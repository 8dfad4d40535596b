// Stand-in for Google Play services Location (served, but it works only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    private final boolean gpsPresent;
    private final boolean gpsUsable;
    private final boolean networkPresent;
    private final boolean networkUsable;

    LocationSettingsStates(boolean gpsPresent, boolean gpsUsable, boolean networkPresent, boolean networkUsable) {
        this.gpsPresent = gpsPresent;
        this.gpsUsable = gpsUsable;
        this.networkPresent = networkPresent;
        this.networkUsable = networkUsable;
    }

    public boolean isGpsPresent() { return gpsPresent; }
    public boolean isGpsUsable() { return gpsUsable; }
    public boolean isNetworkLocationPresent() { return networkPresent; }
    public boolean isNetworkLocationUsable() { return networkUsable; }
    public boolean isLocationPresent() { return gpsPresent || networkPresent; }
    public boolean isLocationUsable() { return gpsUsable || networkUsable; }
}
