/*
 * An area that can test whether a point lies inside; get() exposes the wrapped object.
 */
package it.dralelia.map

interface LatLngBounds {
    fun get(): Any
    fun contains(point: LatLng): Boolean
}
