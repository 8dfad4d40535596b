/*
 * Data holder for one city record from the cities API, including its coordinates and whether a
 * sticker is required.
 */
package it.talvelix.parkingstop.cities.dtos

import com.google.gson.annotations.SerializedName

data class CityDto(
    @SerializedName("_id")
    val id: String,
    val externalId: String,
    val name: String,
    val adminAreaLevelCode: String,
    val latitude: Double,
    val longitude: Double,
    val stickerRequired: Boolean,
    val url: String
)
