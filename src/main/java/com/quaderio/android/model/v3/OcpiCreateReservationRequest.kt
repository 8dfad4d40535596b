/*
 * Holds the IDs needed to reserve a connector; payment mode and token UID may be null.
 */
package com.quaderio.android.model.v3

data class OcpiCreateReservationRequest (

        val connectorId: String,

        val evseUid: String,

        val locationId: String,

        val provider: String,

        val userProfileId: String,

        val paymentMode: PaymentMode?,

        val tokenUid: String?
) {

}
