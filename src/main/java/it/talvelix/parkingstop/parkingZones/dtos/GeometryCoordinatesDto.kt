/*
 * Sealed base for coordinate payloads, so a when over its subclasses can be exhaustive.
 */
package it.talvelix.parkingstop.parkingZones.dtos

sealed class GeometryCoordinatesDto
