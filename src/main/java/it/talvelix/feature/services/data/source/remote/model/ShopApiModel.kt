/*
 * Wraps the JSON "shop" array as a list of service entries.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class ShopApiModel(
    @SerializedName("shop")
    val shopServices: List<ShopServiceApiModel>,
)
