/*
 * Enumerates transport and service providers, each with a display label and the ProviderType
 * categories it serves. isTaxi checks a provider's category list, and the companion's
 * getProviderByName turns a raw string back into a constant.
 */
package com.quaderio.android.model.v3

enum class Provider constructor(
    val humanReadableName: String? = null,
    val providerTypes: List<ProviderType>? = null
) {

    helbizgo("Helbiz", listOf(ProviderType.kickscooter)),
    ittaxiV2("itTaxi", listOf(ProviderType.taxi)),
    dralelia("DraleLia", listOf(ProviderType.taxi)),
    freenow("Free Now", listOf(ProviderType.taxi)),
    uber("Uber", listOf(ProviderType.taxi)),
    apptaxi("AppTaxi", listOf(ProviderType.taxi)),

    zigzag("Zig Zag", listOf(ProviderType.scooter)),
    voi("Voi", listOf(ProviderType.kickscooter)),
    reby("Reby", listOf(ProviderType.kickscooter)),
    ridemovi("RideMovi", listOf(ProviderType.bike)),
    bit("BIT", listOf(ProviderType.bike, ProviderType.scooter, ProviderType.kickscooter)),

    trenitalia("Trenitalia", listOf(ProviderType.train)),
    itabus("Itabus", listOf(ProviderType.bus)),
    terravision("Terravision", listOf(ProviderType.bus)),
    italo("Italo", listOf(ProviderType.train)),

    moby("Moby", listOf(ProviderType.shop)),
    atac("ATAC", listOf(ProviderType.shop)),
    atm("ATM", listOf(ProviderType.shop)),
    rheinbahn("Rheinbahn", listOf(ProviderType.shop)),

    becharge("BeCharge", listOf(ProviderType.car_charging));

    fun isTaxi(): Boolean {
        // A null providerTypes yields false instead of throwing; for example, uber returns true
        // and bit returns false despite listing three categories.
        return providerTypes?.contains(ProviderType.taxi) ?: false
    }

    init {
        if (humanReadableName == null) {
            name
        }
    }

    companion object {

        @JvmStatic
        fun getProviderByName(value: String): Provider? {

            for (provider in values()) {
                // Matches the constant name, not humanReadableName, ignoring case: "UBER" finds
                // uber, but "Free Now" returns null.
                if (value.equals(provider.name, ignoreCase = true)) return provider
            }

            return null

        }

    }
}
