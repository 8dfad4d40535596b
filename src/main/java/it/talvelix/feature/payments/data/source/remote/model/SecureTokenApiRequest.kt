/*
 * Gson serializes this request body holding a payment provider and optional source and profile
 * ids, using the annotated JSON key names.
 */
package it.talvelix.feature.payments.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * paymentMethod goes out under the key payment_provider, and both ids may be null.
 */
data class SecureTokenApiRequest(
    @SerializedName("payment_provider")
    val paymentMethod: String,
    @SerializedName("payment_source_id")
    val paymentSourceId: String?,
    @SerializedName("payment_profile_id")
    val paymentProfileId: String?
)
