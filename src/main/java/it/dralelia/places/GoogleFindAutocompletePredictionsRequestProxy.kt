/*
 * Holds a built Google autocomplete request so GooglePlacesClientProxy can recognise it by type
 * and unwrap it with get.
 */
package it.dralelia.places

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest

class GoogleFindAutocompletePredictionsRequestProxy(private var delegate: FindAutocompletePredictionsRequest) : it.dralelia.places.FindAutocompletePredictionsRequest {
    override fun get(): FindAutocompletePredictionsRequest {
        return delegate
    }
}
