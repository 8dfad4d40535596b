/*
 * Gson fills these two String properties from the payment_id and payment_secure_token JSON fields.
 */
package it.talvelix.feature.payments.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class SecureTokenApiResponse(
    @SerializedName("payment_id")
    val paymentId: String,
    @SerializedName("payment_secure_token")
    val paymentSecureToken: String
)
