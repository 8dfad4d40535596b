/*
 * Wraps a Google autocomplete response; every read of autocompletePredictions builds a new list,
 * wrapping each Google prediction in a GoogleAutocompletePredictionProxy, in the same order.
 */
package it.dralelia.places

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

class GoogleFindAutocompletePredictionsResponseProxy(val delegate: FindAutocompletePredictionsResponse) : it.dralelia.places.FindAutocompletePredictionsResponse {
    override val autocompletePredictions: List<it.dralelia.places.AutocompletePrediction>
        get() = delegate.autocompletePredictions.map { GoogleAutocompletePredictionProxy(it) }
}
