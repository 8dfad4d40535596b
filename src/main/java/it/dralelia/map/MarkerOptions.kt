/*
 * Chainable description of a marker to be added: each setter returns options so calls chain, and
 * get() exposes the wrapped provider object.
 */
package it.dralelia.map

interface MarkerOptions {
    fun get(): Any
    fun position(latLng: LatLng): it.dralelia.map.MarkerOptions
    fun title(value: String?): it.dralelia.map.MarkerOptions
    fun icon(bitmapDescriptor: BitmapDescriptor): it.dralelia.map.MarkerOptions
    fun draggable(value: Boolean): it.dralelia.map.MarkerOptions
    fun anchor(xOffset: Float, yOffset: Float): it.dralelia.map.MarkerOptions
    fun zIndex(value: Float): it.dralelia.map.MarkerOptions
}
