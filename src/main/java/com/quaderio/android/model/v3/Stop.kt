/*
 * Holds one stop's transit data, every field nullable, with enums for its icon and vehicle kind;
 * getLatLng builds a Maps position from the lat and lon fields.
 */
package com.quaderio.android.model.v3

import com.google.android.gms.maps.model.LatLng

data class Stop(
    val alt: Double?,
    val departures: ArrayList<Departure>?,
    val icon: IconType?,
    val id: String?,
    val lat: Double?,
    val lines: ArrayList<Line>?,
    val location: Location?,
    val lon: Double?,
    val name: String?,
    val parentStopId: String?,
    val type: Type?
) {
    /**
     * Yields null when either lat or lon is missing; location and alt are never consulted.
     */
    fun getLatLng(): LatLng? {
        return if (lat != null && lon != null) LatLng(lat, lon) else null
    }
    enum class IconType {
        bus,
        ferry,
        subway,
        train,
        tram,
        transit,
        funicular,
        gondola,
        sbahn,
        subway_light_es,
        train_s_it,
        subway_light,
        ubahn_sbahn
    }

    enum class Type {
        car,
        bike,
        kickscooter,
        scooter,
        station,
        stop,
        van
    }
}
