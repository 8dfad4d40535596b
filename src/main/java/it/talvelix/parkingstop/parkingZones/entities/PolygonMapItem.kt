/*
 * Draws one polygon ring on the map and restyles it relative to the camera target. Each drawOnMap
 * call re-tests whether the target lies inside the ring or within TOLERANCE of its edge. It then
 * picks a translucent fill from the given color and replaces the previously added polygon.
 * Construction draws once right away.
 */
package it.talvelix.parkingstop.parkingZones.entities

import androidx.core.graphics.ColorUtils
import it.talvelix.parkingstop.parkingZones.PolyUtil
import it.talvelix.parkingstop.utils.MapsProxy
import it.dralelia.map.LatLng
import it.dralelia.map.Map
import it.dralelia.map.Polygon

internal class PolygonMapItem(private val coordinates: List<LatLng>, private val map: Map, private val fillColor: Int) {
    var polygon: Polygon? = null
    /**
     * center is a computed getter with no backing field, so reading it here, before its
     * declaration, still queries the map; init then recomputes both flags anyway.
     */
    private var centerIsInsideZone = PolyUtil.containsLocation(center, coordinates, false)
    private var isNearCenter = PolyUtil.isLocationOnEdge(center, coordinates, false, TOLERANCE)

    init {
        drawOnMap()
    }

    fun isSelectable(): Boolean = centerIsInsideZone || isNearCenter

    private val activeColor: Int
        get() = ColorUtils.setAlphaComponent(fillColor, 110)

    private val inactiveColor: Int
        get() = ColorUtils.setAlphaComponent(fillColor, 40)

    private val center: LatLng
        get() = map.getCameraPosition().target

    fun drawOnMap(isSelected: Boolean = false, isAParkingZoneSelected: Boolean = false) {
        centerIsInsideZone = PolyUtil.containsLocation(center, coordinates, false)
        isNearCenter = PolyUtil.isLocationOnEdge(center, coordinates, false, TOLERANCE)

        // Selection takes priority: a selected polygon is active, and any other polygon is dimmed
        // while some zone is selected. Only when nothing is selected does selectability decide.
        val color = when {
            isSelected -> activeColor
            isAParkingZoneSelected -> inactiveColor
            isSelectable() -> activeColor
            else -> inactiveColor
        }

        val stroke = ColorUtils.setAlphaComponent(color, 225)


        val polygonOptions = MapsProxy.newPolygonOptions().strokeColor(stroke).strokeWidth(4f).fillColor(color)
        polygonOptions.addAll(coordinates.toMutableList())

        // Removing the old polygon first keeps at most one shape per item on the map.
        polygon?.remove()
        polygon = map.addPolygon(polygonOptions)
    }

    fun removeFromMap() {
        polygon?.remove()
    }
}
