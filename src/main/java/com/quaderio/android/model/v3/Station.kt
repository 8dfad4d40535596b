package com.quaderio.android.model.v3

import co.fendetor.openapi.model.util.BaseStationModel
import kotlin.ranges.coerceAtLeast

data class Station(
    val description: String?,
    val detailsUrl: String?,
    val ebikes: Int?,
    val hasCharge: Boolean?,
    override val id: String,
    override val location: Location?,
    val maxCount: Int?,
    val name: String?,
    val outOfService: Boolean?,
    val parkingSlots: Int?,
    val pinUrl: String?,
    override val provider: String,
    val type: String?,
    val vehicleCount: Int?,
    val vehicles: ArrayList<Vehicle>?
) : BaseStationModel {

    override fun getMarkerStringResource(provider: ProviderUrbi): String {
        // Free slots at a bike station; falls back to 10 when the station has no slots and no vehicles
        val spots = if (provider.types?.contains(ProviderType.bike) == true) {
            // parkingSlots defaults to 10 when absent. Taking at least 0 keeps a negative slot
            // count from going below zero before vehicles are subtracted.
            val count = 0.coerceAtLeast(this.parkingSlots?:10) - (vehicleCount?:0)
            // More vehicles than slots would give a negative count, so it is clamped to 0 here.
            val max = count.coerceAtLeast(0)
            // With no free slots and no vehicles, spots becomes 10 so the fill divisor is never zero.
            if (max == 0 && (vehicleCount?:0) == 0) 10 else max
        } else {
            10
        }

        return if (provider.types?.contains(ProviderType.bike) == true) {
            // Fill level of the pin in steps of 25 percent
            val fillLevel = Math.floor((((spots * 100) / (spots + (vehicleCount?:0))) / 25).toDouble()).toInt()
            "ic_pin_" + (provider.pinStation ?: provider.pin ?: provider.id) + "_fill_" + fillLevel
        } else {
            "ic_pin_" + (provider.pin ?: provider.id) + "_nobeam"
        }
    }
}
