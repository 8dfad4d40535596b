/*
 * Combines a description, available loyalties and the active loyalty kept as a raw Gson
 * JsonObject.
 */
package it.talvelix.data.model

import com.google.gson.JsonObject

data class RemoteLoyalties(
    val description: String?,
    val loyalties: List<RemoteAvailableLoyalty>?,
    val active_loyalty: JsonObject?,
)
