/*
 * Wraps a Google Maps Polyline already on the map, forwarding removal and visibility to it.
 */
package it.dralelia.map

class GooglePolylineProxy(private val delegate: com.google.android.gms.maps.model.Polyline) : it.dralelia.map.Polyline {
    override fun remove() {
        delegate.remove()
    }

    override fun setVisible(visible: Boolean) {
        delegate.isVisible = visible
    }
}
