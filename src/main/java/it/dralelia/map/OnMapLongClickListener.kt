/*
 * Receives the map coordinate of a long press, registered via Map.setOnMapLongClickListener.
 */
package it.dralelia.map

interface OnMapLongClickListener {
  fun onMapLongClick(latLng: LatLng)
}
