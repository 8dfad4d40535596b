/*
 * Maps one activity from the JSON reply onto Kotlin properties, used both for list entries and as
 * the reply to an anomaly report.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName
import it.talvelix.feature.services.domain.model.ServiceType
import java.util.Date

/**
 * The field: target puts each SerializedName on the backing field, where Gson reads it. Gson fills
 * fields reflectively, so non-null Kotlin types are not enforced while parsing.
 */
data class ActivityApiModel(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("type") val type: ServiceType,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("status") val status: Status?,
    @field:SerializedName("departure") val departure: String?,
    @field:SerializedName("destination") val destination: String?,
    @field:SerializedName("date") val date: String?,
    @field:SerializedName("time_event") val timeEvent: String?,
    @field:SerializedName("price") val price: String?,
    @field:SerializedName("footer") val footer: Footer?,
    @field:SerializedName("has_debt") val hasDebt: Boolean,
    @field:SerializedName("has_anomaly") val hasAnomaly: Boolean,
    @field:SerializedName("allow_anomaly") val allowAnomaly: Boolean,
    @field:SerializedName("badge") val badge: BadgeApiModel?,
    @field:SerializedName("progress") val progress: Progress?,
    @field:SerializedName("receipt") val receipt: Receipt?,
    @field:SerializedName("expire_at") val expireAt: Date?,
)
