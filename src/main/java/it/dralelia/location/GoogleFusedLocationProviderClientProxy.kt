/*
 * Implements location updates on the Google fused provider. Each request wraps the app callback in
 * a GoogleLocationCallback and records the pair, so removal can hand Google the wrapper instance
 * it registered.
 */
package it.dralelia.location

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationServices

class GoogleFusedLocationProviderClientProxy(private val context: Context) : FusedLocationProviderClient {

    private val delegate = LocationServices.getFusedLocationProviderClient(context)

    // Wrappers handed to the delegate, kept so the same instance can be removed later
    private val callbacks = HashMap<LocationCallback, GoogleLocationCallback>()

    override fun requestLocationUpdates(locationRequest: LocationRequest, locationCallback: LocationCallback, looper: Looper?) {
        // Only GoogleLocationRequestProxy requests are served; any other LocationRequest returns
        // without requesting updates.
        if (locationRequest is GoogleLocationRequestProxy) {
            val callback = GoogleLocationCallback(locationCallback)
            // A second request with the same callback replaces the stored wrapper, so only the
            // newer wrapper can be reached for removal.
            callbacks[locationCallback] = callback
            // When no looper is passed, the current thread's looper is used, and the !! throws if
            // that thread has none.
            delegate.requestLocationUpdates(locationRequest.get(), callback, looper ?: Looper.myLooper()!!)
        }
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        // A callback that is not in the map gets a newly built wrapper, so removeLocationUpdates
        // is never called with null.
        delegate.removeLocationUpdates(callbacks.remove(locationCallback) ?: GoogleLocationCallback(locationCallback))
    }
}
