/*
 * Holds a Google Maps camera update and returns it, concretely typed, from get.
 */
package it.dralelia.map

class GoogleCameraUpdateProxy(private val delegate: com.google.android.gms.maps.CameraUpdate) : CameraUpdate {

    override fun get(): com.google.android.gms.maps.CameraUpdate {
        return delegate
    }
}
