/*
 * Parses a banner from JSON into an immutable value and keeps one banner in a shared mutable slot.
 * fromJson returns null when id, message or either fallback popup text comes back null, while
 * title and both buttons may be null.
 */
package it.talvelix.models

import it.talvelix.ui.ext.getLocalized
import it.talvelix.ui.ext.realOptString
import org.json.JSONObject

data class EABanner(
    val id: String,
    val title: String?,
    val message: String,
    val fallbackPopupTitle: String,
    val fallbackPopupMessage: String,
    val positiveButton: String?,
    val negativeButton: String?
) {

    /**
     * Matches any id beginning with the prefix, e.g. "generic_banner_7".
     */
    val isGeneric get() = id.startsWith(GENERIC_BANNER)

    /**
     * Only banners that have a negative button text can be dismissed.
     */
    val isDismissable get() = negativeButton != null

    companion object {
        const val DELIVERY_BANNER = "goods_delivery"
        const val GENERIC_BANNER = "generic_banner"

        /**
         * Single shared slot with no synchronisation.
         */
        @JvmStatic
        var instance: EABanner? = null

        @JvmStatic
        fun fromJson(json: JSONObject): EABanner? {
            val id = json.realOptString("id") ?: return null
            val title = json.getLocalized("title")
            val message = json.getLocalized("message") ?: return null
            val fallbackPopupTitle = json.getLocalized("fallback_title") ?: return null
            val fallbackPopupMessage = json.getLocalized("fallback_message") ?: return null
            val positiveButton = json.getLocalized("positive_button")
            val negativeButton = json.getLocalized("negative_button")

            return EABanner(
                id, title, message, fallbackPopupTitle, fallbackPopupMessage,
                positiveButton, negativeButton
            )
        }
    }
}
