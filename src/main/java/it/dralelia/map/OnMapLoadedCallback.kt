/*
 * Passed to Map.setOnMapLoadedCallback; onMapLoaded takes no arguments and returns nothing.
 */
package it.dralelia.map

interface OnMapLoadedCallback {
    fun onMapLoaded()
}
