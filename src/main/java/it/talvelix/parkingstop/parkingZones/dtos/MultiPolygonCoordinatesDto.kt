/*
 * Multipolygon coordinates as a list of rings, each ring a list of points.
 */
package it.talvelix.parkingstop.parkingZones.dtos

import it.dralelia.map.LatLng

data class MultiPolygonCoordinatesDto(
    val value: List<List<LatLng>>
): GeometryCoordinatesDto()
