/*
 * Handle returned by Map.addPolyline that can remove the line or hide it.
 */
package it.dralelia.map

interface Polyline {
    fun remove()
    fun setVisible(visible: Boolean)
}
