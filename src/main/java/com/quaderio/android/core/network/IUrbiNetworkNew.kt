/*
 * Declares a contract for fetching a provider's reservations as a ResultWrapper, plus a static
 * helper that builds placeholder ProviderCredentials.
 */
package com.quaderio.android.core.network

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.utility.java.AppName
import com.quaderio.android.model.v3.Location
import com.quaderio.android.model.v3.ProviderCredentials
import com.quaderio.android.model.v3.ReservationRidesResponse

import java.util.ArrayList

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.JvmStatic

interface IUrbiNetworkNew {
    companion object {
        // Mock credentials that only carry the app name
        @JvmStatic
        fun getMockProviderCredentials(): ProviderCredentials {
            // Only appName is set, to the enum constant name of AppName.urbi, and every other
            // field keeps its default.
            return ProviderCredentials(appName = AppName.urbi.name)
        }
    }
    /**
     * The location may be null.
     */
    suspend fun fetchReservations(
        dispatcher: CoroutineDispatcher,
        provider: String,
        providerCredentials: ArrayList<ProviderCredentials>,
        location: Location?
    ): ResultWrapper<ReservationRidesResponse>
}
