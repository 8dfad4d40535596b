/*
 * A coordinate pair; get() returns the wrapped provider object, which the Google proxies cast.
 */
package it.dralelia.map

interface LatLng {
    val latitude: Double
    val longitude: Double
    fun get(): Any
}
