/*
 * Gson maps the JSON keys payment_id and payment_secure_token onto this response model.
 */
package it.dralelia.networkkit.api.payments.models

import com.google.gson.annotations.SerializedName

data class SecureTokenApiModel(@SerializedName("payment_id") val paymentId: String,
                               @SerializedName("payment_secure_token") val paymentSecureToken: String)
