/*
 * Sealed, so a when covering Support and WebLink needs no else branch.
 */
package com.quaderio.android.model.support

sealed class FAQAction {
    data class Support(
        val title: String,
        val description: String,
        val contacts: List<String>
    ) : FAQAction()

    data class WebLink(val url: String) : FAQAction()
}
