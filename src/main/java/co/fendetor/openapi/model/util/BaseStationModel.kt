/*
 * Contract for a map station: id, provider name, optional location, and a provider-specific marker
 * string.
 */
package co.fendetor.openapi.model.util

import com.quaderio.android.model.v3.Location
import com.quaderio.android.model.v3.ProviderUrbi

interface BaseStationModel {

    fun getMarkerStringResource(provider: ProviderUrbi): String

    val id: String
    val provider: String
    val location: Location?
}
