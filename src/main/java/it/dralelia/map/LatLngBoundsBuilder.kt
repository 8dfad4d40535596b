/*
 * Collects points through chained include calls, then build() produces the resulting LatLngBounds.
 */
package it.dralelia.map

interface LatLngBoundsBuilder {
    fun include(point: LatLng): LatLngBoundsBuilder
    fun build(): LatLngBounds
}
