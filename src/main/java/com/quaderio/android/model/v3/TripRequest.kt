/*
 * Holds one trip booking request: passenger counts by category, animals, bicycles, vehicles,
 * accommodations and add-ons, all nullable.
 */
package com.quaderio.android.model.v3

data class TripRequest (
    val accomodations: ArrayList<AccomodationRequest>?,
    val addOns: ArrayList<AddOn>?,
    val adults: Int?,
    val animals: Int?,
    val bicycles: Int?,
    val children: Int?,
    val infants: Int?,
    val newborns: Int?,
    val residentAdults: Int?,
    val residentChildren: Int?,
    val tripCode: String?,
    val vehicles: ArrayList<Vehicle>?
)
