package it.dralelia.places

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest

/**
 * Fetch request for the place fields that [GooglePlaceProxy] reads, in the session of the
 * autocomplete that found the place.
 */
class GoogleFetchPlaceRequestProxy(placeId: String, autocompleteSessionToken: AutocompleteSessionToken) : it.dralelia.places.FetchPlaceRequest {
    private val delegate: FetchPlaceRequest = FetchPlaceRequest.builder(
        placeId,
        listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS)
    ).setSessionToken((autocompleteSessionToken as? GoogleAutocompleteSessionTokenProxy)?.get()).build()

    override fun get(): FetchPlaceRequest = delegate
}
