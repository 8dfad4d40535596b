/*
 * Factory for Places objects: SDK initialization, the client, autocomplete prediction request
 * builders, session tokens, rectangular bounds, place-fetch requests and the attribution logo.
 * Each method builds a Google-backed object, so callers need no direct Places SDK types.
 * newFetchPlaceRequest takes a place id together with an AutocompleteSessionToken, the type
 * produced by the token factory here. Every call makes new objects, and no state is shared between
 * methods.
 */
package it.talvelix.parkingstop.utils

import android.content.Context

import it.dralelia.map.LatLng
import it.dralelia.places.AutocompleteSessionToken
import it.dralelia.places.GoogleAttributionProvider
import it.dralelia.places.GoogleAutocompleteSessionTokenProxy
import it.dralelia.places.GoogleFetchPlaceRequestProxy
import it.dralelia.places.GoogleFindAutocompletePredictionsRequestBuilderProxy
import it.dralelia.places.GoogleInitializer
import it.dralelia.places.GooglePlacesClientProxy
import it.dralelia.places.GoogleRectangularBoundsProxy

class PlacesProxy {

    companion object {
        @JvmStatic
        fun initialize(context: Context, key: String, keyWeb: String) {
            GoogleInitializer(context, keyWeb).initialize()
        }

        /**
         * The returned client is built from the context alone.
         */
        @JvmStatic
        fun createClient(context: Context, key: String, keyWeb: String): GooglePlacesClientProxy{
            return GooglePlacesClientProxy(context)
        }

        @JvmStatic
        fun newFindAutocompletePredictionsRequestBuilder(): GoogleFindAutocompletePredictionsRequestBuilderProxy{
            return GoogleFindAutocompletePredictionsRequestBuilderProxy()
        }

        @JvmStatic
        fun newAutocompleteSessionToken(): GoogleAutocompleteSessionTokenProxy{
            return GoogleAutocompleteSessionTokenProxy()
        }

        /**
         * Corner order matters: southWest goes first and northEast second, matching the proxy
         * constructor.
         */
        @JvmStatic
        fun newRectangularBounds(southWest: LatLng, northEast: LatLng): GoogleRectangularBoundsProxy{
            return GoogleRectangularBoundsProxy(southWest, northEast)
        }

        @JvmStatic
        fun newFetchPlaceRequest(
            placeId: String,
            autocompleteSessionToken: AutocompleteSessionToken
        ): GoogleFetchPlaceRequestProxy {
            return GoogleFetchPlaceRequestProxy(placeId, autocompleteSessionToken)
        }

        /**
         * Reads the logo from a new GoogleAttributionProvider on each call and returns it as an
         * Int.
         */
        @JvmStatic
        fun getAttribution(): Int {
            return GoogleAttributionProvider().logo
        }
    }
}
