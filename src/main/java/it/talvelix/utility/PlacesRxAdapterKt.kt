/*
 * Wraps the callback-based place lookup in an RxJava Single. Each subscription builds a fetch
 * request with the current session token from EAUUID. The token is consumed on both success and
 * failure, before the result is passed on.
 */
@file:JvmName("PlacesRxAdapterKt")

package it.talvelix.utility

import io.reactivex.Single
import it.talvelix.models.EAUUID
import it.talvelix.util.PlacesProxy
import it.dralelia.places.FetchPlaceListener
import it.dralelia.places.FetchPlaceResponse
import it.dralelia.places.PlacesClient

fun getPlaceDetail(
    placesClient: PlacesClient,
    placeId: String
): Single<FetchPlaceResponse> {
    // The body runs once per subscriber, so subscribing twice starts two fetches and consumes the
    // token twice.
    return Single.create { singleSubscriber ->
        val fetchPlaceRequest = PlacesProxy.newFetchPlaceRequest(
            placeId,
            EAUUID.getInstance().getUUIDSessionTokenGoogle()
        )

        placesClient.fetchPlace(
            fetchPlaceRequest,
            object : FetchPlaceListener<FetchPlaceResponse> {
                override fun onFailure(exception: java.lang.Exception) {
                    // Cancello la chiave UUID
                    EAUUID.getInstance().consumeUUIDSessionTokenGoogle()

                    // Emitting is skipped once the subscriber has disposed, but the token has
                    // already been consumed.
                    if (!singleSubscriber.isDisposed) singleSubscriber.onError(exception)
                }

                override fun onSuccess(result: FetchPlaceResponse) {
                    // Cancello la chiave UUID
                    EAUUID.getInstance().consumeUUIDSessionTokenGoogle()

                    if (!singleSubscriber.isDisposed) singleSubscriber.onSuccess(result)
                }
            })
    }
}
