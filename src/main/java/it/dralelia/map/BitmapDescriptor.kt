/*
 * Opaque image handle whose get exposes the wrapped platform descriptor as Any.
 */
package it.dralelia.map

interface BitmapDescriptor {
    fun get(): Any
}
