/*
 * Builds a serializable loyalty menu entry from JSON. fromJson returns null when the object, id,
 * title or icon_url is missing.
 */
package it.talvelix.data.model

import it.talvelix.ui.ext.realOptString
import java.io.Serializable
import org.json.JSONObject

data class MenuLoyalty(
    val id: String,
    val title: String,
    val iconUrl: String,
    val active: Boolean
) : Serializable {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject?): MenuLoyalty? {
            json ?: return null
            val id = json.realOptString("id") ?: return null
            val title = json.realOptString("title") ?: return null
            val iconUrl = json.realOptString("icon_url") ?: return null
            // A missing or unreadable active value counts as false.
            val active = json.optBoolean("active", false)
            return MenuLoyalty(id, title, iconUrl, active)
        }
    }
}
