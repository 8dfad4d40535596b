/*
 * Handle returned by Map.addPolygon; the only operation it offers is removal.
 */
package it.dralelia.map

interface Polygon {
    fun remove()
}
