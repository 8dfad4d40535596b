/*
 * Chainable polygon description covering points, fill, stroke colour, width and an optional,
 * nullable dash pattern. get() exposes the wrapped provider object.
 */
package it.dralelia.map

interface PolygonOptions {
    fun get(): Any
    fun addAll(points: MutableIterable<LatLng>): it.dralelia.map.PolygonOptions
    fun fillColor(fillColor: Int): it.dralelia.map.PolygonOptions
    fun strokeColor(color: Int): it.dralelia.map.PolygonOptions
    fun strokePattern(patternItems: List<PatternItem>?): it.dralelia.map.PolygonOptions
    fun strokeWidth(width: Float): it.dralelia.map.PolygonOptions
}
