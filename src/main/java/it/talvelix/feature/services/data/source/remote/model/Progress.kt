/*
 * Holds a titled progress entry read by Gson from JSON, with Long start and end values plus text
 * and progress colour strings.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("title")
    val title: String,
    @SerializedName("start_at")
    val startAt: Long,
    @SerializedName("end_at")
    val endAt: Long,
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("progress_color")
    val progressColor: String
)
