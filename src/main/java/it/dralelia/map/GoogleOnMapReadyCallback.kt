/*
 * Converts Google's map-ready callback into the library's callback by wrapping the delivered
 * GoogleMap in a GoogleMapProxy.
 */
package it.dralelia.map

import com.google.android.gms.maps.GoogleMap

/**
 * Google on map ready callback.
 */
class GoogleOnMapReadyCallback(private val delegate: OnMapReadyCallback) : com.google.android.gms.maps.OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) = delegate.onMapReady(GoogleMapProxy(googleMap))
}
