/*
 * Holds a status text with its text and background colour strings, mapped from JSON by Gson.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("bg_color")
    val bgColor: String
)
