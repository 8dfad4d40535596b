package com.quaderio.android.model.v3

import java.util.ArrayList

/**
 * This object represents a 'location'.
 */
data class OcpiLocation(
    val address: String,
    val city: String,
    val coordinates: OcpiGeoLocation,
    val country: String,
    val id: String,
    val last_updated: Long,
    val postal_code: String,
    val type: Type,
    val charging_when_closed: Boolean?,
    val directions: ArrayList<OcpiDisplayText>?,
    val energy_mix: OcpiEnergyMix?,
    val evses: ArrayList<OcpiEvse>?,
    val facilities: ArrayList<Facilities>?,
    val images: ArrayList<OcpiImage>?,
    val name: String?,
    val opening_times: OcpiHours?,
    val operator: OcpiBusinessDetails?,
    val owner: OcpiBusinessDetails?,
    val related_locations: ArrayList<OcpiAdditionalGeoLocation>?,
    val suboperator: OcpiBusinessDetails?,
    val time_zone: String?
) {
    /**
     * Constant names are matched by name, so renaming one stops that value from mapping. Kotlin
     * enum parsing by name is case-sensitive and rejects unknown values, so a location type not
     * listed here fails rather than falling back to OTHER or UNKNOWN.
     */
    enum class Type {
        ON_STREET,
        PARKING_GARAGE,
        UNDERGROUND_GARAGE,
        PARKING_LOT,
        OTHER,
        UNKNOWN,
    }

    /**
     * Same name-matching rule as Type: the list field is null when facilities are absent, which
     * differs from an empty list, and callers must handle both.
     */
    enum class Facilities { //	Indicates the facilities: hotel, restaurant, cafe etc... at the location.
        HOTEL, //	The location is or is located in or attached to a hotel.
        RESTAURANT, //	The location is or is located in or attached to a restaurant
        CAFE, //	The location is or is located in or attached to a cafe
        MALL, //	The location is or is located in or attached to a mall.
        SUPERMARKET, //	The location is or is located in or attached to a supermarket.
        SPORT, //	The location is or is located in or attached to a sport facility.
        RECREATION_AREA, //	The location is or is located in or attached to a recreation area.
        NATURE, //	The location is or is located in or attached to a nature or park facility.
        MUSEUM, //	The location is or is located in or attached to a museum.
        BUS_STOP, //	The location is or is located in or attached to a bus stop or terminal.
        TAXI_STAND, //	The location is or is located in or attached to a taxi stand.
        TRAIN_STATION, //	The location is or is located in or attached to a train station.
        AIRPORT, //	The location is or is located in or attached to a airport.
        CARPOOL_PARKING, //	The location is or is located in or attached to a carpool parking.
        FUEL_STATION, //	The location is or is located in or attached to a fuel station.
        WIFI, //	The location provides wifi.
    }
}
