/*
 * Wraps one PaymentMode; equals and hashCode compare only that field.
 */
package com.quaderio.android.model.v3

data class OcpiPayReservationRequest(
        val paymentMode: PaymentMode)
