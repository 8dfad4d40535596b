/*
 * Polygon coordinates as one flat list of points, with all rings already joined.
 */
package it.talvelix.parkingstop.parkingZones.dtos

import it.dralelia.map.LatLng

data class PolygonCoordinatesDto(
    val value: List<LatLng>
): GeometryCoordinatesDto()
