/*
 * Describes an animation resource by id, type and URL, with its playback settings in detail.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class Animation(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("url") val url: String,
    @field:SerializedName("detail") val detail: AnimationDetail,
)
