/*
 * Models one parking activity from the remote API, with each field mapped by Gson from a
 * snake_case JSON key, a ServiceType value, a nested PriceApiModel total and an optional
 * BadgeApiModel.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName
import it.talvelix.feature.services.domain.model.ServiceType

/**
 * hasAnomaly and allowAnomaly are separate flags, and badge and receiptUrl are the only nullable
 * fields, so JSON without them still maps.
 */
data class ParkingActivityApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: ServiceType,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("zone")
    val zone: String,
    @SerializedName("vehicle")
    val vehicle: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("rate") val rate: String,
    @SerializedName("payment_method") val paymentMethod: String,
    @SerializedName("total_amount") val totalAmount: PriceApiModel,
    @SerializedName("has_anomaly") val hasAnomaly: Boolean,
    @SerializedName("allow_anomaly") val allowAnomaly: Boolean,
    @SerializedName("badge")
    val badge: BadgeApiModel?,
    @SerializedName("receipt_url")
    val receiptUrl: String?,
)
