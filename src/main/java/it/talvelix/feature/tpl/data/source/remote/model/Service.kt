/*
 * Holds one service as Gson reads it: its Type value from "type" plus an optional "url" that may
 * be null.
 */
package it.talvelix.feature.tpl.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("type")
    val type: Type,

    @SerializedName("url")
    val url: String?
)
