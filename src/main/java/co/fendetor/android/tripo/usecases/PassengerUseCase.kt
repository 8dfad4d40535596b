/*
 * Turns each passenger call on TripoRemote into a sealed result value, so callers match on an
 * outcome instead of catching. Listing yields PassengersResponseData; creating, updating and
 * deleting yield PassengerResponseData. Every method maps TripoResultWrapper.Success to a response
 * and TripoResultWrapper.Error to an Error carrying its exception; none of them produces Loading.
 */
package co.fendetor.android.tripo.usecases

import co.fendetor.android.tripo.models.TripoPassenger
import co.fendetor.android.tripo.models.toTripoPassenger
import co.fendetor.android.tripo.providers.SharedPreferenceProvider
import co.fendetor.android.tripo.repository.TripoRemote
import co.fendetor.android.tripo.repository.TripoResultWrapper

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers

@Singleton
class PassengerUseCase @Inject constructor(
    private val tripoRemote: TripoRemote,
    private val sharedPreferenceProvider: SharedPreferenceProvider
) {

    suspend fun retrieveSavedPax(
        mainTravel: TripoPassenger?,
        providers: List<String>
    ): PassengersResponseData =
        // the provider list is only passed on when it is not empty
        when (val result = tripoRemote.getTripPassenger(Dispatchers.IO, if (providers.isEmpty()) null else providers)) {
            is TripoResultWrapper.Success -> {
                // The raw reply is converted together with mainTravel, and each resulting
                // passenger then has its positionId cleared before the list is returned.
                val listPax = result.value.toTripoPassenger(mainTravel)
                listPax.forEach { it.positionId = null }
                PassengersResponseData.Response(listPax)
            }
            is TripoResultWrapper.Error -> PassengersResponseData.Error(result.exception)
        }


    suspend fun savePaxList(pax: TripoPassenger): PassengerResponseData =
        when(val result = tripoRemote.postTripPassenger(Dispatchers.IO, pax)) {
            is TripoResultWrapper.Success -> {
                // The new id is read from the reply's "id" field and set on a copy, so the
                // passenger passed in keeps its old id.
                val id = result.value.get("id").asString
                PassengerResponseData.Response(pax.copy(id = id))
            }
            is TripoResultWrapper.Error -> PassengerResponseData.Error(result.exception)
        }

    suspend fun updatePax(pax: TripoPassenger): PassengerResponseData =
        when(val result = tripoRemote.putTripPassenger(Dispatchers.IO, pax)) {
            is TripoResultWrapper.Success ->  PassengerResponseData.Response(pax.copy(id = pax.id))
            is TripoResultWrapper.Error -> PassengerResponseData.Error(result.exception)
        }

    /**
     * pax.id must be non-null, as on a passenger returned by savePaxList; a null id throws before
     * any request is sent.
     */
    suspend fun deletePaxFromList(pax: TripoPassenger): PassengerResponseData =
        when(val result = tripoRemote.deleteTripPassenger(Dispatchers.IO, pax.id!!)) {
            is TripoResultWrapper.Success -> PassengerResponseData.ResponseDelete(pax)
            is TripoResultWrapper.Error -> PassengerResponseData.Error(result.exception)
        }
}
