/*
 * Parses a shared trip from JSON. It returns null for a null object or for a missing id, location
 * or name.
 */
package it.talvelix.models

import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class EA_SharedTrip(
    val id: String,
    val location: String,
    val name: String,
    val validOptions: ValidOptions,
    val waitingTime: Int
) {

    companion object {

        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): EA_SharedTrip? {
            if (jsonObject == null) return null

            val id = jsonObject.realOptString("id") ?: return null
            val location = jsonObject.realOptString("location") ?: return null
            val name = jsonObject.realOptString("name") ?: return null
            // When validOptions is absent, an empty JSONObject is parsed instead, so a trip always
            // has options.
            val validOptions = ValidOptions.fromJson(jsonObject.optJSONObject("validOptions") ?: JSONObject())
            // optInt gives 30 when the key is missing or cannot be read as a number.
            val waitingTime = jsonObject.optInt("waitingTime", 30)

            return EA_SharedTrip(id, location, name, validOptions, waitingTime)
        }

    }

}
