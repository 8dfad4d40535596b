/*
 * Adapts Play services location settings states to LocationSettingsState by reading each flag from
 * the wrapped object. When no states object is supplied, every query answers false.
 */
package it.dralelia.location

import com.google.android.gms.location.LocationSettingsStates

class GoogleLocationSettingsStateProxy(private val delegate: LocationSettingsStates?) : LocationSettingsState {

    override fun isGpsPresent(): Boolean {
        return delegate?.isGpsPresent ?: false
    }

    override fun isGpsUsable(): Boolean {
        return delegate?.isGpsUsable ?: false

    }

    override fun isLocationPresent(): Boolean {
        return delegate?.isLocationPresent ?: false
    }

    override fun isLocationUsable(): Boolean {
        return delegate?.isLocationUsable ?: false
    }

}
