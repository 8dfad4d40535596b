/*
 * Holds one location's display data: contact details, reservation length in minutes, and prices as
 * ready-formatted strings instead of numbers.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

/**
 * Java serialization of an instance only succeeds if Coordinates and OcpiHours are serializable
 * too; only the last three fields may be null.
 */
data class OcpiLocationDto(
    val address: String,
    val brand: String,
    val city: String,
    val coordinates: Coordinates,
    val country: String,
    val customerCarePhone: String,
    val id: String,
    val name: String,
    val provider: String,
    val providerSupportContact: String,
    val reservationMinutes: Int,
    val openingTimes: OcpiHours?,
    val parkingTimeFormattedPrice: String?,
    val reservationFormattedPrice: String?

) : Serializable
