/*
 * Mutable enterprise profile whose fields all have defaults, so it can be built with no arguments.
 */
package it.talvelix.data.model

data class ProfileEnterprise(
    var valid: Boolean? = null,
    var name: String?  = null,
    var address: Address?  = null,
    var vat_number: String? ="",
    var disable_edit: Boolean = false,
    var sdi: String?  ="",
    var email_admin: String?  ="")
