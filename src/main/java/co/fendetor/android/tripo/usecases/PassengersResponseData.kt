package co.fendetor.android.tripo.usecases

import co.fendetor.android.tripo.models.TripoPassenger

/**
 * Results for fetching saved passengers: the converted list, the exception that failed it, or
 * loading.
 */
sealed class PassengersResponseData {
    data class Response(val paxList: List<TripoPassenger>) : PassengersResponseData()
    data class Error(val error: Exception) : PassengersResponseData()
    object Loading : PassengersResponseData()
}
