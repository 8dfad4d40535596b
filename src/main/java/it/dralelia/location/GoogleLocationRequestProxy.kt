/*
 * Builds a Google location request behind the neutral LocationRequest interface. Each setter
 * applies its value to the held Google request, stores what that setter returns and hands back
 * this proxy so calls chain. get() exposes the result to GoogleFusedLocationProviderClientProxy
 * and GoogleLocationSettingsRequestProxy.
 */
package it.dralelia.location

import com.google.android.gms.location.LocationRequest

class GoogleLocationRequestProxy : it.dralelia.location.LocationRequest {

    private var delegate: LocationRequest = LocationRequest.create()

    /**
     * Returns the held Google request, reflecting every setter applied so far.
     */
    override fun get(): LocationRequest = delegate

    /**
     * The narrower return type lets callers keep chaining on the Google proxy, for example
     * setInterval(10_000).setFastestInterval(5_000).get().
     */
    override fun setInterval(millis: Long): GoogleLocationRequestProxy {
        delegate = delegate.setInterval(millis)
        return this
    }

    override fun setFastestInterval(millis: Long): GoogleLocationRequestProxy {
        delegate = delegate.setFastestInterval(millis)
        return this
    }

    override fun setSmallestDisplacement(meters: Float): GoogleLocationRequestProxy {
        delegate = delegate.setSmallestDisplacement(meters)
        return this
    }

    override fun setPriority(priority: it.dralelia.location.LocationRequest.Priority): GoogleLocationRequestProxy {
        // The when is used as an expression, so it must cover every Priority constant, and a newly
        // added constant fails compilation until it is mapped here.
        delegate = delegate.setPriority(when(priority) {
            it.dralelia.location.LocationRequest.Priority.PRIORITY_NO_POWER -> LocationRequest.PRIORITY_NO_POWER
            it.dralelia.location.LocationRequest.Priority.PRIORITY_LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
            it.dralelia.location.LocationRequest.Priority.PRIORITY_BALANCED_POWER_ACCURACY -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            it.dralelia.location.LocationRequest.Priority.PRIORITY_HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
        })
        return this
    }

    /**
     * Shortcut for setPriority with PRIORITY_HIGH_ACCURACY, but typed to the neutral interface
     * rather than the Google proxy.
     */
    override fun setPriorityHighAccuracy(): it.dralelia.location.LocationRequest {
        setPriority(it.dralelia.location.LocationRequest.Priority.PRIORITY_HIGH_ACCURACY)
        return this
    }
}
