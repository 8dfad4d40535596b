/*
 * Receives the clicked Marker and returns a Boolean; registered via Map.setOnMarkerClickListener.
 */
package it.dralelia.map

interface OnMarkerClickListener {
    fun onMarkerClick(marker: Marker): Boolean
}
