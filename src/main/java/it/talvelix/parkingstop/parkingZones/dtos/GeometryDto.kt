/*
 * Pairs a geometry kind with its coordinates; the deserializer puts Polygon with
 * PolygonCoordinatesDto and Multipoligon with MultiPolygonCoordinatesDto.
 */
package it.talvelix.parkingstop.parkingZones.dtos

data class GeometryDto(
    val type: GeometryType,
    val coordinates: GeometryCoordinatesDto
)
