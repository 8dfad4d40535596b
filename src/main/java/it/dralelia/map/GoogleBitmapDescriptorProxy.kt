/*
 * Holds a Google Maps bitmap descriptor and returns it, with its concrete type, from get.
 */
package it.dralelia.map

class GoogleBitmapDescriptorProxy(private val delegate: com.google.android.gms.maps.model.BitmapDescriptor) : BitmapDescriptor {

    override fun get(): com.google.android.gms.maps.model.BitmapDescriptor {
        return delegate
    }

}
