/*
 * Entry expiry data for an option, in which both the expiry Date and the expired dialog may be
 * missing.
 */
package it.talvelix.feature.ticket.data.source.remote.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class EntryInfoApiModel(
    @SerializedName("expire_at")
    val expireAt: Date?,
    @SerializedName("expired_dialog")
    val expiredDialog: DialogApiModel?
)
