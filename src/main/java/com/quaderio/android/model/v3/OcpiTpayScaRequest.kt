/*
 * Pairs required SCA data with a payment mode that may be null.
 */
package com.quaderio.android.model.v3

data class OcpiTpayScaRequest(
        val scaData: SCAData,
        val paymentMode: PaymentMode?
)
