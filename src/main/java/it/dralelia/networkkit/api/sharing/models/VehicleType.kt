/*
 * Enumerates vehicle types, with ELECTRIC_CAR as the only constant; Gson matches it by name.
 */
package it.dralelia.networkkit.api.sharing.models

enum class VehicleType {
    ELECTRIC_CAR
}
