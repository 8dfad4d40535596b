/*
 * Builds CameraUpdate values that fit bounds with padding, centre on a point with or without a
 * zoom, or change only the zoom.
 */
package it.dralelia.map

interface CameraUpdateFactory {
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate
    fun zoomTo(zoom: Float): CameraUpdate
    fun newLatLng(latLng: LatLng): CameraUpdate
}
