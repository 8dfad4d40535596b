package it.talvelix.feature.tpl.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * @property id             ID del ticket voce di catalogo.
 * @property type           Tipologia del ticket (es. DAILY_PASS).
 * @property amountInCents  Prezzo in centesimi.
 * @property currency       Divisa.
 * @property name           Nome commerciale del ticket.
 * @property description    Descrizione del ticket.
 * @property icon           Nome/identificativo dell'icona.
 * @property maxQuantity    Quantità massima acquistabile.
 */
data class TplCatalogTicket(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: TplTicketType,
    @SerializedName("amount_in_cents")
    val amountInCents: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("max_quantity")
    val maxQuantity: Int,
)
