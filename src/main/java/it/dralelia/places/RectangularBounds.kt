/*
 * Opaque rectangular area whose get returns the provider's native bounds object.
 */
package it.dralelia.places

interface RectangularBounds {
    fun get(): Any?
}
