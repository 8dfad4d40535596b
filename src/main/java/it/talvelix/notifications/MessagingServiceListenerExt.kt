/*
 * Helpers that read values from a push message's data payload, parsed as JSON.
 */
package it.talvelix.notifications

import android.os.Bundle
import org.json.JSONObject

fun MessagingServiceListener.extractCodeFromDataMap(data: Map<String, String>): String? {
    return data["extra"]?.let {
        try {
            JSONObject(it).getString("code")
        } catch (e: Exception) {
            // Malformed JSON or a missing code key yields null, as does having no extra.
            null
        }
    }
}

fun MessagingServiceListener.jsonToBundle(json: String): Bundle {
    val bundle = Bundle()
    val jObject = JSONObject(json)
    jObject.keys().forEach {
        bundle.putString(it, jObject.getString(it))
    }
    return bundle
}
