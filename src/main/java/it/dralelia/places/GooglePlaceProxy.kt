/*
 * Adapts a Google Place to the app's Place, forwarding name, address and id, and wrapping
 * coordinates and components.
 */
package it.dralelia.places

import com.google.android.libraries.places.api.model.Place
import it.dralelia.map.GoogleLatLngProxy

class GooglePlaceProxy(val delegate: Place) : it.dralelia.places.Place {
    override val name: String?
        get() = delegate.name

    override val address: String?
        get() = delegate.address

    override val id: String?
        get() = delegate.id

    /**
     * A place without coordinates yields null rather than a wrapper.
     */
    override val latLng: GoogleLatLngProxy?
        get() = delegate.latLng?.let { GoogleLatLngProxy(it) }

    /**
     * Null when the place has no address components; otherwise each component is wrapped, keeping
     * order.
     */
    override val addressComponentsAsList: List<AddressComponent>?
        get() = delegate.addressComponents?.asList()?.map { GoogleAddressComponentProxy(it) }
}
