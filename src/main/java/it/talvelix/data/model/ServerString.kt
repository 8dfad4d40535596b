/*
 * Holds Italian and English server text; getLocalized picks Italian for an Italian-language
 * default locale, otherwise English.
 */
package it.talvelix.data.model

import java.util.Locale

data class ServerString(
    val it: String?,
    val en: String?
) {
    fun getLocalized(): String? {
        return if (Locale.getDefault().language == Locale.ITALIAN.language) {
            it
        } else {
            en
        }
    }
}
