/*
 * One option keyed by QRCodeType, with a required confirm dialog, while its text and entry expiry
 * info may be null.
 */
package it.talvelix.feature.ticket.data.source.remote.model

import com.google.gson.annotations.SerializedName

import it.talvelix.feature.ticket.domain.QRCodeType

data class OptionsItemApiModel(
    val type: QRCodeType,
    val text: String?,
    @SerializedName("confirm_dialog")
    val confirmDialog: DialogApiModel,
    @SerializedName("entry_info")
    val entryInfo: EntryInfoApiModel?
)
