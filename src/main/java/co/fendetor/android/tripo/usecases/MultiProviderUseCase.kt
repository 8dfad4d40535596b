/*
 * Wraps each TripoRemote call in a suspend function that runs on Dispatchers.IO and turns the
 * TripoResultWrapper result into a sealed response type. A Success is unwrapped into Response, and
 * an Error passes its exception on inside Error. These functions return only Response or Error, so
 * callers emit their own Loading state before calling. The class keeps no mutable state of its
 * own, so its calls may run in any order or at the same time.
 */
package co.fendetor.android.tripo.usecases

import co.fendetor.android.tripo.repository.TripoRemote
import co.fendetor.android.tripo.repository.TripoResultWrapper
import co.fendetor.android.tripo.util.sortActiveTripsList
import co.fendetor.android.tripo.util.extractTripOptions

import com.quaderio.android.model.v3.MetaCreateSaleOrderResponse
import com.quaderio.android.model.v3.MetaSearchLocationsRequest
import com.quaderio.android.model.v3.MetaTripSearchRequest
import com.quaderio.android.model.v3.MetaTripSearchResponse
import com.quaderio.android.model.v3.SearchLocationsResponse
import com.quaderio.android.model.v3.ShopItemsResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers

/**
 * A single injected instance is shared, which is harmless because tripoRemote is its only field.
 */
@Singleton
class MultiProviderUseCase @Inject constructor(
    private val tripoRemote: TripoRemote
) {

    suspend fun getActiveTickets(providers: List<String>): ActiveTicketResponseData {
        // The `when` is used as an expression without an else branch, so the compiler checks that
        // Success and Error are the only wrapper cases.
        return when (val itemsResult = tripoRemote.getProvidersShopItemsForUser(Dispatchers.IO, providers, true)) {
            is TripoResultWrapper.Success<ShopItemsResponse> -> {
                // Each shop item expands into its own list of trip options, and flatten joins
                // them: items with 2 and 1 options give a 3-entry list. sortActiveTripsList then
                // orders it.
                val tripList = itemsResult.value.shopItems.map { shopItem ->
                    shopItem.extractTripOptions()
                }.flatten()
                ActiveTicketResponseData.Response(boughtTickets = tripList.sortActiveTripsList())
            }
            is TripoResultWrapper.Error -> {
                ActiveTicketResponseData.Error(error = itemsResult.exception)
            }
        }
    }

    /**
     * A null departureLocationId goes into the request unchanged, with no default applied.
     */
    suspend fun searchLocations(query: String, providers: List<String>, departureLocationId: String?): SearchLocationResponseData {
        // Providers are copied into an ArrayList to fit the request type; the third
        // argument is left null.
        val request = MetaSearchLocationsRequest(
            ArrayList<String>(providers),
            query,
            null,
            departureLocationId
        )
        return when (val locationsResponse = tripoRemote.searchLocations(Dispatchers.IO, request)) {
            is TripoResultWrapper.Success<SearchLocationsResponse> -> SearchLocationResponseData.Response(locationsResponse.value.locations)
            is TripoResultWrapper.Error -> SearchLocationResponseData.Error(locationsResponse.exception)
        }
    }

    suspend fun searchTrips(request: MetaTripSearchRequest): SearchTripsResponseData {
        return when (val metaTripSearch = tripoRemote.tripSearch(Dispatchers.IO, request)) {
            is TripoResultWrapper.Success<MetaTripSearchResponse> -> SearchTripsResponseData.Response(metaTripSearch.value)
            is TripoResultWrapper.Error -> SearchTripsResponseData.Error(metaTripSearch.exception)
        }
    }

    /**
     * Unlike searchTrips, which sends a full request, this fetches an already-created search by
     * its id. It maps the result the same way, so callers can handle both through one
     * SearchTripsResponseData path.
     */
    suspend fun searchTripInPolling(tripSearchId: String): SearchTripsResponseData {
        return when (val metaTripSearch = tripoRemote.getTripSearch(Dispatchers.IO, tripSearchId)) {
            is TripoResultWrapper.Success<MetaTripSearchResponse> -> SearchTripsResponseData.Response(metaTripSearch.value)
            is TripoResultWrapper.Error -> SearchTripsResponseData.Error(metaTripSearch.exception)
        }
    }

    suspend fun createSaleOrder(tripSearchId: String, providerId: String): CreateSaleOrderResponseData {
        // createMetaSaleOrder takes providerId before tripSearchId, the reverse of this function's
        // parameter order.
        return when (val saleOrder = tripoRemote.createMetaSaleOrder(Dispatchers.IO, providerId, tripSearchId)) {
            is TripoResultWrapper.Success<MetaCreateSaleOrderResponse> -> CreateSaleOrderResponseData.Response(saleOrder.value)
            is TripoResultWrapper.Error -> CreateSaleOrderResponseData.Error(saleOrder.exception)
        }
    }
}
