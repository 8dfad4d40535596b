/*
 * Chainable contract for configuring location updates, where each setter returns a
 * LocationRequest. get hands back the underlying platform request typed as Any, so callers must
 * cast it.
 */
package it.dralelia.location

interface LocationRequest {
    enum class Priority {
        PRIORITY_NO_POWER,
        PRIORITY_LOW_POWER,
        PRIORITY_BALANCED_POWER_ACCURACY,
        PRIORITY_HIGH_ACCURACY
    }

    fun setInterval(millis: Long): LocationRequest
    fun setFastestInterval(millis: Long): LocationRequest
    fun setSmallestDisplacement(meters: Float): LocationRequest
    fun setPriorityHighAccuracy(): LocationRequest
    fun setPriority(priority: Priority): LocationRequest

    fun get(): Any
}
