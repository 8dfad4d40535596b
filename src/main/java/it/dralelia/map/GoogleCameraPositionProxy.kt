/*
 * Reads a Google Maps camera position through CameraPosition. Each read of target wraps the
 * coordinate in a new GoogleLatLngProxy.
 */
package it.dralelia.map

class GoogleCameraPositionProxy(private val delegate: com.google.android.gms.maps.model.CameraPosition) :
    it.dralelia.map.CameraPosition {

    override val target: GoogleLatLngProxy
        get() {
            return GoogleLatLngProxy(
                delegate.target
            )
        }

    override val zoom: Float
        get() {
            return delegate.zoom
        }
}
