/*
 * Collects location settings options in a Google builder and builds the Google request on demand.
 */
package it.dralelia.location

import com.google.android.gms.location.LocationSettingsRequest

class GoogleLocationSettingsRequestProxy : it.dralelia.location.LocationSettingsRequest {

    private var delegate = LocationSettingsRequest.Builder()

    /**
     * let { this } discards the builder returned by the Google call and returns this proxy, so
     * chaining stays on the neutral type.
     */
    override fun setAlwaysShow(show: Boolean): it.dralelia.location.LocationSettingsRequest = delegate.setAlwaysShow(show).let { this }

    override fun addLocationRequest(request: it.dralelia.location.LocationRequest): it.dralelia.location.LocationSettingsRequest =
        delegate.addLocationRequest((request as GoogleLocationRequestProxy).get()).let { this }

    /**
     * Each call builds a new request from the builder's current state.
     */
    override fun get(): LocationSettingsRequest = delegate.build()
}
