/*
 * Describes a place with nullable name, address, id, coordinates and address components.
 */
package it.dralelia.places

import it.dralelia.map.LatLng

interface Place {
    val name: String?
    val address: String?
    val id: String?
    val latLng: LatLng?
    val addressComponentsAsList: List<AddressComponent>?
}
