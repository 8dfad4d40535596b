/*
 * Checks a location settings request and returns a Task that carries the LocationSettingsResponse.
 */
package it.dralelia.location

import it.dralelia.core.Task

interface SettingsClient {
    fun checkLocationSettings(locationSettingsRequest: LocationSettingsRequest):
            Task<out LocationSettingsResponse>
}
