/*
 * Wraps five remote calls that change an order behind one result type, and each call is keyed by
 * the order's UUID. A failure keeps only its exception, and a success keeps the remote's response
 * value. Only selectSeats passes a seat-map flag and an offer through from the caller, while the
 * other four always send false and null. No method here returns Loading. The class keeps no state
 * beyond the injected remote, so its calls share nothing with each other.
 */
package co.fendetor.android.tripo.usecases

import co.fendetor.android.tripo.models.TripOfferWithId
import co.fendetor.android.tripo.repository.TripoRemote
import co.fendetor.android.tripo.repository.TripoResultWrapper

import com.quaderio.android.model.v3.ApplyDiscountCodesRequest
import com.quaderio.android.model.v3.SelectAddOnsRequest
import com.quaderio.android.model.v3.SelectSeatsRequest
import com.quaderio.android.model.v3.SelectTripRequest
import com.quaderio.android.model.v3.SetPassengersRequest

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers

/*** Use case for the trip selection operations.
 * Each call goes to the remote on the IO dispatcher and maps the result to SelectTripResponseData.
 * ****/


@Singleton // Lives across multiple activities
class SelectionUseCase @Inject constructor(
    private val tripoRemote: TripoRemote
) {
    /**
     * Both extras pass through unchanged, so the returned Response tells the caller whether to
     * open the seat map and gives back the same offer it was handed. On failure both are dropped
     * and only the exception is kept.
     */
    suspend fun selectSeats(
        orderUuid: String,
        selectSeatsRequest: SelectSeatsRequest,
        offer: TripOfferWithId?,
        openSeatMap: Boolean = false
    ): SelectTripResponseData {
        // The when is used as an expression with no else, so its two branches must cover every
        // result; any new wrapper case would need a branch here.
        return when (val result = tripoRemote.selectSeats(Dispatchers.IO, orderUuid, selectSeatsRequest)) {
            is TripoResultWrapper.Error -> {
                SelectTripResponseData.Error(result.exception)
            }
            is TripoResultWrapper.Success -> {
                return SelectTripResponseData.Response(
                    result.value,
                    openSeatMap = openSeatMap,
                    offer =  offer
                )
            }
        }
    }

    /**
     * The Response carries no offer and never asks for the seat map, even after the add-ons
     * change.
     */
    suspend fun selectAddons(
        orderUuid: String,
        selectAddOnsRequest: SelectAddOnsRequest
    ): SelectTripResponseData {
        return when (val result = tripoRemote.selectAddons(Dispatchers.IO, orderUuid, selectAddOnsRequest)) {
            is TripoResultWrapper.Error -> {
                SelectTripResponseData.Error(result.exception)
            }
            is TripoResultWrapper.Success -> {
                return SelectTripResponseData.Response(
                    result.value,
                    openSeatMap = false,
                    offer =  null
                )
            }
        }
    }


    suspend fun selectTrip(
        orderUuid: String,
        selectTripRequest: SelectTripRequest
    ): SelectTripResponseData {

        // This calls the suspend variant selectTripSuspend on the remote, and a failure yields
        // Error with the exception from the wrapper.
        return when(val result = tripoRemote.selectTripSuspend(Dispatchers.IO, orderUuid, selectTripRequest)) {
            is TripoResultWrapper.Error -> {
                SelectTripResponseData.Error(result.exception)
            }
            is TripoResultWrapper.Success -> {
                SelectTripResponseData.Response(
                    result.value,
                    openSeatMap = false,
                    offer =  null
                )
            }
        }
    }


    /**
     * The result is mapped exactly as in selectTrip, with no seat-map flag or offer.
     */
    suspend fun setPassenger(orderUuid: String, setPassengersRequest: SetPassengersRequest): SelectTripResponseData {
        return when (val result = tripoRemote.setPassengers(Dispatchers.IO, orderUuid, setPassengersRequest)) {
            is TripoResultWrapper.Error -> {
                SelectTripResponseData.Error(result.exception)
            }
            is TripoResultWrapper.Success -> {
                return SelectTripResponseData.Response(
                    result.value,
                    openSeatMap = false,
                    offer =  null
                )
            }
        }
    }

    /**
     * The mapping is the same again, and any failure reaches the caller only as the exception held
     * in the wrapper's Error.
     */
    suspend fun applyDiscountCode(orderUuid: String, request: ApplyDiscountCodesRequest): SelectTripResponseData {
        return when (val result = tripoRemote.applyDiscountCodes(Dispatchers.IO, orderUuid, request)) {
            is TripoResultWrapper.Error -> {
                SelectTripResponseData.Error(result.exception)
            }
            is TripoResultWrapper.Success -> {
                SelectTripResponseData.Response(
                    result.value,
                    openSeatMap = false,
                    offer =  null
                )
            }
        }
    }
}
