/*
 * Gson-mapped dialog text, where either button label may be null when the payload omits it.
 */
package it.talvelix.feature.ticket.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class DialogApiModel(
    val title: String,
    val text: String,
    @SerializedName("button_confirm")
    val buttonConfirm: String?,
    @SerializedName("button_cancel")
    val buttonCancel: String?
)
