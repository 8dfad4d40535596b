/*
 * Profile request where name is required, while locale and paymentMode may be null.
 */
package com.quaderio.android.model.v3

data class OcpiUserProfileRequest(
        val name: String,
        val locale: String?,
        val paymentMode: PaymentMode?
)
