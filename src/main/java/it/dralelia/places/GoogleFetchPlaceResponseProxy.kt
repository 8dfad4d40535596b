/*
 * Wraps a Google fetch-place response; each read of place builds a fresh GooglePlaceProxy around
 * the returned place.
 */
package it.dralelia.places

import com.google.android.libraries.places.api.net.FetchPlaceResponse

class GoogleFetchPlaceResponseProxy(val delegate: FetchPlaceResponse) : it.dralelia.places.FetchPlaceResponse  {
    override val place: it.dralelia.places.Place
        get() = GooglePlaceProxy(delegate.place)
}
