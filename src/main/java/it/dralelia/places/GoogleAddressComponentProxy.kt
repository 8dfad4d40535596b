/*
 * Adapts a Google Places address component to the app's AddressComponent, reading types and name
 * straight from the wrapped object.
 */
package it.dralelia.places

import com.google.android.libraries.places.api.model.AddressComponent

class GoogleAddressComponentProxy(val delegate: AddressComponent) : it.dralelia.places.AddressComponent {
    override val types: List<String>
        get() = delegate.types

    override val name: String
        get() = delegate.name
}
