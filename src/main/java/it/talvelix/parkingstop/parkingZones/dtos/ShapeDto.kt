/*
 * Holds one parking-zone shape: its geometry, colors and owning zone id.
 */
package it.talvelix.parkingstop.parkingZones.dtos

data class ShapeDto (
    val geometry: GeometryDto,
    val fillColor: String,
    val strokeColor: String,
    val parkingZoneId: String,
)
