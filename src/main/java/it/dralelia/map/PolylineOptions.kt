/*
 * Chainable polyline description covering points, width, colour, dash pattern and end cap. get()
 * exposes the wrapped provider object, which is a Google PolylineOptions in
 * GooglePolylineOptionsProxy.
 */
package it.dralelia.map

interface PolylineOptions {
    fun get(): Any
    fun addAll(points: Iterable<LatLng>): it.dralelia.map.PolylineOptions
    fun width(width: Float): it.dralelia.map.PolylineOptions
    fun color(color: Int): it.dralelia.map.PolylineOptions
    fun add(latLng: LatLng): it.dralelia.map.PolylineOptions
    fun pattern(items: List<PatternItem>): it.dralelia.map.PolylineOptions
    fun endCap(endCap: Cap): it.dralelia.map.PolylineOptions
}
