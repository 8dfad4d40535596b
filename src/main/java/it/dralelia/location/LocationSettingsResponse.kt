/*
 * Result of a settings check, exposing the device's location settings states or null.
 */
package it.dralelia.location

interface LocationSettingsResponse {
    val locationSettingsStates: LocationSettingsState?
}
