/*
 * Exposes a Google Maps Marker through the library's Marker interface, reading and writing its
 * properties directly on the wrapped marker.
 */
package it.dralelia.map

import com.google.android.gms.maps.model.BitmapDescriptor as GoogleBitmapDescriptor
import com.google.android.gms.maps.model.Marker as GoogleMarker

/**
 * Google marker.
 */
class GoogleMarkerProxy(private val delegate: GoogleMarker) : Marker {

    override fun setTitle(title: String?) {
        delegate.title = title
    }

    override fun getTitle(): String? = delegate.title

    override fun setTag(tag: Any?) {
        delegate.tag = tag
    }

    override fun getTag(): Any? = delegate.tag

    override fun setVisible(visible: Boolean) {
        delegate.isVisible = visible
    }

    override fun setPosition(latLng: LatLng) {
        // Only GoogleLatLngProxy positions work here; any other LatLng throws a
        // ClassCastException.
        delegate.position = (latLng as GoogleLatLngProxy).get()
    }

    override fun setZIndex(zIndex: Float) {
        delegate.zIndex = zIndex
    }

    override fun remove() = delegate.remove()

    override fun showInfoWindow() = delegate.showInfoWindow()

    override fun hideInfoWindow() = delegate.hideInfoWindow()

    override fun setIcon(bitmapDescriptor: BitmapDescriptor) {
        // The descriptor's get() result must be a Google BitmapDescriptor, otherwise the cast
        // throws.
        delegate.setIcon(bitmapDescriptor.get() as GoogleBitmapDescriptor)
    }
}
