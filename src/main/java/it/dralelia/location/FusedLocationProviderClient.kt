/*
 * Platform-neutral location updates, started for a request and callback and stopped by passing the
 * same callback.
 */
package it.dralelia.location

import android.os.Looper

interface FusedLocationProviderClient {
    fun requestLocationUpdates(locationRequest: LocationRequest, locationCallback: LocationCallback, looper: Looper?)
    fun removeLocationUpdates(locationCallback: LocationCallback)
}
