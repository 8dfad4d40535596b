// Stand-in for Google Play services Location (served, but it works only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private long interval = 3_600_000L;
    private long fastestInterval = 600_000L;
    private boolean fastestSet;
    private float smallestDisplacement;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        interval = millis;
        if (!fastestSet) fastestInterval = millis / 6;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("minUpdateIntervalMillis must be greater than or equal to 0");
        fastestSet = true;
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        if (meters < 0) throw new IllegalArgumentException("invalid displacement: " + meters);
        smallestDisplacement = meters;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        if (priority != PRIORITY_HIGH_ACCURACY && priority != PRIORITY_BALANCED_POWER_ACCURACY
                && priority != PRIORITY_LOW_POWER && priority != PRIORITY_NO_POWER) {
            throw new IllegalArgumentException("invalid quality: " + priority);
        }
        this.priority = priority;
        return this;
    }

    public long getInterval() { return interval; }
    public long getFastestInterval() { return fastestInterval; }
    public float getSmallestDisplacement() { return smallestDisplacement; }
    public int getPriority() { return priority; }
}
