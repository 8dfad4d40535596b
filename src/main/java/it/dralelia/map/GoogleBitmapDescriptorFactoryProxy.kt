/*
 * Loads a resource image through the Google Maps descriptor factory and returns it wrapped in
 * GoogleBitmapDescriptorProxy.
 */
package it.dralelia.map

class GoogleBitmapDescriptorFactoryProxy : BitmapDescriptorFactory {

    override fun fromResource(resourceId: Int): BitmapDescriptor {
        val bitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(
            resourceId
        )
        return GoogleBitmapDescriptorProxy(bitmapDescriptor)
    }

}
