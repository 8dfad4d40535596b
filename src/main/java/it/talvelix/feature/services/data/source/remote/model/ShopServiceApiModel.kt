/*
 * Describes one shop service entry parsed by Gson from JSON, including whether it needs login and
 * whether it is available.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Phone, URL, city id and info page details are nullable, while type, action and label are plain
 * strings.
 */
data class ShopServiceApiModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("is_login_required")
    val isLoginRequired: Boolean,
    @SerializedName("label")
    val label: String,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("city_id")
    val cityId: String?,
    @SerializedName("service_available")
    val serviceAvailable: Boolean,
    @SerializedName("info_page_details")
    val infoPageDetails: InfoPageDetail?
)
