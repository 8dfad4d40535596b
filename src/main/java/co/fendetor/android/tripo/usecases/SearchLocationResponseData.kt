package co.fendetor.android.tripo.usecases

import com.quaderio.android.model.v3.BookingLocation

/**
 * Result states for a location search: the matching booking locations, the exception that stopped
 * it, or loading.
 */
sealed class SearchLocationResponseData {
    data class Response(val locations: List<BookingLocation>) : SearchLocationResponseData()
    data class Error(val error: Exception) : SearchLocationResponseData()
    object Loading : SearchLocationResponseData()
}
