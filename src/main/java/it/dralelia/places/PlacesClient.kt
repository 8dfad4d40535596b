/*
 * Abstracts a places service: autocomplete and place fetches report back through listeners, while
 * reverse geocoding returns a Task of Address lists.
 */
package it.dralelia.places

import android.location.Address
import it.dralelia.core.Task
import it.dralelia.map.LatLng

interface PlacesClient {
    fun <T> findAutocompletePredictions(
        request: FindAutocompletePredictionsRequest,
        autocompleteListener: FindAutocompleteListener<T>
    )
    fun <R> fetchPlace(
        request: FetchPlaceRequest,
        listener: FetchPlaceListener<R>
    )
    fun reverseGeocode(coordinate: LatLng): Task<List<Address>>
}
