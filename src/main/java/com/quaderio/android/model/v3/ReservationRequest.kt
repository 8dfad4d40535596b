/*
 * Carries reservation, location and payment mode; only credentials and destination default to
 * null.
 */
package com.quaderio.android.model.v3

data class ReservationRequest(
    val credentials: Map<String, ProviderCredentials>? = null,
    val destination : Location? = null,
    val location: Location?,
    val paymentMode: PaymentMode?,
    val reservation: Reservation?
)
