package it.talvelix.parkingstop.parkingZones

import it.dralelia.map.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import it.dralelia.map.SphericalUtil as MapSphericalUtil

/**
 * Distances on the map kit's coordinates, on a sphere of the map kit's earth radius.
 */
internal object SphericalUtil {

    /** Great-circle distance in metres between the two points (haversine). */
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * MapSphericalUtil.EARTH_RADIUS * asin(sqrt(h.coerceIn(0.0, 1.0)))
    }
}
