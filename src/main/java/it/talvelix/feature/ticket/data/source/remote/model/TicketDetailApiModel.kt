/*
 * Holds one ticket's details as Gson reads them from remote JSON. It nests QR code, options and
 * lottie models, and maps snake_case keys to fields through SerializedName.
 */
package it.talvelix.feature.ticket.data.source.remote.model

import com.google.gson.annotations.SerializedName
import it.talvelix.feature.ticket.domain.TicketProvider
import java.util.Date

/**
 * Nullable fields may be missing from the JSON. Gson does not check Kotlin nullability, so a
 * missing non-null key can still be null at runtime.
 */
data class TicketDetailApiModel(
    val id: String,
    val provider: TicketProvider,
    val title: String,
    @SerializedName("ticket_name")
    val ticketName: String,
    val active: Boolean,
    val icon: String,
    @SerializedName("ticket_description")
    val ticketDescription: String,
    @SerializedName("qr_code")
    val qrCode: QRCodeApiModel?,
    val pnr: String?,
    @SerializedName("discover_url")
    val discoverUrl: String?,
    @SerializedName("info_url")
    val infoUrl: String?,
    @SerializedName("expire_at")
    val expireAt: Date?,
    @SerializedName("validated_at")
    val validatedAt: Date?,
    val options: OptionsApiModel,
    val lottie: LottieApiModel,
)
