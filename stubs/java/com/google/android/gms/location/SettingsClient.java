// Stand-in for Google Play services Location (served, but it works only through the Google Play services app of a device, which this host lacks): only the members the app calls.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Checks the device's location providers (LocationManager) against what the requests need. */
public final class SettingsClient {
    private static final int RESOLUTION_REQUIRED = 6;
    private static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return Tasks.forException(new com.google.android.gms.common.api.ApiException(
                    new Status(SETTINGS_CHANGE_UNAVAILABLE, "no location manager")));
        }
        boolean gpsPresent = lm.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean netPresent = lm.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
        boolean gpsOn = gpsPresent && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netOn = netPresent && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean needsGps = false;
        boolean needsAny = false;
        for (LocationRequest r : request.getLocationRequests()) {
            if (r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) needsGps = true;
            if (r.getPriority() != LocationRequest.PRIORITY_NO_POWER) needsAny = true;
        }
        // Unlike Play services, only LocationManager decides here: high accuracy needs GPS on, any
        // priority but no-power needs GPS or network on, and an empty request list always passes.
        boolean satisfied = (!needsGps || gpsOn) && (!needsAny || gpsOn || netOn);
        if (satisfied) {
            return Tasks.forResult(new LocationSettingsResponse(
                    new LocationSettingsStates(gpsPresent, gpsOn, netPresent, netOn)));
        }
        // Resolving opens the system location settings screen, not the dialog Play services shows
        // to switch location on in place.
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(RESOLUTION_REQUIRED, "Location settings are not satisfied", settings)));
    }
}
