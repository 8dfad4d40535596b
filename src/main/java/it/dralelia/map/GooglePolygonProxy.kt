/*
 * Wraps a Google Maps Polygon, exposing only its removal from the map.
 */
package it.dralelia.map

import com.google.android.gms.maps.model.Polygon as GooglePolygon

/**
 * Google polygon.
 */
class GooglePolygonProxy(private val delegate: GooglePolygon) : Polygon {

    override fun remove() = delegate.remove()
}
