/*
 * Wraps a parking zone DTO as a set of map polygons. addToMap must run first: it splits each
 * shape's polygon or multipolygon coordinates into PolygonMapItem instances, and each one draws
 * itself at once in the SDK theme's main tint. updateState and clearState then redraw or remove
 * every polygon. isSelectable reports whether any polygon contains the camera target or lies near
 * it.
 */
package it.talvelix.parkingstop.parkingZones.entities

import it.talvelix.parkingstop.commons.SdkProvider
import it.talvelix.parkingstop.parkingZones.dtos.MultiPolygonCoordinatesDto
import it.talvelix.parkingstop.parkingZones.dtos.ParkingZoneDto
import it.talvelix.parkingstop.parkingZones.dtos.PolygonCoordinatesDto
import it.dralelia.map.Map

internal const val TOLERANCE = 20.0

class ParkingZoneMapItem(internal val parkingZoneDto: ParkingZoneDto, internal val stickerRequired: Boolean) {
    private var polygons: MutableList<PolygonMapItem> = mutableListOf()

    fun getId(): String {
        return parkingZoneDto.id
    }

    fun isSelectable(): Boolean {
        return polygons.any { it.isSelectable() }
    }

    /**
     * With both flags false, each polygon picks its color from its own position relative to the
     * current camera target.
     */
    fun updateState(isSelected: Boolean = false, isAParkingZoneSelected: Boolean = false) {
        polygons.forEach { polygon -> polygon.drawOnMap(isSelected, isAParkingZoneSelected) }
    }

    fun clearState() {
        polygons.forEach { polygon -> polygon.removeFromMap() }
    }

    /**
     * A multipolygon yields one item per polygon, and other coordinate types are skipped. Each
     * call appends to the list, which clearState does not empty.
     */
    fun addToMap(map: Map) {
        parkingZoneDto.shapes.forEach { shape ->
            if (shape.geometry.coordinates is PolygonCoordinatesDto) {
                polygons.add(PolygonMapItem((shape.geometry.coordinates as PolygonCoordinatesDto).value, map, SdkProvider.provideSdk().themeParams.mainTintColor))
            } else if (shape.geometry.coordinates is MultiPolygonCoordinatesDto) {
                (shape.geometry.coordinates as MultiPolygonCoordinatesDto).value.forEach { item ->
                    polygons.add(PolygonMapItem(item, map, SdkProvider.provideSdk().themeParams.mainTintColor))
                }
            }
        }
    }

}
