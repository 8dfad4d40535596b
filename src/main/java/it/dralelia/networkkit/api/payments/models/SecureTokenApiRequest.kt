/*
 * Request body for the secure-token POST: Gson writes paymentMethod under the payment_provider
 * key, and both ids may be null.
 */
package it.dralelia.networkkit.api.payments.models

import com.google.gson.annotations.SerializedName

data class SecureTokenApiRequest(@SerializedName("payment_provider") val paymentMethod: String,
                                 @SerializedName("payment_source_id") val paymentSourceId: String?,
                                 @SerializedName("payment_profile_id") val paymentProfileId: String?)
