/*
 * Builds a search box around a point, placing its corners 10 km from the centre to the north-east
 * and south-west; each side is therefore about 14 km.
 */
package it.talvelix.parkingstop.commons

import it.talvelix.parkingstop.utils.MapsProxy
import it.talvelix.parkingstop.utils.PlacesProxy
import it.dralelia.map.LatLng
import it.dralelia.places.RectangularBounds

fun LatLng.getRectangularBounds(): RectangularBounds {
    val center = this

    val northEast = MapsProxy.getSphericalUtils().computeOffset(center, (10 * 1000).toDouble(), 45.0)
    // Heading 225 is opposite 45, so the two corners sit diagonally across the centre.
    val southWest = MapsProxy.getSphericalUtils().computeOffset(center, (10 * 1000).toDouble(), 225.0)

    return PlacesProxy.newRectangularBounds(
            southWest,
            northEast
    )
}
