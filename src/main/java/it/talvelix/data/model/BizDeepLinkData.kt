/*
 * Carries a type, a company name and a visibility flag; hide() returns a copy with show set to
 * false.
 */
package it.talvelix.data.model

data class BizDeepLinkData @JvmOverloads constructor(val type: String, val companyName: String, val show: Boolean = true) {
    fun hide() = copy(show = false)
}
