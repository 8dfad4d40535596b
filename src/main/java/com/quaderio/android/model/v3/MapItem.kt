/*
 * Immutable map entry in which every field is nullable except the departures list, with a nested
 * enum fixing the allowed kinds.
 */
package com.quaderio.android.model.v3

data class MapItem(
    val location: Location?,
    val type: Type?,
    val id: String?,
    val name: String?,
    val parentStopId: String?,
    val icon: String?,
    val departures: ArrayList<Departure>,
    val provider: String?,
    val licensePlate: String?,
    val modelId: String?,
    val priceId: String?,
    val fuel: Fuel?,
    val vehicleCount: Int?,
    val ebikes: Int?,
    val parkingSlots: Int?,
){
    /**
     * The constants are lowercase, so valueOf needs exact lowercase text.
     */
    enum class Type{
        car,
        bike,
        kickscooter,
        scooter,
        station,
        stop,
        van,
    }
}
