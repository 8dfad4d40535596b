/*
 * Google location callback that turns each result event and availability event into a neutral
 * proxy and passes it to the wrapped app callback. A new proxy is built for every event.
 */
package it.dralelia.location

class GoogleLocationCallback(private val delegate: LocationCallback) : com.google.android.gms.location.LocationCallback() {
    override fun onLocationResult(locationResult: com.google.android.gms.location.LocationResult) {
        delegate.onLocationResult(GoogleLocationResultProxy(locationResult))
    }

    override fun onLocationAvailability(locationAvailability: com.google.android.gms.location.LocationAvailability) {
        delegate.onLocationAvailability(GoogleLocationAvailabilityProxy(locationAvailability))
    }
}
