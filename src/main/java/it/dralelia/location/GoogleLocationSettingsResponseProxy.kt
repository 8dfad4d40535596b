/*
 * Exposes the location settings states of a Google settings response and creates a new
 * GoogleLocationSettingsStateProxy on each read.
 */
package it.dralelia.location

class GoogleLocationSettingsResponseProxy(private val delegate: com.google.android.gms.location.LocationSettingsResponse) : it.dralelia.location.LocationSettingsResponse {

    override val locationSettingsStates: it.dralelia.location.LocationSettingsState get() = GoogleLocationSettingsStateProxy(delegate.locationSettingsStates)
}
