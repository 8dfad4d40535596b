/*
 * Holds a partner's id, code and type, plus a separate _id value.
 */
package it.talvelix.data.model

data class Partner(
    val partner_id: String,
    val partner_code: String,
    val partner_type: String,
    val _id: String
)
