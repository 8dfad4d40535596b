/*
 * Chainable builder that gathers location requests for a settings check; get returns the platform
 * object.
 */
package it.dralelia.location

interface LocationSettingsRequest {
    fun addLocationRequest(locationRequest: LocationRequest): LocationSettingsRequest
    fun setAlwaysShow(show: Boolean): LocationSettingsRequest

    fun get(): Any
}
