/*
 * Holds a receipt URL with text and background colour strings, mapped from JSON by Gson.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class Receipt(
    @SerializedName("url")
    val url: String,
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("bg_color")
    val bgColor: String
)
