/*
 * Read-only camera state made of the target coordinate and the zoom level.
 */
package it.dralelia.map

interface CameraPosition {
    val target: LatLng
    val zoom: Float
}
