/*
 * Describes a location by required id, names and lard, with nullable alt, lat, lon and
 * description; it is Serializable.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class BookingLocation (
    val id: String,
    val name: String,
    val shortName: String,
    val alt: Double?,
    val description: String?,
    val lat: Double?,
    val lon: Double?,
    val lard: String) : Serializable
