/*
 * Models a banner built from JSON, with a shared static slot holding the current one. fromJson
 * reads the id with realOptString and each text with getLocalized. The title and both buttons may
 * be absent.
 */
package it.talvelix.models

import it.talvelix.ui.ext.getLocalized
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class EA_Banner(
    val id: String,
    val title: String?,
    val message: String,
    val fallbackPopupTitle: String,
    val fallbackPopupMessage: String,
    val positiveButton: String?,
    val negativeButton: String?
) {

    val isGeneric get() = id.startsWith(GENERIC_BANNER)
    /**
     * A banner counts as dismissable only when it has a negative button, so a missing
     * negative_button key makes it non-dismissable.
     */
    val isDismissable get() = negativeButton != null

    companion object {
        const val DELIVERY_BANNER = "goods_delivery"
        const val GENERIC_BANNER = "generic_banner"

        @JvmStatic
        var instance: EA_Banner? = null

        // Returns null when any required field is missing
        @JvmStatic
        fun fromJson(json: JSONObject): EA_Banner? {
            val id = json.realOptString("id") ?: return null

            val title = json.getLocalized("title")
            val message = json.getLocalized("message") ?: return null
            val fallbackPopupTitle = json.getLocalized("fallback_title") ?: return null
            val fallbackPopupMessage = json.getLocalized("fallback_message") ?: return null
            val positiveButton = json.getLocalized("positive_button")
            val negativeButton = json.getLocalized("negative_button")

            return EA_Banner(id, title, message, fallbackPopupTitle, fallbackPopupMessage, positiveButton, negativeButton)
        }

    }

}
