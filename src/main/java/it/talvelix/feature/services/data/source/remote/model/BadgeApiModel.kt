/*
 * Gson maps the JSON keys text, text_color and bg_color onto these three string fields.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class BadgeApiModel(
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("bg_color")
    val bgColor: String
)
