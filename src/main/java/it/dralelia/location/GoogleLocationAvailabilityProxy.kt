/*
 * Exposes Google's location availability flag through the neutral type and reads the wrapped
 * object on every access.
 */
package it.dralelia.location

class GoogleLocationAvailabilityProxy(private var delegate: com.google.android.gms.location.LocationAvailability) : it.dralelia.location.LocationAvailability {
    override val isLocationAvailable: Boolean get() = delegate.isLocationAvailable
}
