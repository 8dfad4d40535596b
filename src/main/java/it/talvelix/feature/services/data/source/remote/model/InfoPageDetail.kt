/*
 * Describes an information page that Gson fills from JSON: id, optional type, an Animation value,
 * and title, message, footer, button and header image strings.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only type is declared nullable, so a missing type is expected while the other keys should always
 * be present.
 */
data class InfoPageDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("animation")
    val animation: Animation,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("footer")
    val footer: String,
    @SerializedName("button")
    val button: String,
    @SerializedName("header_image")
    val headerImage: String,
)
