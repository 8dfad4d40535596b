package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName
import it.talvelix.feature.services.domain.model.ServiceType

/**
 * Wire shape for a TPL activity.
 */
data class TplActivityApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("pnr") val pnr: String,
    @SerializedName("type") val type: ServiceType,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("ticket") val ticket: String,
    @SerializedName("zone") val zone: String,
    @SerializedName("date") val date: String,
    @SerializedName("validity") val validity: String,
    @SerializedName("payment_method") val paymentMethod: String,
    @SerializedName("total_amount") val totalAmount: PriceApiModel,
    @SerializedName("has_anomaly") val hasAnomaly: Boolean,
    @SerializedName("allow_anomaly") val allowAnomaly: Boolean,
    @SerializedName("badge") val badge: BadgeApiModel?,
    @SerializedName("receipt_url") val receiptUrl: String?,
)
