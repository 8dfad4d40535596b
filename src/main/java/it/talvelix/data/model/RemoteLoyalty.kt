/*
 * Wraps only the active loyalty, left as an unparsed nullable Gson JsonObject.
 */
package it.talvelix.data.model

import com.google.gson.JsonObject

data class RemoteLoyalty(
    val active_loyalty: JsonObject?
)
