/*
 * Wraps Google Maps bounds, exposing them through get and testing whether points lie inside.
 */
package it.dralelia.map

class GoogleLatLngBoundsProxy(private val delegate: com.google.android.gms.maps.model.LatLngBounds) :
    LatLngBounds {

    override fun get(): com.google.android.gms.maps.model.LatLngBounds {
        return delegate
    }

    override fun contains(point: LatLng): Boolean {
        // A point of any other LatLng type is always reported as outside.
        if (point is GoogleLatLngProxy) {
            return delegate.contains(point.get())
        }
        return false
    }
}
