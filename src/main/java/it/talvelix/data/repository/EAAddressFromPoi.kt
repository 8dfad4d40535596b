package it.talvelix.data.repository

import it.talvelix.data.model.RemotePoiResponse
import it.talvelix.models.EAAddress
import it.talvelix.util.MapsProxy
import it.dralelia.map.LatLng

/**
 * Builds an address from a POI response; throws if poi, address, latitude or longitude is null.
 */
internal object EAAddressFromPoi : (RemotePoiResponse) -> EAAddress {
    override fun invoke(response: RemotePoiResponse) = response.poi!!.run {
        // The cast throws if newLatLng returns another type.
        EAAddress(address!!, MapsProxy.newLatLng(latitude!!, longitude!!) as LatLng)
    }
}
