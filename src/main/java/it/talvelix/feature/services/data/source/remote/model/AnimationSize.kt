package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Pixel size of a shop info page animation.
 */
data class AnimationSize(
    @field:SerializedName("width") val width: Int,
    @field:SerializedName("height") val height: Int,
)
