/*
 * Holds an enterprise's business billing details: identifiers, contact emails, a billing Address
 * and flags for validation, electronic billing and editing.
 */
package it.talvelix.data.model

data class Payment(
    val business_name: String,
    val vat_number: String,
    val enterprise_id: String,
    val enterprise_code: String,
    val email: String,
    val _id: String,
    val billing_address: Address,
    val electronic_billing: Boolean,
    val validated: Boolean,
    val sdi: String,
    val email_admin: String,
    val disable_edit: Boolean,
)
