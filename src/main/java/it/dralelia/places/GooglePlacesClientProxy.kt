/*
 * Implements PlacesClient over the Google Places SDK and the platform Geocoder. Autocomplete and
 * fetch calls forward Google proxy requests and relay the SDK task's outcome to the listener with
 * the response wrapped. Reverse geocoding runs the blocking Geocoder on the executor and completes
 * a TaskCompletionSource.
 */
package it.dralelia.places

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.Places
import it.dralelia.core.Task
import it.dralelia.googlecore.GoogleTask
import it.dralelia.map.LatLng
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The default single-thread executor runs lookups one at a time, off the caller's thread.
 */
class GooglePlacesClientProxy(context: Context,
                              private val executor: Executor = Executors.newSingleThreadExecutor()
) : PlacesClient {
    private val geocoder = Geocoder(context)
    /**
     * Places must already be initialized, otherwise createClient throws.
     */
    private val delegate: com.google.android.libraries.places.api.net.PlacesClient = Places.createClient(context)

    override fun <T> findAutocompletePredictions(
        request: it.dralelia.places.FindAutocompletePredictionsRequest,
        autocompleteListener: FindAutocompleteListener<T>
    ) {
        // For any other request type neither listener callback is ever called.
        if (request is GoogleFindAutocompletePredictionsRequestProxy) {
            // The wrapped response is cast to T without a check, so the listener's T must be a
            // type the proxy satisfies.
            delegate.findAutocompletePredictions(request.get()).addOnSuccessListener { result ->
                autocompleteListener.onSuccess(GoogleFindAutocompletePredictionsResponseProxy(result) as T)
            }.addOnFailureListener { autocompleteListener.onFailure(it) }
        }
    }

    override fun <T> fetchPlace(
        request: it.dralelia.places.FetchPlaceRequest,
        listener: FetchPlaceListener<T>
    ) {
        if (request is GoogleFetchPlaceRequestProxy) {
            delegate.fetchPlace(request.get()).addOnSuccessListener { result ->
                listener.onSuccess(GoogleFetchPlaceResponseProxy(result) as T)
            }.addOnFailureListener { listener.onFailure(it) }
        }
    }

    override fun reverseGeocode(coordinate: LatLng): Task<List<Address>> {
        val taskCompletionSource = TaskCompletionSource<List<Address>>()
        executor.execute {
            try {
                // Asks for at most 10 addresses near the coordinate; the call blocks, hence the
                // executor.
                val results = geocoder.getFromLocation(coordinate.latitude, coordinate.longitude, 10)
                taskCompletionSource.setResult(results)
            } catch (e: IOException) {
                // An IOException fails the returned task instead of being thrown on the executor
                // thread.
                taskCompletionSource.setException(e)
            }
        }
        // Returns at once; the task completes after the executor has run the lookup.
        return GoogleTask(taskCompletionSource.task)
    }
}
