/*
 * Reports whether location is available, meaning the GPS provider or the network provider is
 * enabled.
 */
package it.talvelix.utility;

import android.content.Context;
import android.location.LocationManager;

public class SettingsUtils {

    public static boolean checkGpsProvider(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // If either check throws, GPS is treated as off; when the second call fails,
        // network_enabled is still false, so the result is false.
        try{
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }catch (Exception ex){
            // any failure while checking counts as no provider enabled
            gps_enabled = false;
        }

        return gps_enabled || network_enabled;
    }
}
