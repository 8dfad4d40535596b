/*
 * Builds an EAAddress from a point-of-interest response, using its address text and its
 * coordinates.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.RemotePoiResponse
import it.talvelix.models.EAAddress
import it.talvelix.util.MapsProxy

internal object EAAddressFromPoi : (RemotePoiResponse) -> EAAddress {
    /**
     * Throws NullPointerException if the poi, its address, its latitude or its longitude is null.
     */
    override fun invoke(response: RemotePoiResponse) = response.poi!!.run {
        EAAddress(address!!, MapsProxy.newLatLng(latitude!!, longitude!!))
    }
}
