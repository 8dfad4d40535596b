/*
 * Holds playback settings for an Animation: the animated and loop flags, the start and stop
 * values, and a size.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class AnimationDetail(
    @field:SerializedName("animated") val animated: Boolean,
    @field:SerializedName("loop") val loop: Boolean,
    @field:SerializedName("start") val start: Int,
    @field:SerializedName("stop") val stop: Int,
    @field:SerializedName("size") val size: AnimationSize,
)
