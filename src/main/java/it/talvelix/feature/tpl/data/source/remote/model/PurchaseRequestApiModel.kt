package it.talvelix.feature.tpl.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Request body per l'acquisto di ticket.
 *
 * @property paymentSecureToken Token di pagamento sicuro.
 * @property tickets            Lista di ticket da acquistare.
 */
data class PurchaseRequestApiModel(
    @SerializedName("payment_secure_token")
    val paymentSecureToken: String,
    val tickets: List<EstimateTicket>,
)
