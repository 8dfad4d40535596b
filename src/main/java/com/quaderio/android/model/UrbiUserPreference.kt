/*
 * Serializable bundle of a user's choices: provider toggles keyed by string, provider types,
 * driving range, map option and the seat, engine and transmission filters, each defaulting to an
 * unrestricted value. Every nested enum has an Any entry that means no restriction.
 */
package com.quaderio.android.model

import com.quaderio.android.model.v3.ProviderType
import java.io.Serializable

data class UrbiUserPreference(
    val providers: Map<String, Boolean> = emptyMap(),
    val providerTypes: List<ProviderType> = ProviderType.getAllRegularProviders(),
    val drivingRange: DrivingRange = DrivingRange(),
    val mapOption: MapOption = MapOption.Any,
    val seats: Seats = Seats.Any,
    val engine: Engine = Engine.Any,
    val transmission: Transmission = Transmission.Any,
) : Serializable {
    enum class MapOption {
        Satellite, Traffic, Any
    }

    enum class Seats {
        One, Two, FourOrMore, FiveOrMore, Any
    }

    enum class Engine {
        Electric, Combustion, Any
    }

    enum class Transmission {
        Automatic, Manual, Any
    }

    /**
     * Only the four filters are compared, so changed providers, providerTypes or mapOption still
     * count as default filters.
     */
    fun hasDefaultFilters(): Boolean {
        return drivingRange.hasDefaultValue()
                && seats == Seats.Any
                && engine == Engine.Any
                && transmission == Transmission.Any
    }
}
