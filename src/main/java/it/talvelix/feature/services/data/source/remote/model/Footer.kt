/*
 * Carries footer text and its text and background colours, each read by Gson from snake_case JSON
 * keys.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("bg_color")
    val bgColor: String,
)
