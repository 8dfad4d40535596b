/*
 * Hands over the Map once getMapAsync on MapFragment or MapView has one ready.
 */
package it.dralelia.map

interface OnMapReadyCallback {
    fun onMapReady(map: Map)
}
