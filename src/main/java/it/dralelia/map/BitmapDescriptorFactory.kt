/*
 * Creates a BitmapDescriptor from an Android resource identifier.
 */
package it.dralelia.map

interface BitmapDescriptorFactory {
    fun fromResource(resourceId: Int): BitmapDescriptor
}
