/*
 * Computes a destination point: rebuilds the start as a Google LatLng from its latitude and
 * longitude, so any LatLng implementation works, then wraps the Maps utility result in
 * GoogleLatLngProxy.
 */
package it.dralelia.map

import com.google.android.gms.maps.model.LatLng as GoogleLatLng

object GoogleSphericalUtil : it.dralelia.map.SphericalUtil {
    override fun computeOffset(
        from: it.dralelia.map.LatLng,
        distanceToTravel: Double,
        headingInDegrees: Double
    ): it.dralelia.map.LatLng = GoogleLatLngProxy(
        com.google.maps.android.SphericalUtil.computeOffset(
            GoogleLatLng(from.latitude, from.longitude), distanceToTravel, headingInDegrees
        )
    )

}
