/*
 * Computes a point at a given distance and heading from another; EARTH_RADIUS is in metres.
 */
package it.dralelia.map

interface SphericalUtil {
    companion object {
        const val EARTH_RADIUS: Double = 6371009.0
    }

    fun computeOffset(from: LatLng, distanceToTravel: Double, headingInDegrees: Double): LatLng
}
