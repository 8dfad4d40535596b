/*
 * Parses a shared trip from JSON, returning null for null input or when id, location or name comes
 * back null. A missing validOptions is parsed from an empty object, and waitingTime falls back to
 * 30.
 */
package it.talvelix.models

import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class EASharedTrip(
    val id: String,
    val location: String,
    val name: String,
    val validOptions: ValidOptions,
    val waitingTime: Int
) {

    companion object {
        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): EASharedTrip? {
            if (jsonObject == null) return null
            val id = jsonObject.realOptString("id") ?: return null
            val location = jsonObject.realOptString("location") ?: return null
            val name = jsonObject.realOptString("name") ?: return null
            // An empty JSONObject keeps null out of ValidOptions.fromJson.
            val validOptions = ValidOptions.fromJson(jsonObject.optJSONObject("validOptions") ?: JSONObject())
            val waitingTime = jsonObject.optInt("waitingTime", 30)
            return EASharedTrip(id, location, name, validOptions, waitingTime)
        }
    }

}
