/*
 * Exposes one read-only flag telling callers whether location is available.
 */
package it.dralelia.location

interface LocationAvailability {
    val isLocationAvailable: Boolean
}
