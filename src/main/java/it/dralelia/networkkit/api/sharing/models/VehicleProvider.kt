/*
 * Enumerates vehicle providers, with ZITY as the only constant; Gson matches it by name.
 */
package it.dralelia.networkkit.api.sharing.models

enum class VehicleProvider {
    ZITY
}
