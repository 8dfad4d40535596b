/*
 * The geometry kinds the deserializer produces, one for each JSON type it accepts.
 */
package it.talvelix.parkingstop.parkingZones.dtos

enum class GeometryType {
    Multipoligon, Polygon
}
