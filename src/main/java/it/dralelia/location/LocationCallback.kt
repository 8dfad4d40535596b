/*
 * Receives location updates, with availability changes and results arriving through separate
 * methods.
 */
package it.dralelia.location

interface LocationCallback {
    fun onLocationAvailability(locationAvailability: LocationAvailability)
    fun onLocationResult(locationResult: LocationResult)
}
