// Stand-in for Google Play services Location (served, but it works only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device position, as a test or the start command sets it: {@link #setPosition} or the
 * system property {@code it.talvelix.location} ("lat,lng"). Until one is set there is no position.
 * Every client shares it, and every registered callback hears each new position on its looper.
 */
public final class FusedLocationProviderClient {
    private static final Map<LocationCallback, Registration> REGISTERED = new LinkedHashMap<>();
    private static Location current;
    private static boolean propertyRead;

    private static final class Registration {
        final LocationRequest request;
        final Handler handler;
        Location lastSent;

        Registration(LocationRequest request, Looper looper) {
            this.request = request;
            this.handler = new Handler(looper);
        }
    }

    FusedLocationProviderClient(Context context) {
    }

    /** Sets the position the device reports from now on; null means the position is unknown. */
    public static void setPosition(Location location) {
        Map<LocationCallback, Registration> targets;
        synchronized (FusedLocationProviderClient.class) {
            propertyRead = true;
            current = location == null ? null : new Location(location);
            targets = new LinkedHashMap<>(REGISTERED);
        }
        for (Map.Entry<LocationCallback, Registration> e : targets.entrySet()) {
            deliver(e.getKey(), e.getValue(), location);
        }
    }

    public static void setPosition(double latitude, double longitude) {
        Location l = new Location("fused");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        setPosition(l);
    }

    private static synchronized Location position() {
        if (!propertyRead) {
            propertyRead = true;
            String value = System.getProperty("it.talvelix.location");
            if (value != null && value.contains(",")) {
                String[] parts = value.split(",");
                Location l = new Location("fused");
                l.setLatitude(Double.parseDouble(parts[0].trim()));
                l.setLongitude(Double.parseDouble(parts[1].trim()));
                l.setAccuracy(5f);
                l.setTime(System.currentTimeMillis());
                current = l;
            }
        }
        return current == null ? null : new Location(current);
    }

    private static void deliver(LocationCallback callback, Registration reg, Location location) {
        reg.handler.post(() -> {
            synchronized (FusedLocationProviderClient.class) {
                if (REGISTERED.get(callback) != reg) return;
            }
            if (location == null) {
                callback.onLocationAvailability(new LocationAvailability(false));
                return;
            }
            // Positions closer than the request's smallest displacement to the last one sent are not reported.
            if (reg.lastSent != null && reg.lastSent.distanceTo(location) < reg.request.getSmallestDisplacement()) {
                return;
            }
            reg.lastSent = location;
            callback.onLocationAvailability(new LocationAvailability(true));
            callback.onLocationResult(LocationResult.create(java.util.Collections.singletonList(new Location(location))));
        });
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(position());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (looper == null) looper = Looper.myLooper();
        if (looper == null) throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
        Registration reg = new Registration(request, looper);
        Location now = position();
        synchronized (FusedLocationProviderClient.class) {
            REGISTERED.put(callback, reg);
        }
        deliver(callback, reg, now);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (FusedLocationProviderClient.class) {
            REGISTERED.remove(callback);
        }
        return Tasks.forResult(null);
    }
}
