/*
 * Collects autocomplete settings in a Google request builder and wraps the built request for the
 * client. Each setter stores the builder returned by the Google call and returns this for
 * chaining. Token and bounds take effect only when they are the Google proxies. build may be
 * called repeatedly, each time wrapping a new request from the current settings.
 */
package it.dralelia.places

import com.google.android.libraries.places.api.model.LocationBias
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest

class GoogleFindAutocompletePredictionsRequestBuilderProxy(private var delegate: FindAutocompletePredictionsRequest.Builder = FindAutocompletePredictionsRequest.builder()) : it.dralelia.places.FindAutocompletePredictionsRequestBuilder {
    override fun setCountry(country: String?): FindAutocompletePredictionsRequestBuilder {
        delegate = delegate.setCountry(country)
        return  this
    }

    override fun setSessionToken(autocompleteSessionToken: it.dralelia.places.AutocompleteSessionToken?): FindAutocompletePredictionsRequestBuilder {
        // Only a Google token proxy holds a native token to pass on; any other token leaves the
        // session unchanged.
        if (autocompleteSessionToken is GoogleAutocompleteSessionTokenProxy) {
            delegate = delegate.setSessionToken(
                autocompleteSessionToken.get()
            )
        }
        return this
    }

    override fun setQuery(query: String?): FindAutocompletePredictionsRequestBuilder {
        delegate = delegate.setQuery(query)
        return this
    }

    override fun setLocationBias(rectangularBounds: it.dralelia.places.RectangularBounds): FindAutocompletePredictionsRequestBuilder {
        if (rectangularBounds is GoogleRectangularBoundsProxy) {
            // Google RectangularBounds implements LocationBias, so this cast holds for any Google
            // bounds proxy; other bounds types leave the bias unchanged.
            delegate = delegate.setLocationBias(rectangularBounds.get() as LocationBias)
        }
        return this
    }

    override fun build(): it.dralelia.places.FindAutocompletePredictionsRequest {
        return GoogleFindAutocompletePredictionsRequestProxy(delegate.build())
    }
}
