/*
 * Bundles the ids for a connector reservation request; payment mode and token may be null.
 */
package com.quaderio.android.model.v3

data class OcpiSystemCreateReservationRequest(
    val connectorId: String,
    val deviceId: String,
    val evseUid: String,
    val locationId: String,
    val provider: String,
    val userProfileId: String,
    val paymentMode : PaymentMode?,
    val tokenUid: String?
)
