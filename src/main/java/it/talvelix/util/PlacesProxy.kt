/*
 * Gathers Places factories into static companion methods that build Google-backed places objects.
 * initialize reads an API key from a string resource and runs the Google initializer with it. The
 * other methods build clients, autocomplete request builders, session tokens, rectangular bounds
 * and fetch requests. getAttribution returns the provider's logo value as an Int.
 */
package it.talvelix.util

import android.content.Context
import it.talvelix.R
import it.dralelia.map.LatLng
import it.dralelia.places.AutocompleteSessionToken
import it.dralelia.places.GoogleAttributionProvider
import it.dralelia.places.GoogleAutocompleteSessionTokenProxy
import it.dralelia.places.GoogleFetchPlaceRequestProxy
import it.dralelia.places.GoogleFindAutocompletePredictionsRequestBuilderProxy
import it.dralelia.places.GoogleInitializer
import it.dralelia.places.GooglePlacesClientProxy
import it.dralelia.places.GoogleRectangularBoundsProxy

@Suppress("MemberVisibilityCanPrivate")
class PlacesProxy {
    companion object {
        @JvmStatic fun initialize(context: Context) {
            // The key is read from the google_places_key_web string resource through the given
            // Context.
            val apiKey = context.getString(R.string.google_places_key_web)

            // initialize yields Unit here, so this return only ends the function after the
            // initializer has run.
            return GoogleInitializer(context, apiKey).initialize()
        }

        @JvmStatic fun createClient(context: Context): GooglePlacesClientProxy {
            return GooglePlacesClientProxy(context)
        }

        @JvmStatic fun newFindAutocompletePredictionsRequestBuilder(): GoogleFindAutocompletePredictionsRequestBuilderProxy {
            return GoogleFindAutocompletePredictionsRequestBuilderProxy()
        }

        @JvmStatic fun newAutocompleteSessionToken(): GoogleAutocompleteSessionTokenProxy {
            return GoogleAutocompleteSessionTokenProxy()
        }

        /**
         * The corners are passed as southWest then northEast, in that order, to the bounds
         * constructor.
         */
        @JvmStatic fun newRectangularBounds(southWest: LatLng, northEast: LatLng): GoogleRectangularBoundsProxy {
            return GoogleRectangularBoundsProxy(southWest, northEast)
        }

        /**
         * The place id and session token go unchanged into a new request.
         */
        @JvmStatic fun newFetchPlaceRequest(placeId: String, autocompleteSessionToken: AutocompleteSessionToken): GoogleFetchPlaceRequestProxy {
            return GoogleFetchPlaceRequestProxy(placeId, autocompleteSessionToken)
        }

        @JvmStatic fun getAttribution() : Int {
            return GoogleAttributionProvider().logo
        }
    }
}
